/*
 * Routes events from the streaming player and its message channel to the single registered
 * CloudAppClient.Callback, and forwards app commands back to the player service, feature, input
 * and extend layers. Producers on any thread call the post methods, which wrap each event in a
 * Message for uiHandler. messageCallback runs on the main looper and passes each code through
 * handle or notify wrappers to callback methods, each of which does nothing when no callback is
 * set. Three static flags keep a session's outcome from being reported twice, and recycle resets
 * them. prepareSession, also reached through startSession, resets that state, writes options into
 * the bundle and hands auth settings to native config.
 */
package com.zallevan.client.player;

import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Base64;

import com.zallevan.client.api.CloudAppBizType;
import com.zallevan.client.api.CloudAppClient;
import com.zallevan.client.api.CloudAppConst;
import com.zallevan.client.api.IRequestListener;
import com.zallevan.client.launch.LaunchCost;
import com.zallevan.client.request.RequestFactory;
import com.zallevan.client.trace.AcsTracer;
import com.zallevan.client.utils.SpUtils;
import com.zallevan.client.utils.Utils;
import com.cylara.acsdk.adapter.AcsConfigEx;
import com.cylara.acsdk.adapter.AcsInputEx;
import com.cylara.acsdk.adapter.AcsFeature;
import com.cylara.acsdk.core.AcsConfig;
import com.cylara.acsdk.core.Slot;
import com.sq.sdk.cloudgame.R;

import app.util.AppContextHolder;
import app.util.LogHelper;

import app.trace.StreamProfileReporter;
import extend.ExtendHandler;
import app.license.PlayerLicenseCache;
import launcher.PlayerLauncher;
import device.DeviceInfoHolder;
import upload.ObsUploader;
import display.FrameAspectStore;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONException;
import org.json.JSONObject;

@SuppressWarnings("ALL")
public final class CallbackDispatcher {
    /**
     * Set once onTerminated has been delivered. doTerminated checks it so that callback fires at
     * most once until recycle clears it.
     */
    public static volatile AtomicBoolean terminalCallbackInvoked = new AtomicBoolean(false);
    /**
     * Chooses the branch in sendPaymentOrExtMessage: true, the default, calls applyRights on the
     * player service, and false calls acquireRoomControl instead. recycle does not reset it.
     */
    public static volatile AtomicBoolean screenRecordEnabled = new AtomicBoolean(true);
    /**
     * Text such as "1280x720", filled by parseVideoResolution from a profile-change message. While
     * it is non-empty, it is added as "resolution" to every parsed network profile. It keeps its
     * last value across sessions.
     */
    public static String resolution;
    /**
     * The one listener every event ends in. While it is null, messageCallback drops each message
     * and every callback method does nothing.
     */
    public static CloudAppClient.Callback callback;
    /**
     * Guards AcsTracer.recordExit so that only the first failure of a session is traced, even when
     * later failures are suppressed or repeat.
     */
    public static volatile AtomicBoolean failureReported = new AtomicBoolean(false);
    /**
     * Marks that onFailure or onUserExit has been delivered. Later failures are ignored, and
     * doTerminated may only run once this is true.
     */
    public static volatile AtomicBoolean callbackInvoked = new AtomicBoolean(false);
    /**
     * Build.MODEL values for which prepareSession sets the decoder optimisation to 0. Matching
     * uses exact, case-sensitive list membership.
     */
    public static final List<String> specialDeviceModels = new ArrayList<String>() {{
        add("YAL-AL10");
    }};
    /**
     * Runs on the main looper for every message posted to uiHandler. It always returns false, so
     * the Handler's own handleMessage is still called afterwards. With no callback set it returns
     * at once, and the message is discarded rather than kept for later.
     */
    public static final Handler.Callback messageCallback = new Handler.Callback() {
        @Override
        public boolean handleMessage(Message message) {
            if (CallbackDispatcher.getCallback() == null) {
                return false;
            }
            switch (message.what) {
                case MSGID_UI_TERMINATE: {
                    Object obj = message.obj;
                    int code = message.arg1;
                    // A terminate whose arg1 equals the network-error code is only logged. For any
                    // other code, the termination is swallowed while a retry is running so the
                    // retry can proceed; otherwise the player service posts the termination and is
                    // told it has terminated.
                    if (MSGID_IS_UI_NETWORK_ERROR == code) {
                        LogHelper.info("CloudAppClientInternal", "MSGID_UI_TERMINATE -> MSGID_UI_PAUSE_TIMEOUT has callback not do sth.");
                    } else {
                        LogHelper.info("CloudAppClientInternal", String.format("===handleTermination code is %s , message is %s== retrying is %s  setup state is %s "
                                , code, obj, RetryManager.getInstance().isRetrying(), AcsPlayerService.getInstance().isStateReady()));
                        if (!RetryManager.getInstance().isRetrying()) {
                            AcsPlayerService.getInstance().uiPostTermination(code, obj == null ? "" : String.valueOf(obj));
                            AcsPlayerService.getInstance().onTerminated(false);
                        }
                    }
                    break;
                }
                case MSGID_UI_FAILURE:
                    CallbackDispatcher.handleFailure(message.arg1, (String) message.obj);
                    break;
                case MSGID_UI_ACTION_MSG:
                    CallbackDispatcher.handleExtMessage(null, (String) message.obj);
                    break;
                case MSGID_UI_EXPIRED_TICK:
                    CallbackDispatcher.handleExpiredTick(null, (Long) message.obj);
                    break;
                case MSGID_UI_ROOM_INFO:
                    CallbackDispatcher.handleRoomInfoUpdate((String) message.obj);
                    break;
                case MSGID_UI_IDLE:
                    CallbackDispatcher.handleIdle();
                    break;
                case MSGID_UI_SUCCESS:
                    CallbackDispatcher.notifySuccess();
                    break;
                case MSGID_UI_TERMINATED:
                    CallbackDispatcher.notifyTerminated();
                    break;
                case MSGID_HTTP_RESPONSE:
                    CallbackDispatcher.notifyHttpResponse((String) message.obj);
                    break;
                case MSGID_UI_NOTIFY_MODIFY_REBOOT_STATE:
                    // Reboot results arrive as JSON text. A code of 1 means success and passes the
                    // whole JSON on; any other or missing code reports the "message" field. Empty
                    // input ends in onRebootFailed with a fixed text, and unparsable JSON ends
                    // there with the exception text. Example: {"code":0,"message":"busy"} gives
                    // onRebootFailed("busy").
                    try {
                        if (message.obj == null || TextUtils.isEmpty(message.obj.toString())) {
                            CallbackDispatcher.reportRebootFailure("重启失败");
                        } else {
                            JSONObject json = new JSONObject(message.obj.toString());
                            if (1 == json.optInt("code", -1)) {
                                CallbackDispatcher.handleRebootSuccess(json.toString());
                            } else {
                                CallbackDispatcher.reportRebootFailure(json.optString("message"));
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        CallbackDispatcher.reportRebootFailure(e.getMessage());
                    }
                    break;
                case MSGID_PLATFORM_CONTROLER_PERMISSION:
                    CallbackDispatcher.notifyPermissionRequest((String) message.obj);
                    break;
                case MSGID_REQUEST_ALL_ACQUIRE:
                    CallbackDispatcher.acquireCtrl((String) message.obj);
                    break;
                case MSGID_IS_SCREENTSHOT_AUTH_FAILED:
                    CallbackDispatcher.handleScreenshotAuthFailed((String) message.obj);
                    break;
                case MSGID_IS_SCREENTSHOT_FAILED:
                    CallbackDispatcher.handleScreenshotFailed((String) message.obj);
                    break;
                case MSG_ID_CALLBACK_ON_RETRY:
                    // postRetry sends the code boxed in obj. When obj is null, the retry manager's
                    // last recorded code is used instead.
                    CallbackDispatcher.callbackRetryOnState(message.obj == null ? RetryManager.getInstance().getLastRetryCode() : ((Integer) message.obj).intValue());
                    break;
                case MSGID_IS_EXIT_CONFIRM:
                    CallbackDispatcher.notifyExitConfirm();
                    break;
                case MSGID_PLATFORM_CONTROLER_PERMISSION_RESULT:
                    CallbackDispatcher.handlePermissionResult((String) message.obj);
                    break;
                case MSGID_IS_SCREENTSHOT_UPDATE:
                    CallbackDispatcher.handleScreenshotUpdate((String) message.obj);
                    break;
                case MSGID_IS_ACTION_MESSAGE:
                    CallbackDispatcher.notifyActionMessage((String) message.obj);
                    break;
                case MSGID_IS_SCREEEN_ORIENTATION:
                    // arg1 is narrowed by toOrientation, so the callback only ever sees 0 or 1.
                    CallbackDispatcher.reportOrientation(CallbackDispatcher.toOrientation(message.arg1));
                    break;
                case MSGID_PLATFROM_CHANGE_PROFILE:
                    // Only stores resolution for later profiles; nothing is sent to the callback
                    // here.
                    CallbackDispatcher.parseVideoResolution(message.obj.toString());
                    break;
                case MSGID_IS_UI_PAUSE_TIMEOUT:
                    LogHelper.info("CloudAppClientInternal", "MSGID_UI_PAUSE_TIMEOUT callbackFailure");
                    // The pause timeout goes through callbackFailure, so the retry manager can
                    // still absorb it. The message is the localized background-timeout text.
                    CallbackDispatcher.callbackFailure(TERM_CODE_PAUSE_TIMEOUT, AppContextHolder.getAppContext().getResources().getString(R.string.background_timeout));
                    break;
                case MSGID_IS_UI_NETWORK_ERROR: {
                    Object obj = message.obj;
                    // Uses obj as the message when present, otherwise the localized poor-network
                    // text.
                    CallbackDispatcher.callbackFailure(TERM_CODE_NET_ABNORMAL, obj == null
                            ? AppContextHolder.getAppContext().getResources().getString(R.string.poor_network) : obj.toString());
                    break;
                }
                case MSGID_UI_PROFILE:
                    CallbackDispatcher.handleMessageObject(message.obj);
                    break;
                default:
                    break;

            }
            return false;
        }
    };
    /**
     * Bound to the main looper, so every callback reached through a post method runs on the UI
     * thread, whatever thread posted it. Messages from one thread are handled in the order they
     * were posted.
     */
    public static final Handler uiHandler = new Handler(Looper.getMainLooper(), messageCallback);
    /**
     * Message codes for uiHandler. Two of them, 7000 and 7001, are also compared against error
     * codes in doCallbackFailure, and 7001 against arg1 of a terminate message.
     */
    private static final int MSG_ID_CALLBACK_ON_RETRY = 30014;
    private static final int MSGID_UI_FAILURE = 30002;
    private static final int MSGID_UI_ACTION_MSG = 30003;
    private static final int MSGID_UI_EXPIRED_TICK = 30004;
    private static final int MSGID_UI_ROOM_INFO = 30005;
    private static final int MSGID_UI_IDLE = 30007;
    private static final int MSGID_UI_SUCCESS = 30000;
    private static final int MSGID_UI_TERMINATE = 1201;
    private static final int MSGID_UI_TERMINATED = 30001;
    private static final int MSGID_IS_UI_PAUSE_TIMEOUT = 7000;
    private static final int MSGID_IS_UI_NETWORK_ERROR = 7001;
    private static final int MSGID_HTTP_RESPONSE = 300080;
    private static final int MSGID_UI_NOTIFY_MODIFY_REBOOT_STATE = 300090;
    private static final int MSGID_PLATFROM_CHANGE_PROFILE = 1208;
    private static final int MSGID_UI_PROFILE = 1206;
    private static final int MSGID_PLATFORM_CONTROLER_PERMISSION = 300061;
    private static final int MSGID_PLATFORM_CONTROLER_PERMISSION_RESULT = 300070;
    private static final int MSGID_REQUEST_ALL_ACQUIRE = 300060;
    private static final int MSGID_IS_SCREENTSHOT_AUTH_FAILED = 30012;
    private static final int MSGID_IS_SCREENTSHOT_FAILED = 30013;
    private static final int MSGID_IS_ACTION_MESSAGE = 30010;
    private static final int MSGID_IS_EXIT_CONFIRM = 1217;
    private static final int MSGID_IS_SCREENTSHOT_UPDATE = 30009;
    private static final int MSGID_IS_SCREEEN_ORIENTATION = 1210;
    /**
     * Error codes handed to the callback. The user-quit code is the one that selects onUserExit
     * over onFailure.
     */
    private static final int TERM_CODE_USER_QUIT = 5021008;
    private static final int TERM_CODE_PAUSE_TIMEOUT = 5021017;
    private static final int TERM_CODE_NET_ABNORMAL = 5021019;

    /**
     * Delivers the session's single failure outcome while holding the class lock. It ends launch
     * timing and records the exit trace once, then returns if there is no callback or an outcome
     * was already given. Codes are normalized before delivery: 502401 becomes the invalid-token
     * code, 7000 becomes the pause-timeout code with the background-timeout text replacing the
     * message, and 7001 becomes the network-abnormal code with the message kept. Example: (7000,
     * "x") reaches onFailure(5021017, background-timeout text).
     */
    @SuppressWarnings("unchecked")
    public static void doCallbackFailure(int errCode, String message) {
        synchronized (CallbackDispatcher.class) {
            LaunchCost.endTraceCostTime(PlayerLauncher.getInstance().getBundle2(), false);
            // The trace is written before the callback check, so a failure is recorded even when
            // no callback is set or one was already delivered.
            if (false == failureReported.get()) {
                AcsTracer.getInstance().recordExit(errCode, message);
                failureReported.set(true);
            }
            if (null == callback || callbackInvoked.get()) {
                LogHelper.info("CloudAppClientInternal", String.format("=== doCallbackFailure mCallback is %s , mCallbackInvoked is %s", callback, callbackInvoked.get()));
                return;
            }
            LogHelper.info("CloudAppClientInternal", String.format("=== doCallbackFailure code is %s , message is %s== retrying is %s state is %s",
                    errCode, message, RetryManager.getInstance().isRetrying(), AcsPlayerService.getInstance().isStateReady()));
            if (502401 == errCode) {
                LogHelper.info("CloudAppClientInternal", String.format(" format %s to %s ", 502401, CloudAppConst.CLOUD_APP_RET_CODE_INVALID_TOKEN));
                errCode = CloudAppConst.CLOUD_APP_RET_CODE_INVALID_TOKEN;
            }
            if (MSGID_IS_UI_PAUSE_TIMEOUT == errCode) {
                LogHelper.info("CloudAppClientInternal", "MSGID_UI_PAUSE_TIMEOUT callbackFailure");
                errCode = TERM_CODE_PAUSE_TIMEOUT;
                message = AppContextHolder.getAppContext().getResources().getString(R.string.background_timeout);
            }
            if (MSGID_IS_UI_NETWORK_ERROR == errCode) {
                LogHelper.info("CloudAppClientInternal", "UIERR_LOADING_TIMEOUT callbackFailure");
                errCode = TERM_CODE_NET_ABNORMAL;
            }
            // User quit maps to onUserExit and every other code to onFailure. Both paths end by
            // setting callbackInvoked, which is what later allows doTerminated.
            if (TERM_CODE_USER_QUIT == errCode) {
                callback.onUserExit();
            } else {
                LogHelper.info("CloudAppClientInternal", "isPlaying state  no handle , code is " + errCode);
                LogHelper.info("CloudAppClientInternal", "is mCallbackInvoked " + callbackInvoked.get());
                if (callbackInvoked.get()) {
                    return;
                }
                LogHelper.info("CloudAppClientInternal", String.format("mCallback.onFailure code is %s message is %s callback is %s", errCode, message, callback));
                callback.onFailure(errCode, message);
            }
            callbackInvoked.set(true);
        }
    }

    /**
     * Delivers onTerminated at most once, and only after a failure or user-exit outcome has set
     * callbackInvoked. After a plain success it does nothing, because callbackSuccess leaves
     * callbackInvoked false.
     */
    public static void doTerminated() {
        LogHelper.info("CloudAppClientInternal", " ======mTerminalCallbackInvoked====== " + terminalCallbackInvoked.get());
        if (null == callback || false == callbackInvoked.get() || terminalCallbackInvoked.get()) {
            return;
        }
        terminalCallbackInvoked.set(true);
        callback.onTerminated();
    }

    /**
     * Entry point for failures from any thread. The code is first recorded with the retry manager.
     * If the manager's last retry code calls for a retry and retries remain, the failure is
     * dropped here and the retry path takes over. Otherwise the failure is posted to the main
     * thread and the stop flag is set, in that order.
     */
    public static void callbackFailure(int errCode, String message) {
        RetryManager.getInstance().markErrorCode(errCode, message);
        // For the RTSA player the stopped flag is cleared first, so the retry path does not see the
        // room as stopped.
        if (RequestFactory.isRtsaPlayer()) {
            AcsPlayerService.getInstance().setStopFlag(false);
        }
        if (RetryManager.getInstance().shouldRetry(RetryManager.getInstance().getLastRetryCode())) {
            if (RetryManager.getInstance().canRetry()) {
                LogHelper.info("CloudAppClientInternal", " callbackFailure need retry " + errCode);
                return;
            }
        }
        postCallbackFailure(errCode, message);
        AcsPlayerService.getInstance().setStopFlag(true);
    }

    /**
     * The code is boxed as obj, not arg1, because obj is what the retry case in messageCallback
     * reads.
     */
    public static void postRetry(int errCode) {
        uiHandler.obtainMessage(MSG_ID_CALLBACK_ON_RETRY, errCode).sendToTarget();
    }

    /**
     * Hands the failure to the main thread, where doCallbackFailure applies its once-per-session
     * rule. Calling this directly skips the retry decision made in callbackFailure.
     */
    public static void postCallbackFailure(int errCode, String message) {
        LogHelper.info("CloudAppClientInternal", " callbackFailureToUi  " + errCode);
        uiHandler.obtainMessage(MSGID_UI_FAILURE, errCode, -1,
                message).sendToTarget();
    }

    public static void postHttpResponse(String rsp) {
        LogHelper.info("CloudAppClientInternal", "callbackHttpResponse == " + rsp);
        uiHandler.obtainMessage(MSGID_HTTP_RESPONSE, rsp).sendToTarget();
    }

    public static void postExpiredTick(long remainTimeMs) {
        uiHandler.obtainMessage(MSGID_UI_EXPIRED_TICK, remainTimeMs).sendToTarget();
    }

    public static void postActionMessage(String content) {
        uiHandler.obtainMessage(MSGID_IS_ACTION_MESSAGE, content).sendToTarget();
    }

    /**
     * Unlike dispatchExtMessage, this always posts. The action is then handled on the main thread
     * with no activity.
     */
    public static void postNetworkMessageDirect(String data2) {
        uiHandler.obtainMessage(MSGID_UI_ACTION_MSG, data2).sendToTarget();
    }

    public static void postRoomInfoUpdate(String message) {
        uiHandler.obtainMessage(MSGID_UI_ROOM_INFO, message).sendToTarget();
    }

    /**
     * Ends in callbackSuccess, which resets the session flags before calling onSuccess.
     */
    public static void postSuccess() {
        uiHandler.obtainMessage(MSGID_UI_SUCCESS).sendToTarget();
    }

    public static void postUserIdle() {
        uiHandler.obtainMessage(MSGID_UI_IDLE).sendToTarget();
    }

    public static void postAcquireCtrl(String message) {
        uiHandler.obtainMessage(MSGID_REQUEST_ALL_ACQUIRE, message).sendToTarget();

    }

    /**
     * Posts two messages, the acquire-control one first and then the permission request. For the
     * same text, onAcquireCtrl is therefore delivered before onPermissionRequest.
     */
    public static void postPermissionRequest(String message) {
        postAcquireCtrl(message);
        LogHelper.info("CloudAppClientInternal", "callbackPermissionRequestToUi == " + message);
        uiHandler.obtainMessage(MSGID_PLATFORM_CONTROLER_PERMISSION, message).sendToTarget();
    }

    public static void postScreenshotAuthFailed(String message) {
        uiHandler.obtainMessage(MSGID_IS_SCREENTSHOT_AUTH_FAILED, message).sendToTarget();
    }

    public static void postScreenshotFailed(String message) {
        uiHandler.obtainMessage(MSGID_IS_SCREENTSHOT_FAILED, message).sendToTarget();
    }

    public static void postScreenshotUpdate(String message) {
        uiHandler.obtainMessage(MSGID_IS_SCREENTSHOT_UPDATE, message).sendToTarget();
    }

    /**
     * The text is parsed on the main thread as reboot JSON, as the reboot case in messageCallback
     * describes.
     */
    public static void callbackRebootToUi(String message) {
        LogHelper.info("CloudAppClientInternal", "callbackRebootToUi == " + message);
        uiHandler.obtainMessage(MSGID_UI_NOTIFY_MODIFY_REBOOT_STATE, message).sendToTarget();
    }

    public static void postPermissionResult(String message) {
        LogHelper.info("CloudAppClientInternal", "callbackPermissionResult == " + message);
        uiHandler.obtainMessage(MSGID_PLATFORM_CONTROLER_PERMISSION_RESULT, message).sendToTarget();
    }

    /**
     * Clears stored preferences, the licence cache, the message channel and the session tag, then
     * posts the terminated message. Whether onTerminated is called still depends on the checks in
     * doTerminated.
     */
    public static void exitSession() {
        SpUtils.exit();
        PlayerLicenseCache.getInstance().clearAll();
        TelriBexMsgHandler.getInstance().release();
        FrameAspectStore.setSessionTag("");
        uiHandler.obtainMessage(MSGID_UI_TERMINATED).sendToTarget();
    }

    /**
     * recycle runs before the null check, so session flags and retry state are reset on success
     * even when no callback is set.
     */
    public static void callbackSuccess() {
        recycle();
        LogHelper.info("CloudAppClientInternal", "======= doCallbackSuccess begin======");
        if (null == callback) {
            return;
        }
        callback.onSuccess();
        LogHelper.info("CloudAppClientInternal", "======= doCallbackSuccess end======");
    }

    public static void callbackExpiredTick(Activity activity, long remainTimeMs) {
        if (null == callback) {
            return;
        }
        callback.onExpiredTick(activity, remainTimeMs);
    }

    public static void callbackHttpResponse(String data2) {
        if (null == callback) {
            return;
        }
        callback.onHttpResponse(data2);
    }

    public static void callbackRoomInfoUpdate(String message) {
        if (null == callback) {
            return;
        }
        callback.onRoomInfoUpdate(message);
    }

    public static void callbackRebootSuccess(String message) {
        if (null == callback) {
            return;
        }
        callback.onRebootSuccess();
    }

    public static void callbackRebootFailed(String message) {
        if (null == callback) {
            return;
        }
        callback.onRebootFailed(message);
    }

    public static void callbackPermissionRequest(String message) {
        if (null == callback) {
            return;
        }
        callback.onPermissionRequest(message);
    }

    public static void callbackPermissionResult(String message) {
        if (null == callback) {
            return;
        }
        callback.onPermissionResult(message);
    }

    public static void callbackAcquireCtrl(String message) {
        if (null == callback) {
            return;
        }
        callback.onAcquireCtrl(message);
    }

    public static void callbackScreenshotAuthFailed(String message) {
        if (null == callback) {
            return;
        }
        callback.onScreenshotAuthFailed(message);
    }

    /**
     * Empty text is dropped without any callback.
     */
    public static void callbackScreenshotFailed(String message) {
        if (null == callback) {
            return;
        }
        if (TextUtils.isEmpty(message)) {
            return;
        }
        callback.onScreenshotFailed(message);
    }

    /**
     * Expects at least two comma-separated fields and ignores any further ones. Example:
     * "dev1,abc,xyz" gives onScreenshotUpdate("dev1", "abc"). Nothing is delivered when there are
     * fewer than two fields, or when RebootHelper reports the first field's device as rebooting.
     */
    public static void callbackScreenshotUpdate(String message) {
        if (null == callback) {
            return;
        }
        if (TextUtils.isEmpty(message)) {
            return;
        }
        String[] data = message.split(",");
        if (data == null || data.length < 2) {
            return;
        }
        if (RebootHelper.getInstance().isDeviceRebooting(data[0])) {
            return;
        }
        callback.onScreenshotUpdate(data[0], data[1]);
    }

    public static void callbackExitConfirm() {
        if (null == callback) {
            return;
        }
        callback.onExitConfirm();
    }

    public static void callbackOrientation(int angle) {
        if (null == callback) {
            return;
        }
        callback.onOrientationChange(angle);
    }

    public static void callbackActionMessage(String message) {
        if (null != callback) {
            callback.onActionMessage(message);
        }
    }

    public static void callbackRetry(int code) {
        if (null == callback) {
            return;
        }
        callback.onRetry(code);
    }

    public static void notifyActionMessage(String message) {
        callbackActionMessage(message);
    }

    public static void notifySuccess() {
        callbackSuccess();
    }

    public static void notifyTerminated() {
        doTerminated();
    }

    public static void notifyHttpResponse(String data2) {
        callbackHttpResponse(data2);
    }

    /**
     * Unlike the neighbouring wrappers, this calls the callback directly rather than through a
     * callback helper.
     */
    public static void notifyUserIdle() {
        if (null == callback) {
            return;
        }
        callback.onUserIdle();
    }

    public static void notifyExitConfirm() {
        callbackExitConfirm();
    }

    /**
     * Adds memberId from the current request and clientGroupCode from the extras; putOpt leaves
     * out a key whose value is null. Any throwable, checked or not, is rethrown unchanged through
     * sneakyThrow, so callers see the original exception type.
     */
    public static void putMemberInfo(Bundle extras, JSONObject json) {
        try {
            json.putOpt("memberId", RequestFactory.currentRequest().getMemId());
            json.putOpt("clientGroupCode",
                    extras.getString("clientGroupCode"));
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /**
     * An empty or null region code clears both native cache entries. Otherwise both entries are
     * set, even when authInfo itself is empty.
     */
    public static void setAuthConfig(String cloudRegionCode, String authInfo) {
        if (TextUtils.isEmpty(cloudRegionCode)) {
            AcsConfig.nativeCacheSet("_auth_feature", null);
            AcsConfig.nativeCacheSet("_auth_args", null);
        } else {
            AcsConfig.nativeCacheSet("_auth_feature", cloudRegionCode);
            AcsConfig.nativeCacheSet("_auth_args", authInfo);
        }
    }

    /**
     * Resets all three session flags, the retry manager and the cached error state, so the next
     * session can report its outcome again. It is called by prepareSession and callbackSuccess.
     */
    public static void recycle() {
        LogHelper.info("CloudAppClientInternal", "--- recycle ---");
        failureReported.set(false);
        callbackInvoked.set(false);
        terminalCallbackInvoked.set(false);
        RetryManager.getInstance().reset();
        DangerousCodeCache.getInstance().resetErrors();
    }

    /**
     * Changes opts in place. It copies accessToken to originalAccessToken when auth tokens are in
     * use, and stores bizType as its int value, defaulting to NORMAL.
     */
    public static void prepareSession(Bundle opts, CloudAppBizType bizType) {
        CallbackDispatcher.recycle();
        DeviceInfoHolder.setVersion(CloudAppClient.version());
        // Only a PlayerType value changes the adapter type. A missing or differently typed value
        // leaves the current adapter as it is.
        Serializable playerType = opts.getSerializable("player_type");
        if (null != playerType && playerType instanceof PlayerType) {
            LogHelper.info("CloudAppClientInternal", " playerType is " + playerType);
            RequestFactory.setAdapterType((PlayerType) playerType);
        }
        if (specialDeviceModels.contains(Build.MODEL)) {
            LogHelper.info("CloudAppClientInternal", String.format("special device is %s , disable vdecOptimize", Build.MODEL));
            AcsConfigEx.setVdecOptimize(0);
        }
        if (Utils.isUseAuthToken(opts)) {
            opts.putString("originalAccessToken", opts.getString("accessToken"));
        }
        if (null == bizType) {
            bizType = CloudAppBizType.NORMAL;
        }
        opts.putInt("bizType", bizType.getValue());
        FrameAspectStore.setAspectMode(Utils.getAspectType());
        FrameAspectStore.setOrientationMode(3);
        // With app_extras present, member info is merged into a parsed copy, and that copy is what
        // gets encoded. Invalid JSON is logged and the string is still encoded as is.
        String appExtras = opts.getString("app_extras", "");
        if (!TextUtils.isEmpty(appExtras)) {
            try {
                JSONObject json = new JSONObject(appExtras);
                putMemberInfo(opts, json);
                appExtras = json.toString();
                // Keepalive extras override the aspect mode that was set just above from Utils.
                if (json.optBoolean("app_keepalive", false)) {
                    FrameAspectStore.setAspectMode(1);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            // If putMemberInfo throws, whatever keys were already added are still encoded, and the
            // auth key may be missing.
            JSONObject json = new JSONObject();
            try {
                putMemberInfo(opts, json);
                json.putOpt("auth", "cloudapp");
            } catch (Exception e) {
                e.printStackTrace();
            }
            appExtras = json.toString();
        }
        // The extras go to native code as Base64 without line breaks, under the cloud type taken
        // as the region code (default "telribex").
        String authInfo = Base64.encodeToString(appExtras.getBytes(), Base64.NO_WRAP);
        String cloudType = opts.getString("cloud_type", "telribex");
        LogHelper.info("CloudAppClientInternal", "setInnerConfig options is " + authInfo + ", cloudType " + cloudType);
        setAuthConfig(cloudType, authInfo);
        // Only a directory named profile.json is removed here. The stop flag is then cleared so
        // the new session does not begin in a stopped state.
        deleteProfileDir();
        AcsPlayerService.getInstance().setStopFlag(false);
    }

    /**
     * Removes profile.json under the native root only when it exists as a directory; a regular
     * file of that name is kept. File.delete cannot remove a non-empty directory, and its result
     * is only logged.
     */
    public static void deleteProfileDir() {
        File file = new File(AcsConfig.getRootPath() + File.separator + "profile.json");
        boolean isDirectory = file.isDirectory();
        LogHelper.info("CloudAppClientInternal", " profile is dir = " + isDirectory);
        if (file.exists() && isDirectory) {
            LogHelper.infoFormatted("CloudAppClientInternal", " file isDirectory  %s , delete profile  is %s ", file.isDirectory(),
                    file.delete());
        }
    }

    public static boolean isTerminalCallbackInvoked() {
        return terminalCallbackInvoked.get();
    }

    /**
     * Pauses the running stream, e.g. while a licence error notice is on its way.
     */
    public static void suspendPlayback() {
        AcsPlayerService.getInstance().pause(true);
    }

    public static boolean isPlayingSuspended() {
        return AcsPlayerService.getInstance().isPaused();
    }

    /**
     * Forwards to the message channel's setup with the given timeout; nothing goes through
     * uiHandler.
     */
    public static void sendDeviceMessage(JSONObject message, int timeOutMs) {
        TelriBexMsgHandler.getInstance().setup(message, timeOutMs);
    }

    /**
     * The boolean is passed to requestScreenshot as 1 or 0.
     */
    public static void sendNetworkState(boolean state, String message) {
        TelriBexMsgHandler.getInstance().requestScreenshot(state ? 1 : 0, message);
    }

    public static void sendRecordParams(String game, String uploadLink, int timeout, String extra) {
        AcsPlayerService.getInstance().auditRights(game, uploadLink, timeout, extra);
    }

    /**
     * The target names differ from the method names: invokeFeature forwards to revokeRights,
     * invokeSpecialFeature to cancelRights, and invokeMultiFeature to kickUsers, all with
     * arguments unchanged.
     */
    public static void invokeFeature(String name, String... args) {
        AcsPlayerService.getInstance().revokeRights(name, args);
    }

    public static void invokeSpecialFeature(String name, String... args) {
        AcsPlayerService.getInstance().cancelRights(name, args);
    }

    public static void invokeMultiFeature(String... args) {
        AcsPlayerService.getInstance().kickUsers(args);
    }

    public static void applyFlags(int... flags) {
        ExtendHandler.sendIntArray(flags);
    }

    public static void sendExtendMessage(String message) {
        ExtendHandler.sendToCloudApp(message);
    }

    /**
     * The message must be a JSON object. Invalid text is logged and nothing is applied.
     */
    public static void sendExtendCommand(String message) {
        try {
            AcsFeature.getInstance().applyConfigJson(new JSONObject(message));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * screenRecordEnabled picks the path. When it is set, the three arguments go to applyRights;
     * when it is cleared, they are ignored and room control is acquired instead.
     */
    public static void sendPaymentOrExtMessage(String funcName, String cloudRegionCode, String
            authInfo) {
        if (screenRecordEnabled.get()) {
            AcsPlayerService.getInstance().applyRights(funcName, cloudRegionCode, authInfo);
        } else {
            AcsFeature.getInstance().acquireRoomControl();
        }
    }

    /**
     * Same as prepareSession with a null bizType, which becomes NORMAL.
     */
    public static void startSession(Bundle opts) {
        prepareSession(opts, null);
    }

    /**
     * Wraps the data as {"type": type, "data": data} before handing it to the extend channel. A
     * JSON error is logged and nothing is sent.
     */
    public static void sendJsonMessage(String type, JSONObject data) {
        try {
            JSONObject json = new JSONObject();
            json.put("type", type);
            json.put("data", data);
            ExtendHandler.sendExtraMessage(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Serializes the feature layer's slot into JSON, and putOpt drops null fields. enableControl
     * is true only when perm_control equals 1; for example, perm_control 2 gives "enableControl":
     * false.
     */
    public static String getSlotInfo() {
        JSONObject json = new JSONObject();
        Slot slot = AcsFeature.getInstance().getSlotInfo();
        try {
            json.putOpt("uid", slot.userId);
            json.putOpt("id", slot.id);
            json.putOpt("admin", slot.admin);
            json.putOpt("enableControl", slot.perm_control == 1);
            json.putOpt("hasAdmin", slot.hasDefaultPermission());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json.toString();
    }

    public static void closeRoom() {
        AcsPlayerService.getInstance().closeRoom();
    }

    /**
     * The tracer gets the raw timeout, and the aspect store gets it multiplied by 1000. For
     * example, 30 becomes 30000.
     */
    public static void applyIdleTime(int timeout) {
        LogHelper.info("CloudAppClientInternal", "======== idleTime ========" + timeout);
        AcsTracer.getInstance().setIdleTime(timeout);
        long idleCount = timeout * 1000;
        LogHelper.info("CloudAppClientInternal", "======== idleCount ========" + idleCount);
        FrameAspectStore.setIdleCount(timeout <= Integer.MAX_VALUE ? (int) idleCount :
                Integer.MAX_VALUE);
    }

    public static void writeInput(byte[] buffer, int size) {
        AcsInputEx.sendInputData(buffer, size);
    }

    /**
     * The native config only ever receives 0 or 60. Any duration at or below zero sends 0, and any
     * positive duration sends 60, so 15 and 600 both send 60. The exact duration and the listener
     * go to the launcher's setAfkTime, which runs even if the JSON step fails.
     */
    public static void setKeepingTime(int duration, final IRequestListener listener) {
        LogHelper.info("CloudAppClientInternal", "=========setKeepingTime============" + duration);
        try {
            JSONObject json = new JSONObject();
            json.put("action", "adjustKeepingTime");
            json.put("keeping_time", duration <= 0 ? 0 : 60);
            AcsFeature.getInstance().applyConfigJson(json);
        } catch (Exception e) {
            e.printStackTrace();
        }
        PlayerLauncher.getInstance().setAfkTime(duration, 0, listener);
    }

    public static void setPlayerDeviceState() {
        TelriBexMsgHandler.getInstance().requestReset();
    }

    // Only 1 is passed through; every other value maps to 0.
    public static int toOrientation(int screenOrientation) {
        if (1 == screenOrientation) {
            return 1;
        }
        return 0;
    }

    public static void setInputSource(int source) {
        AcsInputEx.sendKeyBoth(source);
    }

    /**
     * Calls acquireRoomControl and nothing else. stopRecordAction is the method that sends the
     * stopScreenRecord action.
     */
    public static void stopScreenRecord() {
        AcsFeature.getInstance().acquireRoomControl();
    }

    public static void stopRecordAction() {
        try {
            JSONObject json = new JSONObject();
            json.put("action", "stopScreenRecord");
            AcsFeature.getInstance().applyConfigJson(json);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends the startScreenRecord action with uploadUrl. uploadHeader is added only for a
     * non-null, non-empty map, with each entry copied as a string field. Errors are logged only.
     */
    public static void startScreenRecord(String url, Map<String, String> header) {
        try {
            JSONObject json = new JSONObject();
            json.put("action", "startScreenRecord");
            json.put("uploadUrl", url);
            if (header != null && !header.isEmpty()) {
                JSONObject headers = new JSONObject();
                for (Map.Entry<String, String> item : header.entrySet()) {
                    headers.put(item.getKey(), item.getValue());
                }
                json.put("uploadHeader", headers);
            }
            AcsFeature.getInstance().applyConfigJson(json);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Turning recording off also stops it in the feature layer; turning it on only updates the
     * player service.
     */
    public static void setRecordingActive(boolean active) {
        AcsPlayerService.getInstance().setRecording(active);
        if (!active) {
            AcsFeature.getInstance().stopRecording();
        }
    }

    /**
     * Only values 0 to 3 reach setProfileGroup; any other value is ignored.
     */
    public static void setErrCodeOnResume(int errCode) {
        if (errCode >= 0 && errCode <= 3) {
            AcsFeature.getInstance().setProfileGroup(errCode);
        }
    }

    /**
     * Overwrites pkgName with "android" and config with an empty string, in place. A null bundle
     * is left alone.
     */
    public static void resetLaunchConfig(Bundle bundle) {
        if (bundle == null) {
            return;
        }
        bundle.putString("pkgName", "android");
        bundle.putString("config", "");
    }

    /**
     * Control is requested only when the channel reports ready. Otherwise the method returns false
     * without asking.
     */
    public static boolean acquireRebootRoomControl(String currentScreenId) {
        return TelriBexMsgHandler.getInstance().isReady() && TelriBexMsgHandler.getInstance().acquireRebootControl(currentScreenId);
    }

    /**
     * A rebooted device counts as back once the message channel is up and the device has not
     * been disconnected.
     */
    public static boolean isScreenshotReady(String userPhoneId) {
        return TelriBexMsgHandler.getInstance().isDeviceReady(userPhoneId);
    }

    /**
     * On the main thread a failure goes straight to doCallbackFailure, with no retry decision.
     */
    public static void handleFailure(int code, String message) {
        doCallbackFailure(code, message);
    }

    public static void handleExpiredTick(Activity activity, long remainTimeMs) {
        CallbackDispatcher.callbackExpiredTick(activity, remainTimeMs);
    }

    public static void handleExtMessage(Activity activity, String data2) {
        dispatchActionMessage(activity, data2);
    }

    public static void handleIdle() {
        notifyUserIdle();
    }

    public static void handleMessageObject(Object data) {
        handleProfileMessage(data);
    }

    public static void handleRebootSuccess(String message) {
        callbackRebootSuccess(message);
    }

    public static void handlePermissionResult(String message) {
        callbackPermissionResult(message);
    }

    public static void handleScreenshotFailed(String message) {
        callbackScreenshotFailed(message);
    }

    public static void handleScreenshotUpdate(String message) {
        callbackScreenshotUpdate(message);
    }

    public static void handleRoomInfoUpdate(String message) {
        callbackRoomInfoUpdate(message);
    }

    public static void acquireCtrl(String message) {
        callbackAcquireCtrl(message);
    }

    public static void notifyPermissionRequest(String message) {
        callbackPermissionRequest(message);
    }

    public static void reportOrientation(int screenOrientation) {
        callbackOrientation(screenOrientation);
    }

    public static void reportRebootFailure(String message) {
        callbackRebootFailed(message);
    }

    public static void callbackRetryOnState(int code) {
        callbackRetry(code);
    }

    public static void handleScreenshotAuthFailed(String message) {
        callbackScreenshotAuthFailed(message);
    }

    /**
     * Replaces the listener. Passing null makes every later callback do nothing and stops
     * messageCallback from handling messages.
     */
    public static void setCallback(CloudAppClient.Callback lisense) {
        CallbackDispatcher.callback = lisense;
    }

    public static CloudAppClient.Callback getCallback() {
        return callback;
    }

    public static Handler.Callback getMessageCallback() {
        return messageCallback;
    }

    /**
     * Always passes a null activity, so the message is posted to uiHandler.
     */
    public void handleDispatchExtMessage(String message) {
        CallbackDispatcher.dispatchExtMessage(null, message);
    }

    /**
     * With an activity, the action is handled at once on the calling thread. Without one, it is
     * posted and later handled on the main thread with a null activity.
     */
    public static void dispatchExtMessage(Activity activity, String data2) {
        if (null != activity) {
            CallbackDispatcher.dispatchActionMessage(activity, data2);
        } else {
            CallbackDispatcher.postNetworkMessageDirect(data2);
        }
    }

    /**
     * Always passes a null activity, so the tick is posted rather than delivered directly.
     */
    public void dispatchExpiredTickNoActivity(long remainTimeMs) {
        CallbackDispatcher.dispatchExpiredTick(null, remainTimeMs);
    }

    /**
     * Forwards to the player service's own UI posting, not to uiHandler.
     */
    public static void sendToUi(int state, Object data2) {
        AcsPlayerService.getInstance().postUiMessage(state, data2);
    }

    /**
     * Follows the same rule as dispatchExtMessage: direct delivery with an activity, and a post to
     * the main thread without one.
     */
    public static void dispatchExpiredTick(Activity activity, long remainTimeMs) {
        if (null != activity) {
            CallbackDispatcher.callbackExpiredTick(activity, remainTimeMs);
        } else {
            CallbackDispatcher.postExpiredTick(remainTimeMs);
        }
    }

    /**
     * Null data ends silently; anything else goes through its toString.
     */
    public static void handleProfileMessage(Object data) {
        if (null == data) {
            return;
        }
        handleProfile(data.toString());
    }

    /**
     * Turns comma-separated "key:value" pairs into a JSON object of strings with spaces removed.
     * Every "wifi" and "4g" anywhere in the text is first renamed to "rtt". Then "raw" is dropped,
     * fps loses its fraction and the digits of rtt are doubled. Example: "wifi: 12ms, fps: 29.97,
     * raw: x" gives {"rtt":"24ms","fps":"29"}, plus resolution if one is known. Empty input
     * returns null.
     */
    public static JSONObject parseNetworkInfo(String netInfo) {
        if (TextUtils.isEmpty(netInfo)) {
            return null;
        }
        netInfo = netInfo.replace("wifi", "rtt").replace("4g", "rtt");
        String[] lines = netInfo.split(",");
        JSONObject json = new JSONObject();
        for (String line : lines) {
            int pos = line.indexOf(":");
            if (-1 == pos) {
                continue;
            }
            // Only the first two colon-separated parts count. A pair with nothing after the colon
            // fails on keys[1] and is skipped silently.
            String[] keys = line.split(":");
            try {
                String key = keys[0].replace(" ", "");
                String value = keys[1].replace(" ", "");
                if ("raw".equals(key)) {
                    continue;
                }
                if ("fps".equals(key)) {
                    pos = value.indexOf(".");
                    if (-1 != pos) {
                        value = value.substring(0, pos);
                    }
                }
                if ("rtt".equals(key)) {
                    // The digits are pulled out and put back doubled. If there are none, parseInt
                    // fails and the value stays as it was.
                    String rtt = value.replaceAll("\\D", "");
                    try {
                        value = value.replace(rtt, String.valueOf(Integer.parseInt(rtt) * 2));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                json.putOpt(key, value);
            } catch (Exception e) {
            }
        }
        if (!TextUtils.isEmpty(resolution)) {
            try {
                json.putOpt("resolution", resolution);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return json;
    }

    /**
     * The reporter receives the parsed result even when it is null. The callback only gets
     * non-null profiles, as JSON text.
     */
    public static void handleProfile(String netInfo) {
        JSONObject profile = CallbackDispatcher.parseNetworkInfo(netInfo);
        StreamProfileReporter.getInstance().reportProfile(profile);
        if (null == profile) {
            return;
        }
        if (null == callback) {
            return;
        }
        callback.onProfileReceived(profile.toString());
    }

    /**
     * Reads player.profile.video and joins its second and third comma fields as "%sx%s", so
     * "h264,1280,720" becomes "1280x720". Any missing object or field throws, is logged, and
     * leaves the previous resolution in place.
     */
    public static void parseVideoResolution(String data2) {
        try {
            JSONObject json = new JSONObject(data2).optJSONObject("player").optJSONObject("profile");
            String[] value = json.optString("video").split(",");
            resolution = String.format("%sx%s", value[1], value[2]);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Routes by the outer "action" field. Several branches parse the outer "message" field again
     * as nested JSON.
     */
    public static void dispatchActionMessage(Activity activity, String data2) {
        if (null == callback) {
            return;
        }
        try {
            JSONObject json = new JSONObject(data2);
            String message = json.optString("message");
            switch (json.optString("action")) {
                // cpPayment passes the full original text, not the nested message.
                case "cpPayment":
                    callback.onPayment(activity, data2);
                    break;
                case "platformMessage":
                    try {
                        json = new JSONObject(message);
                        String code = json.optString("code");
                        String installMessage = json.optString("message");
                        String pkg = json.optString("pkg");
                        // The nested code is compared as a string. Success reports onApkInstalled.
                        // Failure uploads the outer message text, then reports the nested message.
                        if (String.valueOf(60120001).equals(code)) {
                            callback.onApkInstalled(pkg);
                        }
                        if (String.valueOf(60120002).equals(code)) {
                            ObsUploader.sendInstallFailed(pkg, message);
                            callback.onApkInstallFailed(pkg, installMessage);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case "extraMessage":
                    // Receives the outer object, not the nested message.
                    AcsPlayerService.getInstance().onDataReceived(json);
                    break;
                case "maintenance":
                case "reboot_progress":
                    callback.onExtMessageReceived(activity, data2);
                    break;
                // Any other action, including a missing one, parses the nested message. If that is
                // not JSON, the outer catch logs it and nothing is delivered. getLocalUploadList
                // is synced with the current request's userPhoneId; everything else reaches
                // onExtMessageReceived with the nested text.
                default:
                    json = new JSONObject(message);
                    String action = json.optString("action");
                    if ("getLocalUploadList".equals(action)) {
                        ObsUploader.syncLauncherList(RequestFactory.currentRequest().getBundle().getString("userPhoneId"), json.optString("data"));
                    } else {
                        callback.onExtMessageReceived(activity, message);
                    }
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Request and session options set through CloudAppClient.
     */
    public static final class Options {
        public static boolean asyncRequest;
        public static boolean poolApi;
        public static boolean clusterEnabled;
        public static boolean useClientToken;
        public static boolean renewalEnabled;
    }

    public static final class Flags {
        public static boolean primary = true;
        public static boolean secondary = true;
        public static boolean tertiary = true;
    }
}
