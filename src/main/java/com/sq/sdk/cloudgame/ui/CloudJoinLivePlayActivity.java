/*
 * Hosts a cloud game session that the user either starts or joins, shown as a live room with a
 * chat list, a member avatar strip and scrolling danmaku messages over the video. onCreate reads
 * the intent extras, binds views, sets up the control panel and chat lists, binds the player
 * fragment, starts the loading view and registers with EventBus, in that order. onResume makes the
 * window immersive, registers the activity as the CloudAppClient callback and posts a delayed
 * start-or-join, which the joinStarted flag lets run only once. Session callbacks such as
 * onSuccess, onFailure and onRoomInfoUpdate then update the UI, while EventBus events feed chat
 * messages and members to the adapters on the main thread. A Handler bound to this activity shows
 * and hides the fullscreen chat bar, and static accessors at the end expose the shared fields to
 * other classes.
 */
package com.sq.sdk.cloudgame.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import telribex.JsonResults;

import com.zallevan.client.api.CloudAppClient;
import com.zallevan.client.widget.CloudAppLoadingView;
import com.king.zxing.util.CodeUtils;
import com.cylara.acsdk.widget.PlayerFragment;
import com.sq.sdk.cloudgame.CloudGameConfig;
import com.sq.sdk.cloudgame.CloudSdkImpl;
import com.sq.sdk.cloudgame.Log;
import com.sq.sdk.cloudgame.R;
import com.sq.sdk.cloudgame.SdkConfig;
import com.sq.sdk.cloudgame.live.LiveImMsgListAdapter;
import com.sq.sdk.cloudgame.live.LiveImUserAvatarListAdapter;
import com.sq.sdk.cloudgame.live.bean.LiveImMsgBean;
import com.sq.sdk.cloudgame.ui.ctrl.AbsControlPanel;
import com.sq.sdk.cloudgame.ui.ctrl.TphdControlBar;
import com.sq.sdk.cloudgame.ui.input.RightIconEditText;

import app.danmaku.DanmakuController;

import event.ImMemberListEvent;
import event.ImMessageReceivedEvent;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import master.flame.danmaku.ui.widget.DanmakuView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The activity serves as its own CloudAppClient callback (set in onResume), as the
 * Handler.Callback of the handler created in onCreate, and as the click listener that
 * initControlPanel hands to the control panel's menu buttons.
 */
public class CloudJoinLivePlayActivity extends Activity implements CloudAppClient.Callback, Handler.Callback, View.OnClickListener {

    private static final String TAG = "CloudJoinLivePlayActivity";
    public AbsControlPanel controlPanel;
    public FrameLayout videoContainer;
    public PlayerFragment playerFragment;
    public ImageView expendBtn;
    public ImageView expendBtnFullscreen;
    public Handler handler;
    public Bundle extras;
    public String pkgName;
    public String method;
    public ViewGroup bottomBarFullscreen;

    public String userId;
    public CloudAppLoadingView loadingView;
    public boolean controlsReady;
    public int hangUpTime;
    public CloudPlayDialog dialog;
    /**
     * -1 means no orientation has been reported yet; onOrientationChange stores each new value,
     * and both dialogs receive the current value through setNoOp.
     */
    public int orientation = -1;
    /**
     * Set to true by the first run of startOrJoinRunnable, so posting the runnable again on later
     * resumes never starts or joins a second time.
     */
    public AtomicBoolean joinStarted = new AtomicBoolean(false);
    public LinearLayout loadingProgressContainer;

    /**
     * Handler what-codes for the fullscreen chat bar; handleMessage switches on them, and
     * updateLayoutForOrientation sends both.
     */
    private static final int HIDE_FULLSCREEN_MSG_BAR = 0x15f91;
    private static final int SHOW_FULLSCREEN_MSG_BAR = 0x15f92;
    /**
     * Read only once, in bindViews, where it is passed to the loading view.
     */
    public boolean fastLaunch = false;
    public TphdControlBar tphdCtrlBar;
    /**
     * Tracks the orientation last picked by the expand buttons; landscapeToggleListener reads it
     * to decide which orientation the next click requests.
     */
    public boolean landscape;
    public LiveImMsgListAdapter msgAdapter;
    /**
     * Starts false, so the first tap on the fullscreen message switch makes the message list
     * visible.
     */
    public boolean messagesVisible;
    public LiveImUserAvatarListAdapter avatarAdapter;
    public TextView msgSwitchFullscreen;
    public RightIconEditText inputText;
    public RightIconEditText inputTextFullscreen;

    /**
     * Created lazily in bindChatViews and then paused in onPause, resumed in onResume and released
     * in onDestroy.
     */
    public DanmakuController danmakuHelper;

    public RecyclerView avatarList;
    public RecyclerView imMessageList;
    public RecyclerView fullscreenMessageList;

    // 隐藏系统栏并进入沉浸模式
    public final void setImmersiveFlags(Window window) {
        // A null window leaves everything unchanged, and so does a null decor view below.
        if (window == null) {
            return;
        }
        // FLAG_FULLSCREEN hides the status bar at the window level; the decor view flags below
        // also hide the navigation bar.
        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        View decorView = window.getDecorView();
        if (decorView == null) {
            return;
        }

        // IMMERSIVE_STICKY lets a swipe reveal the bars for a moment before they hide again, and
        // the LAYOUT_* flags lay content out as if the bars were absent, so the video does not
        // resize when they appear. onResume reapplies all of this each time the activity returns
        // to the foreground.
        decorView.setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                        | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        // The window must stay focusable so key events reach dispatchKeyEvent and the chat input
        // fields can take keyboard input.
        window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
    }

    /**
     * Posted by onResume with a one second delay; compareAndSet turns joinStarted from false to
     * true only once, so only that first run calls startOrJoin and later runs do nothing.
     */
    private final Runnable startOrJoinRunnable = new Runnable() {
        @Override
        public void run() {
            if (joinStarted.compareAndSet(false, true)) {
                startOrJoin();
            }
        }
    };

    /**
     * method comes from the intent's "method" extra: "join" joins an existing session, while
     * "start" or any other value starts a new one. A switch on a String calls hashCode, so method
     * must not be null here.
     */
    public final void startOrJoin() {
        switch (method) {
            case "join":
                joinCloudApp();
                break;
            case "start":
            default:
                startCloudApp();
                break;
        }


    }

    /**
     * Uses the fragment bound in bindPlayerFragment and the full intent extras, so it can only run
     * after onCreate.
     */
    public final void startCloudApp() {
        CloudAppClient.start(playerFragment, extras);
    }

    /**
     * Takes the same inputs as startCloudApp but joins the session those extras describe.
     */
    public final void joinCloudApp() {
        CloudAppClient.join(playerFragment, extras);
    }

    /**
     * The loading view receives the handler here, so onCreate must create the handler before
     * calling this method.
     */
    public final void bindViews() {
        videoContainer = findViewById(R.id.sq_cloudplay_video_container);
        loadingView = (CloudAppLoadingView) findViewById(R.id.cloud_player_loading_container);
        loadingView.setFastLaunch(fastLaunch);
        loadingView.setHandler(handler);

        controlPanel = ((AbsControlPanel) findViewById(R.id.cloud_player_control_bar));
        loadingProgressContainer = findViewById(R.id.loading_progress_text_container);

        tphdCtrlBar = findViewById(R.id.cloud_player_tphd_ctrl_bar);
        // The avatar display inside this bar is switched off; members are shown in the separate
        // avatarList that initChatLists fills.
        tphdCtrlBar.setIsShowUserAvatar(false);
        bindChatViews();
    }

    public final void bindChatViews() {
        imMessageList = findViewById(R.id.sq_live_im_message_list);
        fullscreenMessageList = findViewById(R.id.sq_live_im_message_list_fullscreen);
        avatarList = findViewById(R.id.sq_live_im_consumer_avatar_list);

        // An existing controller is kept, and it is then attached to the danmaku view from the
        // layout.
        if (danmakuHelper == null) {
            danmakuHelper = new DanmakuController();
        }
        danmakuHelper.attach((DanmakuView) findViewById(R.id.sq_live_im_message_danmaku_view));

        bottomBarFullscreen = findViewById(R.id.sq_live_im_bottom_bar_fullscreen);
        inputText = findViewById(R.id.sq_live_im_input_text);
        inputTextFullscreen = findViewById(R.id.sq_live_im_input_text_fullscreen);
        expendBtn = findViewById(R.id.sq_live_im_expend_btn);
        expendBtnFullscreen = findViewById(R.id.sq_live_im_expend_btn_fullscreen);
        FrameLayout msgListContainerFullscreen = findViewById(R.id.sq_live_im_message_list_container_fullscreen);
        msgSwitchFullscreen = findViewById(R.id.sq_live_im_msg_switch_fullscreen);
        // Each tap flips messagesVisible and shows or hides the fullscreen message list, the
        // switch background and the danmaku together, so all three stay in step.
        msgSwitchFullscreen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                messagesVisible = !messagesVisible;
                if (messagesVisible) {
                    msgListContainerFullscreen.setVisibility(View.VISIBLE);
                    v.setBackgroundResource(R.drawable.sq_shape_circle_white);
                } else {
                    msgListContainerFullscreen.setVisibility(View.GONE);
                    v.setBackgroundResource(R.mipmap.sq_ic_damu_msg_disable);
                }

                if (danmakuHelper != null) {
                    if (messagesVisible) {
                        danmakuHelper.show();
                    } else {
                        danmakuHelper.hide();
                    }
                }
            }
        });

    }

    /**
     * The fragment is declared in the layout, so it is looked up by id, registered with
     * CloudAppClient with a null second argument and then made visible. startOrJoin depends on it,
     * so onResume's delayed call must come after this.
     */
    public final void bindPlayerFragment() {
        playerFragment = ((PlayerFragment) getFragmentManager().findFragmentById(R.id.cloud_player_fragment_player));
        CloudAppClient.bindFragment(playerFragment, null);
        getFragmentManager()
                .beginTransaction()
                .show(playerFragment)
                .commit();
    }

    /**
     * controlsReady is reset to false, and the panel's menu buttons get this activity as their
     * listener, so their clicks end up in onClick.
     */
    public final void initControlPanel() {
        controlsReady = false;
        CloudGameConfig params = ((CloudSdkImpl) CloudSdkImpl.getInstance()).getCurrentParams();
        controlPanel.bindMenuButtons(params, this);
        initChatLists();
    }

    /**
     * Avatars scroll horizontally, while both message lists scroll vertically.
     */
    public final void initChatLists() {
        avatarList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        avatarAdapter = new LiveImUserAvatarListAdapter(this);
        avatarList.setAdapter(avatarAdapter);

        imMessageList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        fullscreenMessageList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));

        // msgAdapter
        List<LiveImMsgBean> msgBeanList = new ArrayList<>(1);
        // Seeds every chat list with one welcome message that has a heart icon, so the lists are
        // not empty before the first chat message arrives.
        LiveImMsgBean msgBean = new LiveImMsgBean();
        msgBean.setMsgImageResId(R.mipmap.sq_ic_live_heart);
        msgBean.setMessage("欢迎加入一起玩! Enjoy the game together!");
        msgBeanList.add(msgBean);
        // One adapter backs both the half-screen and the fullscreen list, so a message added once
        // appears in both layouts.
        msgAdapter = new LiveImMsgListAdapter(this, msgBeanList);
        imMessageList.setAdapter(msgAdapter);
        fullscreenMessageList.setAdapter(msgAdapter);

        // 弹幕输出
        if (danmakuHelper != null) {
            // The welcome text is also sent as a danmaku so it scrolls over the video.
            danmakuHelper.addMessage(msgBean.getMessage());
        }

        // 输入框
        setupInputField(inputText);
        // Both input fields get the same send handling.
        setupInputField(inputTextFullscreen);

        // Both expand buttons share one listener, which picks the direction from the landscape
        // flag.
        expendBtn.setOnClickListener(landscapeToggleListener);
        expendBtnFullscreen.setOnClickListener(landscapeToggleListener);
    }

    /**
     * For example, with landscape false a click requests landscape, sets the flag to true,
     * switches to the fullscreen layout and hides the half-screen expand button; the next click
     * does the reverse.
     */
    public View.OnClickListener landscapeToggleListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Log.info(TAG, "clicked ");
            if (landscape) {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                setLandscape(CloudJoinLivePlayActivity.this, false);
                setScreenMode(CloudJoinLivePlayActivity.this, ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                getExpandButton(CloudJoinLivePlayActivity.this).setVisibility(View.VISIBLE);
            } else {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                setLandscape(CloudJoinLivePlayActivity.this, true);
                setScreenMode(CloudJoinLivePlayActivity.this, ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                getExpandButton(CloudJoinLivePlayActivity.this).setVisibility(View.GONE);
            }
        }
    };

    /**
     * Configures a field as single-line with a Send key and a handler that closes the keyboard and
     * clears the text when Send or Done is pressed. The handler returns true for every action, so
     * the IME's default handling never runs.
     */
    public final void setupInputField(EditText editText) {
        editText.setSingleLine(true);
        // IME_FLAG_NO_FULLSCREEN stops the keyboard from taking over the whole screen in
        // landscape, so the video stays visible while typing.
        editText.setImeOptions(EditorInfo.IME_ACTION_SEND | EditorInfo.IME_FLAG_NO_FULLSCREEN);
        editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if(actionId == EditorInfo.IME_ACTION_SEND || actionId == EditorInfo.IME_ACTION_DONE) {
                    // 按键处理
                    InputMethodManager imm = ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE));
                    // Hides the keyboard using the window token of the field that was edited.
                    imm.hideSoftInputFromWindow(editText.getApplicationWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    Log.info(TAG, "etHkInput returns input: " + editText.getText().toString());
                    String inputString = editText.getText().toString().trim();
                    // The text is read and trimmed first, then the field is cleared for the next
                    // message.
                    editText.setText("");
                }
                // 返回 true 表示事件已处理
                return true;
            }
        });
    }

    /**
     * Only one dialog is shown at a time: if one is already showing, this call does nothing. The
     * only button finishes the activity. onFailure and showError both lead here.
     */
    public final void showExitDialog(final String msg) {
        if (dialog != null && dialog.isShowing()) {
            return;
        }
        dialog = new CloudPlayDialog.DialogBuilder(CloudJoinLivePlayActivity.this)
                .setMessage(msg)
                .setConfirmText("OK")
                .setConfirmListener(new CloudPlayDialog.DialogClickListener() {
                    @Override
                    public void onClick(AlertDialog dialog) {
                        finish();
                    }
                })
                .setNoOp(orientation)
                .build();
        dialog.show();
    }

    /**
     * The cancel button dismisses the dialog and clears the field so a later call can show a new
     * one. The confirm button stops the session and finishes the activity.
     */
    public final void showConfirmDialog(String msg) {
        if (dialog != null && dialog.isShowing()) {
            return;
        }
        dialog = new CloudPlayDialog.DialogBuilder(CloudJoinLivePlayActivity.this)
                .setMessage(msg)
                .setCancelText("点错了")
                .setClickListener(new CloudPlayDialog.DialogClickListener() {
                    @Override
                    public void onClick(AlertDialog dialog) {
                        dialog.dismiss();
                        // Without clearing this field, the isShowing check above would still see
                        // the dismissed dialog object, and a new dialog would be built each time
                        // anyway, but the field would point at a dialog that is no longer shown.
                        CloudJoinLivePlayActivity.this.dialog = null;
                    }
                })
                .setConfirmText("确定")
                .setConfirmListener(new CloudPlayDialog.DialogClickListener() {
                    @Override
                    public void onClick(AlertDialog dialog) {
                        stopAndFinish(0);
                    }
                })
                .setNoOp(orientation)
                .build();
        dialog.show();
    }

    /**
     * The session is stopped before the activity finishes, so the stream does not outlive the
     * screen.
     */
    public final void stopAndFinish(final int result) {
        CloudAppClient.stop();
        finish();
    }

    public final void startLoading() {
        loadingView.startLoading();
    }

    @Override
    public void finish() {
        // The fade animation is set after super.finish so it replaces the default exit transition.
        super.finish();
        Log.debug(TAG, "finish");
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }

    /**
     * Each call resets the configuration of this activity's resources to defaults, so settings
     * such as the system font scale do not change text sizes in this screen.
     */
    @Override
    public Resources getResources() {
        Resources originResources = super.getResources();
        Configuration originConfiguration = new Configuration();
        // 重置系统字体大小为默认值。
        originConfiguration.setToDefaults();
        originResources.updateConfiguration(originConfiguration, originResources.getDisplayMetrics());
        return originResources;
    }


    /**
     * Passes a null bundle, and JSONObject.put drops a key whose value is null, so these messages
     * carry no "bundle" key.
     */
    public final void notifyCallback(String action, int status, String message) {
        sendCallbackMessage(action, status, message, null);
    }

    /**
     * Builds a JSON object with action, status, message and bundle and passes its string to the
     * cloud info listener's onSuccess with code 200. For example, onFailure(5, "timeout") delivers
     * action "onFailureConnect", status 5 and message "timeout". The method returns silently if
     * there are no current params or no cloud info.
     */
    public final void sendCallbackMessage(String action, int status, String message, Bundle bundle) {
        try {
            CloudGameConfig params = ((CloudSdkImpl) CloudSdkImpl.getInstance()).getCurrentParams();
            if (params == null) {
                return;
            }
            if (params.getCloudInfo() != null) {
                JSONObject object = new JSONObject();
                object.put("action", action);
                object.put("status", status);
                object.put("message", message);
                object.put("bundle", bundle);
                if (params.getCloudInfo() != null) {
                    params.getCloudInfo().onSuccess(200, object.toString());
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Every key except Back is also forwarded to the cloud player, and all keys still go
        // through normal dispatch. Back is left to onBackPressed.
        if (event.getKeyCode() != KeyEvent.KEYCODE_BACK) {
            playerFragment.dispatchKeyEvent(event);
        }
        return super.dispatchKeyEvent(event);
    }

    /**
     * Unknown what-codes are ignored, and the method returns true for every non-null message. arg1
     * is only logged.
     */
    @Override
    public boolean handleMessage(@NonNull Message msg) {
        if (msg == null) {
            return false;
        }
        int code = msg.arg1;
        Log.info(TAG, "==== handleMessage =====" + msg.what + " code is " + code);
        switch (msg.what) {
            case HIDE_FULLSCREEN_MSG_BAR:
                // 隐藏全屏消息栏
                if (bottomBarFullscreen != null) {
                    bottomBarFullscreen.setVisibility(View.GONE);
                }
                break;
            case SHOW_FULLSCREEN_MSG_BAR:
                if (bottomBarFullscreen != null) {
                    bottomBarFullscreen.setVisibility(View.VISIBLE);
                }
                break;
        }
        return true;
    }

    @Override
    public Object onRetainNonConfigurationInstance() {
        return super.onRetainNonConfigurationInstance();
    }

    @Override
    public void onActionMessage(String extra) {
        Log.debug(TAG, "onActionMessage   " + extra);
    }

    /**
     * Unregistering from EventBus matches the register call at the end of onCreate, so no event
     * reaches a destroyed activity.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        Log.debug(TAG, "onDestroy");
        if (danmakuHelper != null) {
            danmakuHelper.release();
        }
        EventBus.getDefault().unregister(this);
        if (handler != null) {
            // Drops the pending start runnable, the delayed HIDE message and onSuccess's delayed
            // runnable, any of which would otherwise touch views after destroy. The null handler
            // also makes the handler checks in onSuccess and updateLayoutForOrientation skip their
            // work.
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
        if (loadingView != null) {
            loadingView.onDetached();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the scan result for this request code is read, and it is only logged.
        if (RESULT_OK == resultCode && requestCode == 238) {
            Log.debug(TAG, "result ==" + data.getStringExtra("SCAN_RESULT"));
        }
    }

    @Override
    public void onApkInstallFailed(String hash, String fileAbsPath) {

    }

    @Override
    public void onApkInstalled(String fileAbsPath) {

    }

    @Override
    public void onBackPressed() {
        // While a session is playing, Back does nothing, so the user has to leave through the
        // control panel's exit or hold-streaming buttons.
        if (!CloudAppClient.isPlaying()) {
            super.onBackPressed();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.debug(TAG, "onCreate");
        setContentView(R.layout.activity_cloud_live_player);
        // 参数解析
        extras = getIntent().getExtras();
        pkgName = extras.getString("pkgName");
        method = getIntent().getStringExtra("method");
        hangUpTime = extras.getInt("hangUpTime");
        userId = extras.getString("userId");

        // Uses the requested orientation from the extras and falls back to portrait when none is
        // given.
        setRequestedOrientation(extras.getInt("orientation", ActivityInfo.SCREEN_ORIENTATION_PORTRAIT));

        // The handler must exist before bindViews, which passes it to the loading view.
        handler = new Handler(this);
        bindViews();
        initControlPanel();
        bindPlayerFragment();
        startLoading();

        // Registering last means the chat adapters already exist when the first event arrives.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onAcquireCtrl(String data) {

    }

    @Override
    public void onClick(View v) {
        if (v == null) {
            return;
        }
        if (controlPanel != null) {
            // Every click first goes to the control panel, then the id checks below add this
            // activity's own handling.
            controlPanel.onMenuItemClicked((v));
        }
        if (v.getId() == R.id.sq_cloudplay_ctrl_panel_btn_exit) {
            Log.debug(TAG, "click exit");
            onExitConfirm();
        } else if (v.getId() == R.id.sq_cloudplay_ctrl_panel_btn_holdstreaming) {
            Log.debug(TAG, "click holdStreaming");
            if (dialog != null) {
                dialog.dismiss();
            }
            // With keep-alive on, the session is kept for hangUpTime before the activity finishes.
            // Unlike the exit path, the session is not stopped here.
            if (((CloudSdkImpl) CloudSdkImpl.getInstance()).getSdkConfig().isKeepAlive()) {
                CloudAppClient.setKeepingTime(hangUpTime);
            }
            finish();
        } else if (v.getId() == R.id.sq_cloudplay_ctrl_panel_btn_showrtt) {
            Log.debug(TAG, "click show rtt");
        } else if (v.getId() == R.id.sq_cloudplay_ctrl_panel_btn_desktop) {
            Log.debug(TAG, "click back desktop");
            CloudAppClient.sendKeyHomeEvent();
        } else if (v.getId() == R.id.sq_cloudplay_ctrl_panel_btn_modifydevicename) {
            Log.debug(TAG, "click modify device name");
        } else if (v.getId() == R.id.sq_cloudplay_ctrl_panel_btn_samescreen) {
            Log.debug(TAG, "click same screen");
            // The share dialog needs the clicked view's context to inflate its layout.
            showShareDialog(v.getContext());
        } else if (controlPanel != null && controlPanel.getFloatButton().equals(v)) {
            // 浮动按钮回调
            Log.debug(TAG, "click the float button show/hide " + controlPanel.isExpanded());
            // The fullscreen chat bar is hidden while the panel reports itself expanded and shown
            // otherwise, so the two do not overlap.
            if (controlPanel.isExpanded()) {
                if (bottomBarFullscreen != null) {
                    bottomBarFullscreen.setVisibility(View.GONE);
                }
            } else {
                if (bottomBarFullscreen != null) {
                    bottomBarFullscreen.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    /**
     * Returns without showing anything when there are no current params. Otherwise it builds a
     * share string from the session's share value, the package name, the app id and the app key,
     * and shows that string as a QR code in a dialog with a copy-link button.
     */
    public final void showShareDialog(Context context) {
        CloudGameConfig params = ((CloudSdkImpl) CloudSdkImpl.getInstance()).getCurrentParams();
        if (params == null) {
            return;
        }
        String shareMethod = CloudAppClient.share();
        String pkgName = this.pkgName;
        String appId = params.getAppId();
        String userId = params.getAppKey();

        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        // The template has four %s slots, filled in order as s, p, k and t; for example, the
        // values a, b, c and d make it end with "s=a&p=b&k=c&t=d".
        String shareParam = "https://share.cloudgame.example/fastcloud_h5/game.html?sqcloudsample://open/params?" + "s=%s&p=%s&k=%s&t=%s";
        String shareString = String.format(shareParam, shareMethod, pkgName, appId, userId);
        intent.putExtra(Intent.EXTRA_TEXT, shareString);

        final Dialog dialog = new Dialog(context, R.style.AcsDialog);
        View contentView = View.inflate(context, R.layout.sq_view_qrcode, null);
        dialog.setContentView(contentView);
        dialog.getWindow().getDecorView().setPadding(0, 0, 0, 0);
        dialog.getWindow().setGravity(Gravity.CENTER);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        // FLAG_NOT_FOCUSABLE keeps input focus on the activity window while the dialog is open.
        dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        ImageView close = contentView.findViewById(R.id.close);
        ImageView qrCode = contentView.findViewById(R.id.sq_qr_code);
        TextView copyLink = contentView.findViewById(R.id.sq_copy_address);

        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        // Encodes the full share string as a 300-pixel QR code.
        Bitmap qrCodeBitmap = CodeUtils.createQRCode(shareString, 300);
        qrCode.setImageBitmap(qrCodeBitmap);
        copyLink.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                // The clip label and the toast text both come from string resources; only the
                // share string itself goes to the clipboard.
                ClipData clip = ClipData.newPlainText(context.getResources().getString(R.string.sq_cloudplay_share_link), shareString);
                clipboard.setPrimaryClip(clip);
                Toast.makeText(context, context.getResources().getString(R.string.sq_cloudplay_share_link_copied), Toast.LENGTH_SHORT).show();
            }
        });
        dialog.show();
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        Log.info(TAG, "onConfigurationChanged " + newConfig.orientation);
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public void onExitConfirm() {
        // Called by onClick when the exit button is pressed; the user must confirm before the
        // session stops.
        showConfirmDialog("确定要退出吗？");
    }

    @Override
    public void onExpiredTick(Activity activity, long t) {

    }

    @Override
    public void onExtMessageReceived(Activity activity, String message) {

    }

    @Override
    public void onFailure(final int code, final String message) {
        Log.info(TAG, "onFailure " + "code " + code + ", message " + message);
        // The session is stopped before anything else. If the activity is already finishing, no
        // dialog is shown and no callback is sent.
        CloudAppClient.stop();
        if (isFinishing()) {
            return;
        }
        // runOnUiThread runs the block at once when already on the main thread and posts it
        // otherwise, so the error UI is safe to touch from any callback thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (loadingView != null) {
                    loadingView.onError(message);
                }
                showExitDialog(code + " : " + message);
            }
        });
        // This is sent on the calling thread, so it may arrive before the dialog is shown.
        notifyCallback("onFailureConnect", code, message);
    }

    @Override
    public void onHttpResponse(String response) {

    }

    @Override
    public void onMenuOnClick(Activity activity, int menuCode) {
        Log.debug(TAG, String.format("menu code is %s  ", menuCode));
    }

    @Override
    public void onOrientationChange(int orientation) {
        Log.debug(TAG, String.format(" onOrientationChange  orientation = %s ", orientation));
        // A repeated value is ignored. A new value is only stored for later dialogs; the layout is
        // not changed here.
        if (orientation == this.orientation) {
            return;
        }
        this.orientation = orientation;
        Log.info(TAG, "mOrientation == " + this.orientation);
    }

    @Override
    public void onPause() {
        super.onPause();
        if (handler != null) {
            // Cancels a start that has not run yet. If joinStarted is still false, onResume posts
            // it again.
            handler.removeCallbacks(startOrJoinRunnable);
        }
        if (danmakuHelper != null) {
            danmakuHelper.pause();
        }
    }

    @Override
    public void onPayment(Activity activity, String pm) {

    }

    @Override
    public void onPermissionRequest(String data) {

    }

    @Override
    public void onPermissionResult(String callback) {

    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {
    }

    @Override
    public void onProfileReceived(String m) {
        Log.info(TAG, "onProfileReceived ");

        if (controlPanel != null) {
            // Session profile text is passed straight to the panel's RTT display.
            controlPanel.setRttInfo(m);
        }
    }

    @Override
    public void onRebootFailed(String data) {

    }

    @Override
    public void onRebootSuccess() {

    }

    @Override
    public void onRestoreFilesDownloadComplete(String filePath) {

    }

    @Override
    public void onRestoreFilesDownloadFailure(Bundle errorCallBackData, String url, String msg) {

    }

    @Override
    public void onResume() {
        super.onResume();
        Log.debug(TAG, "onResume");
        setImmersiveFlags(this.getWindow());
        // Registered again on every resume, so this activity receives session callbacks while it
        // is in the foreground.
        CloudAppClient.setCallBack(this);
        // Start or join runs once, after a one second delay; a pending delay is cancelled in
        // onPause and posted again here until the session has been started.
        if (!joinStarted.get()) {
            handler.removeCallbacks(startOrJoinRunnable);
            handler.postDelayed(startOrJoinRunnable, 1000);
        }

        if (danmakuHelper != null) {
            danmakuHelper.resume();
        }
    }

    @Override
    public void onRetry(int errCode) {
        Log.debug(TAG, "onRetry errCode  " + errCode);
    }

    @Override
    public void onRoomInfoUpdate(String msg) {
        Log.info(TAG, "onRoomInfoUpdate value is " + msg);
        // Only messages whose "action" is "roomUpdateInfo" update the user bar. Malformed JSON, or
        // a message without an action, is caught or ignored.
        try {
            JSONObject object = new JSONObject(msg);
            if ("roomUpdateInfo".equals(object.optString("action"))) {
                if (tphdCtrlBar != null) {
                    tphdCtrlBar.addUsers(object);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onScreenshotAuthFailed(String data) {

    }

    @Override
    public void onScreenshotFailed(String data) {

    }

    @Override
    public void onScreenshotUpdate(String url, String hash) {

    }

    @Override
    public void onSlotsInfo(String data) {
        Log.info(TAG, "onSlotsInfo value " + data);
    }

    @Override
    public void onStart() {
        super.onStart();
        Log.info(TAG, "onStart ");
    }

    @Override
    public void onStop() {
        super.onStop();
        Log.info(TAG, "onStop ");
    }

    @Override
    public void onSuccess() {
        Log.info(TAG, "onSuccess ");
        // params may be null; the delayed runnable below still passes it to applyBaseConfig.
        final CloudGameConfig params = ((CloudSdkImpl) CloudSdkImpl.getInstance()).getCurrentParams();

        // 连接成功
        if (params != null) {
            // Reports the launch together with the original intent extras.
            sendCallbackMessage("onLaunchSuccess", 0, "start success", extras);
        }
        if (handler != null) {
            // One second after a successful connect, the controls are configured and shown and the
            // loading view is closed. No runnable is posted if onDestroy has already cleared the
            // handler.
            handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            controlPanel.applyBaseConfig(params, true);
                            controlPanel.setVisibility(View.VISIBLE);
                            loadingView.finishLoading();
                        }
                    },
                    1000);
        }
    }

    @Override
    public void onTerminated() {
        // The session is stopped and "onTerminal" is reported with status 0 and an empty message.
        // The activity itself stays open.
        CloudAppClient.stop();
        Log.info(TAG, "onTerminated ");
        notifyCallback("onTerminal", 0, "");
    }

    @Override
    public void onUserExit() {
        Log.info(TAG, "onUserExit");
    }

    @Override
    public void onUserIdle() {

    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusImMessageReceivedEvent(ImMessageReceivedEvent event) {
        Log.debug(TAG, "onEventBusImMessageReceivedEvent senderId " + event.senderId);
        LiveImMsgBean msgBean = new LiveImMsgBean();
        msgBean.setMessage(event.message);
        if (msgAdapter != null) {
            msgAdapter.addMessage(msgBean);
        }
        if (danmakuHelper != null) {
            danmakuHelper.addMessage(event.message);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusImMemberListEvent(ImMemberListEvent event) {
        // A null member list is logged as 0 and passed to the adapter unchanged.
        Log.debug(TAG, "onEventBusImMessageEvent " + (event.members == null ? 0 : event.members.size()));
        if (avatarAdapter != null) {
            avatarAdapter.setMembers(event.members);
        }
    }

    /**
     * In portrait, the video is 210 dp tall and the half-screen panel is shown. In any other
     * orientation, the video fills its parent, the fullscreen panel is shown, message items lose
     * their background, danmaku is shown and the chat bar appears for five seconds.
     */
    public final void updateLayoutForOrientation(int orientation) {
        // 根据屏幕方向调整视频显示尺寸
        ViewGroup.LayoutParams params = videoContainer.getLayoutParams();
        if (orientation == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
            // The helper converts 210 dp to pixels for the current display.
            params.height = JsonResults.dpToPx(this, 210);
            findViewById(R.id.sq_cloudplay_live_halfscreen).setVisibility(View.VISIBLE);
            findViewById(R.id.sq_cloudplay_live_fullscreen).setVisibility(View.GONE);
            if (msgAdapter != null) {
                msgAdapter.setBackgroundRes(R.drawable.sq_live_im_message_item_bg);
            }
        } else {
            params.height = ViewGroup.LayoutParams.MATCH_PARENT;
            findViewById(R.id.sq_cloudplay_live_halfscreen).setVisibility(View.GONE);
            findViewById(R.id.sq_cloudplay_live_fullscreen).setVisibility(View.VISIBLE);
            if (msgAdapter != null) {
                // Passes 0 instead of the item drawable, so messages sit on the video without the
                // half-screen background.
                msgAdapter.setBackgroundRes(0);
            }

            if (danmakuHelper != null) {
                danmakuHelper.show();
            }
            // 设置消息栏在5 秒后隐藏
            if (handler != null) {
                // SHOW is handled first; HIDE follows 5000 ms later.
                handler.sendEmptyMessage(SHOW_FULLSCREEN_MSG_BAR);
                handler.sendEmptyMessageDelayed(HIDE_FULLSCREEN_MSG_BAR, 5000);
            }
        }
        // The new height only takes effect once the changed params are set back on the container.
        videoContainer.setLayoutParams(params);
    }

    /**
     * The static helpers below let other classes read and change this activity's fields and call
     * its methods through an instance.
     */
    public static ImageView getExpandButton(CloudJoinLivePlayActivity activity) {
        return activity.expendBtn;
    }

    public static void setScreenMode(CloudJoinLivePlayActivity activity, int orientation) {
        activity.updateLayoutForOrientation(orientation);
    }

    public static AbsControlPanel getControlPanel(CloudJoinLivePlayActivity instance) {
        return instance.controlPanel;
    }

    public static CloudAppLoadingView getLoadingView(CloudJoinLivePlayActivity instance) {
        return instance.loadingView;
    }

    public static DanmakuController getDanmakuHelper(CloudJoinLivePlayActivity instance) {
        return instance.danmakuHelper;
    }

    public static boolean isMessagesVisible(CloudJoinLivePlayActivity instance) {
        return instance.messagesVisible;
    }

    /**
     * Returns the value it was given, not the previous one.
     */
    public static boolean setLandscape(CloudJoinLivePlayActivity instance, boolean landscape) {
        instance.landscape = landscape;
        return landscape;
    }

    /**
     * Only the flag is changed here; the list and danmaku visibility are not updated, unlike the
     * switch's click listener.
     */
    public static boolean setMessagesVisible(CloudJoinLivePlayActivity instance, boolean messagesVisible) {
        instance.messagesVisible = messagesVisible;
        return messagesVisible;
    }

    public static void stopAndFinishWithCode(CloudJoinLivePlayActivity instance, int result) {
        instance.stopAndFinish(result);
    }

    public static boolean isLandscape(CloudJoinLivePlayActivity instance) {
        return instance.landscape;
    }

    /**
     * Replacing the dialog changes which dialog the isShowing checks in showExitDialog and
     * showConfirmDialog look at.
     */
    public static CloudPlayDialog setCloudDialog(CloudJoinLivePlayActivity instance, CloudPlayDialog dialog) {
        instance.dialog = dialog;
        return instance.dialog;
    }

    public static void showError(CloudJoinLivePlayActivity instance, String str) {
        instance.showExitDialog(str);
    }

    /**
     * Calls startOrJoin directly rather than through startOrJoinRunnable, so joinStarted is
     * neither checked nor set.
     */
    public static void startPendingJoin(CloudJoinLivePlayActivity instance) {
        instance.startOrJoin();
    }

}
