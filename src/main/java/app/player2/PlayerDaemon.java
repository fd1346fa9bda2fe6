/*
 * Runs a streaming player's lifecycle on a dedicated HandlerThread. Public synchronized methods
 * (setup, launch, bindView, terminate) and sendPause check the int state and post numbered
 * messages to daemonHandler, whose handleMessage calls the matching handle* method on that thread.
 * Adapter status callbacks are cloned and posted as message 901, so handlePlayerEvent also runs on
 * the daemon thread. There it maps each code to an error report, a UI message or a track update.
 * Two FilterManager instances hold the playback and capture sink chains. The expected order is
 * setup, launch, terminate; reportError keeps only the first error per launch and then terminates.
 */
package app.player2;

import android.Manifest;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.text.TextUtils;
import android.util.Base64;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import app.camera.BufferPool;
import app.camera.Callback;
import app.camera.CodecFilter;
import app.camera.FilterManager;
import app.extend.NetworkProbe;
import app.util.AppContextHolder;
import app.util.LogHelper;
import app.util.BackgroundExecutor;
import app.util.DeviceIds;

import com.cylara.acsdk.adapter.AcsAdapter;
import com.cylara.acsdk.adapter.AcsConfigEx;
import com.cylara.acsdk.adapter.AcsInputEx;
import com.cylara.acsdk.adapter.AcsPlayer;
import com.cylara.acsdk.core.AcsConfig;
import com.cylara.acsdk.core.AcsCore;
import com.cylara.acsdk.core.AcsInput;
import com.cylara.acsdk.core.Clock;
import com.cylara.acsdk.core.MediaInfo;
import com.cylara.acsdk.core.Slot;
import com.cylara.acsdk.core.StreamSample;
import com.cylara.acsdk.media.MediaHelper;
import com.cylara.acsdk.widget.StringArrayCallback;
import com.sq.sdk.cloudgame.R;

import display.FrameAspectStore;
import app.record.DeviceSetup;
import sensor.SensorControl;
import device.DeviceInfoHolder;
import device.DeviceSettings;
import extend.ExtendHandler;
import app.launch.Launcher;

import java.io.File;

import org.json.JSONObject;

public class PlayerDaemon implements Handler.Callback, AcsPlayer.RecordCallback, AcsPlayer.PlayCallback {

    /**
     * 状态值
     */
    public static final String[] stateNames = new String[] {
            "NONE",         // 空闲(默认)
            "SETUP",        // 已初始化
            "LAUNCH",       // 启动中
            "PLAYING",      // 播放中
            "TERMINATE",    // 已停止
            "RELEASE"       // 已销毁
    };
    public StreamListener callback;        // 回调接口
    public CameraListener eventListener;
    /**
     * Counts MTU probe retries. It is reset on the first frame (code 15) and on release;
     * waitRunnable reschedules only while the pre-increment value is below 5, so at most five
     * retries follow a failed first probe.
     */
    public int retryCount;
    /**
     * startTime is wall-clock time from a successful handleLaunch and feeds elapsedTimeText.
     * terminatedTime comes from Clock.currentMillis on code 14 and is compared with the same clock
     * in launch to shorten the launch delay.
     */
    public long startTime, terminatedTime;
    public View bindView;                      // 绑定视图
    public Handler uiHandler;                  // UI线程
    /**
     * Written both by synchronized public methods holding this object's monitor and by handle*
     * methods on the daemon thread without it.
     */
    public int state = 0;                      // 状态(0:未初始化;1:初始化;2:连接中;3:播放中;4:已停止;5:已释放)
    /**
     * Receives playback data: onPlayInit registers and configures its filters and onPlayProcess
     * feeds samples into it, for stream types 1 and 2.
     */
    public final FilterManager videoTrack = new FilterManager();
    /**
     * Holds the capture chains. onRecordInit ties type 1 to the RECORD_AUDIO permission and type 2
     * to CAMERA, and touchListener forwards input into it.
     */
    public final FilterManager audioTrack = new FilterManager();

    public Launcher launcher;                  // 启动器
    public ExtendHandler requestSender;        // 请求发送者
    /**
     * Last applied display and video format. Codes 9 and 10 compare fresh profiles against it so
     * UI message 1204 goes out only on a change; handlePlayerTerminate resets it.
     */
    public final MediaInfo mediaInfo = new MediaInfo();
    /**
     * Audio play feature registered into videoTrack at setup; onPlayInit compares it with the
     * current feature and re-registers filters when they differ.
     */
    public int mediaMode;                      // 播放模式
    public boolean paused;                     // 是否已暂停播放
    /**
     * 0 means no error reported since the last launch. launch resets it to 0, and reportError acts
     * only while it is 0.
     */
    public int errorCode;                      // 当前错误
    public Handler daemonHandler;              // 后台线程

    /**
     * Message 1007 runs this on BackgroundExecutor so the MTU probe does not block the daemon
     * thread. A result of 0 or less re-posts 1007 after one second. A positive result is posted as
     * 1008 with the MTU in arg1, which handleRecordStatus passes to AcsPlayer.setMtu. isRunning is
     * checked after the probe, so results arriving after terminate are dropped.
     */
    public final Runnable waitRunnable = new Runnable() {
        @Override
        public void run() {
            int mtu = NetworkProbe.probeMtu(FrameAspectStore.current());
            if (isRunning()) {
                if (mtu <= 0) {
                    if (retryCount++ < 5) {
                        daemonHandler.sendEmptyMessageDelayed(1007, 1 * 1000);
                    }
                } else {
                    Message msg = Message.obtain(null, 1008, mtu, 0);
                    daemonHandler.sendMessage(msg);
                }
            }
        }
    };

    /**
     * onRecordStart installs this as the type 2 UI callback. It forwards every touch and key event
     * into audioTrack and returns true, so the event counts as consumed.
     */
    public final InputListener touchListener = new InputListener() {

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            audioTrack.onTouch(v, event);
            return true;
        }

        @Override
        public boolean onKey(View v, KeyEvent event) {
            audioTrack.onKey(v, event);
            return true;
        }

    };

    /**
     * Its looper dispatches to handleMessage on this object. onLooperPrepared does one-time
     * initialisation, and the run override does cleanup once the looper quits.
     */
    public final HandlerThread daemonThread = new HandlerThread("AcsPlayerDaemon") {

        @Override
        public void onLooperPrepared() {
        	// Runs before the looper starts dispatching, so the adapter, device type, camera info
        	// and device setup are ready before setup's message 1000 is handled.
        	AcsAdapter.initAll();
            FrameAspectStore.setDeviceType(AppContextHolder.getAppContext().getString(R.string.devType));
        	NetworkProbe.saveCameraInfo();
            DeviceSetup.prepare();
        }

        /**
         * 处理其他线程传递的消息，退出后清理
         */
        @Override
        public void run() {
            // super.run() returns only after the looper has quit; everything below is the final
            // teardown.
            super.run();
            // assignBindView clears bindView and returns null, so the tracks are unbound from any
            // view before terminate and release run directly on this thread.
            handleBindView(assignBindView(PlayerDaemon.this, null));
            handlePlayerTerminate();
            handlePlayerRelease();
            AcsAdapter.finishInit();
        }

    };

    public static FilterManager audioTrackOf(PlayerDaemon instance) {
        return instance.audioTrack;
    }

    /**
     * Builds capture-codec extras for onRecordInit and mutates and returns the same bundle. Forced
     * sync mode is written only when enabled. The mime comes from CodecFilter.getMimeType(61) for
     * type 1 and getMimeType(31) for any other type. Type 1 also gets the szmg_pullAudio flag when
     * the cached _auth_feature value equals that exact string.
     */
    public static Bundle addMimeExtras(int type, Bundle bundle) {
        boolean forceMode = DeviceInfoHolder.getConfig().getCodec().forceSyncMode;
        if (forceMode) {
            bundle.putBoolean("mediaCodecForceSyncMode", forceMode);
        }
        if (type == 1) {
            String s = AcsConfig.nativeCacheGet("_auth_feature");
            if (s != null && s.equals("szmg_pullAudio")) {
                bundle.putBoolean("szmg_pullAudio", true);
            }
            bundle.putString("mime", CodecFilter.getMimeType(61));
        } else {
            bundle.putString("mime", CodecFilter.getMimeType(31));
        }
        return bundle;
    }

    /**
     * Playback counterpart used by onPlayInit. The mime comes from the bundle's "codec" int;
     * Bundle.getInt yields 0 when that key is absent. Flags that are off are left out rather than
     * written as false, and the rotation and GLESYuv flags apply to type 2 only.
     */
    public static Bundle addCodecExtras(int type, Bundle bundle) {
        DeviceSettings.Codec codec = DeviceInfoHolder.getConfig().getCodec();
        boolean forceMode = codec.forceSyncMode;
        if (forceMode) {
            bundle.putBoolean("mediaCodecForceSyncMode", forceMode);
        }
        if (type == 2) {
            forceMode = codec.disableRotation;
            if (forceMode) {
                bundle.putBoolean("mediaCodecDisableRotation", forceMode);
            }
            forceMode = codec.glesYuv;
            if (forceMode) {
                bundle.putBoolean("GLESYuv", forceMode);
            }
        }
        bundle.putString("mime", CodecFilter.getMimeType(bundle.getInt("codec")));
        return bundle;
    }

    /**
     * Returns the count before incrementing it, the same semantics waitRunnable relies on.
     */
    public static int incrementRetryCount(PlayerDaemon instance) {
        return instance.retryCount++;
    }

    @Override
    public final boolean handleMessage(Message msg) {
        switch (msg.what) {
            case 1000:
                handlePlayerSetup();
                break;
            case 1001:
                handlePlayerRelease();
                break;
            case 1002:
                handleBindView((View) msg.obj);
                break;
            case 1004:
                handleLaunch(msg.getData());
                break;
            case 1003:
                handlePlayerPause(msg.arg1 == 1, msg.arg2);
                break;
            case 1005:
                handlePlayerTerminate();
                break;
            case 1007:
                // The MTU probe chain starts only when the adapter feature is 0; otherwise message
                // 1007 does nothing.
                if (AcsAdapter.getFeature() == 0) {
                    BackgroundExecutor.getInstance().execute(waitRunnable);
                }
                break;
            case 1008:
                handleRecordStatus(msg.arg1);
                break;
            case 1010:
                onIdle();
                break;
            case 901:
                handlePlayerEvent(msg.arg1, msg.arg2, (AcsPlayer.AcsArgs) msg.obj);
                break;
            case 1006:
                SensorControl.send(null, (JSONObject) msg.obj);
                break;
        }
        return true;
    }

    /**
     * Empty; message 1010 dispatches here, and a subclass can override it.
     */
    public void onIdle() {
    }

    /**
     * The parameter is the probed MTU carried in arg1 of message 1008, not a player state value.
     */
    public void handleRecordStatus(int state) {
        AcsPlayer.setMtu(state);
        if (callback != null) {
            callback.onStopped();
        }
    }

    /**
     * Handles message 1000 posted by setup. It registers filters for both the audio and the video
     * play features into videoTrack and records the audio feature in mediaMode, so onPlayInit can
     * detect a later change.
     */
    public void handlePlayerSetup() {
    	LogHelper.info("AcsPlayerDaemon", "[handlePlayerSetup] enter");
        AcsAdapter.reportFeature();
        AcsAdapter.setupFeature();
        mediaMode = FilterManager.getAudioPlayFeature();
        videoTrack.registerFilters(mediaMode);
        videoTrack.registerFilters(FilterManager.getVideoPlayFeature());
        videoTrack.setPlayCallback(2, callback);
        LogHelper.info("AcsPlayerDaemon", "[handlePlayerSetup] leave");
    }

    /**
     * Pending probe (1007) and sensor (1006) messages are removed first so none run against
     * stopped sinks. Playback sinks are stopped and interrupted but not cleared; clearing happens
     * in handlePlayerRelease. Capture callbacks are detached before the adapter quits, and the
     * format, launcher and pause flag are reset for the next launch.
     */
    public void handlePlayerTerminate() {
    	LogHelper.info("AcsPlayerDaemon", "[handlePlayerTerminate] enter");
        daemonHandler.removeMessages(1007);
        daemonHandler.removeMessages(1006);
        SensorControl.disableAll();
        videoTrack.stopSinks(1);
        videoTrack.stopSinks(2);
        videoTrack.clearUiCallback(2);
        videoTrack.interruptSinks(1);
        videoTrack.interruptSinks(2);
        audioTrack.clearRecordCallback(1);
        audioTrack.clearRecordCallback(2);
        audioTrack.clearUiCallback(2);
        audioTrack.interruptSinks(1);
        audioTrack.interruptSinks(2);
        AcsAdapter.getInstance().quit();
        mediaInfo.reset();
        launcher = null;
        paused = false;
        state = 4;
        LogHelper.info("AcsPlayerDaemon", "[handlePlayerTerminate] leave");
    }

    /**
     * Bit 2 of mask covers the stream and sensors, bit 1 the capture tracks; pause(boolean) passes
     * 3, so both are covered. Playback sinks change only when the adapter accepts the pause, and
     * resuming requests an I-frame so decoding restarts from a key frame.
     */
    public void handlePlayerPause(boolean paused, int mask) {
    	LogHelper.info("AcsPlayerDaemon", "[handlePlayerPause] enter. " + paused);
        if ((mask & 2) == 2) {
            this.paused = paused;
            SensorControl.setActive(paused);
            if (AcsAdapter.getInstance().pause(paused)) {
                videoTrack.setPaused(1, paused);
                videoTrack.setPaused(2, paused);
                if (!paused) {
                    AcsAdapter.getInstance().requestIframe();
                }
            }
        }
        if ((mask & 1) == 1) {
            audioTrack.setPaused(1, paused);
            audioTrack.setPaused(2, paused);
        }
        LogHelper.info("AcsPlayerDaemon", "[handlePlayerPause] leave. " + paused);
    }

    // -------------------------------------------------------------------------------------------------------------------------------------
    // 事件响应与处理
    // -------------------------------------------------------------------------------------------------------------------------------------

    public void handlePlayerEvent(int type, int seq, AcsPlayer.AcsArgs args) {
        // Switches on args.code; seq is the stream type the status refers to. Error codes go
        // through showErrorRes or reportError, so only the first one per launch reaches the
        // listener and triggers terminate.
        switch (args.code) {
            case -999:
                // For stream 2 this switches the stored video socket type to 1 before the failure
                // is reported, so a later launch can connect differently.
                adjustSocketType(seq);
                showErrorRes(args.code, R.string.conn_fail);
                break;
            case 2:
            case -995:
            case -994:
                showErrorRes(args.code, R.string.conn_broken);
                break;
            case 1001:
                showErrorRes(args.code, R.string.invalid_version);
                break;
            case 1006:
                showErrorRes(args.code, R.string.invalid_token);
                break;
            case 1015:
                showErrorRes(args.code, R.string.invalid_vport);
                break;
            case 1016:
                showErrorRes(args.code, R.string.invalid_license);
                break;
            case 1007:
            case 1008:
                showErrorRes(args.code, R.string.service_error);
                break;
            case 6:
                // For code 6 the disconnect reason is args.value. A non-empty server message wins
                // over the local string, and unlisted reasons fall back to unknown_error; for
                // example, value 1013 with an empty msg reports kicked_out.
                int reason = args.value;
                if (reason == 1009) {
                    reportError(reason, TextUtils.isEmpty(args.msg) ? AppContextHolder.getAppContext().getString(R.string.admin_lost) : args.msg);
                } else if (reason == 1011) {
                	reportError(reason, TextUtils.isEmpty(args.msg) ? AppContextHolder.getAppContext().getString(R.string.duplicated_user) : args.msg);
                } else if (reason == 1013) {
                    reportError(reason, TextUtils.isEmpty(args.msg) ? AppContextHolder.getAppContext().getString(R.string.kicked_out) : args.msg);
                } else if (reason == 1014) {
                    reportError(reason, TextUtils.isEmpty(args.msg) ? AppContextHolder.getAppContext().getString(R.string.service_busy) : args.msg);
                } else if (reason == -998) {
                    reportError(reason, TextUtils.isEmpty(args.msg) ? AppContextHolder.getAppContext().getString(R.string.service_error) : args.msg);
                } else {
                    reportError(reason, TextUtils.isEmpty(args.msg) ? AppContextHolder.getAppContext().getString(R.string.unknown_error) : args.msg);
                }
                break;
            case 1003:
            case 1004:
                showErrorRes(args.code, R.string.launch_app_fail);
                break;
            case -996:
                showErrorRes(args.code, R.string.platform_busy);
                break;
            case 17:
                showErrorRes(args.code, R.string.user_close);
                break;
            case 18:
                // Starts the capture sinks of both types together.
                audioTrack.startSinks(1);
                audioTrack.startSinks(2);
                break;
            case -993:
            	showErrorRes(args.code, R.string.conn_fail);
            	break;
            case 15:
                // First frame: resets the retry counter and starts the MTU probe chain through
                // message 1007 before notifying the listener.
                retryCount = 0;
                daemonHandler.sendEmptyMessage(1007);
            	LogHelper.info("AcsPlayerDaemon", "-- onFirstFrame --");
                if (callback != null) {
                    callback.onPrepared();
                }
                SensorControl.pushInput();
                AcsInputEx.resetNativeVersion();
                break;
            case 5:
                handleSlotChanged();
                SensorControl.pushInput();
                break;
            case 2102:
                handleChatMessage(args.msg);
                break;
            case 2001:
                handlePlayerProfile(args.msg);
                break;
            case 2004:
                handleShown(args.msg);
                break;
            case 26:
                sendUiMessage(Message.obtain(null, 1213, args.msg));
                break;
            case 29:
                handleRecordFile(seq, args.msg);
                break;
            case 28:
            case 30:
                sendUiMessage(Message.obtain(null, 1219, args.msg));
                break;
            case 2008:
                sendUiMessage(Message.obtain(null, 1217, args.msg));
                break;
            case 25:
                requestSender.dispatchMessage(args.msg);
                break;
            case 31:
                videoTrack.setBuffering(2);
                break;
            case 2106:
            case 11:
                requestSender.dispatchFileMessage(args.msg);
                break;
            case 27:
                videoTrack.setCodecId(seq, args.value);
                break;
            case 13:
                LogHelper.info("AcsPlayerDaemon", "-- onInitialized --");
                if (callback != null) {
                    callback.onStarted();
                }
                break;
            case 14:
                // Cancels any pending probe and stamps terminatedTime so the next launch can
                // honour the configured launch delay.
                daemonHandler.removeMessages(1007);
                terminatedTime = Clock.currentMillis();
                LogHelper.info("AcsPlayerDaemon", "-- onTerminated --");
                if (callback != null) {
                    callback.onTerminated();
                }
                break;
            case -989:
                // Joins value and message with a comma; value 5 with msg "x" reports "5,x".
                reportError(args.code, args.value + "," + args.msg);
                break;
            case 10:
                // Every display profile is saved, but it is applied only when not paused and
                // orientation is positive. A qmax change alone triggers the update; the log prints
                // qmax >> 8 as rotation, so qmax 0x5A00 logs 90. onDisplayChanged fires even when
                // nothing differed.
                MediaInfo format = AcsAdapter.getInstance().readProfile(2);
                FrameAspectStore.saveMediaInfo(format);
                LogHelper.info("AcsPlayerDaemon", "[displayFormat][" + mediaInfo.orientation + "," + mediaInfo.qmax + "][" + format.orientation + "," + format.qmax + "] mPaused=" + paused);
                if (!paused && format.orientation > 0) {
                    if (format.qmax != mediaInfo.qmax) {
                        LogHelper.info("AcsPlayerDaemon", "orientation:" + mediaInfo.orientation + "->" + format.orientation + ", rotation:" + (mediaInfo.qmax >> 8) + "->" + (format.qmax >> 8));
                        mediaInfo.orientation = format.orientation;
                        mediaInfo.qmax = format.qmax;
                        videoTrack.setOrientation(format.frameOrientation, format.qmax);
                        sendUiMessage(Message.obtain(null, 1204, mediaInfo.qmax, 0));
                    }
                    if (callback != null) {
                        callback.onDisplayChanged(format.orientation);
                    }
                }
                break;
            case 9:
                // Only the type 2 fields are copied, and only when format.differs reports a
                // change, so repeated identical profiles send no UI message.
                format = AcsAdapter.getInstance().readProfile(2);
                LogHelper.info("AcsPlayerDaemon", "[videoFormat][" + mediaInfo.formatSummary(2) + "," + mediaInfo.qmax + "][" + format.formatSummary(2) + "," + format.qmax + "]");
                if (format.differs(2, mediaInfo)) {
                    mediaInfo.copyFrom(2, format);
                    FrameAspectStore.saveMediaInfo(mediaInfo);
                    sendUiMessage(Message.obtain(null, 1204, mediaInfo.qmax, 0));
                }
                break;
        }
    }

    /**
     * Resolves the string resource through the application context and passes it to reportError.
     */
    public final void showErrorRes(int code, int msg) {
        reportError(code, AppContextHolder.getAppContext().getString(msg));
    }

    @Override
    public final void onPlayInit(int type, MediaInfo params) {
        Bundle bundle = params.toBundle(type, new Bundle());
        if (AcsCore.isFlag1Set(type)) {
            int feature = FilterManager.getAudioPlayFeature();
            if (mediaMode != feature) {
                videoTrack.clearSinks(type);
                mediaMode = feature;
                videoTrack.registerFilters(feature);
            }
        }
        videoTrack.dispatchBundle(type, addCodecExtras(type, bundle));
    }

    @Override
    public final void onPlayDeinit(int type) {
        videoTrack.stopSinks(type);
    }

    @Override
    public final void onPlayProcess(int type, StreamSample sample) {
        // Runs on the adapter's calling thread, not the daemon thread. Each sample goes into the
        // track head before the listener sees it.
        videoTrack.deliverToHead(type, sample);
        if (callback != null) {
            callback.onSample(type, sample);
        }
    }

    @Override
    public final void onStatus(int type, int seq, final AcsPlayer.AcsArgs args) {
        // A clone is queued, so the daemon thread reads a copy taken at callback time rather than
        // the caller's object.
        daemonHandler.sendMessage(Message.obtain(null, 901, type, seq, args.clone()));
    }

    /**
     * synchronized(this) shares the monitor used by the synchronized public methods, so the call
     * to terminate(false) re-enters it. Only the first error since launch notifies the listener,
     * posts UI message 1201 and terminates; for example, conn_broken after conn_fail is only
     * logged.
     */
    public final void reportError(int code, String msg) {
        synchronized (this) {
            if (errorCode == 0) {
                errorCode = code;
                LogHelper.info("AcsPlayerDaemon", "-- onError -- " + code + "," + msg);
                if (callback != null) {
                    callback.onError(code, msg);
                }
                sendUiMessage(Message.obtain(null, 1201, code, 0, msg));
                terminate(false);
            } else {
                String format = "{ code=" + code + " msg=" + msg + " }";
                LogHelper.debug("AcsPlayerDaemon", "ignore UI message: " + format);
            }
        }
    }

    /**
     * Handles message 1004. It fills a default userId and pkgs when these are empty, builds the
     * Launcher and hands daemonHandler to the adapter. On failure, showErrorRes(-1000) reports the
     * error and terminates while state is still 2. The return value is true only when state
     * reached 3.
     */
    public boolean handleLaunch(Bundle bundle) {
        LogHelper.info("AcsPlayerDaemon", "[handlePlayerLaunch] enter. " + bundle);
        DeviceSetup.prepare();
        NetworkProbe.reportNetwork();
        if (TextUtils.isEmpty(bundle.getString("userId"))) {
            bundle.putString("userId", DeviceIds.getUserId());
        }
        if (TextUtils.isEmpty(bundle.getString("pkgs"))) {
            bundle.putString("pkgs", AppContextHolder.getAppContext().getString(R.string.app_qcom));
        }
        DeviceSettings.applyLaunchExtras(bundle);
        launcher = new Launcher(AppContextHolder.getAppContext(), bundle);
        SensorControl.setActive(false);
        FrameAspectStore.saveLaunchBundle(bundle);
        boolean launched = AcsAdapter.getInstance().launch(bundle, daemonHandler);
        LogHelper.info("AcsPlayerDaemon", "IPlayer.launch(" + AcsAdapter.getInstance().getTag() + ") = " + launched);
        if (launched) {
            state = 3;
            startTime = System.currentTimeMillis();
        } else {
            showErrorRes(-1000, R.string.invalid_params);
        }
        LogHelper.info("AcsPlayerDaemon", "[handlePlayerLaunch] leave. " + bundle);
        return state == 3;
    }

    @Override
    public void onRecordInit(int type, final JSONObject arg) {
        if (type == 1) {
            if (DeviceInfoHolder.hasPermission(Manifest.permission.RECORD_AUDIO)) {
                try {
                    Bundle bundle = MediaHelper.jsonToBundle(arg.getJSONObject("data"), new Bundle());
                    audioTrack.clearSinks(type);
                    audioTrack.registerFilters(FilterManager.getAudioRecordFeature());
                    audioTrack.setRecordCallback(type, eventListener);
                    audioTrack.dispatchBundle(type, addMimeExtras(type, bundle));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                StringArrayCallback check = new StringArrayCallback() {
                    @Override
                    public void onKeysSelected(String[] keys) {
                        onRecordInit(type, arg);
                    }

                    @Override
                    public void onKeysChanged(String[] keys) {
                    }
                };
                callback.onCodecInfo(check, Manifest.permission.RECORD_AUDIO);
            }
        } else if (type == 2) {
            if (DeviceInfoHolder.hasPermission(Manifest.permission.CAMERA)) {
                try {
                    Bundle bundle = MediaHelper.jsonToBundle(arg.getJSONObject("data"), new Bundle());
                    audioTrack.clearSinks(type);
                    audioTrack.registerFilters(FilterManager.getCameraRecordFeature());
                    audioTrack.setRecordCallback(type, eventListener);
                    audioTrack.dispatchBundle(type, addMimeExtras(type, bundle));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // In game mode the camera preview uses the bound view, matching where
                // handleBindView sends views in that mode.
                if (DeviceInfoHolder.getConfig().isGameMode() && bindView != null) {
                    audioTrack.bindCameraView(bindView);
                }
            } else{
                StringArrayCallback check = new StringArrayCallback() {
                    @Override
                    public void onKeysSelected(String[] keys) {
                        onRecordInit(type, arg);
                    }

                    @Override
                    public void onKeysChanged(String[] keys) {
                    }
                };
                callback.onCodecInfo(check, Manifest.permission.CAMERA);
            }
        }
        if (eventListener != null) {
            eventListener.onCameraError(type);
        }
    }

    @Override
    public void onRecordStart(int type) {
        audioTrack.startSinks(type);
        if (type == 2) {
            if (DeviceInfoHolder.getConfig().isGameMode()) {
                audioTrack.setUiCallback(type, touchListener);
            } else {
                videoTrack.setUiCallback(type, touchListener);
            }
        }
    }

    @Override
    public void onRecordDeinit(int type) {
        if (type == 2) {
            if (DeviceInfoHolder.getConfig().isGameMode()) {
                audioTrack.clearUiCallback(type);
            } else {
                videoTrack.clearUiCallback(type);
            }
        }
        audioTrack.clearRecordCallback(type);
        audioTrack.stopSinks(type);
        audioTrack.clearSinks(type);
        if (eventListener != null) {
            eventListener.onCameraOpened(type);
        }
    }

    // -------------------------------------------------------------------------------------------------------------------------------------
    // 对外接口
    // -------------------------------------------------------------------------------------------------------------------------------------

    /**
     * 初始化
     */
    public final synchronized boolean setup(StreamListener callback, CameraListener listener) {

        LogHelper.debug("AcsPlayerDaemon", "[setup] mState = " + getStateName());
        if (!(state == 0 || state == 5)) {
            return false;
        }

        this.callback = callback;
        this.eventListener = listener;

        if (!daemonThread.isAlive()) {
            daemonThread.start();
            daemonHandler = new Handler(daemonThread.getLooper(), this);
            requestSender = new ExtendHandler(AppContextHolder.getAppContext(), daemonHandler);
        }

        // State moves to 1 before message 1000 is queued, so launch may be called immediately
        // afterwards.
        state = 1;
        return daemonHandler.sendEmptyMessage(1000);
    }

    /**
     * 设置UI回调接口
     */
    public final void setUiHandler(Handler handler) {
        uiHandler = handler;
        LogHelper.debug("AcsPlayerDaemon", "mUiHandler = " + uiHandler);
    }

    /**
     * 设置视频输出视图
     */
    public static View assignBindView(PlayerDaemon instance, View view) {
        // Sets the field without posting a message; daemonThread.run uses it during teardown,
        // where no later messages are processed.
        instance.bindView = view;
        return view;
    }

    /**
     * 绑定视图，视图变化时交给后台线程处理
     */
    public final synchronized boolean bindView(View view) {
        // Compares views by reference. The field is updated in every case, but a rebind is posted
        // only when the thread is alive and the view changed; otherwise the method returns false.
        boolean changed = view != bindView;
        LogHelper.info("AcsPlayerDaemon", "[bindview] mState = " + getStateName() + ", " + view + ", " + changed);
        bindView = view;
        if (daemonThread.isAlive() && changed) {
            return daemonHandler.sendMessage(Message.obtain(null, 1002, view));
        }
        return false;
    }

    /**
     * In game mode the view goes to the capture track's camera preview, otherwise to the playback
     * video output. terminate posts 1002 without an obj, so this method then receives null.
     */
    public void handleBindView(View view) {
        LogHelper.info("AcsPlayerDaemon", "[handleBindView] enter. " + view);
        if (DeviceInfoHolder.getConfig().isGameMode()) {
            audioTrack.bindCameraView(view);
        } else {
            videoTrack.bindVideoView(view);
        }
        LogHelper.info("AcsPlayerDaemon", "[handleBindView] leave. " + view);
    }

    /**
     * 发起连接
     */
    public final synchronized boolean launch(Bundle extras) {
        LogHelper.info("AcsPlayerDaemon", "[launch] mState = " + getStateName() + ", 202311161436");
        AcsAdapter.getInstance().setPlayCallback(this);
        AcsAdapter.getInstance().setRecordCallback(this);
        if (state == 1 && daemonThread.isAlive()) {
            AcsInput.resetClocks();
            state = 2;
            errorCode = 0;

            Message msg = Message.obtain();
            msg.what = 1004;
            msg.setData(new Bundle(extras));

            // 有view重新绑定
            if (bindView != null) {
                LogHelper.info("AcsPlayerDaemon", "[launch] rebind " + bindView);
                // The rebind is queued before the launch message, so the view is attached when
                // handleLaunch runs.
                daemonHandler.sendMessage(Message.obtain(null, 1002, bindView));
            }

            // 不能使用removeCallbacksAndMessages，前面有BINDVIEW消息
            daemonHandler.removeMessages(msg.what);
            // 距上次终止未满启动延迟时，延后启动
            long delay = DeviceInfoHolder.getConfig().getCodec().launchDelay;
            // For example, with launchDelay 3000 and termination 1200 ms ago the launch message is
            // sent 1800 ms later. After 3000 ms or more it is sent at once.
            if (delay > 0 && terminatedTime > 0) {
                delay = delay - (Clock.currentMillis() - terminatedTime);
                if (delay > 0) {
                    extras.putLong("launchDelayed", delay);
                    LogHelper.info("AcsPlayerDaemon", "[launch] delayed = " + delay);
                    return daemonHandler.sendMessageDelayed(msg, delay);
                }
            }
            return daemonHandler.sendMessage(msg);
        }
        return false;
    }

    /**
     * 暂停或恢复
     */
    public final void sendPause(boolean paused, int mask) {
        LogHelper.debug("AcsPlayerDaemon", "[pause] mState = " + getStateName());
        // Pause messages are posted only while playing; in any other state the request is dropped.
        if (isRunning() && daemonThread.isAlive()) {
            daemonHandler.sendMessage(Message.obtain(null, 1003, paused ? 1 : 0, mask));
        }
    }

    /**
     * 终止
     */
    public final synchronized void terminate(boolean interrupted) {

        LogHelper.info("AcsPlayerDaemon", "[terminate] mState = " + getStateName() + ", close = " + interrupted);

        if (state == 1 || state == 2 || isRunning()) {

            if (interrupted) {
                AcsAdapter.getInstance().stopStream(17, null);
            }

            if (daemonThread.isAlive()) {

                // A launch still waiting out its delay is cancelled so it cannot start after
                // teardown.
                if (daemonHandler.hasMessages(1004)) {
                    LogHelper.info("AcsPlayerDaemon", "[terminate] remove " + 1004);
                    daemonHandler.removeMessages(1004);
                }

                // The unbind, terminate and release messages are queued in that order, so release
                // always follows terminate on the daemon thread.
                state = 4;
                daemonHandler.sendEmptyMessage(1002);
                daemonHandler.sendEmptyMessage(1005);
                daemonHandler.sendEmptyMessage(1001);
            }
        }
    }

    /**
     * 释放资源
     */
    public void handlePlayerRelease() {

    	LogHelper.info("AcsPlayerDaemon", "[handlePlayerRelease] enter");
        daemonHandler.removeMessages(1007);
        daemonHandler.removeMessages(1006);
        videoTrack.clearSinks(1);
        videoTrack.clearSinks(2);
        BufferPool.release();

        // 重置状态
        retryCount = 0;
        state = 5;
        LogHelper.info("AcsPlayerDaemon", "[handlePlayerRelease] leave");
    }

    public final boolean isPaused() {
        return paused;
    }

    public final boolean isRunning() {
        return state == 3;
    }

    /**
     * 返回状态名称
     */
    public final String getStateName() {
        return stateNames[state];
    }

    /**
     * 返回媒体格式信息
     */
    public final MediaInfo getMediaInfo() {
        return mediaInfo;
    }

    /**
     * Acts only for stream 2 when the video socket type is not already 1, and returns true when it
     * switched. The log re-reads the network config so it shows the value after the change.
     */
    public boolean adjustSocketType(int feature) {
        if (feature == 2) {
            AcsConfigEx.AcsCfgNetwork network = AcsConfigEx.getNetwork();
            if (network.videoSockType != 1) {
                String sockType = network.vSockType;
                FrameAspectStore.setSocketType(feature, 1);
                LogHelper.info("AcsPlayerDaemon", "vsockType: " + sockType + " --> " + AcsConfigEx.getNetwork().vSockType);
                return true;
            }
        }
        return false;
    }

    public final void closeAndTerminate() {
        terminate(true);
    }

    public final void pause(boolean res) {
        sendPause(res, 3);
    }

    /**
     * Whole seconds since launch, split into hours, minutes and seconds; 3725 s gives 01:02:05.
     */
    public final String elapsedTimeText() {
        long delta = (System.currentTimeMillis() - startTime) / 1000;
        long hour = delta / 3600;
        long min = (delta - 3600 * hour) / 60;
        long sec = delta % 60;
        return String.format("%02d:%02d:%02d", hour, min, sec);
    }

    /**
     * 发送请求
     */
    public final void sendRequest(String expr, Callback<JSONObject> cb) {
        if (requestSender != null) {
            requestSender.setActionHandler(expr, cb);
        }
    }

    /**
     * Only stream 2 records are kept, and only while a Launcher exists. The path is the text
     * before the first ';' in msg.
     */
    public final void handleRecordFile(int type, String msg) {
        try {
            if (type == 2 && launcher != null) {
                String[] array = msg.split(";");
                String filePath = array[0];
                launcher.setRecordFile(new File(filePath));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 发送到UI线程，未设置UI Handler时只记录日志
     */
    public final void sendUiMessageDelayed(Message msg, long delay) {
        // Without a UI handler the message is only logged and never sent.
        if (uiHandler != null) {
            uiHandler.sendMessageDelayed(msg, delay);
        } else {
            String s = "{ what=" + msg.what + " arg1=" + msg.arg1 + " arg2=" + msg.arg2 + " obj=" + msg.obj + " }";
            LogHelper.debug("AcsPlayerDaemon", "ignore UI message: " + s);
        }
    }

    public final void sendUiMessage(Message msg) {
        sendUiMessageDelayed(msg, 0L);
    }

    /**
     * Admin sync runs on BackgroundExecutor when this client holds the admin slot or slot id 0 and
     * the config enables stream admin, so the daemon thread is not blocked.
     */
    public final void handleSlotChanged() {
        Slot slot = AcsAdapter.getInstance().getSlotInfo();
        if ((slot.admin || slot.id == 0) && DeviceInfoHolder.getConfig().isStreamAdmin()) {
            BackgroundExecutor.getInstance().execute(new Runnable() {
                @Override
                public void run() {
                    NetworkProbe.syncAdminState();
                }
            });
        }
    }

    /**
     * Expects data.id, data.uid and Base64 text. Base64 flag 0 is DEFAULT, and the decoded bytes
     * use the platform default charset. Any missing field throws, gets printed and the listener is
     * not notified.
     */
    public final void handleChatMessage(String msg) {
        try {
            JSONObject json = new JSONObject(msg);
            StreamDescriptor info = new StreamDescriptor();
            JSONObject data = json.getJSONObject("data");
            info.code = data.getInt("id");
            info.name = data.getString("uid");
            String text = data.getString("text");
            text = new String(Base64.decode(text, 0));
            info.description = text;
            if (callback != null) {
                callback.onStreamInfo(info);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // 播放器配置
    public final void handlePlayerProfile(String msg) {
        try {
            JSONObject content = new JSONObject(msg);
            if (content.has("player")) {
                DeviceInfoHolder.getPrefs().edit().putString("playerProfile", msg).commit();
                sendUiMessage(Message.obtain(null, 1208, msg));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * UI message 1218 is sent only when "shown" is positive; a missing or non-numeric field throws
     * and is printed.
     */
    public final void handleShown(String msg) {
        try {
            if (new JSONObject(msg).getInt("shown") > 0) {
                Message message = Message.obtain(null, 1218);
                sendUiMessage(message);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
