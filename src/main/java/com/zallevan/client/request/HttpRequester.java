/*
 * Runs named server calls of the current IRequestV2 off the main thread and reports the outcome to
 * an IRequestListener. The request helpers pick a method name and retry settings and end in
 * executeWithPolling. It looks the method up by reflection, invokes it on
 * RequestFactory.currentRequest() inside an AsyncTask, and retries by starting a new task when the
 * reply has no data or the call throws. A loopCount of -1 turns retries off; otherwise attempts go
 * on while loopCount stays at or below maxLoopCount. Success reaches onSuccess from onPostExecute,
 * and reported failures reach onError through publishProgress.
 */
package com.zallevan.client.request;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;

import app.trace.ApiErrorReporter;
import app.util.AppContextHolder;
import app.util.LogHelper;
import com.zallevan.client.api.CloudShareApiType;
import com.zallevan.client.api.IRequestListener;
import com.zallevan.client.exception.AcsPlayerException;
import com.zallevan.client.utils.Utils;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import org.json.JSONObject;

public final class HttpRequester{
    public static void requestSdkConfigInit(Bundle bundle, IRequestListener request) {
        requestApi(AppContextHolder.getAppContext(), "getSdkConfigInit", bundle, request);
    }

    /**
     * Passes loopCount -1, so the call is made once with no retry and the 1000 ms wait is never
     * used.
     */
    public static void requestApi(Context context, final String methodName, Bundle bundle, IRequestListener requestListener) {
        HttpRequester.executeWithPolling(context, methodName, bundle, requestListener, -1, 0, 1000);
    }

    public static void requestQueryConfigInfo(Bundle bundle, IRequestListener requestListener) {
        requestApi(AppContextHolder.getAppContext(), "queryConfigInfo", bundle, requestListener);
    }

    /**
     * Goes to whichever request object RequestFactory selects at the moment of the call.
     */
    public static final void syncRequestBundle(Bundle bundle) {
        RequestFactory.currentRequest().putBundle(bundle);
    }

    /**
     * Maps each share API type to a server method name; a type with no mapping leaves the name
     * empty, and the method returns without calling the listener.
     */
    public static void requestShareApi(CloudShareApiType apiType, Bundle bundle, IRequestListener requestListener) {
        String methodName = "";
        if (apiType == CloudShareApiType.SHARE_API_TYPE_AVAILABLE_DEVICES) {
            methodName = "getAvailableDevices";
        } else if (apiType == CloudShareApiType.SHARE_API_TYPE_DEVICE_SHARING_LIST) {
            methodName = "getDevicesShareList";

        } else if (apiType == CloudShareApiType.SHARE_API_TYPE_CHECK_RECONNECT) {
            methodName = "getShareDevicesReconnect";

        } else if (apiType == CloudShareApiType.SHARE_API_TYPE_CREATE_SHARE) {
            methodName = "createShare";
        } else if (apiType == CloudShareApiType.SHARE_API_TYPE_BE_SHARED) {
            methodName = "getShearedDevices";
        } else if (apiType == CloudShareApiType.SHARE_API_TYPE_SHARING_LIST) {
            methodName = "getSharingDevices";
        } else if (apiType == CloudShareApiType.SHARE_API_TYPE_END_SHARE) {
            methodName = "finishShare";
        }

        if (TextUtils.isEmpty(methodName)) {
            return;
        }

        requestApi(AppContextHolder.getAppContext(), methodName, bundle, requestListener);
    }

    public static void requestDeviceList(Bundle bundle, IRequestListener requestListener) {
        requestApi(AppContextHolder.getAppContext(), "deviceList", bundle, requestListener);
    }

    public static void requestInstallBlackList(Bundle bundle, IRequestListener requestListener) {
        requestApi(AppContextHolder.getAppContext(), "getInstallBlackList", bundle, requestListener);

    }

    /**
     * A -1 for either argument picks the defaults of 60 polls and 1000 ms. Polling starts at
     * loopCount 0 and retries while the count is at most max, so with the defaults up to 61
     * retries follow the first call, 62 attempts in all with about a minute of waiting.
     */
    public static void pollCaptureScreenshotUrl(final Bundle bundle, final IRequestListener requestListener, final int maxCount, final long waitTime) {
        LogHelper.info("HttpRequester", " --- pollingGetCaptureScreenshotUrl begin ----");
        int max = -1 == maxCount ? 60 : maxCount;
        long wt = -1 == waitTime ? 1000 : waitTime;
        HttpRequester.executeWithPolling(AppContextHolder.getAppContext(), "getCaptureScreenshotUrl", bundle, requestListener, 0, max, wt);

    }

    public static void requestCaptureScreenshot(final Bundle bundle, final IRequestListener requestListener) {
        requestApi(AppContextHolder.getAppContext(), "captureScreenshot", bundle, requestListener);
    }


    public static void requestTempAuthToken(Bundle session, IRequestListener request) {
        LogHelper.info("HttpRequester", "requestTempAuthToken begin ");
        requestApi(AppContextHolder.getAppContext(), "getAuthToken", session, request);
    }


    public static void requestNotifyScreenshot(Bundle bundle, IRequestListener requestListener) {
        requestApi(AppContextHolder.getAppContext(), "notifyScreenshot", bundle, requestListener);
    }

    public static void requestServiceAlertInfo(Bundle bundle, IRequestListener requestListener) {
        requestApi(AppContextHolder.getAppContext(), "getServiceAlertInfo", bundle, requestListener);
    }

    /**
     * Starts at loopCount 1 with a maximum of 3, so retries happen at counts 1, 2 and 3: at most
     * four attempts, one second apart.
     */
    public static void requestLogUploadObsUrl(Bundle bundle, IRequestListener requestListener) {
        executeWithPolling(AppContextHolder.getAppContext(), "getLogUploadObsUrl",
                bundle, requestListener, 1, 3,1000);
    }

    /**
     * Same retry settings as requestLogUploadObsUrl: up to four attempts, one second apart.
     */
    public static void requestReportObsLogRecord(Bundle bundle, IRequestListener requestListener) {
        executeWithPolling(AppContextHolder.getAppContext(), "reportObsLogRecord",
                bundle, requestListener, 1, 3,1000);
    }

    /**
     * Used by executeWithPolling to schedule the next attempt; the caller passes the already
     * incremented loopCount.
     */
    public static void pollRequest(Context context, final String methodName, final Bundle bundle, IRequestListener requestListener, int loopCount, int maxCount, long waitTime) {
        executeWithPolling(context, methodName, bundle, requestListener, loopCount, maxCount,waitTime);
    }

    /**
     * The bundle and listener are shared by every attempt of one poll. Each retry is a separate
     * AsyncTask whose own result decides the callback, while the task that scheduled it returns
     * null and so reaches no listener.
     */
    public static void executeWithPolling(final Context context, final String methodName, final Bundle bundle, final IRequestListener requestListener,
                                          final int loopCount,final int maxLoopCount, final long onceWait) {
        // Runs on the calling thread before the task starts; each retry passes through here again
        // with the same bundle.
        Utils.setSecretKey(bundle.getString("secretKey"));

        new AsyncTask<Object, Object, String>() {
            @Override
            public String doInBackground(Object... objects) {
                String targetResult = null;
                try {

                    // The name must match a public IRequestV2 method taking (Context, Bundle); any
                    // other name throws NoSuchMethodException, which lands in the catch below.
                    Method method = IRequestV2.class.getMethod(methodName, new Class[]{Context.class, Bundle.class});
                    LogHelper.info("HttpRequester",String.format("execute method is %s  loopCount is %s maxLoopCount is %s  onceWait  is %s",
                             method.getName(),loopCount,maxLoopCount,onceWait));
                    // Reflective invoke dispatches to the subclass override, so the endpoint used
                    // depends on the request RequestFactory currently selects.
                    targetResult = (String) method.invoke(RequestFactory.currentRequest(), context, bundle);
                    // An empty or null result skips parsing and is returned as is, and
                    // onPostExecute then drops it without calling the listener.
                    if (!TextUtils.isEmpty(targetResult)) {
                        JSONObject json = new JSONObject(targetResult);
                        String data = json.optString("data");

                        // A missing "data" key and a JSON null both count as no data; a JSON null
                        // can come back from optString as the text "null", so that string is
                        // checked too.
                        if (TextUtils.isEmpty(data) || "null".equals(data)) {
                            // Example with loopCount 3 and maxLoopCount 3: 3 <= 3, so the task
                            // sleeps, starts attempt 4 and returns null; attempt 4 fails this test
                            // and returns its empty-data reply to onSuccess.
                            if (-1 != loopCount && loopCount <= maxLoopCount) {
                                int loopCountSum = loopCount +1;
                                // Sleeps on this task's background thread, so the wait delays the
                                // next attempt without blocking the main thread.
                                Thread.sleep(onceWait);
                                LogHelper.info("HttpRequester", String.format("method  %s loop start count is %s maxCount is %s", methodName, loopCountSum, maxLoopCount));
                                pollRequest(context, methodName, bundle, requestListener, loopCountSum, maxLoopCount, onceWait);
                                // Returning null makes this task's onPostExecute log and stop, so
                                // only the last attempt reports.
                                return null;
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // Exceptions follow the same retry rule as an empty reply and are retried
                    // until the count passes the maximum.
                    if (-1 != loopCount && loopCount <= maxLoopCount) {
                        int loopCountSum = loopCount+1;
                        try {
                            Thread.sleep(onceWait);
                        } catch (Exception e2) {
                            e2.printStackTrace();
                        }
                        LogHelper.info("HttpRequester", String.format(" Exception method  %s loop start count is %s maxCount is %s", methodName,loopCountSum,maxLoopCount));
                        pollRequest(context, methodName, bundle, requestListener, loopCountSum, maxLoopCount, onceWait);
                        return null;
                    }

                    // Builds the error JSON for onError. An AcsPlayerException thrown by the
                    // request gives either its raw originData JSON or its code and message. Any
                    // other exception thrown by the request gives code -1 and the message of that
                    // exception's cause.
                    JSONObject temp = null;
                    try {
                         temp = new JSONObject();
                        if (e instanceof InvocationTargetException) {
                            Throwable throwable = ((InvocationTargetException) e).getTargetException();
                            if (throwable instanceof AcsPlayerException) {
                                AcsPlayerException exception = (AcsPlayerException) throwable;
                                String originData = exception.getOriginData();
                                if (TextUtils.isEmpty(originData)) {
                                    temp.putOpt("code", ((AcsPlayerException) throwable).getCode());
                                    temp.putOpt("message", e.getCause().getMessage());
                                } else {
                                    temp = new JSONObject(originData);
                                }

                            } else {
                                temp.putOpt("code", -1);
                                temp.putOpt("message", throwable.getCause().getMessage());
                            }
                            // Only failures raised inside the invoked request method are reported
                            // to ApiErrorReporter, using the code and message just built.
                            ApiErrorReporter.getInstance().reportError(bundle, temp.optInt("code"), temp.optString("message"), methodName);
                        } else {
                            // Exceptions not raised by the invoked method, such as a missing
                            // method or an unparsable reply, return null here, so neither listener
                            // callback runs.
                            temp.putOpt("code", -1);
                            temp.putOpt("message", e.getCause().getMessage());
                            return null;
                        }

                    } catch (Exception e1) {
                        e1.printStackTrace();
                    }
                    // publishProgress carries the listener and the JSON text, and onProgressUpdate
                    // reads the text at index 1 on the main thread.
                    publishProgress(requestListener, temp.toString());
                    return null;
                }

                return targetResult;
            }

            @Override
            public void onProgressUpdate(Object... values) {

                super.onProgressUpdate(values);
                if (null != requestListener) {
                    requestListener.onError((String) values[1]);
                }

            }

            @Override
            public void onPostExecute(String result) {

                super.onPostExecute(result);
                // Empty results come from attempts that scheduled a retry, from unreported
                // failures and from blank replies; none of them reach onSuccess.
                if (TextUtils.isEmpty(result)) {
                    LogHelper.info("HttpRequester", "onPostExecute result is null");
                    return;
                }
                LogHelper.info("HttpRequester", String.format("method is %s request result is %s", methodName, result));
                if (null == requestListener) {
                    LogHelper.info("HttpRequester", "onPostExecute requestListener is null");
                    return;
                }

                requestListener.onSuccess(result);


            }
        }.execute();
    }

    public static void requestSetAfkTime(Bundle bundle, IRequestListener requestListener) {
        // Starts at 0 with a maximum of 3 and 500 ms waits: retries at counts 0 to 3 give up to
        // five attempts over about two seconds.
        HttpRequester.executeWithPolling(AppContextHolder.getAppContext(), "setAFKTime",
                bundle, requestListener, 0, 3,500);
    }


    public static void requestUserPhoneIp(Bundle bundle, IRequestListener requestListener) {
        requestApi(AppContextHolder.getAppContext(), "getUserPhoneIP", bundle, requestListener);
    }

    public static void requestRoomRightRefresh(Bundle bundle, IRequestListener requestListener) {
        requestApi(AppContextHolder.getAppContext(), "roomRightRefresh", bundle, requestListener);
    }

    public static void requestDeviceDistribute(Bundle bundle, IRequestListener requestListener) {
        requestApi(AppContextHolder.getAppContext(), "deviceDistribute", bundle, requestListener);
    }

    public static void requestRoomRightGrant(Bundle bundle, IRequestListener requestListener) {
        requestApi(AppContextHolder.getAppContext(), "roomRightGrant", bundle, requestListener);
    }

    public static void requestDeviceRenewal(Bundle bundle, IRequestListener requestListener) {
        requestApi(AppContextHolder.getAppContext(), "deviceRenewal", bundle, requestListener);
    }

    public static void requestDeviceRecycle(Bundle bundle, IRequestListener requestListener) {
        requestApi(AppContextHolder.getAppContext(), "deviceRecycle", bundle, requestListener);
    }

    public static void requestDeviceFreeze(Bundle bundle, IRequestListener requestListener) {
        requestApi(AppContextHolder.getAppContext(), "deviceFreeze", bundle, requestListener);
    }

}
