/*
 * Hosts the cloud-game video view and turns events from a bound PlayerDaemon into on-screen state.
 * onViewCreated picks a SurfaceView or TextureView, wires the overlay widgets and reads stored
 * display flags. A main-thread Handler whose callback is this fragment is also handed to the
 * player. Each message is handled in handleMessage and then passed on to an optional external
 * callback. Layout changes size the video view by stretching it or centring it to the frame
 * aspect. onResume and onPause resume and pause the player, register control input and arm an idle
 * timeout; onDestroy terminates the player.
 */
package com.cylara.acsdk.widget;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Fragment;
import android.app.FragmentTransaction;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Matrix;
import android.graphics.Point;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import app.camera.FilterManager;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.cylara.acsdk.adapter.AcsConfigEx;
import com.cylara.acsdk.adapter.AcsFeature;
import com.cylara.acsdk.adapter.AcsInputEx;
import com.cylara.acsdk.adapter.AcsPlayer;
import com.cylara.acsdk.core.AcsInput;
import com.cylara.acsdk.core.MediaInfo;
import com.cylara.acsdk.media.MediaHelper;
import com.sq.sdk.cloudgame.R;

import app.util.LogHelper;

import device.DeviceInfoHolder;

import display.FrameAspectStore;

import app.player2.PlayerDaemon;

import extend.ExtendHandler;

import org.json.JSONObject;

/**
 * Implements Handler.Callback so the Handler built in onCreate routes every message, from the
 * player or from this class, through handleMessage on the main thread.
 */
@Instrumented
public final class PlayerFragment extends Fragment implements Handler.Callback, View.OnClickListener,
        View.OnLayoutChangeListener, AdapterView.OnItemSelectedListener {
    /**
     * Preference keys written together by initialize and read back in onViewCreated, so new values
     * apply to a fragment only when its view is next created.
     */
    public static final String PKEY_ENABLE_ALERT = "fragmentEnableAlert";
    public static final String PKEY_ENABLE_STRETCH = "fragmentEnableStretch";
    public static final String PKEY_ENABLE_SOFT_INPUT = "fragmentEnableSoftInput";
    public static final String PKEY_ENABLE_PROGRESS_BAR = "fragmentEnableProgressBar";
    /**
     * Unlike the other flags, this one is read afresh on every activityAutoRotate call, so
     * changing it affects the next orientation request.
     */
    public static final String PKEY_ACTIVITY_AUTO_ROTATE = "activityAutoRotate";
    /**
     * Sent by retryClickListener but matched by no case in handleMessage, so only the external
     * callback set through setCallback can act on it.
     */
    private static final int MSGID_UI_RETRY = 1200;
    private static final int MSGID_UI_TERMINATE = 1201;
    /**
     * These ids derive from MSGID_UI_TERMINATE, e.g. FIRST_FRAME is 1202, RELAYOUT 1214 and
     * ENABLE_SOFT_INPUT 1218. All ids must stay distinct from 1220 and the 7000 range because one
     * switch dispatches them all.
     */
    private static final int MSGID_UI_FIRST_FRAME = MSGID_UI_TERMINATE + 1;
    private static final int MSGID_UI_FRAME_CHANGED = MSGID_UI_TERMINATE + 2;
    private static final int MSGID_UI_DISPLAY_CHANGED = MSGID_UI_TERMINATE + 3;
    private static final int MSGID_UI_NETWORK_STATS = MSGID_UI_TERMINATE + 4;
    private static final int MSGID_UI_PRECEIVED_INFO = MSGID_UI_TERMINATE + 5;
    private static final int MSGID_UI_DEBUG_INFO = MSGID_UI_TERMINATE + 6;
    private static final int MSGID_UI_PLAYER_PROFILE = MSGID_UI_TERMINATE + 7;
    private static final int MSGID_UI_RELAYOUT = MSGID_UI_TERMINATE + 13;
    private static final int MSGID_ON_KEY = MSGID_UI_TERMINATE + 14;
    private static final int MSGID_ON_TOUCH = MSGID_UI_TERMINATE + 15;
    private static final int MSGID_ON_TERM_MESSAGE = MSGID_UI_TERMINATE + 16;
    private static final int MSGID_ENABLE_SOFT_INPUT = MSGID_UI_TERMINATE + 17;
    private static final int MSGID_ENABLE_PROGRESS_BAR = 1220;
    /**
     * Error ids 7000 and 7001 are passed to showErrorRes as the error code, alongside the string
     * resource shown.
     */
    private static final int MSGID_UI_ERR = 7000;
    private static final int MSGID_UI_ERR_PAUSE_TIMEOUT = MSGID_UI_ERR + 0;
    private static final int MSGID_UI_ERR_LOADING_TIMEOUT = MSGID_UI_ERR + 1;
    /**
     * Static, so it applies to every instance. It matters only when enableAlert is false: the
     * dialog listener is then invoked directly with a null dialog and which 0.
     */
    public static boolean autoConfirmAlerts;
    /**
     * The hash code distinguishes log lines from several fragment instances.
     */
    public final String TAG = "PlayerFragment" + hashCode();
    public PlayerDaemon player;
    public View progressBarLayout;
    public TextView titleView;
    public TextView profileView;
    public TextView networkView;
    public TextView detailView;
    public TextView loadingView;
    public SoftInputView softInputView;
    public SettingsFragment settingsFragment;
    public Handler.Callback callback;
    public FragmentListener fragmentListener;
    public OnProgressBarListener progressBarListener;
    public View playerView;
    public Handler handler;
    public String debugInfo;
    /**
     * Last measured size of the fragment's root view. It is reset to 0 in onViewCreated so the
     * first layout pass always differs and gets applied.
     */
    public int layoutWidth;
    public int layoutHeight;
    /**
     * Last arg1 seen by FRAME_CHANGED while the player is unpaused. It starts at -1, so the first
     * report of 0 still counts as a change and arms the loading timeout.
     */
    public int frameVisible;
    public boolean enableAlert;
    public boolean stretchEnabled;
    public boolean enableSoftInput;
    public boolean enableProgressBar = true;
    public boolean autoRotate;
    public AlertDialog alertDialog;
    public AlertDialog confirmDialog;
    public Toast toast;

    /**
     * Persists all five flags with apply(), which writes asynchronously. If this was never called,
     * onViewCreated falls back to alert on, stretch off, soft input off, progress bar on, and
     * activityAutoRotate to off.
     */
    public static void initialize(boolean autoRotate, boolean enableAlert,
                                  boolean enableStretch, boolean enableSoftInput, boolean enableProgressBar) {
        SharedPreferences preferences = DeviceInfoHolder.getPreferences();
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean(PKEY_ACTIVITY_AUTO_ROTATE, autoRotate);
        editor.putBoolean(PKEY_ENABLE_ALERT, enableAlert);
        editor.putBoolean(PKEY_ENABLE_STRETCH, enableStretch);
        editor.putBoolean(PKEY_ENABLE_SOFT_INPUT, enableSoftInput);
        editor.putBoolean(PKEY_ENABLE_PROGRESS_BAR, enableProgressBar);
        editor.apply();
    }

    public static boolean activityAutoRotate() {
        return DeviceInfoHolder.getPreferences().getBoolean(PKEY_ACTIVITY_AUTO_ROTATE, false);
    }

    /**
     * Passing anything that is not a PlayerDaemon, including null, unbinds the current player; the
     * handler is set before the view is bound so view events can be reported to this fragment.
     */
    public final void bindPlayer(Object player) {
        // The handler is null before onCreate, so binding a player earlier hands it a null UI
        // handler. The view is null before onViewCreated, but onActivityCreated binds the view
        // again.
        LogHelper.info(TAG, "-- bindPlayer --" + player);
        if (player instanceof PlayerDaemon) {
            this.player = (PlayerDaemon) player;
            this.player.setUiHandler(this.handler);
            this.player.bindView(this.playerView);
        } else if (null != this.player) {
            this.player.bindView(null);
            this.player.setUiHandler(null);
            this.player = null;
        }
    }

    public final PlayerDaemon getPlayer() {
        return this.player;
    }

    @Override
    public void onAttach(Context context) {
        LogHelper.info(TAG, "-- onAttach --");
        super.onAttach(context);

        if (context instanceof View.OnClickListener) {

        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        LogHelper.info(TAG, "-- onCreate --");
        super.onCreate(savedInstanceState);
        // Created once per instance; with setRetainInstance it survives activity recreation, and
        // onDestroy clears it to stop message handling.
        this.handler = new Handler(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LogHelper.info(TAG, "-- onCreateView --");
        View view = inflater.inflate(R.layout.fragment_player, container, false);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        LogHelper.info(TAG, "-- onActivityCreated --");
        super.onActivityCreated(savedInstanceState);

        // Retaining the instance keeps player, handler and flags across configuration changes,
        // while the views are rebuilt in onViewCreated.
        setRetainInstance(true);
        // The settings fragment starts hidden with no back-reference; the detail view's long-click
        // shows it and hands it this fragment.
        this.settingsFragment = (SettingsFragment) getFragmentManager().findFragmentById(R.id.fragment_settings);
        if (this.settingsFragment != null) {
            this.settingsFragment.setPlayerFragment(null);
            getFragmentManager().beginTransaction().hide(settingsFragment).commit();
        }

        // Rebinds the freshly created view when a player was bound earlier, for example before the
        // view existed or before an activity recreation.
        if (null != this.player) {
            this.player.bindView(this.playerView);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        LogHelper.info(TAG, "-- onViewCreated --");
        View surfaceView = view.findViewById(R.id.surfaceView);
        View textureView = view.findViewById(R.id.textureView);
        // Feature values 101 and 106 select the SurfaceView; every other value uses the
        // TextureView. The VdsAgent calls mirror each visibility change.
        if (FilterManager.getVideoPlayFeature() == 101
                || FilterManager.getVideoPlayFeature() == 106) {
            this.playerView = surfaceView;
            surfaceView.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(surfaceView, View.VISIBLE);
            textureView.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(textureView, View.GONE);
        } else {
            this.playerView = textureView;
            surfaceView.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(surfaceView, View.GONE);
            textureView.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(textureView, View.VISIBLE);
            // With FilterManager disabled, the texture view stays laid out but is drawn fully
            // transparent.
            textureView.setAlpha(FilterManager.isDisabled() ? 0f : 1f);
        }
        this.playerView.setKeepScreenOn(true);

        this.titleView = (TextView) view.findViewById(R.id.tvTitle);
        this.profileView = (TextView) view.findViewById(R.id.tvProfile);
        this.networkView = (TextView) view.findViewById(R.id.tvNetwork);
        this.detailView = (TextView) view.findViewById(R.id.tvDetail);
        this.loadingView = (TextView) view.findViewById(R.id.tvLoading);
        this.softInputView = (SoftInputView) view.findViewById(R.id.softInputView);

        this.progressBarLayout = view.findViewById(R.id.layout_progbar);

        /*
         ***
         *** set up event listeners
         ***
         */
        this.titleView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                showPushProducer();
                return true;
            }
        });

        this.profileView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                showConsumer();
                return true;
            }
        });

        this.detailView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (null != settingsFragment) {
                    FragmentTransaction transaction = getFragmentManager().beginTransaction();
                    FragmentTransaction shownTransaction = transaction.show(settingsFragment);
                    VdsAgent.onFragmentShow(transaction, settingsFragment, shownTransaction);
                    shownTransaction.commit();
                    settingsFragment.setPlayerFragment(PlayerFragment.this);
                }
                return true;
            }
        });

        view.findViewById(R.id.btnReboot).setOnClickListener(this);
        view.findViewById(R.id.btnHome).setOnClickListener(this);
        view.findViewById(R.id.btnBack).setOnClickListener(this);

        ((Spinner) view.findViewById(R.id.spinnerProfiles)).setOnItemSelectedListener(this);

        // One builder makes both dialogs: alertDialog has only OK, then Cancel is added so
        // confirmDialog has OK and Cancel. Neither can be dismissed by the back key. Their OK
        // listeners are replaced each time they are shown.
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(view.getContext());
        dialogBuilder.setTitle(R.string.info);
        dialogBuilder.setPositiveButton(R.string.ok, null);
        dialogBuilder.setCancelable(false);
        this.alertDialog = dialogBuilder.create();
        dialogBuilder.setNegativeButton(R.string.cancel, null);
        this.confirmDialog = dialogBuilder.create();
        // A single Toast is created here for reuse and cancelled in onDestroyView.
        this.toast = Toast.makeText(view.getContext(), "", Toast.LENGTH_SHORT);

        // Layout changes of the root view drive onLayoutChange, which applies the video sizing.
        view.addOnLayoutChangeListener(this);

        this.layoutHeight = this.layoutWidth = 0;
        this.frameVisible = -1;

        SharedPreferences preferences = DeviceInfoHolder.getPreferences();
        this.enableAlert = preferences.getBoolean(PKEY_ENABLE_ALERT, true);
        this.stretchEnabled = preferences.getBoolean(PKEY_ENABLE_STRETCH, false);
        this.enableSoftInput = preferences.getBoolean(PKEY_ENABLE_SOFT_INPUT, false);
        this.enableProgressBar = preferences.getBoolean(PKEY_ENABLE_PROGRESS_BAR, true);
        this.autoRotate = activityAutoRotate();
        LogHelper.info(TAG, "enableAlert = " + this.enableAlert);
        LogHelper.info(TAG, "enableStretch = " + this.stretchEnabled);
        LogHelper.info(TAG, "enableSoftInput = " + this.enableSoftInput);
        LogHelper.info(TAG, "enableProgressBar = " + this.enableProgressBar);
        LogHelper.info(TAG, "autoRotate = " + this.autoRotate);

        // Must run after loadingView is looked up. It also installs the listener that
        // setProgressBarVisible needs before the progress bar can appear.
        setProgressBar(getString(R.string.loading), this.progressVisibilityListener);

        // Fills the title with the network configuration as soon as the queue runs.
        handler.sendEmptyMessage(MSGID_UI_NETWORK_STATS);

        String defPrevPlayerProfile = "";
        // Shows the video profile from the last saved "playerProfile" JSON. The empty default
        // fails to parse, the exception is swallowed and the profile view stays unchanged.
        Message msg = Message.obtain(null, MSGID_UI_PLAYER_PROFILE, preferences.getString("playerProfile", defPrevPlayerProfile));
        handler.sendMessage(msg);
    }

    @Override
    public void onStart() {
        LogHelper.info(TAG, "-- onStart --");
        super.onStart();

        // Runs after onViewCreated, so the device setting overrides the stored preference when it
        // disables the bar.
        if (DeviceInfoHolder.getDeviceInfo().isProgressBarDisabled()) {
            this.enableProgressBar = false;
        }

        // Cleared so the next debug tick reloads the version string.
        this.debugInfo = null;
    }

    @Override
    public void onResume() {
        VdsAgent.onFragmentResume(this);
        LogHelper.info(TAG, "-- onResume --");
        super.onResume();
        if (null != this.fragmentListener) {
            this.fragmentListener.onResume();
        }

        // Schedules the bar to appear after 1000 ms. If a frame report with arg1 > 0 arrives
        // first, setProgressBarVisible(false) removes the pending message and the bar never shows.
        setProgressBarVisible(true, 1000);

        if (null != handler) {
            // Cancels the background idle timeout armed in onPause.
            handler.removeMessages(MSGID_UI_ERR_PAUSE_TIMEOUT);
        }

        // Only a running player is unpaused and given control input. Orientation is then
        // re-derived from the packed value in mediaInfo.qmax.
        if (null != this.player && this.player.isRunning()) {
            this.player.pause(false);
            AcsFeature.getInstance().setCtrlCallback(ctrlCallback);
            changeActivityOrientation(getActivity(), this.player.getMediaInfo().qmax);
        }
        // onLayoutChange ignores an unchanged size, so the texture view layout is reapplied here
        // from the stored size.
        if (this.playerView instanceof TextureView) {
            applyLayout(this.layoutWidth, this.layoutHeight);
        }
    }

    @Override
    public void onPause() {
        VdsAgent.onFragmentPause(this);
        LogHelper.info(TAG, "-- onPause --");
        super.onPause();
        if (null != this.fragmentListener) {
            this.fragmentListener.onPause();
        }

        // Stops touch and key samples from being queued while the fragment is not in the
        // foreground.
        AcsFeature.getInstance().setCtrlCallback(null);

        if (null != this.handler && null != this.player && this.player.isRunning()) {
            this.player.pause(true);
            // Defaults to 180000 ms (3 minutes). Unless onResume cancels it first, the timeout
            // shows the background_timeout error through the player.
            int resumeTime = DeviceInfoHolder.getPreferences().getInt("appIdleTimeout", 180000);
            handler.sendEmptyMessageDelayed(MSGID_UI_ERR_PAUSE_TIMEOUT, resumeTime);
        }
    }

    @Override
    public void onStop() {
        LogHelper.info(TAG, "-- onStop --");
        super.onStop();
    }

    @Override
    public void onDestroyView() {
        LogHelper.info(TAG, "-- onDestroyView --");
        super.onDestroyView();

        // The dialogs and toast are built on the old view's context, so they are cancelled here
        // and rebuilt in the next onViewCreated.
        if (null != this.alertDialog) {
            this.alertDialog.cancel();
            this.alertDialog = null;
        }

        if (null != this.confirmDialog) {
            this.confirmDialog.cancel();
            this.confirmDialog = null;
        }

        if (null != this.toast) {
            this.toast.cancel();
            this.toast = null;
        }

        // Detaches the layout listener added in onViewCreated.
        View view = getView();
        if (null != view) {
            view.removeOnLayoutChangeListener(this);
        }
    }

    @Override
    public void onDestroy() {
        LogHelper.info(TAG, "-- onDestroy --");
        super.onDestroy();

        // Clears external listeners and stops control input before the player is terminated. The
        // player field itself is not cleared here.
        this.callback = null;
        this.fragmentListener = null;
        this.progressBarListener = null;

        AcsFeature.getInstance().setCtrlCallback(null);

        if (null != this.player) {
            this.player.bindView(null);
            this.player.closeAndTerminate();
            this.player.setUiHandler(null);
        }

        // Removing every pending message drops the scheduled timeouts, the debug tick and delayed
        // progress-bar shows. Later code checks for a null handler.
        if (null != this.handler) {
            handler.removeCallbacksAndMessages(null);
            this.handler = null;
        }
    }

    @Override
    public void onDetach() {
        LogHelper.info(TAG, "-- onDetach --");
        super.onDetach();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);

        VdsAgent.onFragmentHiddenChanged(this, hidden);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        VdsAgent.setFragmentUserVisibleHint(this, isVisibleToUser);
    }

    @Override
    public boolean handleMessage(Message msg) {
        // After local handling, every message, including ids with no case here, goes to the
        // external callback when one is set. That callback's result is returned; otherwise the
        // result is true.
        boolean processed = true;
        switch (msg.what) {
            case MSGID_UI_NETWORK_STATS: {
                AcsConfigEx.AcsCfgNetwork network = AcsConfigEx.getNetwork();
                // Renders e.g. audio port 5000 with type udp as 5000(udp), followed by the video
                // port with its type and finally the MTU.
                String info = String.format("%s,%d(%s),%d(%s),%d",
                        network.address, network.audioPort, network.aSockType,
                        network.videoPort, network.vSockType, network.mtu);
                this.titleView.setText(info);
            }
            break;
            case MSGID_UI_DEBUG_INFO: {
                // Reschedules itself every 1000 ms while a player and handler exist and the detail
                // view's own visibility is VISIBLE. triggerDebugPanel starts it.
                if (null != this.player && null != this.handler && this.detailView.getVisibility() == View.VISIBLE) {
                    // The version string is cached until onStart clears it.
                    if (TextUtils.isEmpty(debugInfo)) {
                        this.debugInfo = AcsConfigEx.getVersionString();
                    }
                    String info = this.player.elapsedTimeText() + " " + this.debugInfo;
                    this.detailView.setText(info);
                    this.handler.sendEmptyMessageDelayed(MSGID_UI_DEBUG_INFO, 1000);
                }
            }
            break;
            case MSGID_UI_PRECEIVED_INFO: {
                String info = null;
                // Expects a String. Text from the last ", raw" onward is dropped, e.g. "a, b, raw
                // 12" shows "a, b". When the marker is absent (-1) or at index 0, the whole string
                // is shown.
                String device = (String) msg.obj;
                int netStatsIndex = device.lastIndexOf(", raw");
                if (netStatsIndex > 0) {
                    info = device.substring(0, netStatsIndex);
                } else {
                    info = device;
                }

                this.networkView.setText(info);
            }
            break;
            case MSGID_UI_FRAME_CHANGED: {
                // With no player bound, the player counts as paused, so only the timeout clearing
                // and the progress-bar update take effect.
                boolean isPaused = null != this.player ? this.player.isPaused() : true;
                LogHelper.info(TAG, "MSGID_UI_FRAME_CHANGED(" + this.player + ", " + handler + ") "
                        + msg.arg1 + ", paused=" + isPaused
                        + ", mFrameVisible=" + this.frameVisible);

                if (null != handler) {
                    if (!isPaused) {
                        // The 10 s loading timeout is armed only on a change to 0: repeated zeros
                        // do not re-arm it and a positive count cancels it. Trace: -1 then 0 arms
                        // it, 2 cancels it, 0 arms it again. A negative arg1 neither arms nor
                        // cancels it.
                        if (msg.arg1 == 0 && frameVisible != 0) {
                            handler.removeMessages(MSGID_UI_ERR_LOADING_TIMEOUT);
                            handler.sendEmptyMessageDelayed(MSGID_UI_ERR_LOADING_TIMEOUT, 10000);
                        } else if (msg.arg1 > 0) {
                            handler.removeMessages(MSGID_UI_ERR_LOADING_TIMEOUT);
                        }
                        this.frameVisible = msg.arg1;
                    } else {
                        // While paused, the timeout is cleared and frameVisible is left unchanged,
                        // so the next unpaused 0 is compared with the older value.
                        handler.removeMessages(MSGID_UI_ERR_LOADING_TIMEOUT);
                    }
                }
                // A report of 0 shows the bar after 1000 ms; any other value hides it at once and
                // cancels a pending show.
                setProgressBarVisible(msg.arg1 == 0, 1000);
            }
            break;
            case MSGID_UI_DISPLAY_CHANGED: {
                LogHelper.info(TAG, "MSGID_UI_DISPLAY_CHANGED(" + this.player + ", " + handler + ") "
                                + msg.arg1 + ", mAutoRotate=" + this.autoRotate);
                // arg1 carries the packed orientation value that changeActivityOrientation
                // unpacks; sizing is then redone from the root view's current size.
                changeActivityOrientation(getActivity(), msg.arg1);
                updateLayoutFromView();
            }
            break;
            case MSGID_UI_ERR_LOADING_TIMEOUT: {
                LogHelper.info(TAG, "UIERR_LOADING_TIMEOUT(" + this.player + ", " + handler + ")");
                if (null != player) {
                    player.showErrorRes(msg.what, R.string.poor_network);
                }
            }
            break;
            case MSGID_UI_ERR_PAUSE_TIMEOUT: {
                LogHelper.info(TAG, "UIERR_PAUSE_TIMEOUT(" + this.player + ", " + this.handler + ")");
                if (null != player) {
                    player.showErrorRes(msg.what, R.string.background_timeout);
                }
            }
            break;
            case MSGID_UI_TERMINATE: {
                LogHelper.info(TAG, "MSGID_UI_TERMINATE(" + this.player + ", " + handler + ") " + msg.obj);
                // The retry listener runs from the OK button or directly through auto-confirm,
                // terminating the player and sending MSGID_UI_RETRY.
                showAlertOrAutoConfirm((String) msg.obj, retryClickListener);
            }
            break;
            case MSGID_UI_FIRST_FRAME: {
                LogHelper.info(TAG, "MSGID_UI_FIRST_FRAME(" + this.player + ", " + handler + ")");
                // Binds the view again on the first frame and redoes sizing. centerInParent does
                // nothing until the media info reports a positive orientation.
                if (null != this.player) {
                    player.bindView(this.playerView);
                }
                updateLayoutFromView();
            }
            break;
            case MSGID_UI_RELAYOUT: {
                updateLayoutFromView();
            }
            break;
            case MSGID_ENABLE_SOFT_INPUT: {
                if (this.enableSoftInput) {
                    this.softInputView.setShown(true);
                }
            }
            break;
            case MSGID_ON_TERM_MESSAGE: {
                try {
                    // Expects a JSON string. A missing "message" field yields an empty string, and
                    // the forced confirm dialog replaces any message already showing. Parse
                    // failures are swallowed.
                    JSONObject jsonObject = new JSONObject((String) msg.obj);
                    String message = jsonObject.optString("message");
                    showConfirmOrAutoConfirm(message, retryClickListener, true);
                } catch (Exception e) {

                }
            }
            break;
            case MSGID_ON_KEY: {
                try {
                    // Samples from the control callback are turned back into platform events and
                    // fed to the video view on the main thread.
                    AcsInput.KeySample sample = (AcsInput.KeySample) msg.obj;
                    this.playerView.dispatchKeyEvent(sample.toKeyEvent());
                } catch (Exception e) {

                }
            }
            break;
            case MSGID_ON_TOUCH: {
                try {
                    // The sample is the copy made in ctrlCallback. The event is recycled after
                    // dispatch, so it must not be kept beyond this call.
                    MotionEvent motionEvent = ((AcsInput.TouchSample) msg.obj).toMotionEvent();
                    this.playerView.dispatchTouchEvent(motionEvent);
                    motionEvent.recycle();
                } catch (Exception e) {

                }
            }
            break;
            case MSGID_UI_PLAYER_PROFILE: {
                try {
                    // Reads the path player.profile.video; any missing level throws and leaves the
                    // profile view unchanged.
                    String video = new JSONObject((String) msg.obj).getJSONObject("player")
                            .getJSONObject("profile").getString("video");
                    this.profileView.setText(video);
                } catch (Exception e) {

                }
            }
            break;
            case MSGID_ENABLE_PROGRESS_BAR: {
                // A delayed show arrives here and is re-issued with zero delay, so the bar appears
                // immediately.
                setProgressBarVisible(true, 0);
            }
            break;
            default:
                break;
        }
        return null != this.callback ? this.callback.handleMessage(msg) : processed;
    }

    @Override
    @Instrumented
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        VdsAgent.onItemSelected(this, parent, view, position, id);
        // The spinner position is sent as the requested profile index.
        AcsFeature.getInstance().requestProfile(position);
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        int id = v.getId();
        // Reboot asks for confirmation in a forced dialog, replacing any message already shown.
        // Home and Back are sent as key codes through AcsInputEx.
        if (id == R.id.btnReboot) {
            showConfirmDialog(getString(R.string.reboot_or_not), rebootClickListener, true);
        } else if (id == R.id.btnHome) {
            AcsInputEx.sendKeyBoth(KeyEvent.KEYCODE_HOME);
        } else if (id == R.id.btnBack) {
            AcsInputEx.sendKeyBoth(KeyEvent.KEYCODE_BACK);
        }
    }

    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        // Only the new size matters: an unchanged size returns early, and the old size is only
        // logged. For example 1080x1920 changing to 1920x1080 updates the stored size and
        // re-applies layout.
        int width = right - left;
        int height = bottom - top;
        if (width == this.layoutWidth && height == this.layoutHeight) {
            return;
        }
        int oldWidth = oldRight - oldLeft;
        int oldHeight = oldBottom - oldTop;
        Configuration configuration = getResources().getConfiguration();
        LogHelper.infoFormatted(TAG, "-- onLayoutChange(%d) -- (%d,%d) -> (%d,%d)", configuration.orientation,
                oldWidth, oldHeight, width, height);

        this.layoutWidth = width;
        this.layoutHeight = height;

        applyLayout(width, height);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        View view = getView();
        if (view != null) {
            // Zeroes the debug panel's left and top margins on every configuration change, keeping
            // its right and bottom margins.
            View layoutDebug = view.findViewById(R.id.layout_debug_panel);
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) layoutDebug.getLayoutParams();
            params.setMargins(0, 0, params.rightMargin, params.bottomMargin);
            layoutDebug.setLayoutParams(params);
        }
    }

    /**
     * Registered in onResume only while the player runs, and cleared in onPause and onDestroy.
     * Samples arrive here and are queued for the main thread.
     */
    public final AcsPlayer.CtrlCallback ctrlCallback = new AcsPlayer.CtrlCallback() {
        @Override
        public void onTouch(AcsInput.TouchSample sample) {
            if (null != handler) {
                // The touch sample is copied so the queued message does not share the caller's
                // object; key samples are queued as passed.
                AcsInput.TouchSample acsTouchSample = AcsInput.copy(sample);
                handler.sendMessage(Message.obtain(null, MSGID_ON_TOUCH, acsTouchSample));
            }
        }

        @Override
        public void onKey(AcsInput.KeySample sample) {
            if (null != handler) {
                handler.sendMessage(Message.obtain(null, MSGID_ON_KEY, sample));
            }
        }
    };

    /**
     * Also invoked with a null dialog by the auto-confirm paths, so it must not use its arguments.
     */
    public final DialogInterface.OnClickListener retryClickListener = new DialogInterface.OnClickListener() {
        @Override
        @Instrumented
        public void onClick(DialogInterface dialog, int which) {
            VdsAgent.onClick(this, dialog, which);
            if (player != null) {
                player.closeAndTerminate();
            }

            handler.sendEmptyMessage(MSGID_UI_RETRY);
        }
    };

    public final DialogInterface.OnClickListener rebootClickListener = new DialogInterface.OnClickListener() {
        @Override
        @Instrumented
        public void onClick(DialogInterface dialog, int which) {
            VdsAgent.onClick(this, dialog, which);
            // The reboot request is issued before the local player is terminated.
            ExtendHandler.reboot();

            if (player != null) {
                player.closeAndTerminate();
            }
        }
    };

    /**
     * Installed as the progressBarListener in onViewCreated; it shows or hides the progress
     * overlay.
     */
    public final OnProgressBarListener progressVisibilityListener = new OnProgressBarListener() {
        @Override
        public void onProgressBarVisible(int visibility) {
            progressBarLayout.setVisibility(visibility);
            VdsAgent.onSetViewVisibility(progressBarLayout, visibility);
        }
    };

    public void dispatchKeyEvent(KeyEvent event) {
        // Volume keys are not forwarded to the video view; every other key is.
        switch (event.getKeyCode()) {
            case KeyEvent.KEYCODE_VOLUME_DOWN:
            case KeyEvent.KEYCODE_VOLUME_UP:
                break;
            default:
                this.playerView.dispatchKeyEvent(event);
                break;
        }
    }

    /**
     * With alerts disabled and auto-confirm off, nothing is shown and the listener never runs.
     */
    public final void showAlertOrAutoConfirm(String text, DialogInterface.OnClickListener listener) {
        if (this.enableAlert) {
            showAlertDialog(text, listener);
        } else if (autoConfirmAlerts && null != listener) {
            listener.onClick(null, 0);
        }
    }

    public final void showAlertDialog(String text, DialogInterface.OnClickListener listener) {
        // A dialog already on screen keeps its text, so a second alert is dropped. A null listener
        // makes OK merely dismiss the dialog.
        if (this.alertDialog != null && !this.alertDialog.isShowing()) {
            this.alertDialog.setMessage(text);
            this.alertDialog.setButton(AlertDialog.BUTTON_POSITIVE, getText(R.string.ok), listener);
            this.alertDialog.show();
            VdsAgent.showDialog(this.alertDialog);
        }
    }

    /**
     * mandatory is passed as force, letting this message replace one already on screen.
     */
    public final void showConfirmOrAutoConfirm(String text, DialogInterface.OnClickListener listener, boolean mandatory) {
        if (this.enableAlert) {
            showConfirmDialog(text, listener, mandatory);
        } else if (autoConfirmAlerts && null != listener) {
            listener.onClick(null, 0);
        }
    }

    public final void showConfirmDialog(String text, DialogInterface.OnClickListener listener, boolean force) {
        if (confirmDialog != null) {
            // With force set, an open dialog gets its message and OK listener replaced in place.
            if (force || !this.confirmDialog.isShowing()) {
                confirmDialog.setMessage(text);
                confirmDialog.setButton(AlertDialog.BUTTON_POSITIVE, getText(R.string.ok), listener);
                this.confirmDialog.show();
                VdsAgent.showDialog(this.confirmDialog);
            }
        }
    }

    /**
     * Saves synchronously with commit(), unlike initialize. It does not trigger a relayout; the
     * next applyLayout uses the new value.
     */
    public void enableStretch(boolean enable) {
        SharedPreferences.Editor editor = DeviceInfoHolder.getPreferences().edit();
        this.stretchEnabled = enable;
        editor.putBoolean(PKEY_ENABLE_STRETCH, this.stretchEnabled);
        editor.commit();
    }

    public void triggerSoftInput() {
        this.softInputView.toggleVisibility();
    }

    public void triggerVirkeyLayout() {
        View view = getView();
        View layout_virkey = view.findViewById(R.id.layout_virkey);
        // isShown also accounts for ancestors and attachment, so a view hidden through its parent
        // is made VISIBLE here.
        int visibility = layout_virkey.isShown() ? View.GONE : View.VISIBLE;
        layout_virkey.setVisibility(visibility);
        VdsAgent.onSetViewVisibility(layout_virkey, visibility);
    }

    public void triggerDebugPanel() {
        View view = getView();
        View layout_debug_panel = view.findViewById(R.id.layout_debug_panel);
        int visibility = layout_debug_panel.isShown() ? View.GONE : View.VISIBLE;
        layout_debug_panel.setVisibility(visibility);
        VdsAgent.onSetViewVisibility(layout_debug_panel, visibility);
        // Showing the panel restarts the debug tick. Removing pending messages first keeps just
        // one loop scheduled.
        if (layout_debug_panel.getVisibility() == View.VISIBLE) {
            this.handler.removeMessages(MSGID_UI_DEBUG_INFO);
            this.handler.sendEmptyMessage(MSGID_UI_DEBUG_INFO);
        }
    }

    public void setCallback(Handler.Callback callback) {
        this.callback = callback;
    }

    public void setFragmentListener(FragmentListener listener) {
        this.fragmentListener = listener;
    }

    public void setProgressBar(String message, OnProgressBarListener listener) {
        this.loadingView.setText(message);
        this.progressBarListener = listener;
    }

    public void changeActivityOrientation(Activity activity, int qmax) {
        // Skips when auto-rotate is off, the value is negative or no player is bound.
        if (!activityAutoRotate() || qmax < 0 || null == this.player) {
            return;
        }

        // the packed value carries two orientation codes, one per byte
        int videoOrientation = qmax >> 8 & 0xFF;
        int displayRotation = qmax & 0xFF;
        // The native helper maps both codes to a requested activity orientation; the string
        // conversions feed only the log line.
        int orientation = MediaHelper.nativeGetActivityOrientation(displayRotation, videoOrientation);
        String rotationStr = MediaHelper.rotationToString(displayRotation);
        String videoOrientationStr = MediaHelper.orientationToString(videoOrientation);
        String orientationStr = MediaHelper.screenToString(orientation);
        LogHelper.info(TAG, "nativeGetActivityOrientation(" + displayRotation + ":" + rotationStr + ", " + videoOrientation + ":" + videoOrientationStr + ") = " + orientation + ":" + orientationStr);

        activity.setRequestedOrientation(orientation);
    }

    /**
     * Sizes from the root view's current width and height. Before the view exists or after it is
     * gone, it only logs a warning.
     */
    public final void updateLayoutFromView() {
        View view = getView();
        if (null != view) {
            applyLayout(view.getWidth(), view.getHeight());
        } else {
            LogHelper.warn(TAG, "getView() = " + view);
        }
    }

    public final void applyLayout(final int width, final int height) {
        // Stretch mode ignores the arguments and uses the stored layout size instead.
        if (this.stretchEnabled) {
            stretchToFill();
        } else {
            centerInParent(width, height);
        }
    }

    public final void showConsumer() {
        showAlertDialog(AcsConfigEx.nativeMakeConsumer(), null);
    }

    public final void showPushProducer() {
        showAlertDialog(AcsConfigEx.nativeGetPushProducer(), null);
    }

    public final void applyTextureTransform(int width, int height) {
        if (this.playerView instanceof TextureView) {
            // Applies only when a player is bound, the device render config asks for texture
            // transforms and the feature value is 102. That value always selects the TextureView
            // in onViewCreated.
            if (null != player && DeviceInfoHolder.getDeviceInfo().getRenderConfig().textureTransform && FilterManager.getVideoPlayFeature() == 102) {
                Matrix matrix = MediaHelper.computeViewMatrix(player.getMediaInfo(), this.autoRotate, width, height);
                ((TextureView) this.playerView).setTransform(matrix);
            }
        }
    }

    /**
     * Fills the parent and reports the full stored layout size to AcsInput as the input area. The
     * layout params must be RelativeLayout params.
     */
    public final void stretchToFill() {
        // stretch surface to fill layout
        ViewGroup.LayoutParams params = this.playerView.getLayoutParams();
        ((RelativeLayout.LayoutParams) params).width = ViewGroup.LayoutParams.MATCH_PARENT;
        ((RelativeLayout.LayoutParams) params).height = ViewGroup.LayoutParams.MATCH_PARENT;
        LogHelper.infoFormatted(TAG, "setLayoutParams(%d, %d)", params.width, params.height);
        this.playerView.setLayoutParams(params);

        applyTextureTransform(this.layoutWidth, this.layoutHeight);
        AcsInput.setViewSize(this.layoutWidth, this.layoutHeight);
    }

    public final void centerInParent(int width, int height) {
        LogHelper.info(TAG, "-- centerInParent(" + width + "," + height + ") --");
        MediaInfo mediaInfo = null != this.player ? this.player.getMediaInfo() : null;
        // Nothing is resized without media info or with orientation 0 or less; FIRST_FRAME and
        // DISPLAY_CHANGED trigger it again later.
        if (null == mediaInfo || mediaInfo.orientation <= 0) {
            return;
        }
        // apply frame-aspect.
        int frameAspect = FrameAspectStore.getFrameAspect();
        int computeType = 0;
        Point newSize = MediaInfo.matchFrameAspect(frameAspect, width, height, computeType);

        // center image in surface.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) this.playerView.getLayoutParams();
        // With auto-rotate on and non-portrait media, the longer side becomes the width. A matched
        // size of 1080x1920 becomes 1920x1080; otherwise it stays 1080x1920.
        if (this.autoRotate && mediaInfo.orientation != Configuration.ORIENTATION_PORTRAIT) {
            params.width = Math.max(newSize.x, newSize.y);
            params.height = Math.min(newSize.x, newSize.y);
        } else {
            params.width = Math.min(newSize.x, newSize.y);
            params.height = Math.max(newSize.x, newSize.y);
        }
        params.addRule(RelativeLayout.CENTER_IN_PARENT);
        LogHelper.info(TAG, "frameAspect=" + frameAspect + ", orientation=" + mediaInfo.orientation
                + ", mAutoRotate=" + autoRotate
                + ", setLayoutParams(" + params.width + "," + params.height + ")");
        this.playerView.setLayoutParams(params);

        // The texture transform and the input area both use the centred size, so touch coordinates
        // map to the visible video.
        applyTextureTransform(params.width, params.height);
        AcsInput.setViewSize(params.width, params.height);
    }

    public final void setProgressBarVisible(boolean visible, long delayMillis) {
        // Does nothing when the bar is disabled, no listener is set or the handler is gone.
        // Otherwise a pending delayed show is always cancelled first, so the latest request wins.
        if (this.enableProgressBar && null != this.progressBarListener && null != this.handler) {
            this.handler.removeMessages(MSGID_ENABLE_PROGRESS_BAR);
            if (visible) {
                // A positive delay comes back as MSGID_ENABLE_PROGRESS_BAR with delay 0. The bar
                // then appears only if the activity exists and is not finishing.
                if (delayMillis <= 0) {
                    Activity activity = getActivity();
                    if (activity != null && !activity.isFinishing()) {
                        LogHelper.info(TAG, "onProgressBarVisible: VISIBLE");
                        this.progressBarListener.onProgressBarVisible(View.VISIBLE);
                    }
                } else {
                    this.handler.sendEmptyMessageDelayed(MSGID_ENABLE_PROGRESS_BAR, delayMillis);
                }
            } else {
                LogHelper.info(TAG, "onProgressBarVisible: GONE");
                this.progressBarListener.onProgressBarVisible(View.GONE);
            }
        }
    }

    public interface OnProgressBarListener {
        void onProgressBarVisible(int visibility);
    }

    /**
     * Called from onResume and onPause before the player is resumed or paused.
     */
    public interface FragmentListener {
        void onResume();

        void onPause();
    }
}
