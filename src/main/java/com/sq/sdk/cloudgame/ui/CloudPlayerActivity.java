/*
 * Runs one cloud streaming session in a full-screen activity. onCreate reads the launch extras,
 * finds the views, player fragment and control panel, and wires them together. After the first
 * global layout pass it shows the float control and calls handleConnect, which picks a launch call
 * from the "method" extra. One main-thread Handler built on messageCallback serves both the
 * fragment's messages and the activity's own delayed messages for the idle countdown and for
 * closing the loading UI. Every dialog helper shares the single currentDialog slot and dismisses
 * the previous dialog first, and menu clicks reach onClick by view id.
 */
package com.sq.sdk.cloudgame.ui;

import android.app.AlertDialog;
import android.app.Fragment;
import android.app.FragmentTransaction;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;

import telribex.FeatureFlags;
import telribex.JsonResults;
import telribex.LaunchHelper;
import telribex.LaunchState;
import telribex.SpConfig;

import com.zallevan.client.api.CloudAppClient;
import com.zallevan.client.api.CloudAppConst;
import com.zallevan.client.launch.LaunchCost;
import com.zallevan.client.utils.Utils;
import com.zallevan.client.utils.notch.NotchScreenManager;
import com.zallevan.client.widget.BaseStartLoadingView;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.cylara.acsdk.widget.PlayerFragment;
import com.sq.sdk.cloudgame.CloudSdkImpl;
import com.sq.sdk.cloudgame.FloatUIConfig;
import com.sq.sdk.cloudgame.FrameAspectType;
import com.sq.sdk.cloudgame.ICloudSdkApi;
import com.sq.sdk.cloudgame.Log;
import com.sq.sdk.cloudgame.R;
import com.sq.sdk.cloudgame.CloudGameConfig;
import com.sq.sdk.cloudgame.base.BaseActivity;
import com.sq.sdk.cloudgame.ui.ctrl.AbsControlPanel;
import com.sq.sdk.cloudgame.ui.ctrl.CloudGameCtlBarMini;
import com.sq.sdk.cloudgame.ui.ctrl.TphdControlBar;
import com.sq.sdk.cloudgame.widget.CloudPlayLoadingView;
import com.sq.sdk.cloudgame.widget.LoadingView;
import com.sq.sdk.cloudgame.widget.nav.NavigatorBarWidget;
import com.sq.sdk.cloudgame.widget.nav.RotationWidget;

import ic.ListenerRegistry;
import ic.LifecycleListener;

import jc.DecorViewHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONObject;

public class CloudPlayerActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Process-wide flag shared by every instance of this activity. onCreate sets it true once the
     * SDK is initialized, and reset() clears it, for example when the user switches device.
     */
    public static AtomicBoolean sIsServiceRunning = new AtomicBoolean(false);
    public static int pendingCount = 0;
    /**
     * Appending hashCode() gives each instance its own tag, so log lines from two live instances
     * can be told apart.
     */
    public final String logTag = CloudPlayerActivity.class.getSimpleName() + hashCode();
    public ViewGroup rootView;
    public View spaceView;
    public PlayerFragment playerFragment;
    public NavigatorBarWidget navBarWidget;
    public RotationWidget rotationWidget;
    public AbsControlPanel controlPanel;
    public CloudGameCtlBarMini miniControlBar;
    public TphdControlBar tphdControlBar;
    public boolean transferringDevice;
    public LinearLayout loadingTextContainer;
    public BaseStartLoadingView loadingView;
    public AtomicBoolean callbackFlag = new AtomicBoolean(false);
    public Handler handler;
    public boolean started = false;
    /**
     * 当前帧为屏幕方向
     */
    public int screenOrientation = -1;
    /**
     * Idle limit in seconds, read from the "idleTime" extra with a default of 0. A value of 0
     * makes isIdleDetectEnabled return false, which turns off the idle check, the idle dialog and
     * the updates to the last-action time.
     */
    public int idleTimeout;
    /**
     * 上次用户交互的时间, 包括touch & key事件, 用户操作. 用于判断用户有无在线操作.
     */
    public long lastUserActionTime = System.currentTimeMillis();
    /**
     * Latch that lets notifyUserIdle fire once per idle stretch. idleCheckTask clears it once
     * recent input is seen, and resetForegroundIdleState also clears it.
     */
    public boolean foregroundIdle;
    // 弹出对话框的时间
    public long dialogShownTime = 0L;
    /**
     * The single slot shared by all the dialog helpers. Each helper dismisses whatever is showing
     * here before it builds and stores its own dialog, so at most one of them is on screen at a
     * time.
     */
    public CloudPlayDialog currentDialog;
    /**
     * Package name from the "pkgName" extra; buildShareUrl puts it into the p= parameter.
     */
    public String pkgName;
    /**
     * The whole intent bundle, passed unchanged to every CloudAppClient launch call and to
     * LaunchCost tracing.
     */
    public Bundle extras;
    /**
     * Value of the "method" extra; handleConnect switches on it and needs it to be non-null.
     */
    public String launchMethod;
    /**
     * Key under which the nav bar, mute and resolution choices are written to SpConfig. It is
     * compared in onNewIntent to detect a device change.
     */
    public String userPhoneId;
    /**
     * From the "hangUpTime" extra. It is handed to CloudAppClient.setKeepingTime before a session
     * ends, but only when the SDK config has keep-alive turned on.
     */
    public int hangUpTime;
    /**
     * True only while the idle dialog is up. showIdleDialog sets it after show(), and that
     * dialog's dismiss listener clears it. It blocks a second idle dialog and gates the countdown
     * ticks.
     */
    public AtomicBoolean dialogShowing = new AtomicBoolean(false);
    /**
     * Seconds left on the idle dialog. It starts at 10, goes down once per tick, and the idle
     * dialog's dismiss listener sets it back to 10.
     */
    public AtomicInteger idleCountdown = new AtomicInteger(10);

    /**
     * Stays false until set elsewhere. While it is false, countdown ticks do nothing and the
     * player fragment's progress-bar changes are ignored.
     */
    public boolean launched = false;
    public long lastSetTime;
    /**
     * Overridden in onCreate by the "cloud_type" extra. When it equals "cloudapp", adjustSystemBar
     * returns at once.
     */
    public String cloudType = "telribex";
    /**
     * Taken from config.getGameInfo() in onCreate. It is forwarded the activity's create, pause,
     * resume and destroy calls.
     */
    public LifecycleListener lifecycleHandler;

    /**
     * Used both as the Handler's callback and as the player fragment's callback, so messages from
     * both land here. Returning false leaves room for Handler.handleMessage to run after it.
     * Returning true, as the countdown does at zero, stops that.
     */
    public Handler.Callback messageCallback = new Handler.Callback() {

        @Override
        public boolean handleMessage(@NonNull Message msg) {
            Log.debug(logTag, "handleMessage " + msg.what);

            switch (msg.what) {
                // The style defaults to PHONE when there is no config or float config. GAME shows
                // the mini bar and hides the panel. Any other style hides the mini bar and shows
                // the panel only if it is not already shown.
                case CloudAppConst.CLOUD_APP_MSG_SHOW_FLOAT_MENU: {
                    // 通知显示菜单控制图标,点击后显示悬浮菜单

                    FloatUIConfig.FloatStyle style = FloatUIConfig.FloatStyle.PHONE;
                    CloudGameConfig config = ((CloudSdkImpl) CloudSdkImpl.getInstance()).getCurrentParams();
                    if (config != null
                            && config.getFloatConfig() != null) {
                        style = config.getFloatConfig().style;
                    }

                    if (style == FloatUIConfig.FloatStyle.GAME) {
                        Log.debug(logTag, "CLOUD_APP_MSG_SHOW_FLOAT_MENU for game ");

                        if (miniControlBar != null) {
                            View bar = miniControlBar;
                            bar.setVisibility(View.VISIBLE);
                            VdsAgent.onSetViewVisibility(bar, View.VISIBLE);
                        }
                        if (controlPanel != null) {
                            View panel = controlPanel;
                            panel.setVisibility(View.GONE);
                            VdsAgent.onSetViewVisibility(panel, View.GONE);
                        }
                    } else {

                        if (miniControlBar != null) {
                            View bar = miniControlBar;
                            bar.setVisibility(View.GONE);
                            VdsAgent.onSetViewVisibility(bar, View.GONE);
                        }
                        if (controlPanel != null && !controlPanel.isShown()) {
                            Log.debug(logTag, "CLOUD_APP_MSG_SHOW_FLOAT_MENU for phone");
                            View panel = controlPanel;
                            panel.setVisibility(View.VISIBLE);
                            VdsAgent.onSetViewVisibility(panel, View.VISIBLE);
                        }
                    }

                    break;
                }
                // Tick for the idle countdown. Example: the dialog shows at t=0 with the count at
                // 10. Ticks at 1 s through 10 s take it from 10 down to 0 and show each value. The
                // tick at 11 s finds 0 and confirms. If any of the conditions fails, for example
                // because the dialog was dismissed, no new tick is posted and the countdown stops.
                case 5242881: {
                    // 闲置对话框倒计时, 每秒一次
                    Log.debug(logTag, "isLaunched = " + launched);
                    if (launched
                            && currentDialog != null
                            && currentDialog.isShowing()
                            && dialogShowing.get()
                            && currentDialog instanceof CloudPlayDialog) {
                        if (idleCountdown.get() <= 0) {
                            Log.info(logTag, "idle count down <=0 auto holdstreaming and exit ");
                            currentDialog.clickConfirm();
                            // Returns true without posting another tick, which ends the countdown.
                            // clickConfirm leads to finish().
                            return true;
                        }
                        // decrementAndGet lowers the count first, so the number shown is the one
                        // after this tick. The first visible value is 9.
                        currentDialog.updateCountDown(idleCountdown.decrementAndGet());
                        handler.sendEmptyMessageDelayed(5242881, 1000L);
                    }
                    break;
                }
                // Posted by the progress-bar listener in initPlayerFragment when the fragment's
                // spinner hides. Going through the handler lets a later VISIBLE change cancel the
                // close while it is still queued.
                case 5242882: {
                    // 关闭加载界面
                    closeLoadingUI();
                    break;
                }
                default:
                    break;
            }
            return false;
        }
    };

    /**
     * Filled by getInstalledApps and reused while it is non-empty. Each entry is
     * "package,label,sourceDir". showUploadAppList splits on commas and reads fields 0, 1 and 2.
     */
    public List<String> appListCache = new ArrayList<>();
    /**
     * Idle check that reposts itself. Example: with idleTimeout 60 and the last input 75000 ms
     * ago, timePeriodSecond is 75, which is at least 60. The latch is still clear, so it is set
     * and notifyUserIdle runs once. The next check does not fire again until input clears the
     * latch.
     */
    public Runnable idleCheckTask = new Runnable() {
        @Override
        public void run() {
            long timePeriod = System.currentTimeMillis() - lastUserActionTime;
            int timePeriodSecond = (int) (timePeriod) / 1000;
            Log.info(logTag, "timePeriod = " + timePeriod + ", timePeriodSecond " + timePeriodSecond);
            if (timePeriodSecond >= idleTimeout) {
                Log.info(logTag, "isEntryForegroundIdle = " + foregroundIdle);
                if (!foregroundIdle) {
                    foregroundIdle = true;
                    notifyUserIdle();
                }
            } else {
                foregroundIdle = false;
            }
            // Reposts every idleTimeout seconds whatever the outcome. Detection therefore has a
            // granularity of one period: input just after a check is first seen as idle two checks
            // later, close to twice idleTimeout. The loop ends only when stopForegroundIdleDetect
            // removes it or onDestroy clears the handler.
            handler.postDelayed(idleCheckTask, idleTimeout * 1000);
        }
    };
    /**
     * Built once per activity and registered with CloudAppClient on every onResume.
     */
    public final CloudAppClient.Callback clientCallback = new CloudAppCallback(this);
    /**
     * Makes spaceView VISIBLE while the control panel is shown and INVISIBLE otherwise. INVISIBLE
     * keeps its layout space. A tap on spaceView then either closes the mini bar menu or reaches
     * onClick, which hides the float panel.
     */
    public AbsControlPanel.ShownListener shownListener = new AbsControlPanel.ShownListener() {
        @Override
        public void onShownChanged(boolean shown) {
            if (spaceView != null) {
                View view = spaceView;
                int visibility = shown ? View.VISIBLE : View.INVISIBLE;
                view.setVisibility(visibility);
                VdsAgent.onSetViewVisibility(view, visibility);
            }
        }
    };

    /**
     * Static, so it acts on every instance. The switch-device branch of onClick calls it before
     * finishing.
     */
    public static void reset() {
        if (sIsServiceRunning.get()) {
            Log.info("CloudPlayerActivity", "=== reset === ");
            sIsServiceRunning.set(false);
        }
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        Log.debug(logTag, "dispatchKeyEvent " + event.getKeyCode());
        if (playerFragment != null) {
            playerFragment.dispatchKeyEvent(event);
        }
        updateUserActionIdleTime();
        return super.dispatchKeyEvent(event);
    }

    @Override
    public boolean dispatchKeyShortcutEvent(KeyEvent event) {
        updateUserActionIdleTime();
        return super.dispatchKeyShortcutEvent(event);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        updateUserActionIdleTime();
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Shows the idle dialog, then reports {"action":"onUserIdle"} through getCloudInfo().onSuccess
     * with code 200. If the activity is finishing or destroyed, it does neither.
     */
    public final void notifyUserIdle() {
        if (isActivityGone()) {
            return;
        }
        showIdleDialog(getString(R.string.sq_cloudplay_idle_dialog_tips));
        CloudGameConfig config = ((CloudSdkImpl) CloudSdkImpl.getInstance()).getCurrentParams();
        if (config != null
                && config.getCloudInfo() != null) {
            JSONObject data = new JSONObject();
            try {
                data.putOpt("action", "onUserIdle");
            } catch (Exception e) {
                e.printStackTrace();
            }

            config.getCloudInfo().onSuccess(200, data.toString());
        } else {
            Log.debug(logTag, " === onUserIdle startConfig is null or listener is null== ");
        }
    }

    public final boolean isActivityGone() {
        return isDestroyed() || isFinishing();
    }

    /**
     * Same as the bundle variant with a null bundle.
     */
    public final void sendActionCallback(String action, int code, String msg) {
        sendActionCallbackWithBundle(action, code, msg, null);
    }

    /**
     * Builds {"action","status","message","bundle"} and passes its JSON text to
     * getCloudInfo().onSuccess with code 200. With org.json, put with a null value removes the
     * key, so a null msg or bundle leaves that key out. Without a config or cloud info nothing is
     * sent. Any exception is printed and swallowed.
     */
    public final void sendActionCallbackWithBundle(String action, int code, String msg, Bundle bundle) {
        try {
            CloudGameConfig config = ((CloudSdkImpl) CloudSdkImpl.getInstance()).getCurrentParams();
            if (config != null
                    && config.getCloudInfo() != null) {
                JSONObject data = new JSONObject();
                data.put("action", action);
                data.put("status", code);
                data.put("message", msg);
                data.put("bundle", bundle);

                config.getCloudInfo().onSuccess(200, data.toString());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Seeds the quality choice only when none is stored yet (historyLevel == -1) and the float
     * config names a level. It stores that level's ordinal under config.getServerUrl() and asks
     * the panel to select its default. After that the stored choice wins and this does nothing.
     */
    public final void readFloatUIProfileLevelConfig() {
        CloudGameConfig config = ((CloudSdkImpl) CloudSdkImpl.getInstance()).getCurrentParams();
        if (config == null
                || config.getFloatConfig() == null) {
            return;
        }
        ICloudSdkApi.QualityLevel qualityLevel = config.getFloatConfig().qualityLevel;
        Log.info(logTag, "readFloatUIProfileLevelConfig level " + qualityLevel);
        int historyLevel = SpConfig.getProfileSelState(getApplicationContext(), config.getServerUrl());
        Log.info(logTag, "readFloatUIProfileLevelConfig historyLevel" + historyLevel);
        if (historyLevel == -1) {
            if (qualityLevel != null) {
                SpConfig.putProfileSelState(getApplicationContext(), config.getServerUrl(), qualityLevel.ordinal());
                if (controlPanel != null) {
                    controlPanel.selectDefaultProfile();
                }
            }
        }
    }

    /**
     * Picks which float control to show from the float config style, with PHONE as the default.
     * GAME brings the mini bar to the front and hides the panel. Any other style hides the mini
     * bar and brings the panel to the front. The first layout pass in onCreate calls it with
     * forceShow false.
     */
    public final void openFloatButton(boolean forceShow) {
        Log.info(logTag, " openFloatButton Begin ");

        FloatUIConfig.FloatStyle style = FloatUIConfig.FloatStyle.PHONE;
        CloudGameConfig config = ((CloudSdkImpl) CloudSdkImpl.getInstance()).getCurrentParams();
        if (config != null
                && config.getFloatConfig() != null) {
            style = config.getFloatConfig().style;
        }

        if (style == FloatUIConfig.FloatStyle.GAME) {
            if (null != controlPanel) {
                View panel = controlPanel;
                panel.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(panel, View.GONE);
            }
            if (null != miniControlBar && !miniControlBar.isShown()) {
                Log.info(logTag, " openFloatButton for GAME");
                miniControlBar.bringToFront();
                View bar = miniControlBar;
                bar.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(bar, View.VISIBLE);
            }
        } else {
            if (null != miniControlBar) {
                View bar = miniControlBar;
                bar.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(bar, View.GONE);
            }
            if (null != controlPanel) {
                if (!controlPanel.isShown()) {
                    Log.info(logTag, " openFloatButton for PHONE");
                    controlPanel.bringToFront();
                    View panel = controlPanel;
                    panel.setVisibility(View.VISIBLE);
                    VdsAgent.onSetViewVisibility(panel, View.VISIBLE);
                }
                // These two run on every PHONE-style call, even when the panel was already shown,
                // so forceShow reaches the panel each time.
                controlPanel.applyBaseConfig(config, forceShow);
                controlPanel.setEnableInStreamingMenuButton(forceShow);
            }
        }

    }

    /**
     * This and the next three launch helpers hand the bound fragment and the intent extras to
     * CloudAppClient. handleConnect chooses between them.
     */
    public final void openSharedDevice() {
        CloudAppClient.openSharedDevice(playerFragment, extras);
    }

    /**
     * Restores the nav bar from SpConfig when a state is stored: 0 means VISIBLE, and any other
     * stored value means GONE. With nothing stored and isShowLogo true, it shows the rotation
     * widget and calls updateVisibility(-1). With neither, it leaves the views alone.
     * rotationWidget and navBarWidget are used before any null check, so both must exist.
     */
    public final void openSysNavigatorBar() {
        CloudGameConfig config = ((CloudSdkImpl) CloudSdkImpl.getInstance()).getCurrentParams();
        if (config == null) {
            return;
        }

        int historyState = SpConfig.getNavBarState(getApplicationContext(), config.getServerUrl());
        if (historyState != -1) {
            Log.info(logTag, "openSysNavigatorBar from local state " + historyState);
            int visibility = historyState == 0 ? View.VISIBLE : View.GONE;
            View rotation = rotationWidget;
            rotation.setVisibility(visibility);
            VdsAgent.onSetViewVisibility(rotation, visibility);
            navBarWidget.updateVisibility(visibility);
            // The margin adjustment is posted instead of run inline, so it reads the nav bar's
            // visibility and height in a later main-thread message.
            navBarWidget.post(() -> scheduleSystemBarAdjustOpen());
            if (navBarWidget != null) {
                // The saved state is written under userPhoneId, the id taken from the intent. It
                // is read back under config.getServerUrl(), so the two ids must match for the
                // value to survive.
                SpConfig.putNavBarState(getApplicationContext(), userPhoneId,
                        !navBarWidget.isShown() ? 1 : 0);
            }
        } else if (config.isShowLogo()) {
            Log.info(logTag, "openSysNavigatorBar In Default ");
            View rotation = rotationWidget;
            rotation.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(rotation, View.VISIBLE);
            navBarWidget.updateVisibility(-1);
            navBarWidget.post(() -> scheduleSystemBarAdjust());
            // Stores 1 when the bar is not shown and 0 when it is. This is the same coding the
            // branch above reads, where 0 maps to VISIBLE.
            if (navBarWidget != null) {
                SpConfig.putNavBarState(getApplicationContext(), userPhoneId,
                        !navBarWidget.isShown() ? 1 : 0);
            }
        }
    }

    /**
     * Starts the in-activity loading view. It is a no-op if createLoadingView has not run.
     */
    public final void startLoadingUI() {
        if (loadingView != null) {
            loadingView.startLoading();
        }
    }

    /**
     * Dismisses both the in-activity loading view and the global transfer-device loading view. It is safe to
     * call repeatedly.
     */
    public final void closeLoadingUI() {
        Log.verbose(logTag, "----- closeLoadingUI ----- ");
        // finishLoading runs only while the view reports it is loading, so a view that has already
        // finished is not finished again.
        if (loadingView != null && loadingView.isLoading()) {
            loadingView.finishLoading();
        }
        if (DecorViewHelper.isLoadingShowing()) {
            DecorViewHelper.dismissLoadingView();
        }
    }

    @Override
    public void finish() {
        // overridePendingTransition(0, 0) right after finish turns off the exit animation.
        super.finish();
        Log.debug(logTag, "finish");
        overridePendingTransition(0, 0);
    }

    @Override
    public Resources getResources() {
        // Each call overwrites the Resources' configuration with Configuration defaults, such as a
        // font scale of 1, before returning it. Text and layout sizes therefore ignore user
        // settings like font scaling.
        Resources res = super.getResources();
        Configuration config = new Configuration();
        config.setToDefaults();
        res.updateConfiguration(config, res.getDisplayMetrics());
        return res;
    }

    /**
     * While transferringDevice is set, the first call only clears the flag and keeps the session.
     * Otherwise it closes the loading UI, detaches the fragment callback, destroys the panel,
     * clears the click listener in ListenerRegistry and asks the SDK to exit streaming, in that
     * order.
     */
    public final void releaseAllResource() {
        Log.info(logTag, "=======> releaseAllResource mIsDoingTransferDevice " + transferringDevice);

        if (transferringDevice) {
            transferringDevice = false;
            return;
        }
        closeLoadingUI();

        Log.info(logTag, " unregisterListener ");
        if (playerFragment != null) {
            playerFragment.setCallback(null);
        }

        if (controlPanel != null) {
            controlPanel.onDestroy();
        }

        ListenerRegistry.get().onClickedListener(null);
        ((CloudSdkImpl) CloudSdkImpl.getInstance()).exitStreaming();
    }

    /**
     * Detaches the handler from the loading view, removes the view from rootView and drops the
     * reference. onDestroy calls it only while loadingView is non-null.
     */
    public final void releaseLoadingView() {
        if (rootView != null) {
            loadingView.setHandler(null);
            rootView.removeView(loadingView);
            loadingView = null;
        }
    }

    public final void joinCloudApp() {
        CloudAppClient.join(playerFragment, extras);
    }

    public final void directLaunch() {
        CloudAppClient.directLaunch(playerFragment, extras);
    }

    public final void startCloudApp() {
        CloudAppClient.start(playerFragment, extras);
    }

    /**
     * Refreshes the last-action time and clears the latch first, so time spent paused does not
     * count as idle. It then schedules idleCheckTask, which keeps rescheduling itself.
     */
    public final void startForegroundIdleDetect() {
        if (!isIdleDetectEnabled()) {
            return;
        }
        Log.info(logTag, "startForegroundIdleDetect");
        updateUserActionIdleTime();
        resetForegroundIdleState();
        handler.postAtTime(idleCheckTask, idleTimeout * 1000);
    }

    /**
     * Called from onPause. Removing the callbacks ends the idle loop until onResume starts it
     * again.
     */
    public final void stopForegroundIdleDetect() {
        if (!isIdleDetectEnabled()) {
            return;
        }
        Log.info(logTag, "stopForegroundIdleDetect");
        resetForegroundIdleState();
        handler.removeCallbacks(idleCheckTask);
    }

    public final void resetForegroundIdleState() {
        Log.info(logTag, "resetForegroundIdleState");
        foregroundIdle = false;
        updateUserActionIdleTime();
    }

    /**
     * Detection needs both a nonzero idleTimeout and FeatureFlags.isEnabledBase(). When either is
     * missing, the start, stop and update methods all return early.
     */
    public final boolean isIdleDetectEnabled() {
        if (idleTimeout == 0) {
            Log.info(logTag, "mIdleForegroundTimeout = " + idleTimeout);
            return false;
        }

        if (FeatureFlags.isEnabledBase()) {
            return true;
        }

        return false;
    }

    /**
     * Called from every key, shortcut and touch dispatch. It is a no-op when detection is off.
     */
    public void updateUserActionIdleTime() {
        if (!isIdleDetectEnabled()) {
            return;
        }
        lastUserActionTime = System.currentTimeMillis();
    }

    /**
     * Shows the idle dialog with continue and back buttons. It returns without action if the
     * activity is gone or this dialog is already up, and replaces any other dialog in
     * currentDialog. It pauses the player fragment while shown and starts the countdown ticks
     * handled in messageCallback.
     */
    public final void showIdleDialog(String msg) {

        if (isActivityGone()) {
            return;
        }

        if (dialogShowing.get()) {
            Log.debug(logTag, "===== showing not handle=====");
            return;
        }

        if (currentDialog != null && currentDialog.isShowing()) {
            currentDialog.dismiss();
        }

        currentDialog = new CloudPlayDialog.DialogBuilder(this)
                .setMessage(msg)
                .setCancelText(getString(R.string.sq_cloudplay_continue_play))
                .setClickListener(new CloudPlayDialog.DialogClickListener() {
                    @Override
                    public void onClick(AlertDialog dialog) {
                        // Continue dismisses the dialog and restarts the idle window. The dismiss
                        // listener below resumes the fragment.
                        dialog.dismiss();
                        currentDialog = null;
                        resetForegroundIdleState();
                    }
                })
                .setConfirmText(getString(R.string.sq_cloudplay_back))
                .setConfirmListener(new CloudPlayDialog.DialogClickListener() {
                    @Override
                    public void onClick(AlertDialog dialog) {
                        // Back, or the countdown reaching 0 through clickConfirm, records the keep
                        // time when keep-alive is on and then finishes the activity.
                        if (((CloudSdkImpl) CloudSdkImpl.getInstance()).getSdkConfig().isKeepAlive()) {
                            CloudAppClient.setKeepingTime(hangUpTime);
                        }
                        finish();
                    }
                })
                .setNoOp(screenOrientation)
                .setCancelable(true)
                .setDismissListener(new DialogInterface.OnDismissListener() {
                    // Runs on every way the dialog closes. It clears the showing flag, resumes the
                    // fragment if the activity is still alive, puts the countdown back to 10 and
                    // removes any queued tick, so a later idle dialog starts fresh.
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        dialogShowing.set(false);
                        if (!isFinishing()
                                && !isDestroyed()
                                && playerFragment != null) {
                            playerFragment.onResume();
                        }
                        idleCountdown.set(10);
                        if (handler != null) {
                            handler.removeMessages(5242881);
                        }
                    }
                })
                .build();
        currentDialog.show();
        if (playerFragment != null) {
            // Streaming is paused while the dialog is up and resumed by the dismiss listener.
            playerFragment.onPause();
        }
        dialogShowing.set(true);
        if (handler != null) {
            // 一秒后开始倒计时
            handler.sendEmptyMessageDelayed(5242881, 1000L);
        }
    }

    /**
     * Closes the float menu by invoking the float button's click listener through callOnClick. No
     * touch is needed. It is a no-op without a panel or button.
     */
    public final void hideFloatPanel() {
        // 关闭菜单(做关闭菜单的处理)

        if (null != controlPanel
                && null != controlPanel.getFloatButton()) {
            Log.debug(logTag, " hideFloatPanel click float ball ");
            controlPanel.getFloatButton().callOnClick();
        }
    }

    /**
     * Restores the float button only from GONE. A button that is INVISIBLE stays that way.
     */
    public final void showFloatButtonIfHidden() {
        if (null != controlPanel
                && null != controlPanel.getFloatButton()
                && controlPanel.getFloatButton().getVisibility() == View.GONE) {
            View floatButton = controlPanel.getFloatButton();
            floatButton.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(floatButton, View.VISIBLE);
        }
    }


    /**
     * launchMethod must be non-null, because a switch on a null String throws
     * NullPointerException. "start" and any unknown value both call startCloudApp.
     */
    public final void handleConnect() {
        Log.debug(logTag, "[trace] handleConnect method " + launchMethod);

        switch (launchMethod) {
            case "join":
                joinCloudApp();
                break;
            case "direct":
                directLaunch();
                break;
            case "share":
                openSharedDevice();
                break;
            case "start":
                startCloudApp();
                break;
            default: {
                startCloudApp();
            }
        }
    }

    /**
     * This wrapper and the next two each just call adjustSystemBar. They are the targets of the
     * lambdas posted to navBarWidget.
     */
    private void scheduleSystemBarAdjust() {
        adjustSystemBar();
    }

    private void scheduleSystemBarAdjustNav() {
        adjustSystemBar();
    }

    private void scheduleSystemBarAdjustOpen() {
        adjustSystemBar();
    }

    /**
     * Applies the stored frame aspect and then moves the player view clear of the nav bar. A
     * stored index inside FrameAspectType.values() selects that type. Anything else, including an
     * unset -1, falls back to FRAME_ASPECT_NON. In portrait the bar's height goes into the bottom
     * margin, otherwise into the right margin. Example: landscape, bar shown, height 120 px gives
     * right 120 and bottom 0.
     */
    public final void adjustSystemBar() {
        if ("cloudapp".equals(cloudType)) {
            return;
        }

        Fragment playFragment = playerFragment;
        if (playFragment == null) {
            return;
        }
        View view = playFragment.getView();
        if (view == null) {
            return;
        }
        Log.info(logTag, "adjust sysbar");
        int aspectIndex = SpConfig.getResolutionState(getApplicationContext(), userPhoneId);
        if (aspectIndex < FrameAspectType.values().length && aspectIndex >= 0) {
            applyFrameAspect(FrameAspectType.values()[aspectIndex]);
        } else {
            applyFrameAspect(FrameAspectType.FRAME_ASPECT_NON);
        }
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
            // screenOrientation starts at -1, which never equals ORIENTATION_PORTRAIT, so until it
            // is set the landscape branch runs.
            if (Configuration.ORIENTATION_PORTRAIT == screenOrientation) {
                ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) layoutParams;
                marginLayoutParams.bottomMargin = navBarWidget.isShown() ? navBarWidget.getHeight() : 0;
                marginLayoutParams.rightMargin = 0;
            } else {
                ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) layoutParams;
                marginLayoutParams.bottomMargin = 0;
                marginLayoutParams.rightMargin = navBarWidget.isShown() ? navBarWidget.getHeight() : 0;
            }
        }
        // Setting the layout params again applies the changed margins. Editing the object alone
        // does not request a new layout.
        playerFragment.getView().setLayoutParams(layoutParams);

    }

    /**
     * Restores the nav bar state first, then seeds the stream quality choice.
     */
    public final void applyNavigationConfig() {
        openSysNavigatorBar();
        readFloatUIProfileLevelConfig();
    }

    /**
     * 16:9 always turns stretch off. Any other aspect changes stretch only when the config is
     * fullscreen and navBarWidget exists: on when the bar is VISIBLE, off otherwise. Without a
     * fullscreen config the stretch setting is left as it was. playerFragment must be non-null.
     */
    public final void applyFrameAspect(FrameAspectType frameAspectType) {
        if (FrameAspectType.FRAME_ASPECT_16_9 == frameAspectType) {
            Log.debug(logTag, "enableStretch false");
            playerFragment.enableStretch(false);
        } else {
            CloudGameConfig config = ((CloudSdkImpl) CloudSdkImpl.getInstance()).getCurrentParams();
            if (config == null
                    || !config.isFullscreen()) {
                return;
            }
            if (navBarWidget != null) {
                if (navBarWidget.getVisibility() == View.VISIBLE) {
                    Log.debug(logTag, "enableStretch true");
                    playerFragment.enableStretch(true);
                } else {
                    Log.debug(logTag, "enableStretch false");
                    playerFragment.enableStretch(false);
                }
            }
        }
    }

    /**
     * Single-button dialog whose confirm finishes the activity. It sets no cancel text or click
     * listener.
     */
    public final void showFinishConfirm(String erroMsg) {
        if (currentDialog != null && currentDialog.isShowing()) {
            currentDialog.dismiss();
        }
        currentDialog = new CloudPlayDialog.DialogBuilder(this)
                .setMessage(erroMsg)
                .setConfirmText(getString(R.string.sq_cloudplay_ok))
                .setConfirmListener(new CloudPlayDialog.DialogClickListener() {
                    @Override
                    public void onClick(AlertDialog dialog) {
                        finish();
                    }
                })
                .setNoOp(screenOrientation)
                .build();
        currentDialog.show();
    }

    /**
     * Confirm records the keep time when keep-alive is on, stops the cloud app and finishes.
     * Cancel only dismisses the dialog and clears the slot.
     */
    public final void showHoldStreamingDialog(String erroMsg) {
        if (currentDialog != null && currentDialog.isShowing()) {
            currentDialog.dismiss();
        }
        currentDialog = new CloudPlayDialog.DialogBuilder(this)
                .setMessage(erroMsg)
                .setCancelText(getResources().getString(R.string.sq_cloudplay_cancel))
                .setClickListener(new CloudPlayDialog.DialogClickListener() {
                    @Override
                    public void onClick(AlertDialog dialog) {
                        dialog.dismiss();
                        currentDialog = null;
                    }
                })
                .setConfirmText(getString(R.string.sq_cloudplay_confirm))
                .setConfirmListener(new CloudPlayDialog.DialogClickListener() {
                    @Override
                    public void onClick(AlertDialog dialog) {
                        if (((CloudSdkImpl) CloudSdkImpl.getInstance()).getSdkConfig().isKeepAlive()) {
                            CloudAppClient.setKeepingTime(hangUpTime);
                        }
                        CloudAppClient.stop();
                        finish();
                    }
                })
                .setNoOp(screenOrientation)
                .build();
        currentDialog.show();
    }

    /**
     * Passing null texts makes showConfirmDialog fall back to its default cancel and reopen
     * labels.
     */
    public final void showSimpleDialogMsg(String message) {
        showConfirmDialog(message, null, null);
    }

    /**
     * Same buttons and actions as the hold-streaming dialog, with the caller's message.
     */
    public final void showStopConfirm(String erroMsg) {
        if (currentDialog != null && currentDialog.isShowing()) {
            currentDialog.dismiss();
        }
        currentDialog = new CloudPlayDialog.DialogBuilder(this)
                .setMessage(erroMsg)
                .setCancelText(getResources().getString(R.string.sq_cloudplay_cancel))
                .setClickListener(new CloudPlayDialog.DialogClickListener() {
                    @Override
                    public void onClick(AlertDialog dialog) {
                        dialog.dismiss();
                        currentDialog = null;
                    }
                })
                .setConfirmText(getString(R.string.sq_cloudplay_confirm))
                .setConfirmListener(new CloudPlayDialog.DialogClickListener() {
                    @Override
                    public void onClick(AlertDialog dialog) {
                        if (((CloudSdkImpl) CloudSdkImpl.getInstance()).getSdkConfig().isKeepAlive()) {
                            CloudAppClient.setKeepingTime(hangUpTime);
                        }
                        CloudAppClient.stop();
                        finish();
                    }
                })
                .setNoOp(screenOrientation)
                .build();
        currentDialog.show();

    }

    /**
     * Confirm only asks CloudAppClient to reboot. Its listener neither dismisses the dialog nor
     * finishes the activity.
     */
    public final void showRebootConfirm(String erroMsg) {
        if (currentDialog != null && currentDialog.isShowing()) {
            currentDialog.dismiss();
        }
        currentDialog = new CloudPlayDialog.DialogBuilder(this)
                .setMessage(erroMsg)
                .setCancelText(getResources().getString(R.string.sq_cloudplay_cancel))
                .setClickListener(new CloudPlayDialog.DialogClickListener() {
                    @Override
                    public void onClick(AlertDialog dialog) {
                        dialog.dismiss();
                        currentDialog = null;
                    }
                })
                .setConfirmText(getString(R.string.sq_cloudplay_confirm))
                .setConfirmListener(new CloudPlayDialog.DialogClickListener() {
                    @Override
                    public void onClick(AlertDialog dialog) {
                        CloudAppClient.reboot();
                    }
                })
                .setNoOp(screenOrientation)
                .build();
        currentDialog.show();
    }

    /**
     * Uses the reboot layout. Back dismisses and finishes. Reboot shows a short toast and requests
     * a reboot but keeps the activity open.
     */
    public final void showRebootDialog(String erroMsg) {
        if (currentDialog != null && currentDialog.isShowing()) {
            currentDialog.dismiss();
        }
        currentDialog = new CloudPlayDialog.DialogBuilder(this)
                .setLayoutId(R.layout.custom_view_dialog_tip_reboot_ok_button)
                .setMessage(erroMsg)
                .setConfirmText(getString(R.string.sq_cloudplay_reboot))
                .setCancelText(getString(R.string.sq_cloudplay_back))
                .setClickListener(new CloudPlayDialog.DialogClickListener() {
                    @Override
                    public void onClick(AlertDialog dialog) {
                        dialog.dismiss();
                        finish();
                    }
                })
                .setConfirmListener(new CloudPlayDialog.DialogClickListener() {
                    @Override
                    public void onClick(AlertDialog dialog) {

                        Toast toast = Toast.makeText(dialog.getContext(), "正在重启云机中，请稍等再试！", Toast.LENGTH_SHORT);
                        toast.show();
                        VdsAgent.showToast(toast);
                        CloudAppClient.reboot();

                    }
                })
                .setNoOp(screenOrientation)
                .build();
        currentDialog.show();
    }

    /**
     * Records when it was shown and closes both loading views before showing, so the dialog is not
     * hidden behind them. TextUtils.isEmpty treats null and "" alike, so either one gives the
     * default label. Cancel finishes. Reopen runs handleConnect again and puts up the
     * transfer-device loading view if it is not already showing.
     */
    public final void showConfirmDialog(String erroMsg, String confirmText, String cancelText) {
        dialogShownTime = System.currentTimeMillis();
        if (currentDialog != null && currentDialog.isShowing()) {
            currentDialog.dismiss();
        }
        closeLoadingUI();
        currentDialog = new CloudPlayDialog.DialogBuilder(this)
                .setMessage(erroMsg)
                .setCancelText(TextUtils.isEmpty(cancelText) ? getResources().getString(R.string.cancel) : cancelText)
                .setClickListener(new CloudPlayDialog.DialogClickListener() {
                    @Override
                    public void onClick(AlertDialog dialog) {
                        dialog.dismiss();
                        currentDialog = null;
                        finish();
                    }
                })
                .setConfirmText(TextUtils.isEmpty(confirmText) ? getString(R.string.sq_cloudplay_reopen) : confirmText)
                .setConfirmListener(new CloudPlayDialog.DialogClickListener() {
                    @Override
                    public void onClick(AlertDialog dialog) {
                        Log.info(logTag, "click reopen");
                        dialog.dismiss();
                        currentDialog = null;
                        handleConnect();
                        if (!DecorViewHelper.isLoadingShowing()) {
                            Log.info(logTag, "alertReconnectDialog  show loadingUi  ");
                            DecorViewHelper.showTransferDeviceLoadingView(CloudPlayerActivity.this,
                                    ((CloudSdkImpl) CloudSdkImpl.getInstance()).getCurrentParams(),
                                    true);
                        }
                    }
                })
                .setNoOp(screenOrientation)
                .build();
        currentDialog.show();
    }

    /**
     * Picks the loading view. With no config it uses CloudPlayLoadingView. With a config but no
     * listener it uses LoadingView when FeatureFlags.isDisabledD() is true, otherwise
     * CloudPlayLoadingView. A listener's own loadingView is used as is. Failing that, a
     * CloudPlayLoadingView gets each non-zero or non-empty listener field applied, with 0 meaning
     * keep the default.
     */
    public final void createLoadingView(ViewGroup parent) {
        Log.debug(logTag, "createLoadingView");

        CloudGameConfig config = ((CloudSdkImpl) CloudSdkImpl.getInstance()).getCurrentParams();
        if (config != null) {
            LaunchState bl = config.getListener();
            if (bl != null) {
                if (bl.loadingView != null) {
                    loadingView = bl.loadingView;
                } else {
                    CloudPlayLoadingView playLoadingView = new CloudPlayLoadingView(this);
                    loadingView = playLoadingView;
                    if (bl.height != 0) {
                        playLoadingView.setBackgroundResource(bl.height);
                    }
                    if (bl.width != 0) {
                        ((CloudPlayLoadingView) loadingView).setLoadingGifIcon(bl.width);
                    }
                    if (bl.retryCount != 0) {
                        ((CloudPlayLoadingView) loadingView).setLoadingPngIcon(bl.retryCount);
                    }
                    if (!TextUtils.isEmpty(bl.title)) {
                        ((CloudPlayLoadingView) loadingView).setLoadingText(bl.title);
                    }
                    if (bl.fps != 0) {
                        ((CloudPlayLoadingView) loadingView).setLoadingProgressGifThumb(bl.fps);
                    }
                    if (bl.quality != 0) {
                        ((CloudPlayLoadingView) loadingView).setLoadingProgressPngThumb(bl.quality);
                    }
                    if (bl.timeout != 0) {
                        ((CloudPlayLoadingView) loadingView).setLoadingTextColor(bl.timeout);
                    }
                    if (bl.sortOrder != 0) {
                        ((CloudPlayLoadingView) loadingView).setLoadingTextSize(bl.sortOrder);
                    }
                }

            } else {
                if (FeatureFlags.isDisabledD()) {
                    loadingView = new LoadingView(this);
                } else {
                    loadingView = new CloudPlayLoadingView(this);
                }
            }
        } else {
            loadingView = new CloudPlayLoadingView(this);
        }
        // onCreate creates the handler before findViews calls this, so the view receives a live
        // handler. The view is added as rootView's last child, covering it fully.
        loadingView.setHandler(handler);
        if (parent != null) {
            parent.addView(loadingView, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }

    }

    /**
     * Returns the cache while it is non-empty. Otherwise it scans installed packages, skips those
     * isSystemApp flags and appends "package,label,sourceDir". Any Throwable stops the scan and
     * keeps what was gathered. An empty result means the next call scans again.
     */
    public final List<String> getInstalledApps() {

        if (appListCache != null && !appListCache.isEmpty()) {
            return appListCache;
        }
        // 遍历应用: 包名, 应用名, 安装包路径
        try {
            PackageManager pm = getPackageManager();
            List<PackageInfo> packages = pm.getInstalledPackages(PackageManager.GET_ACTIVITIES | PackageManager.GET_SERVICES);
            for (PackageInfo packageInfo : packages) {
                String appInfo = String.format("%s,%s,%s", packageInfo.packageName,
                        packageInfo.applicationInfo.loadLabel(getPackageManager()).toString(),
                        packageInfo.applicationInfo.sourceDir);

                if (isSystemApp(packageInfo)) {
                    continue;
                }
                appListCache.add(appInfo);
            }
        } catch (Throwable t) {
            t.printStackTrace();
        }
        return appListCache;
    }

    public final boolean isSystemApp(PackageInfo packageInfo) {
        return ((packageInfo.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) == 1 ? true : false) || ((packageInfo.applicationInfo.flags & ApplicationInfo.FLAG_UPDATED_SYSTEM_APP) == 1 ? true : false);
    }

    /**
     * Shows installed apps in a popup centred on the clicked view, or a toast when there are none.
     * Rows show only the label field. Tapping a row reports an "INSTALL" event mapping the package
     * to its source path, dismisses the popup and toasts the label.
     */
    public final void showUploadAppList(View view) {
        final List<String> apps = getInstalledApps();
        if (apps == null || apps.isEmpty()) {
            Toast toast = Toast.makeText(this, R.string.sq_cloudplay_not_exist_app_list, Toast.LENGTH_SHORT);
            toast.show();
            VdsAgent.showToast(toast);
            return;
        }
        FrameLayout frameLayout = new FrameLayout(this);
        frameLayout.setBackgroundColor(0x4FCED1CE);
        Log.debug(logTag, "=======strings=======" + apps.toString());
        ListView listView = new ListView(this);
        listView.setBackgroundColor(Color.WHITE);
        listView.setAdapter(new BaseAdapter() {
            @Override
            public int getCount() {
                return apps.size();
            }

            @Override
            public Object getItem(int position) {
                return apps.get(position);
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {

                TextView appItem = (TextView) View.inflate(CloudPlayerActivity.this, android.R.layout.simple_list_item_1, null);
                String appName = apps.get(position).split(",")[1];
                appItem.setText(appName);
                return appItem;
            }
        });
        frameLayout.addView(listView, FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        Button closeView = new Button(this);
        closeView.setBackgroundResource(R.mipmap.sq_ic_input_close_dark);
        // The close button is 60 dp square and anchored bottom-right. JsonResults.dpToPx converts
        // each size to pixels for this context.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(JsonResults.dpToPx(this, 60), JsonResults.dpToPx(this, 60));
        params.gravity = Gravity.BOTTOM | Gravity.RIGHT;
        closeView.setPadding(0, 0, JsonResults.dpToPx(this, 100), JsonResults.dpToPx(this, 100));
        closeView.setLayoutParams(params);
        frameLayout.addView(closeView);
        PopupWindow popup = new PopupWindow(frameLayout, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            @Instrumented
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                VdsAgent.onItemClick(this, parent, view, position, id);
                Map<String, String> updateMap = new HashMap<String, String>();
                String appName = apps.get(position);
                String[] infos = appName.split(",");
                updateMap.put(infos[0], infos[2]);
                CloudSdkImpl.getInstance().reportEvent("INSTALL", updateMap);

                if (popup != null && popup.isShowing()) {
                    popup.dismiss();
                }
                Toast toast = Toast.makeText(CloudPlayerActivity.this, getString(R.string.sq_cloudplay_upload_app_begin) + infos[1], Toast.LENGTH_SHORT);
                toast.show();
                VdsAgent.showToast(toast);
            }
        });
        popup.showAtLocation(view, Gravity.CENTER, 0, 0);
        VdsAgent.showAtLocation(popup, view, Gravity.CENTER, 0, 0);
        closeView.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                if (popup != null) {
                    popup.dismiss();
                }
            }
        });
    }

    /**
     * Returns null without a config. Otherwise it appends the s, p, k and t parameters to the base
     * link: the value from CloudAppClient.share(), pkgName, the app id and the app key.
     */
    public final String buildShareUrl() {
        CloudGameConfig config = ((CloudSdkImpl) CloudSdkImpl.getInstance()).getCurrentParams();
        if (config == null) {
            return null;
        }

        // 分享链接
        return String.format("%ss=%s&p=%s&k=%s&t=%s",
                "https://share.example/fastcloud_h5/game.html?sqcloudsample://open/params?",
                CloudAppClient.share(),
                pkgName,
                config.getAppId(),
                config.getAppKey());
    }

    /**
     * The fragment must exist in the layout, because it is dereferenced without a null check. The
     * progress-bar listener mirrors the fragment's spinner onto the transfer-device loading view once launched.
     */
    public final void initPlayerFragment() {

        playerFragment = (PlayerFragment) getFragmentManager().findFragmentById(R.id.cloud_player_fragment_player);

        // Sends the fragment's messages into messageCallback, the same callback the activity's
        // handler uses.
        playerFragment.setCallback(messageCallback);

        CloudAppClient.bindFragment(playerFragment, null);

        FragmentTransaction transaction = getFragmentManager().beginTransaction();
        FragmentTransaction showTransaction = transaction.show(playerFragment);
        VdsAgent.onFragmentShow(transaction, playerFragment, showTransaction);
        showTransaction.commit();
        // The listener ignores every change until launched is true. A VISIBLE change is skipped
        // while any dialog is showing. Otherwise it cancels a queued close and puts up the
        // transfer-device loading view if it is not already showing. Any other visibility replaces
        // a pending close with one immediate close message.
        playerFragment.setProgressBar(getResources().getString(R.string.loading_text), new PlayerFragment.OnProgressBarListener() {
            @Override
            public void onProgressBarVisible(int visibility) {

                if (!launched) {
                    Log.info(logTag, " OnProgressBarVisible has not launched return " + visibility);
                    return;
                }

                Log.info(logTag, " OnProgressBarVisible " + (visibility == View.VISIBLE));

                if (visibility == View.VISIBLE) {
                    if (currentDialog != null && currentDialog.isShowing()) {
                        Log.info(logTag, " OnProgressBarVisible has alert dialog return ");
                        return;
                    }

                    // Without this, a queued close could hide the loading view that is about to be
                    // shown.
                    if (handler != null && handler.hasMessages(5242882)) {
                        handler.removeMessages(5242882);
                    }
                    if (!DecorViewHelper.isLoadingShowing()) {
                        Log.info(logTag, " show loading view ");
                        DecorViewHelper.showTransferDeviceLoadingView(CloudPlayerActivity.this,
                                ((CloudSdkImpl) CloudSdkImpl.getInstance()).getCurrentParams(),
                                true);
                    }
                } else {
                    if (handler != null) {
                        handler.removeMessages(5242882);
                        handler.sendEmptyMessage(5242882);
                    }
                }

            }
        });
    }

    /**
     * Needs findViews to have run first, because controlPanel and spaceView are used without null
     * checks. It makes this activity the click handler for the menu buttons, the space view and
     * ListenerRegistry, so all of them reach onClick.
     */
    public final void bindControls() {
        started = false;
        controlPanel.bindMenuButtons(((CloudSdkImpl) CloudSdkImpl.getInstance()).getCurrentParams(), this);
        controlPanel.setShownListener(shownListener);
        spaceView.setOnClickListener(this);
        ListenerRegistry.get().onClickedListener(this);
    }

    /**
     * Looks up the views from activity_cloud_player, adds the touch handler on the space view and
     * then creates the loading view inside rootView.
     */
    public final void findViews() {
        //获取所在的根view
        rootView = findViewById(R.id.cloud_player_root);

        spaceView = findViewById(R.id.cloud_player_space_view);
        controlPanel = findViewById(R.id.cloud_player_control_bar);

        miniControlBar = findViewById(R.id.cloud_game_control_bar_mini);
        loadingTextContainer = findViewById(R.id.loading_progress_text_container);
        tphdControlBar = findViewById(R.id.cloud_player_tphd_ctrl_bar);
        navBarWidget = findViewById(R.id.cloud_player_nav_widget);
        rotationWidget = findViewById(R.id.cloud_player_rotation_widget);

        spaceView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // While the mini bar's menu is open, a tap on the empty space clicks the bar, which
                // closes the menu, and the touch is consumed.
                if (miniControlBar.isMenuOpen()) {
                    miniControlBar.triggerMenuClick();
                    return true;
                }
                return false;
            }
        });

        createLoadingView(rootView);
    }

    /**
     * For request code 238 with RESULT_OK the SCAN_RESULT extra is read and only logged. data must
     * then be non-null.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // 处理二维码扫描结果
        if (RESULT_OK == resultCode && requestCode == 238) {
            String result = data.getStringExtra("SCAN_RESULT");
            Log.debug(logTag, "result ==" + result);
        }
    }

    /**
     * If the SDK is not initialized, it relaunches the app's launch intent with CLEAR_TOP and
     * finishes without setting anything up. The other lifecycle methods check isInitialized for
     * that reason. Otherwise the intent extras must be non-null. A missing "orientation" defaults
     * to 1, SCREEN_ORIENTATION_PORTRAIT, and a missing "idleTime" leaves idle detection off.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.debug(logTag, "[trace] ========= onCreate ========= ");

        if (!((CloudSdkImpl) CloudSdkImpl.getInstance()).isInitialized()) {
            android.util.Log.e(logTag, "Has not initial, finish and restart app ");

            Intent intent = getPackageManager().getLaunchIntentForPackage(getPackageName());
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            finish();
            return;
        }
        sIsServiceRunning.set(true);

        setContentView(R.layout.activity_cloud_player);

        NotchScreenManager.getInstance().setDisplayInNotch(this);

        extras = getIntent().getExtras();
        pkgName = extras.getString("pkgName");
        launchMethod = getIntent().getStringExtra("method");
        hangUpTime = extras.getInt("hangUpTime");
        userPhoneId = extras.getString("userPhoneId");
        cloudType = extras.getString("cloud_type", "telribex");
        int orientation = getIntent().getExtras().getInt("orientation", 1);
        idleTimeout = getIntent().getExtras().getInt("idleTime", 0);
        Log.debug(logTag, "onCreate orientation = " + orientation);
        Utils.initBSLog();
        setRequestedOrientation(orientation);

        // 消息监听
        handler = new Handler(messageCallback);
        // Order matters: findViews creates the loading view with the handler, bindControls uses
        // the found views, and the fragment is wired before loading starts.
        findViews();
        bindControls();
        initPlayerFragment();
        startLoadingUI();

        final View decorRoot = getWindow().getDecorView().getRootView();
        // The listener removes itself on its first call, so the float control and the connection
        // are set up once, after the views have been measured.
        decorRoot.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

            @Override
            public void onGlobalLayout() {
                Log.debug(logTag, "[trace] onGlobalLayout entry ");

                LaunchCost.traceCostInPartKey(extras, "UI_call_activity_end");

                decorRoot.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                openFloatButton(false);

                handleConnect();
            }
        });

        CloudGameConfig config = ((CloudSdkImpl) CloudSdkImpl.getInstance()).getCurrentParams();
        if (config != null) {
            lifecycleHandler = config.getGameInfo();
            if (lifecycleHandler != null) {
                lifecycleHandler.onCreate();
            }
        }
    }

    /**
     * An uninitialized SDK makes it kill the process outright. Otherwise, clearing all handler
     * callbacks and messages also ends the idle loop, the countdown and any pending loading close.
     * Nulling the handler makes the later null checks skip posting.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();

        Log.debug(logTag, "onDestroy");

        if (!((CloudSdkImpl) CloudSdkImpl.getInstance()).isInitialized()) {
            android.os.Process.killProcess(android.os.Process.myPid());
            return;
        }

        if (null != handler) {
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }

        if (loadingView != null) {
            loadingView.onDetached();
            releaseLoadingView();
        }

        if (lifecycleHandler != null) {
            lifecycleHandler.onDestroy();
        }
    }

    /**
     * Acts only when the new intent carries a non-empty userPhoneId that differs from the current
     * one. It then asks LaunchHelper to change device, using "position", which Bundle.getInt gives
     * as 0 when absent.
     */
    @Override
    @Instrumented
    public void onNewIntent(Intent intent) {
        VdsAgent.onNewIntent(this, intent);
        super.onNewIntent(intent);

        Log.info(logTag, " onNewIntent begin ");

        if (!((CloudSdkImpl) CloudSdkImpl.getInstance()).isInitialized()) {
            return;
        }

        Bundle bundle = intent.getExtras();
        if (bundle != null) {
            Log.info(logTag, " onNewIntent begin " + bundle.toString());
            String newPhoneId = bundle.getString("userPhoneId");
            int position = bundle.getInt("position");
            if (TextUtils.isEmpty(newPhoneId)) {
                return;
            } else if (!newPhoneId.equals(userPhoneId)) {
                // 更换连接云机
                Log.info(logTag, "********** onNewIntent need change device ************* position = " + position);
                CloudGameConfig config = ((CloudSdkImpl) CloudSdkImpl.getInstance()).getCurrentParams();
                if (config != null) {
                    LaunchHelper.changeDevice(this, config, position, this);
                }
            }
        }
    }

    /**
     * Pauses the panel and the idle loop. Unless finishing, it puts up the transfer-device loading
     * view if it is not already showing. closeLoadingUI is what takes it down again.
     */
    @Override
    public void onPause() {
        super.onPause();
        Log.debug(logTag, "onPause");
        if (!((CloudSdkImpl) CloudSdkImpl.getInstance()).isInitialized()) {
            return;
        }

        if (null != controlPanel) {
            controlPanel.onPause();
        }
        stopForegroundIdleDetect();

        Log.info(logTag, "isFinishing " + isFinishing() + ", isShowingTransDeviceLoading " + DecorViewHelper.isLoadingShowing());
        if (!isFinishing() && !DecorViewHelper.isLoadingShowing()) {
            DecorViewHelper.showTransferDeviceLoadingView(this, ((CloudSdkImpl) CloudSdkImpl.getInstance()).getCurrentParams(), true);
        }
        if (lifecycleHandler != null) {
            lifecycleHandler.onPause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.debug(logTag, "onResume");

        if (!((CloudSdkImpl) CloudSdkImpl.getInstance()).isInitialized()) {
            return;
        }

        // Full screen is applied again and the client callback re-registered on every resume,
        // because another instance may have taken them over.
        DecorViewHelper.setFullScreen(getWindow());
        CloudAppClient.setCallBack(clientCallback);


        // Restarts idle detection with a fresh last-action time.
        startForegroundIdleDetect();

        if (controlPanel != null) {
            controlPanel.onResume();
        }
        if (lifecycleHandler != null) {
            lifecycleHandler.onResume();
        }
    }

    /**
     * Back is swallowed while the loading view is still loading. When nothing is playing, normal
     * back handling runs. While playing, back is sent to the cloud app instead.
     */
    @Override
    public void onBackPressed() {
        Log.debug(logTag, "onBackPressed ");
        if (loadingView != null && loadingView.isLoading()) {
            Log.debug(logTag, "in-loading wait ...");
            return; // 请等待加载完成，在退出。
        }
        if (!CloudAppClient.isPlaying()) {
            super.onBackPressed();
            return;
        }

        CloudAppClient.sendKeyBackEvent();
    }

    /**
     * Every click first reaches the control panel, then the config's cloud info handler, which can
     * consume it. Only unconsumed clicks reach the id checks below. Ids not handled there close
     * the float menu when they appear in the float config's dimens array.
     */
    @Override
    @Instrumented
    public void onClick(View view) {
        VdsAgent.onClick(this, view);
        if (view == null) {
            return;
        }

        if (controlPanel != null) {
            controlPanel.onMenuItemClicked(view);
        }

        CloudGameConfig config = ((CloudSdkImpl) CloudSdkImpl.getInstance()).getCurrentParams();
        boolean assumed = false;
        if (config != null
                && config.getCloudInfo() != null) {
            assumed = config.getCloudInfo().handleClickEvent(this, view);
        }
        Log.debug(logTag, "======== handleClickEvent =======" + assumed);
        if (assumed) {
            return;
        }

        int viewId = view.getId();
        // Exit records the keep time when keep-alive is on, closes the loading views, stops the
        // cloud app and finishes.
        if (viewId == R.id.sq_cloudplay_ctrl_panel_btn_exit) {
            Log.debug(logTag, "click exit");
            if (((CloudSdkImpl) CloudSdkImpl.getInstance()).getSdkConfig().isKeepAlive()) {
                CloudAppClient.setKeepingTime(hangUpTime);
            }
            closeLoadingUI();
            CloudAppClient.stop();
            finish();
        } else if (viewId == R.id.sq_cloudplay_ctrl_panel_btn_holdstreaming) {
            Log.debug(logTag, "click holdStreaming");
            showHoldStreamingDialog(getString(R.string.sq_cloudplay_holdstreaming_exit_tips));
        } else if (viewId == R.id.sq_cloudplay_ctrl_panel_btn_showrtt) {
            // show rtt
            Log.debug(logTag, "click show rtt");
        } else if (viewId == R.id.sq_cloudplay_ctrl_panel_btn_reboot) {
            // reboot
            Log.debug(logTag, "click show rtt");
            showRebootConfirm(getString(R.string.sq_cloudplay_reboot));
        } else if (viewId == R.id.sq_cloudplay_ctrl_panel_btn_desktop) {
            // back desktop
            Log.debug(logTag, "click back desktop");
            CloudAppClient.sendKeyHomeEvent();
            hideFloatPanel();
            showFloatButtonIfHidden();
        } else if (viewId == R.id.sq_cloudplay_ctrl_switch_device_clicked) {
            //切换设备
            Log.debug(logTag, "click selected switch device ");
            // Setting transferringDevice makes the next releaseAllResource call keep the session.
            // The activity finishes without stopping the cloud app.
            transferringDevice = true;
            reset();
            finish();
        } else if (viewId == R.id.sq_cloudplay_ctrl_panel_btn_modifydevicename) {
            //修改设备名称
            Log.debug(logTag, "click modify device name");
        } else if (viewId == R.id.sq_cloudplay_ctrl_panel_btn_samescreen) {
            // same screen
            Log.debug(logTag, "click same screen");
            TphdControlBar.showShareQrDialog(view.getContext());
            hideFloatPanel();
            showFloatButtonIfHidden();
        } else if (viewId == R.id.sq_cloudplay_ctrl_panel_btn_upload) {
            // upload
            if (config == null) return;
            Log.debug(logTag, "click upload app - isEnableUploadAppTest " + config.isEnableUploadAppTest());
            // The test flag shows the local app list popup. Otherwise it reports
            // "onUploadLocalApps" with config.getServerUrl() under the "userPhoneId" key.
            if (config.isEnableUploadAppTest()) {
                showUploadAppList(view);
            } else {
                if (config.getCloudInfo() != null) {
                    JSONObject data = new JSONObject();
                    try {
                        data.putOpt("action", "onUploadLocalApps");
                        data.putOpt("userPhoneId", config.getServerUrl());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    config.getCloudInfo().onSuccess(200, data.toString());
                } else {
                    Log.debug(logTag, " onclick btn_upload onUploadLocalApps startConfig is null or listener is null");
                }
            }
        } else if (viewId == R.id.cloud_player_space_view) {
            Log.debug(logTag, "click nothing then hide float pannel ");
            hideFloatPanel();
            showFloatButtonIfHidden();
        } else if (viewId == R.id.sq_cloudplay_ctrl_panel_btn_sys_nav_bar) {
            // sys nav bar
            Log.debug(logTag, "click btn sys_nav_bar ");
            // Makes the rotation widget visible if it is hidden and marks the button selected.
            // Otherwise it only clears the selection. The nav bar is then toggled through
            // updateVisibility(-1), its margins adjusted in a posted call and its state stored.
            if (rotationWidget != null && !rotationWidget.isShown()) {
                View rotation = rotationWidget;
                rotation.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(rotation, View.VISIBLE);
                view.setSelected(true);
            } else {
                view.setSelected(false);
            }
            if (navBarWidget != null) {
                navBarWidget.updateVisibility(-1);
                navBarWidget.post(() -> scheduleSystemBarAdjustNav());
                if (navBarWidget != null) {
                    SpConfig.putNavBarState(getApplicationContext(), userPhoneId,
                            !navBarWidget.isShown() ? 1 : 0);
                }
            }
            hideFloatPanel();
            showFloatButtonIfHidden();
        } else if (viewId == R.id.sq_cloudplay_ctrl_panel_btn_mute) {
            // mute
            boolean isSelected = view.isSelected();
            // The button's selected state holds the mute state. Each click flips it, sends it to
            // the cloud app and stores it under userPhoneId.
            view.setSelected(!isSelected);
            Log.info(logTag, "mute voice " + !isSelected);
            CloudAppClient.muteVoice(!isSelected);
            SpConfig.putMuteState(getApplicationContext(), userPhoneId, !isSelected);
            hideFloatPanel();
            showFloatButtonIfHidden();
        } else if (viewId == R.id.sq_cloudplay_ctrl_panel_btn_resolution) {
            // resolution switch
            int checkId = SpConfig.getResolutionState(getApplicationContext(), userPhoneId) == FrameAspectType.FRAME_ASPECT_16_9.ordinal() ?
                    R.id.sq_cloudplay_ctrl_dialog_rs_type_720 : R.id.sq_cloudplay_ctrl_dialog_rs_type_full;

            // The dialog pre-checks 720 when the stored aspect is the 16:9 ordinal, else full.
            // Choosing 720 turns stretch off for a fullscreen config and stores the 16:9 ordinal.
            // Choosing full applies FRAME_ASPECT_NON and stores the value from
            // Utils.calRealSupportAspect(), which adjustSystemBar later reads back as a
            // FrameAspectType index.
            DialogUtils.showSelectionDialog(CloudPlayerActivity.this,
                    R.layout.sq_dialog_select, checkId, new SelectionDialog.SelectionListener() {
                        @Override
                        public void onSelected(int id) {
                            if (id == R.id.sq_cloudplay_ctrl_dialog_rs_type_720) {
                                if (null != config && config.isFullscreen() && playerFragment != null) {
                                    Log.debug(logTag, "enableStretch false");
                                    playerFragment.enableStretch(false);
                                }
                                int aspect = FrameAspectType.FRAME_ASPECT_16_9.ordinal();
                                Log.info(logTag, " choose 720 " + aspect);
                                CloudAppClient.setSpecifyFrameAspect(true, aspect);
                                SpConfig.putResolutionState(view.getContext(), userPhoneId, aspect);
                            } else {
                                applyFrameAspect(FrameAspectType.FRAME_ASPECT_NON);
                                int support = Utils.calRealSupportAspect();
                                Log.info(logTag, " choose full " + support);
                                CloudAppClient.setSpecifyFrameAspect(true, support);
                                SpConfig.putResolutionState(view.getContext(), userPhoneId, support);
                            }
                        }
                    });
        } else if (viewId == R.id.sq_cloudplay_ctrl_sys_nav_bar_home) {
            //nav_home
            CloudAppClient.sendKeyHomeEvent();
        } else if (viewId == R.id.sq_cloudplay_ctrl_sys_nav_bar_back) {
            //nav_back
            CloudAppClient.sendKeyBackEvent();
        } else if (viewId == R.id.sq_cloudplay_ctrl_sys_nav_bar_tasks) {
            //nav_tasks
            CloudAppClient.sendKeyTasksEvent();
        } else {
            // 点击配置中指定的控件时收起悬浮菜单
            if (config == null) return;
            FloatUIConfig floatUIConfig = config.getFloatConfig();
            if (floatUIConfig != null) {
                // Each entry is compared with the clicked view id. The first match closes the
                // float panel and shows the float button again.
                int[] clickedArray = floatUIConfig.dimens;
                if (clickedArray != null && clickedArray.length > 0) {
                    int len = clickedArray.length;
                    for (int i = 0; i < len; i++) {
                        if (clickedArray[i] == viewId) {
                            hideFloatPanel();
                            showFloatButtonIfHidden();
                            break;
                        }
                    }
                }
            }
        }
    }


}
