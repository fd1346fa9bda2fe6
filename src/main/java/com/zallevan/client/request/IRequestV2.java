/*
 * Builds JSON POST requests for a cloud service and sends them to a host chosen by the shared env
 * value. For a value v, the host comes from the string resource named access_url_extra_service_v;
 * a fallback resource is used when that lookup fails or is empty, and the access_app_sc suffix is
 * always appended. Parameter values are URL-encoded and stamped with a millisecond timestamp under
 * "t". Some paths also add an MD5 hex signature over the sorted encoded values. Most public calls
 * go through sendGenericRequest, which copies the caller's Bundle and returns the raw response
 * body. Failures surface as unchecked rethrows through sneakyThrow. Some methods write into the
 * shared bundle field, which affects later calls.
 */
package com.zallevan.client.request;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import app.trace.ServiceInfoReporter;
import app.util.LogHelper;
import app.util.TextUtil;
import app.util.HttpHelper;

import com.zallevan.client.api.CloudAppConst;
import com.zallevan.client.api.CloudAppEnv;
import com.zallevan.client.exception.AcsPlayerException;
import com.zallevan.client.utils.Utils;
import com.sq.sdk.cloudgame.R;

import java.net.URLEncoder;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public abstract class IRequestV2 extends IRequest {


    public static String getServerHostV2(Context context) {
        // A null env is replaced in the shared field, not just locally, so later callers see
        // PRO_CLUSTER as well.
        if (env == null) env = CloudAppEnv.PRO_CLUSTER;
        String serverDom = env.getValue();
        // The fallback host is read first, so it is what remains if the environment-specific
        // lookup below throws.
        String serUrl = context.getResources().getString(R.string.access_url_extra_service_sqc);
        try {
            if (TextUtils.isEmpty(serverDom)) {
                serverDom = CloudAppEnv.PRO_CLUSTER.getValue();
            }
            int urlID = Utils.getStringResId(context, "access_url_extra_service_" + serverDom);
            serUrl = context.getResources().getString(urlID);
        } catch (Exception e) {
            // The exception is swallowed on purpose here: serUrl then still holds the fallback
            // host, and the suffix is appended as usual.
            e.getMessage();
        }
        serUrl += context.getResources().getString(R.string.access_app_sc);
        LogHelper.info("IRequestV2", "getHost " + serUrl);
        return serUrl;
    }

    public Map<String, String> buildHeaderJson(Bundle params) {
        // The base headers are built first so that the JSON content headers and traceCode added
        // below replace any entries with the same names.
        Map<String, String> headers = buildHeader(params,"ACCESS_TOKEN");
        headers.put("Content-Type", "application/json");
        headers.put("Accept", "application/json");
        headers.put("Charset", "UTF-8");
        headers.put("traceCode",params.getString("traceCode"));
        return headers;
    }

    /**
     * Builds a query string of key=encodedValue pairs in the map's iteration order, skipping any
     * existing "sign" entry. It then appends t and a sign computed over the encoded values only,
     * not the keys. Example: {a:"x y"} at time 123 gives the pairs a=x+y&t=123&. Sorting
     * ["x+y","123"] gives "123&x+y", whose MD5 hex becomes sign. A value that fails to encode is
     * left out of both the string and the signature.
     */
    public String buildParams(Map<String, String> params) {
        String test = "";
        List<String> paramsEnc = new ArrayList<String>();
        StringBuilder stringBuilder = new StringBuilder();
        if (params != null && !params.isEmpty()) {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                String key = entry.getKey();
                String value = entry.getValue();
                if (value == null) value = "";
                if (key.equals("sign")) {
                    continue;
                }
                try {
                    String valueEnc = URLEncoder.encode(value, "UTF-8");
                    paramsEnc.add(valueEnc);
                    stringBuilder.append(key).append("=").append(valueEnc).append("&");
                } catch (Exception ex) {
                    LogHelper.error(key, ex.toString());
                    ex.printStackTrace();
                }
            }
        }
        // add timestamp
        String timestamp = String.valueOf(System.currentTimeMillis());
        stringBuilder.append("t=").append(timestamp).append("&");
        paramsEnc.add(timestamp);
        test = buildSignValueV2(paramsEnc);
        // A digest failure returns null, which becomes an empty sign so the query string still
        // ends with sign=.
        if (test == null) test = "";
        stringBuilder.append("sign=").append(test);
        return stringBuilder.toString();
    }

    /**
     * This builds the same signed parameters as buildParams, but as JSON fields. Values stay
     * URL-encoded inside the JSON, and any incoming "sign" is replaced by the new signature
     * computed over the encoded values plus the timestamp.
     */
    public JSONObject buildParamsBodyJson(Map<String, String> params) {
        try {
            JSONObject jsonParams = new JSONObject();
            List<String> paramsEnc = new ArrayList<String>();
            String test = "";
            if (params != null && !params.isEmpty()) {
                for (Map.Entry<String, String> entry : params.entrySet()) {
                    String key = entry.getKey();
                    String value = entry.getValue();
                    if (value == null) value = "";
                    if (key.equals("sign")) {
                        continue;
                    }
                    try {
                        String valueEnc = URLEncoder.encode(value, "UTF-8");
                        paramsEnc.add(valueEnc);
                        jsonParams.putOpt(key, valueEnc);
                    } catch (Exception ex) {
                        LogHelper.error(key, ex.toString());
                        ex.printStackTrace();
                    }
                }
            }
            // add timestamp
            String timestamp = String.valueOf(System.currentTimeMillis());
            paramsEnc.add(timestamp);
            jsonParams.putOpt("t", timestamp);
            test = buildSignValueV2(paramsEnc);
            if (test == null) test = "";
            jsonParams.putOpt("sign", test);
            LogHelper.error("IRequestV2", "======> buildParamsBody " + jsonParams.toString());
            return jsonParams;
        } catch (Exception e) {
            throw sneakyThrow(e);
        }
    }

    /**
     * The fields are built like buildParamsBodyJson but with no signature: an incoming "sign" is
     * dropped and not replaced. Values are still URL-encoded, and "t" is always added.
     */
    public JSONObject buildParamsBodyJsonNotSignValue(Map<String, String> params) {
        try {
            JSONObject jsonParams = new JSONObject();
            if (params != null && !params.isEmpty()) {
                for (Map.Entry<String, String> entry : params.entrySet()) {
                    String key = entry.getKey();
                    String value = entry.getValue();
                    if (value == null) value = "";
                    if (key.equals("sign")) {
                        continue;
                    }
                    try {
                        jsonParams.putOpt(key, URLEncoder.encode(value, "UTF-8"));
                    } catch (Exception ex) {
                        LogHelper.error(key, ex.toString());
                        ex.printStackTrace();
                    }
                }
            }
            // add timestamp
            String timestamp = String.valueOf(System.currentTimeMillis());
            jsonParams.putOpt("t", timestamp);
            LogHelper.error("IRequestV2", "======> buildParamsBodyJsonNotSignValue " + jsonParams.toString());
            return jsonParams;
        } catch (Exception e) {
            throw sneakyThrow(e);
        }
    }

    /**
     * Sorts the caller's list in place by natural string order, joins it with "&", and returns the
     * MD5 digest of the default-charset bytes as hex. If the digest step throws, it returns null.
     * The list must not be empty because get(0) reads the first element; both builders add the
     * timestamp before calling, so they always pass at least one entry.
     */
    public String buildSignValueV2(List<String> paramsEnc) {
        if (paramsEnc.size() > 1)
            Collections.sort(paramsEnc, new Comparator<String>() {
                public int compare(String s1, String s2) {
                    return s1.compareTo(s2);
                }
            });
        StringBuilder signStr = new StringBuilder();
        signStr.append(paramsEnc.get(0));
        for (int i = 1; i < paramsEnc.size(); ++i) {
            signStr.append("&").append(paramsEnc.get(i));
        }
        LogHelper.info("BSV-2 ", signStr.toString());
        try {
            MessageDigest messageDigest = MessageDigest.getInstance("MD5");
            messageDigest.update(signStr.toString().getBytes());
            byte[] md = messageDigest.digest();
            return TextUtil.toHex(md);
        } catch (Exception ex) {
            LogHelper.error("IRequestV2", ex.toString());
            ex.printStackTrace();
        }
        return null;
    }


    /**
     * Like the other one-line wrappers below, this resolves an endpoint path from a resource,
     * hands the bundle to sendGenericRequest and returns the raw response body. Any error is
     * passed on unchecked.
     */
    public String captureScreenshot(Context context, Bundle bundle) {
        String host = context.getResources().getString(R.string.api_capture_screenshot);
        String rep = sendGenericRequest(context, host, bundle);
        return rep;

    }

    public String createShare(Context context, Bundle bundle) {
        String host = context.getResources().getString(R.string.api_create_share);
        String rep = sendGenericRequest(context, host, bundle);
        return rep;
    }


    public String finishShare(Context context, Bundle bundle) {
        String host = context.getResources().getString(R.string.api_finish_share);
        String rep = sendGenericRequest(context, host, bundle);
        return rep;
    }

    public String getAvailableDevices(Context context, Bundle bundle) {
        String host = context.getResources().getString(R.string.api_get_available_devices);
        String rep = sendGenericRequest(context, host, bundle);
        return rep;
    }

    /**
     * Returns the raw response, but throws AcsPlayerException carrying that response when a data
     * object is present and either its status is not 50 or its url is empty. Example:
     * {"data":{"status":50,"url":""}} throws. An empty response, or one without data, is returned
     * as it is.
     */
    public String getCaptureScreenshotUrl(Context context, Bundle params) {
        try {
            LogHelper.info("IRequestV2", " do pollingGetCaptureScreenshotUrl getCaptureScreenshotUrl ");
            String url = context.getResources().getString(R.string.api_get_room_screenshot_url);
            String response = sendGenericRequest(context, url, params);
            if (!TextUtils.isEmpty(response)) {
                JSONObject jsonObject = new JSONObject(response);
                jsonObject = jsonObject.optJSONObject("data");
                if (jsonObject != null) {
                    int status = jsonObject.optInt("status");
                    url = jsonObject.optString("url");
                    if (status != 50 || TextUtils.isEmpty(url)) {
                        throw new AcsPlayerException(response);
                    }
                }
            }
            return response;
        } catch (Exception e) {
            throw sneakyThrow(e);
        }
    }

    public String getDevicesShareList(Context context, Bundle bundle) {
        String host = context.getResources().getString(R.string.api_get_devices_sharing_list);
        String rep = sendGenericRequest(context, host, bundle);
        return rep;
    }


    /**
     * Joins the environment host from getServerHostV2 with reqApi; the request object it returns
     * still has queryParams for callers to fill.
     */
    public HttpHelper.RequestParams getHttpRequestV2(Context context, String reqApi, int timeOut) {
        String host = getServerHostV2(context);
        return buildHttpRequest(context, host, reqApi, timeOut);
    }


    /**
     * Unlike its sibling wrappers, this method catches every failure, including HTTP errors raised
     * by sendGenericRequest, and returns "{}" instead.
     */
    public String getInstallBlackList(Context context, Bundle bundle) {
        try {
            String host = context.getResources().getString(R.string.api_get_install_black_list);
            String rep = sendGenericRequest(context, host, bundle);
            return rep;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "{}";
    }


    public String getLogUploadObsUrl(Context context, Bundle bundle) {
        LogHelper.info("IRequestV2", " do getLogUploadUrl ");
        String url = context.getResources().getString(R.string.api_client_get_log_upload_url);
        String response = sendGenericRequest(context, url, bundle);
        return response;
    }

    /**
     * This binds the reconnect endpoint resource and delegates to the three-argument overload
     * further down.
     */
    public String getPlayerLicenseVerify(Context context, Bundle params) {
        return getPlayerLicenseVerify(context, context.getString(R.string.api_check_token_reconnect), params);
    }

    public String getSdkConfigInit(Context context, Bundle params) {
        try {

            // A memberId in params takes priority; otherwise the value from getMemId() is used as
            // tenantId.
            String memberId = params.getString("memberId", getMemId());
            LogHelper.info("IRequestV2","getSdkConfigInit bundle " + params.toString());
            String sdkConfigInit = context.getResources().getString(R.string.api_client_sdk_config_init);
            HttpHelper.RequestParams httpRequest = getHttpRequestV2(context, sdkConfigInit, CloudAppConst.REQUEST_TIMEOUT_5S);
            httpRequest.queryParams.put("tenantId", memberId);
            String macAddress = "";
            // The device identifiers are optional: if reading one throws, the remaining puts are
            // skipped and the request still goes out with whatever was already added.
            try {
                String  deviceId =Utils.getDeviceId2();
                httpRequest.queryParams.put("imei", deviceId);
                macAddress = Utils.getMacAddress();
                httpRequest.queryParams.put("mac", macAddress);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The query params are copied into an unsigned JSON body before queryParams is set to
            // null, so the body is their only carrier.
            httpRequest.body = buildParamsBodyJsonNotSignValue(httpRequest.queryParams).toString().getBytes("UTF-8");
            httpRequest.headers = buildHeaderJson(bundle);
            //remove
            httpRequest.queryParams = null;

            HttpHelper.HttpResult response = HttpHelper.postRequest(httpRequest);
            checkHttpResult(response);
            JSONObject jsonObject = new JSONObject(response.responseBody);
            jsonObject = jsonObject.optJSONObject("data");
            // Only the data object is returned as a string. A response without data leaves
            // jsonObject null, and the resulting exception is rethrown.
            return jsonObject.toString();
        } catch (Exception e) {
            throw sneakyThrow(e);
        }
    }


    public String getServiceAlertInfo(Context mContext, Bundle params) {

        try {
            if (env == null) {
                env = CloudAppEnv.PRO_CLUSTER;
            }
            String serverDom = env.getValue();


            // The member id is pushed to ServiceInfoReporter before any network call, so it is set
            // even when the request later fails.
            ServiceInfoReporter.getInstance().setMemberId(getMemId());


            LogHelper.info("IRequestV2", "getServiceAlertInfo Env " + serverDom + ", mMemberId = " + getMemId());


            // Host selection repeats sendGenericRequest's logic, but here the fallback covers only
            // an empty resource string, not a failed lookup.
            int urlID = Utils.getStringResId(mContext, "access_url_extra_service_" + serverDom);
            String serUrl = mContext.getResources().getString(urlID);

            if (TextUtils.isEmpty(serUrl)) {
                serUrl = mContext.getResources().getString(R.string.access_url_extra_service_sqc);
            }

            serUrl += mContext.getResources().getString(R.string.access_app_sc);

            HttpHelper.RequestParams httpRequest = buildHttpRequest(mContext, serUrl, mContext.getString(R.string.api_get_alert_message), CloudAppConst.REQUEST_TIMEOUT_5S);
            httpRequest.queryParams.put("tenantId", getMemId());

            // Unlike the other requests in this class, this one goes through HttpHelper.execute
            // with tenantId as a query parameter instead of a JSON POST body.
            HttpHelper.HttpResult response = HttpHelper.execute(httpRequest);
            checkHttpResult(response);
            JSONObject jsonObject = new JSONObject(response.responseBody);
            Object data = jsonObject.opt("data");
            // data may be any JSON type; its string form is returned, or an empty string when the
            // key is missing.
            return data != null ? data.toString() : "";

        } catch (Exception e) {
            throw sneakyThrow(e);
        }
    }

    public String getShareDevicesReconnect(Context context, Bundle params) {
        String url = context.getResources().getString(R.string.api_share_devices_check_reconnect);
        String response = sendGenericRequest(context, url, params);
        return response;
    }

    public String getShareList(Context context, Bundle bundle) {
        String host = context.getResources().getString(R.string.api_get_sharing_list);
        String rep = sendGenericRequest(context, host, bundle);
        return rep;
    }

    public String getSharingDevices(Context context, Bundle params) {
        String url = context.getResources().getString(R.string.api_get_sharing_devices);
        String response = sendGenericRequest(context, url, params);
        return response;
    }

    public String getShearedDevices(Context context, Bundle params) {
        String url = context.getResources().getString(R.string.api_get_sheared_devices);
        String response = sendGenericRequest(context, url, params);
        return response;
    }

    public void openSharedDevice(Context context, Bundle params) {
        try {
            // Defaults are filled in only when the key is absent, so values supplied by the caller
            // always win.
            if (!params.containsKey("authFeature")) {
                params.putString("authFeature", "cloudapp");
            }
            if (!params.containsKey("devType")) {
                params.putString("devType", "android-sdk");
            }
            String url = context.getResources().getString(R.string.api_sheared_device_openstream);
            String response = sendGenericRequest(context, url, params);
            JSONObject object1 = new JSONObject(response);
            object1.optJSONObject("data");
            // assembleStreamBundle fills params from the response. Everything in params is then
            // merged into the shared bundle field, so later requests reuse the stream details.
            assembleStreamBundle(params, object1);

            bundle.putAll(params);
        } catch (Exception e) {
            throw sneakyThrow(e);
        }
    }


    public String reportObsLogRecord(Context context, Bundle bundle) {
        // This writes into the caller's bundle, not a copy, so tenantId stays there after the call
        // returns.
        bundle.putString("tenantId", getMemId());
        String host = context.getResources().getString(R.string.api_client_report_obs_save_log_record);
        String rep = sendGenericRequest(context, host, bundle);
        return rep;
    }

    @Override
    public void restartAfterBusy(Context context, Bundle params) {
        openSharedDevice(context, params);
    }


    public String roomRightGrant(Context context, Bundle bundle) {
        // The comma-separated rights string is rewritten as a JSON array string, which
        // sendGenericRequest parses back into a real array in the body. Example: "a,b" becomes
        // ["a","b"]. This needs a non-empty rights entry, because buildRightsArray returns null
        // otherwise.
        JSONArray rights = buildRightsArray(bundle);
        bundle.putString("rights", rights.toString());
        String host = context.getResources().getString(R.string.api_room_right_grant);
        String rep = sendGenericRequest(context, host, bundle);
        return rep;
    }

    public String roomRightRefresh(Context context, Bundle bundle) {
        String host = context.getResources().getString(R.string.api_room_right_refresh);
        String rep = sendGenericRequest(context, host, bundle);
        return rep;
    }

    public String sendGenericRequest(Context mContext, String reqApi, Bundle bundle) {
        try {
            // Working on a copy keeps removeExcessKeys and the token swap from changing the
            // caller's bundle.
            Bundle params = new Bundle(bundle);
            removeExcessKeys(params);

            // The original token is saved under originalAccessToken before getAuthToken receives
            // the copied params. The secretKey read below comes from that same copy.
            if (Utils.isUseAuthToken(params)) {
                params.putString("originalAccessToken", params.getString("accessToken"));
                getAuthToken(mContext, params);
            }
            if (env == null) {
                env = CloudAppEnv.PRO_CLUSTER;
            }
            String serverDom = env.getValue();
            LogHelper.info("IRequestV2", "sendGenericRequest Env " + serverDom + ", reqApi " + reqApi);

            int urlID = Utils.getStringResId(mContext, "access_url_extra_service_" + serverDom);
            String serUrl = mContext.getResources().getString(urlID);

            if (TextUtils.isEmpty(serUrl)) {
                serUrl = mContext.getResources().getString(R.string.access_url_extra_service_sqc);
            }

            serUrl += mContext.getResources().getString(R.string.access_app_sc);
            HttpHelper.RequestParams httpRequest = buildHttpRequest(mContext, serUrl, reqApi, CloudAppConst.REQUEST_TIMEOUT_5S);
            // parseBundleRequestParams must fill queryParams before buildJsonParams reads them
            // together with secretKey.
            parseBundleRequestParams(params, httpRequest);
            //send parameters
            JSONObject sendParams = buildJsonParams(httpRequest.queryParams, params.getString("secretKey"), params);
            String rights = params.getString("rights");
            // A rights string is parsed back into a JSONArray and put under "rights", replacing
            // any value already there, so the server receives an array rather than a string.
            if (!TextUtils.isEmpty(rights)) {
                sendParams.putOpt("rights", new JSONArray(rights));
            }
            httpRequest.body = sendParams.toString().getBytes("UTF-8");
            LogHelper.info("IRequestV2", " body == " + sendParams);
            httpRequest.headers = buildHeaderJson(params);
            //remove
            httpRequest.queryParams = null;

            HttpHelper.HttpResult response = HttpHelper.postRequest(httpRequest);
            checkHttpResult(response);
            return response.responseBody;
        } catch (Exception e) {
            throw sneakyThrow(e);
        }
    }

    /**
     * This splits on commas without trimming, so "a, b" gives ["a"," b"] and trailing empty pieces
     * are dropped. It returns null when rights is missing or empty.
     */
    public final JSONArray buildRightsArray(Bundle bundle) {
        String rights = bundle.getString("rights");
        if (!TextUtils.isEmpty(rights)) {
            JSONArray jsons = new JSONArray();
            String[] split = rights.split(",");
            if (split != null) {
                for (String str : split) {
                    jsons.put(str);
                }
            }
            LogHelper.info("IRequestV2", " rights array is " + jsons);
            return jsons;
        }

        return null;
    }

    public String getPlayerLicenseVerify(Context ctx, String requestApi, Bundle params) {


        try {
            String memberId = params.getString("memberId", getMemId());
            LogHelper.info("IRequestV2","getPlayerLicenseVerify bundle " + params.toString());
            HttpHelper.RequestParams httpRequest = getHttpRequestV2(ctx, requestApi, CloudAppConst.REQUEST_TIMEOUT_5S);
            Log.i("IRequestV2","getPlayerLicenseVerify memberId " + memberId);
            // Member id, package and token are the only signed fields; the timestamp and MD5 sign
            // are added by buildParamsBodyJson.
            httpRequest.queryParams.put("fkMemberId", memberId);
            httpRequest.queryParams.put("pkg", params.getString("pkgName"));
            httpRequest.queryParams.put("token", params.getString("token"));

            httpRequest.body = buildParamsBodyJson(httpRequest.queryParams).toString().getBytes("UTF-8");
            httpRequest.headers = buildHeaderJson(bundle);
            //remove
            httpRequest.queryParams = null;

            HttpHelper.HttpResult response = HttpHelper.postRequest(httpRequest);
            checkHttpResult(response);
            JSONObject jsonObject = new JSONObject(response.responseBody);
            jsonObject = jsonObject.optJSONObject("data");
            // Only the data object is returned; if it is missing, the resulting exception is
            // rethrown like any other failure.
            return jsonObject.toString();
        } catch (Exception e) {
            throw sneakyThrow(e);
        }

    }

    // rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is unchecked, so the original exception object is thrown unchanged. The
        // declared RuntimeException return is never produced; it only lets callers write throw
        // sneakyThrow(e) to end a catch block.
        throw (T) thrown;
    }

}
