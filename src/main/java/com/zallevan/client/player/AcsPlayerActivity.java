/*
 * Runs a full-screen cloud-streaming session: a player fragment bound to the AcsPlayerService
 * singleton, plus a loading view, a floating control menu, an authorization user list, a profile
 * readout and an expiry countdown. One Handler built on this activity is given to the loading view
 * and the auth layout, and its numeric messages drive loading completion, termination,
 * orientation, timer, profile and slot updates through handleMessage. Key and motion input go to
 * the gamepad handler first, then to the player fragment when no view has focus. onCreate must
 * create the handler and run initViews before applyNativeOrientation, which uses controlLayout and
 * the handler and then polls for slot info before wiring the share and exit buttons.
 */
package com.zallevan.client.player;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.FragmentTransaction;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.text.TextUtils;
import android.util.Base64;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.zallevan.client.api.CloudAppClient;
import com.zallevan.client.api.CloudAppConst;
import com.zallevan.client.utils.Utils;
import com.zallevan.client.utils.notch.NotchScreenManager;
import com.zallevan.client.widget.AuthLayout;
import com.zallevan.client.widget.CloudAppLoadingView;
import com.zallevan.client.widget.HorizontalControlLayout;
import com.cylara.acsdk.adapter.AcsFeature;
import com.cylara.acsdk.adapter.AcsInputEx;
import com.cylara.acsdk.core.Slot;
import com.cylara.acsdk.widget.PlayerFragment;
import com.cylara.utils.BSLog;
import com.sq.sdk.cloudgame.R;
import com.ixdevia.client.playerextra.gamepad.GamepadHandler;

import app.util.AppContextHolder;
import app.util.LogHelper;

import device.DeviceInfoHolder;

import org.json.JSONObject;

public final class AcsPlayerActivity extends Activity implements Handler.Callback,
        View.OnClickListener, GamepadHandler.Callback {
    private static final String TAG = "AcsPlayerActivity";
    /**
     * Gap in milliseconds under which a second back press stops the stream; handleBackPress
     * compares the time between presses against it.
     */
    private static final long DOUBLE_BACK_TIME = 1500;
    private LinearLayout loadingProgressContainer;
    private LinearLayout userListView;
    private PlayerFragment playerFragment;
    private AuthLayout authLayout;
    private TextView shareButton;
    private TextView exitButton;
    private FrameLayout userListLayout;
    private CloudAppLoadingView loadingView;
    private Handler handler;
    /**
     * Zero means no earlier press; only the first press of a pair updates it.
     */
    private long lastBackTime = 0;
    private TextView profileInfoView;
    /**
     * Starts at -1 so the first applyOrientation call with any other value is applied; also passed
     * to the exit tip dialog's legacy icon setting.
     */
    private int orientation = -1;
    private PlayDialog tipDialog;
    private boolean fastLaunch = false;
    private HorizontalControlLayout controlLayout;
    private TextView countdownView;
    private View spaceView;
    /**
     * Read from the launch extras; when false, the show-float-menu message is ignored.
     */
    private boolean showMenu;
    private boolean showProfile;
    private PlayDialog exitDialog;
    private String packageName;
    private Slot currentSlot;
    /**
     * Created at the end of onCreate, so it is null before then, which is why both dispatch
     * methods check it.
     */
    private GamepadHandler gamepadHandler = null;

    @Override
    public boolean dispatchGenericMotionEvent(MotionEvent event) {
        // The gamepad handler gets the first look at motion events; if it consumes one, the
        // fragment and views never see it.
        if (gamepadHandler != null && gamepadHandler.dispatchGenericMotionEvent(event)) {
            return true;
        }

        return super.dispatchGenericMotionEvent(event);
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Back and volume keys take the default path, so onBackPressed and system volume still
        // work, but they never reach the gamepad handler or the player.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK
                || event.getKeyCode() == KeyEvent.KEYCODE_VOLUME_DOWN
                || event.getKeyCode() == KeyEvent.KEYCODE_VOLUME_UP) {
            super.dispatchKeyEvent(event);
            return false;
        }
        // Focus is read before the gamepad handler runs, so the routing below uses the focus state
        // at the time the event arrived.
        View currentFocus = getCurrentFocus();
        if (gamepadHandler != null && gamepadHandler.dispatchKeyEvent(event)) {
            return true;
        }
        // With no focused view, keys go to the stream and count as consumed; with a focused view,
        // normal view dispatch handles them.
        if (currentFocus == null) {
            return dispatchKeyToPlayer(event);
        }
        return super.dispatchKeyEvent(event);
    }

    private boolean dispatchKeyToPlayer(KeyEvent event) {
        // Always reports the key as consumed, whatever the fragment did with it.
        playerFragment.dispatchKeyEvent(event);
        return true;
    }

    /**
     * Static entry point that uses the application context, so FLAG_ACTIVITY_NEW_TASK is needed to
     * start an activity from outside an activity; the bundle supplies the fastLaunch, show_menu,
     * show_profile and pkgName extras read in onCreate.
     */
    public static void launch(Bundle intentBundle) {
        Context appContext = AppContextHolder.getAppContext();
        Intent intent = new Intent(appContext, AcsPlayerActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK).putExtras(intentBundle);
        appContext.startActivity(intent);
    }

    /**
     * Called only from requestUserInfo once slot info is present, so share and exit buttons do
     * nothing before then.
     */
    private void initShareAndExitButtons() {
        shareButton = findViewById(R.id.anchor_share);
        exitButton = findViewById(R.id.anchor_exit);
        shareButton.setOnClickListener(this);
        exitButton.setOnClickListener(this);
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_acsplayer);
        NotchScreenManager.getInstance().setDisplayInNotch(this);
        Intent intent = getIntent();
        Bundle bundle = intent.getExtras();
        // These flags must be read before initViews, which passes fastLaunch to the loading view
        // and uses showProfile for the profile view.
        fastLaunch = bundle.getBoolean("fastLaunch", false);
        showMenu = bundle.getBoolean("show_menu", false);
        showProfile = bundle.getBoolean("show_profile", false);
        LogHelper.info(TAG, "========mFastLaunch=====" + fastLaunch);
        BSLog.installDefaultLogger();
        // Created before initViews because the loading view receives this handler there, and the
        // auth layout receives it later.
        handler = new Handler(this);
        LogHelper.info(TAG, "AcsPlayerActivity onCreate ");
        initViews();
        // Must follow initViews: it positions controlLayout and starts the slot-info polling that
        // posts through the handler.
        applyNativeOrientation();
        startLoading();
        packageName = bundle.getString("pkgName", "");
        gamepadHandler = new GamepadHandler(
                AppContextHolder.getAppContext(), packageName, this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (handler != null) {
            // Removing every pending message and runnable stops the one-second slot-info retry and
            // the immersive-mode runnable from running against a destroyed activity.
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
        if (loadingView != null) {
            loadingView.onDetached();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Full-screen and keep-screen-on flags are reapplied on every resume; immersive mode is
        // posted so it runs on a later loop turn, after onResume returns.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
                WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        handler.post(new Runnable() {
            @Override
            public void run() {
                Utils.setFullScreenImmersive(getWindow());
            }
        });
    }

    @Override
    public boolean handleMessage(Message msg) {
        // Returns true for every message except the two early exits of the termination case;
        // unlisted codes fall through and also return true.
        LogHelper.info(TAG, "==== handleMessage =====" + msg.what + " code is " + msg.arg1);
        switch (msg.what) {
            case 1217:
                stopAndFinish(this, 0);
                break;
            case 5:
            case 32:
                loadingView.finishLoading();
                break;
            case 1200:
                // exit requested
                LogHelper.info(TAG, "MSGID_UI_EXIT");
                stopStreamAndFinish(0);
                break;
            case 1201:
                // stream terminated
                String errorMessage = (String) msg.obj;
                int terminateCode = msg.arg1;
                /**
                 * 在重连过程中不响应退出弹框：
                 * 上次或当前的错误码支持重连，且仍可重连
                 */
                boolean noNeedExit = ((RetryManager.getInstance()
                        .shouldRetry(RetryManager.getInstance().getLastRetryCode())
                        || RetryManager.getInstance().shouldRetry(msg.arg1))
                        && RetryManager.getInstance().canRetry());
                LogHelper.info(TAG, String.format(
                        "===handleTermination code is %s , message is %s" +
                                "== retrying is %s  setup state is %s ", terminateCode, errorMessage
                        , RetryManager.getInstance().isRetrying(),
                        AcsPlayerService.getInstance().isStateReady()));
                // While reconnecting, the termination is forwarded to the service only when it is
                // not paused; in both cases the error dialog is skipped.
                if (noNeedExit) {
                    if (!AcsPlayerService.getInstance().isPaused2()) {
                        AcsPlayerService.getInstance().uiPostTermination(terminateCode, !TextUtils.isEmpty(errorMessage)
                                ? String.valueOf(errorMessage) : "");
                        AcsPlayerService.getInstance().onTerminated(false);
                    }
                    LogHelper.info(TAG, String.format(" retrying , no handle "));
                    return false;
                }
                // The failure callback fires before the empty-message check, so an empty message
                // reports failure but shows no error UI.
                CallbackDispatcher.callbackFailure(terminateCode, errorMessage);
                LogHelper.info(TAG, "MSGID_UI_TERMINATE" + msg.obj);
                if (TextUtils.isEmpty(errorMessage)) {
                    LogHelper.info(TAG, "errorMessage is null" + msg.obj);
                    return false;
                }
                loadingView.onError(errorMessage);
                // showExitDialog ignores later calls once a dialog exists, so repeated
                // terminations do not stack dialogs.
                showErrorExitDialog(errorMessage);
                break;
            case 1210:
                LogHelper.info("MSGID_UI_ORIENTATION", "" + msg.arg1);
                applyOrientation(msg.arg1);
                break;
            case CloudAppConst.CLOUD_APP_MSG_START_RECONNECT:
                LogHelper.info(TAG, "waiting reconnect");
                break;
            case 1202:
                loadingView.finishLoading();
                break;
            case 10003:
                JSONObject permissions = null;
                try {
                    // msg.obj is parsed twice, once for from.permissions and once for from.token;
                    // a missing "from" object throws and the catch drops the message.
                    permissions = new JSONObject((String) msg.obj)
                            .optJSONObject("from")
                            .optJSONObject("permissions");
                    String token = new JSONObject((String) msg.obj)
                            .optJSONObject("from").optString("token");
                    int control = permissions.optInt("control");
                    // Only control equal to 1 triggers the audit call; any other value leaves
                    // control rights untouched.
                    if (control == 1) {
                        CloudAppClient.rightsAudit("control", token, 1, "AUDITOR"); //允许控制
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case CloudAppConst.CLOUD_APP_MSG_SHOW_FLOAT_MENU:
                showControlLayout();
                break;
            case CloudAppConst.CLOUD_APP_MSG_HIDE_EXPIRED_TIMER:
                if (countdownView != null) {
                    countdownView.setVisibility(View.GONE);
                }
                break;
            case CloudAppConst.CLOUD_APP_MSG_TIMER_TICK:
                // msg.obj must hold a Long; every tick makes the countdown visible again, so the
                // hide message only hides it until the next tick.
                long expiredTime = (long) msg.obj;
                CallbackDispatcher.dispatchExpiredTick(this, expiredTime);
                countdownView.setVisibility(View.VISIBLE);
                countdownView.setText(Html.fromHtml(String.format(getString(R.string.expired_time_text), Utils.formatDuration(expiredTime))));
                break;
            case CloudAppConst.CLOUD_APP_RET_CODE_EXPIRED:
                // Expiry uses a code other than -1, so confirming finishes the activity and
                // reports failure instead of calling stopAndFinish.
                showExitDialog(CloudAppConst.CLOUD_APP_RET_CODE_EXPIRED, getResources().getString(R.string.expired_end));
                break;
            case 1208:
                CallbackDispatcher.parseVideoResolution(msg.obj.toString());
                break;
            case 11:
                CallbackDispatcher.dispatchExtMessage(this, msg.obj.toString());
                break;
            case 1206:
                String value = (String) msg.obj;
                // The same raw string is parsed for display and passed unparsed to handleProfile;
                // the profile text is set even when the view is hidden.
                JSONObject profileJson = CallbackDispatcher.parseNetworkInfo(value);
                CallbackDispatcher.handleProfile(value);
                profileInfoView.setText(profileJson.toString());
                controlLayout.setProfile(profileJson.toString());
                break;
            case 1209:
                LogHelper.info("MSGID_UI_SLOTS_INFO", "" + msg.obj);
                // The payload must already be a JSONObject, matching what restoreSlotsInfo sends
                // from stored data.
                authLayout.sendSlotMessage((JSONObject) msg.obj);
                break;
        }
        return true;
    }

    private void initViews() {
        controlLayout = findViewById(R.id.menu_control_container);
        spaceView = findViewById(R.id.space_view);
        countdownView = findViewById(R.id.time_countdown);
        spaceView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // A touch on the empty space is consumed only to close an open menu (through a
                // click on the handle); otherwise it passes through.
                if (controlLayout.isMenuOpen()) {
                    controlLayout.clickHandle();
                    return true;
                }
                return false;
            }
        });
        playerFragment = (PlayerFragment) getFragmentManager().findFragmentById(R.id.fragment_player);
        // Binds the fragment to the service singleton; setting this as callback routes input bytes
        // to onInputEvent.
        playerFragment.bindPlayer(AcsPlayerService.getInstance());
        playerFragment.setCallback(this);
        // Audio is muted while the fragment is paused and unmuted on its resume.
        playerFragment.setFragmentListener(new PlayerFragment.FragmentListener() {
            @Override
            public void onPause() {
                Utils.setMuteVoice(true);
            }

            @Override
            public void onResume() {
                Utils.setMuteVoice(false);
            }
        });
        FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
        fragmentTransaction.show(playerFragment).commit();
        authLayout = findViewById(R.id.user_list_portrait);
        // Inflated with no parent; only its inner user list is handed to the auth layout in
        // requestUserInfo.
        userListLayout = (FrameLayout) View.inflate(this, R.layout.view_user_list, null);
        userListView = userListLayout.findViewById(R.id.user_list);
        loadingView = ((CloudAppLoadingView) findViewById(R.id.loading_container));
        loadingView.setFastLaunch(fastLaunch);
        LogHelper.info(TAG, " ======setHandler===== ");
        // Gives the loading view this handler so it can post messages back to handleMessage.
        loadingView.setHandler(handler);
        loadingProgressContainer = findViewById(R.id.loading_progress_text_container);
        profileInfoView = findViewById(R.id.profile_info);
        profileInfoView.setVisibility(showProfile ? View.VISIBLE : View.GONE);
        // Shifts the profile view out of the notch area, matching the notch display mode set in
        // onCreate.
        NotchScreenManager.getInstance().adjustDrawRect(profileInfoView);
    }


    @Override
    public void onBackPressed() {
        // While the stream is playing, back goes to the remote app; the local double-press exit
        // applies only when not playing.
        if (CloudAppClient.isPlaying()) {
            AcsInputEx.sendKeyBoth(KeyEvent.KEYCODE_BACK);
        } else {
            handleBackPress();
        }
    }

    private void showDefaultExitTip() {
        // A null message makes showExitTipDialog use the default exit tip text.
        showExitTipDialog(null);
    }

    private void showErrorExitDialog(String msg) {
        // -1 marks an error dialog, whose confirm stops the stream through stopAndFinish.
        int code = -1;
        showExitDialog(code, msg);
    }

    /**
     * isDestroyed needs API 17, hence the annotation.
     */
    @TargetApi(17)
    private void showExitDialog(final int code, final String msg) {
        // exitDialog is assigned nowhere else and never cleared, so each activity instance shows
        // at most one exit dialog.
        if (exitDialog != null) {
            LogHelper.warn(TAG, "Already pop exit dialog!");
            return;
        }
        if (isFinishing() || isDestroyed()) {
            LogHelper.warn(TAG, "Activity is not active, no handle");
            return;
        }

        exitDialog = new PlayDialog.Builder(this)
                .setConfirmText(getResources().getString(R.string.dialog_know))
                .setConfirmListener(new PlayDialog.OnDialogClickListener() {
                    @Override
                    public void onClick(AlertDialog dialog) {
                        if (-1 == code) {
                            stopAndFinish(AcsPlayerActivity.this,0);
                        } else {
                            finish();
                            CallbackDispatcher.callbackFailure(code, msg);
                        }
                    }
                }).setContent(msg).setCancelable2(false).build();
        exitDialog.show();
    }

    private void showExitTipDialog(String message) {
        // Dismissing the previous tip first means repeated exit taps leave a single tip on screen.
        if (tipDialog != null) {
            tipDialog.dismiss2();
        }

        String title = getResources().getString(R.string.dialog_title);
        String contentTipText = getResources().getString(R.string.exit_tip);
        if (!TextUtils.isEmpty(message)) {
            contentTipText = message;
        }
        tipDialog = new PlayDialog.Builder(this)
                .setIconRes(R.drawable.ic_bell_white)
                .setTitle(title)
                .setContent(contentTipText)
                .setCancelText(getResources().getString(R.string.dialog_cancel))
                .setConfirmText(getResources().getString(R.string.dialog_confirm))
                .setConfirmListener(new PlayDialog.OnDialogClickListener() {
                    @Override
                    public void onClick(AlertDialog dialog) {
                        stopAndFinish(AcsPlayerActivity.this,0);
                    }
                })
                .setLegacyIconRes(orientation)
                .build();
        tipDialog.show();
    }

    private void startLoading() {
        loadingView.startLoading();
    }

    private void stopStreamAndFinish(final int code) {
        // The client is stopped before finish so the stream ends even though activity teardown is
        // asynchronous.
        CloudAppClient.stop();
        finish();
    }

    /**
     * Static wrapper used by dialog listeners and the 1217 message to reach the private
     * stop-and-finish path.
     */
    public static void stopAndFinish(final AcsPlayerActivity activity, final int code) {
        activity.stopStreamAndFinish(code);
    }

    private void handleBackPress() {
        long curTime = System.currentTimeMillis();
        // Example: first press at 10000 ms with lastBackTime 0 shows the toast and stores 10000; a
        // press at 11000 (gap 1000 < 1500) stops the stream; a press at 11800 instead (gap 1800)
        // restarts the pair without a toast, since 1800 is not over 2000.
        if (lastBackTime <= 0 || (curTime - lastBackTime) >= DOUBLE_BACK_TIME) {
            if (curTime - lastBackTime > 2000) {
                startToast(this, getResources().getString(R.string.double_click2exit));
            }
            lastBackTime = curTime;
        } else {
            stopStreamAndFinish(0);
        }
    }

    private Toast startToast(final Activity act, final CharSequence msg) {
        final Toast toast = Toast.makeText(
                act, msg, Toast.LENGTH_SHORT);
        toast.show();
        return toast;
    }

    @Override
    public Resources getResources() {
        // Every lookup resets the resource configuration to defaults, such as font scale 1.0, so
        // strings and drawables resolve the same whatever the system settings; dialogs and
        // messages call this often.
        Resources res = super.getResources();
        Configuration config = new Configuration();
        config.setToDefaults();
        res.updateConfiguration(config, res.getDisplayMetrics());
        return res;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // The callback may be null, in which case share and hold-streaming taps are ignored; 2000
        // and 2001 are the codes passed for those menu items.
        CloudAppClient.Callback callback = CallbackDispatcher.getCallback();
        if (id == R.id.anchor_share || id == R.id.float_share) {
            if (callback != null) {
                callback.onMenuOnClick(this, 2000);
            }
        } else if (id == R.id.float_holdstreaming) {
            if (callback != null) {
                callback.onMenuOnClick(this, 2001);
            }
        } else if (id == R.id.anchor_exit || id == R.id.audience_exit || id == R.id.float_quit) {
            showDefaultExitTip();
        }
    }

    private void showControlLayout() {
        if (!showMenu) {
            return;
        }
        controlLayout.setVisibility(View.VISIBLE);
    }

    private void applyNativeOrientation() {
        // Uses the orientation the service reports for the current media, then starts the
        // slot-info request.
        applyOrientation(AcsPlayerService.getInstance().getMediaInfo().orientation);
        requestUserInfo();
    }

    private void applyOrientation(int orientation) {
        // Repeat calls are no-ops; the one-second retries in requestUserInfo call this again with
        // the same value, so only the slot check repeats.
        if (orientation == this.orientation) {
            return;
        }
        this.orientation = orientation;
        LogHelper.info(TAG, "mOrientation == " + this.orientation);
        // Orientation 1 hides the loading progress text; every other value shows it.
        if (this.orientation == 1) {
            if (loadingProgressContainer != null) {
                loadingProgressContainer.setVisibility(View.GONE);
            }
        } else {
            if (loadingProgressContainer != null) {
                loadingProgressContainer.setVisibility(View.VISIBLE);
            }
        }
        // Centers the menu vertically with integer division, e.g. screen height 1920 and drawable
        // height 200 give y = 860; x moves it 20 dp left so part sits past the left edge.
        controlLayout.setY(Utils.getScreenHeight(this) / 2 -
                getResources().getDrawable(R.drawable.float_menu_control).getIntrinsicHeight() / 2);
        controlLayout.setX(-Utils.dpToPx(this, 20));
    }

    private void requestUserInfo() {
        currentSlot = AcsFeature.getInstance().getSlotInfo();
        LogHelper.info(TAG, String.format(" userinfo = %s begin ", currentSlot));
        // Polling continues every second until slot info carries a user id; onDestroy's removal of
        // callbacks ends it.
        if (currentSlot == null || TextUtils.isEmpty(currentSlot.userId)) {
            // slot info not ready yet, try again later
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    applyNativeOrientation();
                }
            }, 1000);
            return;
        }
        LogHelper.info(TAG, String.format(" userinfo = %s end ", currentSlot));
        // The auth layout gets this handler and the detached user list; stored slot data is
        // restored only after this init.
        authLayout.init(handler, userListView, currentSlot, null);
        restoreSlotsInfo();
        initShareAndExitButtons();
    }

    private void restoreSlotsInfo() {
        // Both stored values are Base64 JSON, each decoded in its own try so one bad value does
        // not stop the other; on failure the stored string is kept and its later parse failure is
        // caught too.
        SharedPreferences prefs = DeviceInfoHolder.getPrefs();
        String slotsInfo = prefs.getString("slots_info", "");
        String slotsInfoOld = prefs.getString("slots_info_old", "");
        // When both values are empty nothing is sent to the auth layout.
        if (!TextUtils.isEmpty(slotsInfo) || !TextUtils.isEmpty(slotsInfoOld)) {
            try {
                byte[] bytes = Base64.decode(slotsInfo.getBytes(), Base64.DEFAULT);
                String ss = new String(bytes);
                slotsInfo = new JSONObject(ss).toString();
            } catch (Throwable e) {
                e.printStackTrace();
            }

            try {
                byte[] bytes = Base64.decode(slotsInfoOld.getBytes(), Base64.DEFAULT);
                String ss = new String(bytes);
                slotsInfoOld = new JSONObject(ss).toString();
            } catch (Throwable e) {
                e.printStackTrace();
            }

            LogHelper.info(TAG, "AuthLayout slotsInfo == " + slotsInfo);
            LogHelper.info(TAG, "AuthLayout slotsInfoOld == " + slotsInfoOld);
            try {
                if (!TextUtils.isEmpty(slotsInfo)) {
                    LogHelper.info(TAG, "AuthLayout slotsInfo  addUsers");
                    JSONObject slotsInfoJson = new JSONObject(slotsInfo);
                    // Current slots go through the same sendSlotMessage path as the 1209 message;
                    // older slots use the separate old-slot method.
                    authLayout.sendSlotMessage(slotsInfoJson);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            try {
                if (!TextUtils.isEmpty(slotsInfoOld)) {
                    LogHelper.info(TAG, "AuthLayout slotsInfoOld  addUsersOld");
                    JSONObject slotsInfoOldJson = new JSONObject(slotsInfoOld);
                    authLayout.sendOldSlotMessage(slotsInfoOldJson);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onInputEvent(byte[] eventData, int length) {
        // Raw input bytes from the fragment or gamepad callbacks are forwarded with their length
        // unchanged.
        AcsInputEx.sendInputData(eventData, length);
    }


    @Override
    public void finish() {
        super.finish();
        // The fade transition applies on every finish, including dialog and double-back exits.
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }
}
