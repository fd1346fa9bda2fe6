/*
 * Starts a cloud playback session on a background thread, choosing a path from the bundle's
 * "method" value: join, start, share or direct. The start path tries a cached license first,
 * verifies it over HTTP, and falls back to auto-stream when the cache is missing or rejected.
 * Request state lives in the shared RequestFactory bundle: each path writes the user's bundle into
 * it and then hands a bundle to PlayerHelper.startPlayback. getInstance must run before launch
 * because it creates the static executor, and cancelLaunch shuts that executor down. Trace uploads
 * and config downloads run separately, fire-and-forget, on BackgroundExecutor.
 */
package launcher;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;

import app.license.PlayerLicenseCache;
import app.trace.TokenCacheReporter;
import util.AppContextProvider;
import app.util.BackgroundExecutor;
import app.util.LogHelper;

import com.zallevan.client.api.CloudAppClient;
import com.zallevan.client.api.CloudAppConst;
import com.zallevan.client.api.IRequestListener;
import com.zallevan.client.api.ProgressHelper;
import com.zallevan.client.launch.LaunchCost;
import com.zallevan.client.player.CallbackDispatcher;
import com.zallevan.client.player.PlayerHelper;
import com.zallevan.client.player.PlayerType;
import com.zallevan.client.player.RetryManager;
import com.zallevan.client.player.RtsaErrorHandler;
import com.zallevan.client.player.RtsaStreamHelper;
import com.zallevan.client.request.IRequest;
import com.zallevan.client.request.RequestFactory;
import com.zallevan.client.request.RequestHelper;
import com.zallevan.client.trace.AcsTracer;
import com.zallevan.client.utils.SpUtils;
import com.zallevan.client.utils.Utils;
import com.sq.sdk.cloudgame.R;

import device.DeviceInfoHolder;

import java.io.InterruptedIOException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import org.json.JSONObject;

public class PlayerLauncher {

    private static final String TAG = "PlayerLauncher";

    /**
     * Shared by every launch. getInstance creates it, and replaces it once it is shut down or
     * terminated. cancelLaunch shuts it down, so launch fails unless getInstance is called again
     * first.
     */
    public static ExecutorService executor;
    /**
     * Volatile so the double-checked locking in getInstance never hands out a partly built object.
     */
    public static volatile PlayerLauncher instance;
    
    /**
     * Only the most recent launch submission is kept; cancelLaunch interrupts it.
     */
    public Future<?> mLaunchTask;
    /**
     * Not assigned in this class; the elapsed-time logs in launch and requestLicenseVerify
     * subtract it from the current time.
     */
    public long mStartTime;
    /**
     * Set at the start of every launch run, before the method dispatch.
     */
    public long mLaunchTime;
    /**
     * markRunning and markStopped always set this and mStop to opposite values.
     */
    public boolean running = true;
    public boolean mStop;

    // Static entry points used by the launch task
    public static boolean launchFromCache(PlayerLauncher launcher, Context context, Bundle bundle) {
        return launcher._launchRtsaFromCache(context, bundle);
    }

    public static boolean joinLaunch(PlayerLauncher launcher, Context context, Bundle bundle) {
        return launcher._joinConnect(context, bundle);
    }

    public static boolean autoStreamLaunch(PlayerLauncher launcher, Context context, Bundle bundle) {
        return launcher._launchAutoStream(context, bundle);
    }

    public static void applyIdleTimeout(PlayerLauncher launcher, Bundle bundle) {
        launcher.setIdleTimeout(bundle);
    }

    public static boolean shareLaunch(PlayerLauncher launcher, Context context, Bundle bundle) {
        return launcher.shareConnect(context, bundle);
    }

    /**
     * Copies "roomSession" from the shared request bundle into the given bundle, defaulting to ""
     * when absent, then lets Utils restore backup files described by that bundle.
     */
    public void putRoomSession(Bundle bundle) {
        String roomSession = RequestFactory.getInstance().getBundle().getString("roomSession", "");
        bundle.putString("roomSession", roomSession);
        Utils.restoreBackupFiles(bundle);
    }

    /**
     * Returns false when no valid license is cached for pkgName and the user (userPhoneId, else
     * userId), when verification returns -1, or on an exception. Trace of the codes: 0 means
     * isAlive is true, so playback starts and the result is returned. 1 means isAlive is still
     * true but playback is skipped; because the refusal was already reported, launch does not fall
     * back to auto-stream. -1 means false.
     */
    public final boolean _launchRtsaFromCache(Context context, Bundle userBundle) {
        try {
            long startConnect = System.currentTimeMillis();

            String pkgName = userBundle.getString("pkgName");
            String userPhoneId = userBundle.getString("userPhoneId");
            if (TextUtils.isEmpty(userPhoneId)) {
                userPhoneId = userBundle.getString("userId");
            }
            LogHelper.info(PlayerLauncher.TAG, "startImplFromCache userPhoneId = " + userPhoneId);
            boolean isCacheExist = PlayerLicenseCache.getInstance().hasValidLicense(pkgName, userPhoneId);
            LogHelper.info(PlayerLauncher.TAG, "PlayerLicenseCache isExist = " + isCacheExist);
            if (!isCacheExist) {
                return false;
            }
            // The cache is queried twice, because hasValidLicense can pass while getLicense still
            // returns null.
            Bundle cacheBundle = PlayerLicenseCache.getInstance().getLicense(userPhoneId);
            if (cacheBundle == null) {
                return false;
            }
            // The keys added below land in this new bundle, not in the bundle the cache returned.
            Bundle callBundle = new Bundle();
            callBundle.putAll(cacheBundle);

            // Overwrites accessToken and secretKey in callBundle, possibly with a freshly fetched
            // token, and updates the license cache.
            copyAuthToken(userBundle, callBundle);

            // The trace fields come from the current request rather than from the cached one, so
            // the logs follow this launch.
            callBundle.putString("traceCode", userBundle.getString("traceCode"));
            callBundle.putString("traceId", userBundle.getString("traceId"));
            callBundle.putString("clientGroupCode", userBundle.getString("clientGroupCode"));
            callBundle.putLong("traceCostTime", userBundle.getLong("traceCostTime"));
            //标记不需要延迟上报埋点
            callBundle.putLong("launchDelayed", 0L);
            try {
                int code = requestLicenseVerify(context, callBundle, 0);
                LogHelper.warn(PlayerLauncher.TAG, "requestHttpLicenseVerify resp code  " + code);
                LaunchCost.traceCostInPartKey(userBundle, "http_check_license");
                // Only -1 counts as failure here, which is why a code of 1 still returns true.
                boolean isAlive = (code != -1);
                if (isAlive && code == 0) {
                    LogHelper.warn(PlayerLauncher.TAG, "callSuperLaunch " + callBundle.keySet());
                    isAlive = PlayerHelper.getInstance().startPlayback(callBundle);
                    LogHelper.info(PlayerLauncher.TAG, "===> getPlayerLicenseVerify callSuperLaunch result = " + isAlive);
                    if (isAlive) {
                        // On success the verified bundle becomes the shared request state, and the
                        // cache is refreshed with it.
                        RequestFactory.getInstance().putBundle(callBundle);
                        LaunchCost.traceCostInPartKey(userBundle, "call_acs_player_launch_by_cache");
                        PlayerLicenseCache.getInstance().updateUserLicense(userBundle, callBundle);
                    }
                }
                long endConnect = System.currentTimeMillis();
                LogHelper.info(PlayerLauncher.TAG, String.format("[trace] For Cache endConnect is %s , cost is %s ", endConnect, endConnect - startConnect));
                return isAlive;
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Runs the download on BackgroundExecutor with the application context, so the caller is not
     * blocked.
     */
    public void downloadI18Config2(final String language) {
        BackgroundExecutor.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                RequestFactory.getInstance().downloadI18Config(AppContextProvider.getAppContext(), language);
            }
        });
    }

    public IRequest getRequest() {
        return RequestFactory.getInstance();
    }

    /**
     * Fire-and-forget: failures are printed on the worker thread and never reach the caller.
     */
    public void uploadProfileTrace2(final JSONObject json) {
        BackgroundExecutor.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                try {
                    RequestFactory.getInstance().uploadProfileTrace(AppContextProvider.getAppContext(), json);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Copies pkgName into "pkgs" and publishes the bundle as the shared request state. It starts
     * the request itself only when "useQueue" is false (the default is true). It then starts
     * playback with the shared bundle, which may differ from userBundle after syncBundle and
     * start.
     */
    public final boolean _launchAutoStream(Context context, Bundle userBundle) {
        try {
            LaunchCost.traceCostInPartKey(userBundle, "http_autostream_begin");
            userBundle.putString("pkgs", userBundle.getString("pkgName"));
            RequestFactory.getInstance().putBundle(userBundle);
            // A missing "useQueue" key counts as true, so by default neither syncBundle nor start
            // runs here.
            if (!userBundle.getBoolean("useQueue", true)) {
                RequestFactory.syncBundle(context);
                RequestFactory.getInstance().start(context);
            }
            long startConnect = System.currentTimeMillis();
            LogHelper.info(PlayerLauncher.TAG, " startConnect  begin = " + startConnect);
            LaunchCost.traceCostInPartKey(userBundle, "http_autostream_end");
            // Playback uses RequestFactory's bundle, not userBundle, so values filled in by start
            // are included.
            boolean isAlive = PlayerHelper.getInstance().startPlayback(RequestFactory.getInstance().getBundle());
            long endConnect = System.currentTimeMillis();
            LogHelper.info(PlayerLauncher.TAG, String.format("endConnect is %s ,  retry count %s ，cost is %s ", endConnect, RetryManager.getInstance().getRetryCount(), endConnect - startConnect));
            LaunchCost.traceCostInPartKey(userBundle, "call_acs_player_launch_autostream");
            return isAlive;
        } catch (Exception e) {
            e.printStackTrace();
            // Interrupted IO is treated as a cancellation and is not passed to handleException, so
            // no error is reported for it.
            if (e instanceof InterruptedIOException) {
                //shutdown 阻塞无法执行成功
                LogHelper.info(PlayerLauncher.TAG, "shutdown ，no handle ");
                return false;
            }
            PlayerHelper.getInstance().handleException(e);
        }
        return false;
    }

    /**
     * Builds the AFK request from the shared request bundle, not from the caller. The hang-up time
     * is sent as a string and recorded with the tracer before the request. The tracer gets the
     * result flag in either callback.
     */
    public void setAfkTime(int hangUpTime, int hangUpMinute, final IRequestListener listener) {
        Bundle params = new Bundle();
        Bundle bundle = RequestFactory.getInstance().getBundle();
        String accessToken = bundle.getString("accessToken");
        String secretKey = bundle.getString("secretKey");
        String pkgName = bundle.getString("pkgName");
        // Example: when pkgName is "android", empty or missing, "pkg" becomes "qcom.android".
        if (!TextUtils.isEmpty(pkgName) && !"android".equals(pkgName)) {
            params.putString("pkg", pkgName);
        } else {
            params.putString("pkg", "qcom.android");
        }
        String userPhoneId = bundle.getString("userPhoneId");
        if (TextUtils.isEmpty(userPhoneId)) {
            userPhoneId = bundle.getString("userId");
        }
        params.putString("accessToken", accessToken);
        params.putString("secretKey", secretKey);

        params.putString("userPhoneId", userPhoneId);
        params.putString("userId", bundle.getString("userId"));
        params.putString("hangUpTime", String.valueOf(hangUpTime));
        // Recorded before the request runs, so the tracer holds the requested time even if the
        // call fails.
        AcsTracer.getInstance().setHangUpTime(hangUpTime);
        RequestHelper.requestSetAfkTime(params, new IRequestListener() {
            @Override
            public void onError(String s) {
                LogHelper.info(TAG, "========setAFKTime onError  retry max callback fail========");
                // Without a listener, errors go to the global failure callback; a success without
                // a listener is only logged.
                if (listener != null) {
                    listener.onError(s);
                } else {
                    CallbackDispatcher.callbackFailure(CloudAppConst.CLOUD_APP_RET_CODE_SET_AFK_TIME_FAIL, s);
                }
                AcsTracer.getInstance().setHangUpResult(false);
            }

            @Override
            public void onProgress(String traceId, float progress) {
                ProgressHelper.request(this, traceId, progress);
            }

            @Override
            public void onSuccess(String s) {
                LogHelper.info(TAG, "========setAFKTime onSuccess========" + s);
                if (listener != null) {
                    listener.onSuccess(s);
                }

                AcsTracer.getInstance().setHangUpResult(true);
            }
        });
    }

    /**
     * Returns true as soon as the task is queued, whatever the outcome; results are reported
     * through PlayerHelper and the callbacks. Each run records mLaunchTime, applies the idle
     * timeout, queues the default config download, and then dispatches on "method".
     */
    public boolean launch(Bundle bundle) {
        LogHelper.info(TAG, "[trace] launch begin ");
        mLaunchTask = executor.submit(new Runnable() {
            @Override
            public void run() {
                Context context = AppContextProvider.getAppContext();
                long launchTime = System.currentTimeMillis();
                mLaunchTime = launchTime;
                String method = bundle.getString("method");
                // Runs before the method dispatch, so every path, including an invalid method,
                // stores the idle timeout.
                applyIdleTimeout(PlayerLauncher.this, bundle);
                // Queued on BackgroundExecutor, so the launch path does not wait for the download.
                downloadDefaultConfig();
                if ("join".equals(method)) {
                    LogHelper.info(TAG, "launch with JOIN ");
                    // Join installs the caller's secretKey before connecting; the start path does
                    // this only on its non-retry fallback.
                    Utils.setSecretKey(bundle.getString("secretKey"));
                    joinLaunch(PlayerLauncher.this, context, bundle);

                } else if ("start".equals(method)) {
                    LogHelper.info(TAG, "launch with START ");
                    LogHelper.debug(TAG, "[trace] cost time [start --> launch]  " + (mLaunchTime - mStartTime) + "ms");
                    LaunchCost.traceCostInPartKey(bundle, "launch");
                    // Error and stream state are reset before the cache attempt, so the previous
                    // session's state does not affect this launch.
                    RtsaErrorHandler.getInstance().resetInRtsa116();
                    RtsaStreamHelper.getInstance().checkOnLaunch(bundle);

                    LogHelper.info(TAG, "[trace] =========== launch from cache begin =========");
                    // A true result, including a verification refusal already shown to the user,
                    // ends the start path here.
                    boolean isCacheAlive = launchFromCache(PlayerLauncher.this, context, bundle);
                    LogHelper.info(TAG, "[trace] launch isLaunchFromCacheSuccess = " + isCacheAlive);
                    String strRes = System.currentTimeMillis() - launchTime + "ms";
                    LogHelper.debug(TAG, "[trace] cost time [launch --> startFromCache]  " + (System.currentTimeMillis() - launchTime) + "ms");
                    try {
                        TokenCacheReporter.getInstance().reportTokenCache(bundle, "CacheLaunch " + isCacheAlive, strRes);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    LogHelper.info(TAG, "[trace] =========== launch from cache end ========= ");
                    if (!isCacheAlive) {
                        // The rejected or missing license is dropped, so the next launch does not
                        // try it again.
                        PlayerLicenseCache.getInstance().removeLicense(bundle);
                        LogHelper.info(TAG, "trace launch go autostream " + bundle.keySet());
                        // On a retry, a fresh auth token is fetched first. The flag is then
                        // cleared so that reusing this bundle does not refresh the token again.
                        // Otherwise the bundle's secretKey is installed.
                        if (bundle.getBoolean("retry", false)) {
                            try {
                                LogHelper.info(TAG, "launch go autostream isFromDoRetry need update authToken first ");
                                RequestFactory.getInstance().getAuthToken(AppContextProvider.getAppContext(), bundle);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            bundle.putBoolean("retry", false);
                        } else {
                            Utils.setSecretKey(bundle.getString("secretKey"));
                        }
                        autoStreamLaunch(PlayerLauncher.this, context, bundle);
                    }

                } else if ("share".equals(method)) {
                    LogHelper.info(TAG, "launch with SHARE ");
                    boolean isSuccess = shareLaunch(PlayerLauncher.this, context, bundle);
                    if (isSuccess) {
                        try {
                            // This sleep runs on the launch worker, so cancelLaunch's interrupt
                            // lands in the InterruptedException catch and skips the rights grant.
                            Thread.sleep(2000);
                            String permissions = bundle.getString("permissions", "");
                            // Example: "view,control" contains "control", so it is narrowed to
                            // exactly "control" before the grant. An empty value skips the grant.
                            if (!TextUtils.isEmpty(permissions) && permissions.contains("control")) {
                                bundle.putString("permissions", "control");
                                CloudAppClient.roomRightGrant(bundle, new IRequestListener() {
                                    @Override
                                    public void onError(String errorMsg) {
                                        LogHelper.info(TAG, "roomRightGrant onError" + errorMsg);
                                    }

                                    @Override
                                    public void onProgress(String traceId, float progress) {
                                        ProgressHelper.request(this, traceId, progress);
                                    }

                                    @Override
                                    public void onSuccess(String result) {
                                        LogHelper.info(TAG, "roomRightGrant onSuccess" + result);
                                    }
                                });
                            }
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }

                    }

                } else if ("direct".equals(method)) {
                    LogHelper.info(TAG, "launch with DIRECT ");
                    // Direct mode skips license checks and token requests. It stores the bundle,
                    // saves the address, port and device for the user, and starts playback at
                    // once.
                    RequestFactory.getInstance().putBundle(bundle);
                    SpUtils.addUserPhoneInfo(bundle.getString("userPhoneId"), bundle.getString("address"), bundle.getInt("aport"), bundle.getString("deviceId"));
                    boolean isAlive = PlayerHelper.getInstance().startPlayback(bundle);
                    LogHelper.debug(TAG, "DIRECT callSuperLaunch " + isAlive);

                } else {
                    // A missing or unrecognised method is reported as invalid parameters with code
                    // -1000.
                    PlayerHelper.getInstance().notifyErrorRes(-1000, R.string.invalid_params);
                }

            }
        });
        return true;
    }

    /**
     * Returns 0 when the response JSON has result true. It returns 1 when result is false and type
     * is 2: playback is suspended, then after 500 ms the error is reported with "msg" or the
     * connect_error string. It returns -1 for an empty response or any other type, for example
     * {"result":false,"type":3}. Exceptions, including JSON parse errors, are rethrown unchecked.
     */
    public final int requestLicenseVerify(Context context, Bundle userBundle, int retryCount) {
        try {
            LogHelper.info(TAG, "[trace] requestHttpLicenseVerify begin ");
            String respData = RequestFactory.getInstance().getPlayerLicenseVerify(context, userBundle);
            LogHelper.info(TAG, "[trace] getPlayerLicenseVerify resp data = " + respData);
            // Reports the time elapsed since mStartTime together with the raw response, before the
            // response is parsed.
            TokenCacheReporter.getInstance().reportTokenCache(userBundle, "getPlayerLicenseVerify result :: " + respData, Long.toString(System.currentTimeMillis() - mStartTime));
            //true验证通过
            if (!TextUtils.isEmpty(respData)) {
                boolean result;
                LogHelper.info(TAG, " getPlayerLicenseVerify response ok ");
                JSONObject cacheData = new JSONObject(respData);
                LogHelper.info(TAG, "getPlayerLicenseVerify result " + cacheData.toString());
                // optBoolean yields false when "result" is missing, so such a response is judged
                // by "type".
                result = cacheData.optBoolean("result");
                if (result) {
                    LogHelper.info(TAG, " getPlayerLicenseVerify available !!! ");
                    return 0;
                } else {
                    //false 弹dialog
                    int type = cacheData.optInt("type");
                    // A missing "type" reads as 0, which falls through to -1 and the auto-stream
                    // fallback.
                    if (type == 2) {
                        String msg = cacheData.optString("msg");
                        if (TextUtils.isEmpty(msg)) {
                            msg = AppContextProvider.getAppContext().getResources().getString(R.string.connect_error);
                        }
                        LogHelper.info(TAG, " getPlayerLicenseVerify unavailable to show dialog ...");
                        CallbackDispatcher.suspendPlayback();
                        Thread.sleep(500);
                        PlayerHelper.getInstance().notifyError(CloudAppConst.CLOUD_APP_RET_CODE_CACHE_START_ERROR, msg);
                        return 1;
                    } else {
                        //go auto stream
                        LogHelper.info(TAG, " getPlayerLicenseVerify go autostream !!! ");
                    }
                }

            }

        } catch (Throwable throwable) {
            // Lets checked exceptions such as JSONException and InterruptedException escape
            // without a throws clause; _launchRtsaFromCache catches them as Exception.
            throw rethrow(throwable);
        }

        // Reached for an empty response or for a refusal whose type is not 2.
        return -1;
    }

    /**
     * Forces "pkgs" to "android", publishes the bundle, opens the shared device, then starts
     * playback with the shared bundle. Unlike join and auto-stream, every exception here,
     * including interrupted IO, goes to handleException.
     */
    public final boolean shareConnect(Context context, Bundle userBundle) {
        try {
            // The package list is fixed here and does not come from the caller's bundle.
            userBundle.putString("pkgs", "android");
            RequestFactory.getInstance().putBundle(userBundle);
            RequestFactory.getInstance().openSharedDevice(context, userBundle);
            long startConnect = System.currentTimeMillis();
            LogHelper.info(PlayerLauncher.TAG, " shareConnect  begin = " + startConnect);
            boolean isAlive = PlayerHelper.getInstance().startPlayback(RequestFactory.getInstance().getBundle());
            long endConnect = System.currentTimeMillis();
            LogHelper.info(PlayerLauncher.TAG, String.format("shareConnect is %s ,  retry count %s ，cost is %s ", endConnect, RetryManager.getInstance().getRetryCount(), endConnect - startConnect));
            return isAlive;
        } catch (Exception e) {
            e.printStackTrace();
            PlayerHelper.getInstance().handleException(e);
        }
        return false;
    }

    /**
     * Delegates to Utils using the base request bundle, not the shared RequestFactory bundle.
     */
    public boolean isConnected() {
        Bundle bundle = Utils.getRequestBaseBundle();
        return Utils.isCustomizeRequested(bundle);
    }

    /**
     * shutdownNow interrupts running tasks and drops queued ones, so call getInstance before the
     * next launch to get a new executor.
     */
    public void cancelLaunch() {
        LogHelper.info(TAG, " =====cancel==== " + PlayerHelper.getInstance().getState());
        if (executor != null && !executor.isShutdown()) {
            executor.shutdownNow();
        }
        if (mLaunchTask != null) {
            // Also cancels the last Future in case it was submitted to an executor that was
            // already replaced.
            mLaunchTask.cancel(true);
        }
    }

    public Bundle getBundle2() {
        return RequestFactory.getInstance().getBundle();
    }

    public void recordCodec() {
        BackgroundExecutor.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                try {
                    RequestFactory.getInstance().recordNewCodec(AppContextProvider.getAppContext());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * When the user bundle uses an auth token, the shared request bundle is refilled from
     * callBundle (or callBundle itself is used when there is none), and originalAccessToken is
     * set. A new token is then fetched, and the resulting accessToken and secretKey are copied
     * back into callBundle. Otherwise the user's own tokens are copied. In both branches the
     * license cache is updated. On an exception, callBundle keeps whatever tokens it already had.
     */
    public final void copyAuthToken(Bundle userBundle, Bundle callBundle) {
        if (Utils.isUseAuthToken(userBundle)) {
            try {
                Bundle requestBundle = RequestFactory.getInstance().getBundle();
                if (requestBundle != null) {
                    // Clearing before putAll makes the shared bundle match callBundle exactly,
                    // with no keys left from an earlier request.
                    requestBundle.clear();
                    requestBundle.putAll(callBundle);
                } else {
                    requestBundle = callBundle;
                }
                requestBundle.putString("originalAccessToken", userBundle.getString("accessToken"));
                // Must run after the shared bundle is refilled; the new token values are read back
                // from requestBundle on the next lines.
                RequestFactory.getInstance().getAuthToken(AppContextProvider.getAppContext());
                callBundle.putString("originalAccessToken", userBundle.getString("accessToken"));
                callBundle.putString("accessToken", requestBundle.getString("accessToken"));
                callBundle.putString("secretKey", requestBundle.getString("secretKey"));

            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            callBundle.putString("accessToken", userBundle.getString("accessToken"));
            callBundle.putString("secretKey", userBundle.getString("secretKey"));
        }
        // Runs even when the token refresh threw, so the cache is updated with whatever callBundle
        // holds.
        PlayerLicenseCache.getInstance().updateUserLicense(userBundle, callBundle);
    }

    public void uploadBehaviorTrace(final JSONObject json) {
        BackgroundExecutor.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                try {
                    RequestFactory.getInstance().uploadTraceBehaviorInfo(AppContextProvider.getAppContext(), json);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Defaults "pkgs" to "qcom.android" and applies "playerType" when it is a valid index. It
     * publishes and syncs the bundle, joins, then starts playback with the shared bundle.
     * Interrupted IO returns false quietly; other errors go to handleException.
     */
    public final boolean _joinConnect(Context context, Bundle userBundle) {
        try {
            String pkgs = userBundle.getString("pkgs");
            if (TextUtils.isEmpty(pkgs)) {
                // An existing non-empty "pkgs" is kept; only a missing or empty one is replaced.
                userBundle.putString("pkgs", "qcom.android");
            }
            LogHelper.info(PlayerLauncher.TAG, "joinImpl " + userBundle.keySet());
            String transportMode = userBundle.getString("transportMode", "p2p");

            String playerType = userBundle.getString("playerType", "-1");
            LogHelper.info(PlayerLauncher.TAG, "joinImpl playerType " + playerType);

            try {
                // Example: "2" selects PlayerType.values()[2] when at least three types exist. The
                // default "-1", "0", values that are too large, and non-numbers leave the player
                // type unchanged.
                int pt = Integer.parseInt(playerType);
                if (pt > 0 && pt < PlayerType.values().length) {
                    CloudAppClient.setPlayerType(PlayerType.values()[pt]);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            RequestFactory.getInstance().putBundle(userBundle);
            // Publish, sync and join run in this order before playback, so startPlayback sees the
            // state the join produced.
            RequestFactory.syncBundle(context);
            RequestFactory.getInstance().join(context);
            long startConnect = System.currentTimeMillis();
            LogHelper.info(PlayerLauncher.TAG, " joinConnect  begin = " + startConnect);
            boolean isAlive = PlayerHelper.getInstance().startPlayback(RequestFactory.getInstance().getBundle());
            long endConnect = System.currentTimeMillis();
            LogHelper.info(PlayerLauncher.TAG, String.format("joinConnect is %s ,  retry count %s ，cost is %s ", endConnect, RetryManager.getInstance().getRetryCount(), endConnect - startConnect));
            return isAlive;
        } catch (Exception e) {
            e.printStackTrace();
            if (e instanceof InterruptedIOException) {
                //shutdown 阻塞无法执行成功
                LogHelper.info(PlayerLauncher.TAG, "shutdown ，no handle ");
                return false;
            }
            PlayerHelper.getInstance().handleException(e);
        }

        return false;
    }

    /**
     * T is inferred as RuntimeException at the call site, so the compiler accepts any Throwable
     * without a throws clause. It never returns normally; the return type lets callers write
     * "throw rethrow(...)".
     */
    private static <T extends Throwable> RuntimeException rethrow(final Throwable throwable) throws T {
        throw (T) throwable;
    }

    /**
     * Restores the running flags; resetState does the same.
     */
    public void markRunning() {
        running = true;
        mStop = false;
    }

    /**
     * Same effect as markRunning.
     */
    public void resetState() {
        markRunning();
    }

    public void markStopped() {
        running = false;
        mStop = true;
    }

    /**
     * Creates the singleton under a class lock with double-checked locking. Every call also checks
     * the executor.
     */
    public static PlayerLauncher getInstance() {
        if (instance == null) {
            synchronized (PlayerLauncher.class) {
                if (instance == null) {
                    instance = new PlayerLauncher();
                }
            }
        }
        // Replaced with a new cached pool when it is null, shut down or terminated; this is how
        // launch works again after cancelLaunch.
        if (executor == null || executor.isTerminated() || executor.isShutdown()) {
            executor = Executors.newCachedThreadPool();
        }
        return instance;
    }

    /**
     * Fire-and-forget trace upload; exceptions are printed on the worker thread.
     */
    public void uploadTrace2(final JSONObject json) {
        BackgroundExecutor.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                try {
                    RequestFactory.getInstance().uploadTrace(AppContextProvider.getAppContext(), json);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Same pattern as uploadTrace2, but the event name is passed along with the JSON.
     */
    public void uploadStatusTrace2(final String event, final JSONObject json) {
        BackgroundExecutor.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                try {
                    RequestFactory.getInstance().uploadStatusTrace(AppContextProvider.getAppContext(), event, json);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Unlike the upload helpers, the download is not wrapped in a try/catch.
     */
    public void downloadDefaultConfig() {
        BackgroundExecutor.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                RequestFactory.getInstance().downloadDefaultI18Config(AppContextProvider.getAppContext());
            }
        });
    }

    /**
     * Converts "idleBackgroundTime" from seconds to milliseconds and stores it as
     * "appIdleTimeout". Example: 300 becomes 300000.
     */
    public final void setIdleTimeout(Bundle userBundle) {
        int time = userBundle.getInt("idleBackgroundTime");
        LogHelper.info(TAG, "idleBackgroundTime = " + time);
        // A missing key also reads as 0, so an absent setting is stored as Integer.MAX_VALUE.
        if (time == 0) {
            time = Integer.MAX_VALUE;
        } else {
            time = time * 1000;
        }
        int finalTime = time;
        SharedPreferences sp = DeviceInfoHolder.getSharedPreferences();
        // commit writes synchronously, on the launch worker when called from launch.
        sp.edit().putInt("appIdleTimeout", finalTime).commit();
    }
}
