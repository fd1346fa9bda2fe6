/*
 * Collects zipped logs, uploads them to object storage through a pre-signed URL, then reports the
 * upload record. uploadLogFile drives the flow. It zips the logs and asks getLogUploadObsUrl, on a
 * background thread, for the signed URL and headers. In that callback it schedules another
 * background task that calls uploadFileToObs up to three times. On success it notifies the caller
 * and hands the stored object key to reportUploadLogRecord, whose outcome is only logged. The same
 * Bundle is written to at each step and passed to each cloud request, and every PUT goes through
 * the shared httpClient.
 */
package logupload;

import android.os.Bundle;
import android.text.TextUtils;

import com.zallevan.client.api.IRequestListener;
import com.zallevan.client.request.CloudRequest;

import app.extend.LogcatHelper;
import app.util.BackgroundExecutor;
import app.util.LogHelper;

import java.io.File;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class LogUploader {

    /**
     * Shared client built once with a 6000 ms limit on each of connect, read and write, so every
     * PUT from uploadFileToObs reuses its connection pool.
     */
    public static final OkHttpClient httpClient = createClient(6000);
    /**
     * Queues the report on BackgroundExecutor and returns at once; uploadLogFile sets filePath and
     * logType in the bundle just before calling it.
     */
    public static void reportUploadLogRecord(final Bundle bundle, final IRequestListener listener){
        LogHelper.info("LogsObsUpload", "reportUploadLogRecord go ");
        BackgroundExecutor.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                CloudRequest.requestReportObsLogRecord(bundle, listener);
            }
        });
    }

    /**
     * The timeout is in milliseconds and applies separately to connecting, reading and writing.
     * Redirects are not followed and OkHttp does not retry a failed connection, so a redirect
     * reply or a dropped connection counts as one failed attempt in the retry loop of
     * uploadLogFile. No response cache is used.
     */
    public static OkHttpClient createClient(int timeout) {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        return builder.connectTimeout(timeout, TimeUnit.MILLISECONDS)
                .readTimeout(timeout, TimeUnit.MILLISECONDS)
                .writeTimeout(timeout, TimeUnit.MILLISECONDS)
                .followRedirects(false)
                .retryOnConnectionFailure(false)
                .cache(null)
                .build();
    }

    /**
     * Returns right away; the result reaches listener later, from a background thread. An
     * exception while zipping or preparing the bundle is caught below and only printed, with no
     * listener call.
     */
    public static void uploadLogFile(final Bundle bundle, final IRequestListener listener){
        try {
            File logFile = LogcatHelper.zipLogs();
            String fileName = logFile.getName();
            // The suffix is the text after the last dot, e.g. "logs.zip" gives "zip"; a name with
            // no dot (-1) or with only a leading dot (0) keeps the default "zip".
            int d_position = fileName.lastIndexOf('.');
            String fileSuffixName = "zip";
            if (d_position > 0){
                fileSuffixName = fileName.substring(d_position + 1);
            }
            // Copies the value under "pkgName" to "packName" so the bundle carries both keys when
            // it is passed to getLogUploadObsUrl.
            bundle.putString("packName", bundle.getString("pkgName"));
            bundle.putString("fileSuffixName", fileSuffixName);

            getLogUploadObsUrl(bundle, new IRequestListener() {
                @Override
                public void onError(String errorMessage) {
                    // Errors from fetching the signed URL are passed through unchanged.
                    if (listener != null){
                        listener.onError(errorMessage);
                    }
                }

                @Override
                public void onProgress(String scope, float progress) {
                    IRequestListener.super.onProgress(scope, progress);
                }

                @Override
                public void onSuccess(String obsTempUrlParams) {
                    try{
                        // An empty reply ends the flow here with no call to the listener.
                        if (!TextUtils.isEmpty(obsTempUrlParams)){
                            JSONObject jsonObject = new JSONObject(obsTempUrlParams);
                            // The reply is the "data" object already unwrapped by
                            // getLogUploadObsUrl; objectKey is kept for the record report and
                            // signedUrl is the PUT target.
                            final String objectKey = jsonObject.optString("objectKey");
                            final String signedUrl = jsonObject.optString("signedUrl");
                            // Only Host and Content-Type are copied from "headers"; a missing key
                            // gives an empty string from optString. A missing headers object
                            // leaves headerJSONObject null, and the call on it throws into the
                            // catch below.
                            JSONObject headerJSONObject = jsonObject.optJSONObject("headers");
                            final Map<String, String> headers = new HashMap<>();
                            headers.put("Host", headerJSONObject.optString("Host"));
                            headers.put("Content-Type", headerJSONObject.optString("Content-Type"));
                            // The retries and their one-second sleeps run on a separate background
                            // task rather than inside this callback.
                            BackgroundExecutor.getInstance().execute(new Runnable() {
                                @Override
                                public void run() {
                                    // Up to three attempts, one second apart.
                                    int tryCount = 3;
                                    // Post-decrement runs the body with tryCount 3, 2 and 1, then
                                    // stops when the check sees 0.
                                    while (tryCount -- > 0){
                                        // The zip is kept until a 200 reply, so each attempt can
                                        // send it again.
                                        boolean requestResult = uploadFileToObs(signedUrl, headers, logFile);
                                        LogHelper.info("LogsObsUpload", " uploadFileToObs result " + requestResult);
                                        // The caller learns of the first success at once; the
                                        // record report follows and its result is only logged.
                                        if (requestResult){
                                            if (listener != null){
                                                listener.onSuccess("success");
                                            }

                                            // The object key becomes filePath and logType is set
                                            // to 1 in the same bundle, which is then reused for
                                            // the report.
                                            bundle.putString("filePath", objectKey);
                                            bundle.putInt("logType", 1);
                                            reportUploadLogRecord(bundle, new IRequestListener() {
                                                @Override
                                                public void onError(String s) {
                                                    LogHelper.info("LogsObsUpload", "reportUploadLogRecord onError " + s);
                                                }

                                                @Override
                                                public void onProgress(String s, float v) {
                                                    IRequestListener.super.onProgress(s, v);
                                                }

                                                @Override
                                                public void onSuccess(String s) {
                                                    LogHelper.info("LogsObsUpload", "reportUploadLogRecord onSuccess " + s);
                                                }
                                            });
                                            // Returning skips the deletion and the "failed"
                                            // callback below.
                                            return;
                                        }else {
                                            try {
                                                // A sleep also follows the third failure, so giving
                                                // up adds about three seconds on top of the requests
                                                // themselves.
                                                Thread.sleep(1000);
                                            } catch (InterruptedException e) {
                                                e.printStackTrace();
                                            }
                                        }
                                    }

                                    // Reached only after three failed attempts; uploadFileToObs
                                    // deletes the zip only on a 200, so it is removed here
                                    // instead.
                                    logFile.delete();
                                    if (listener != null){
                                        listener.onError("failed");
                                    }
                                }
                            });
                        }
                    }catch (Throwable throwable){
                        // Parse errors in the reply are printed and the listener gets no call.
                        throwable.printStackTrace();
                    }
                }
            });
        }catch (Throwable throwable){
            throwable.printStackTrace();
        }
    }
    /**
     * Fetches the signed upload parameters on a background thread and passes listener only the
     * "data" object of the reply, as a JSON string. A reply of {"data":{...}} yields just the
     * inner object. A reply that is empty, is not JSON, or has no "data" object ends in
     * onError("upload url is empty").
     */
    public static void getLogUploadObsUrl(final Bundle bundle, final IRequestListener listener) {
        LogHelper.info("LogsObsUpload", "getLogUploadObsUrl go ");
        BackgroundExecutor.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                try {
                    CloudRequest.requestLogUploadObsUrl(bundle, new IRequestListener() {
                        @Override
                        public void onError(String result) {
                            LogHelper.info("LogsObsUpload", "onError result "+result);
                            if (listener != null){
                                listener.onError(result);
                            }
                        }

                        @Override
                        public void onProgress(String scope, float progress) {
                            IRequestListener.super.onProgress(scope, progress);
                        }

                        @Override
                        public void onSuccess(String result) {
                            if (!TextUtils.isEmpty(result)){
                                try {
                                    JSONObject resultJsonObject  =  new JSONObject(result);
                                    JSONObject obsTempUrlParamsJsonObject = resultJsonObject.optJSONObject("data");
                                    if (listener != null && obsTempUrlParamsJsonObject != null){
                                        listener.onSuccess(obsTempUrlParamsJsonObject.toString());
                                        return;
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }
                            if (listener != null) {
                                listener.onError("upload url is empty");
                            }
                        }
                    });
                } catch (Exception e) {
                    // An exception while starting the request is reported as "upload happen
                    // exception".
                    e.printStackTrace();
                    listener.onError("upload happen exception");;
                }
            }
        });
    }

    /**
     * Sends the file as the body of one PUT to signedUrl and returns true only for status 200. An
     * empty URL, a null file, any other status or any exception returns false. Every entry of
     * headerParams is set as a request header.
     */
    public static boolean uploadFileToObs(String signedUrl,  Map<String, String> headerParams,  File file) {
        if (TextUtils.isEmpty(signedUrl) ||  file == null){
            LogHelper.info("LogsObsUpload", " uploadObsTempUrl params is  null return ");
            return false;
        }
        try {
            Request.Builder builder = new Request.Builder();
            // The body's media type defaults to text/plain and takes the value of any Content-Type
            // entry matched case-insensitively, e.g. a "content-type" entry of "application/zip"
            // gives application/zip.
            String contentType = "text/plain";
            if (headerParams != null){
                for (Map.Entry<String, String> entry : headerParams.entrySet()) {
                    if ("Content-Type".equalsIgnoreCase(entry.getKey())){
                        contentType = entry.getValue();
                    }
                    builder.header(entry.getKey(), entry.getValue());
                }
            }
            LogHelper.info("LogsObsUpload", "contentType "+contentType);
            Request request = builder.url(signedUrl)
                    .put(RequestBody.create(MediaType.parse(contentType), file))
                    .build();

            // execute blocks the calling thread until a reply arrives or a timeout of httpClient
            // expires.
            Response response = httpClient.newCall(request).execute();
            // The file is deleted only after a 200 response, so a failed attempt can be sent again.
            try {
                LogHelper.info("LogsObsUpload", "status:" + response.code());
                if (response.code() == 200) {
                    file.delete();
                    return true;
                }
            } finally {
                // Closing the response frees the connection.
                response.close();
            }
        }catch (Exception e){
            e.printStackTrace();
            return false;
        }

        return false;
    }
}
