/*
 * Builds, signs and sends the HTTP calls of a cloud-streaming client and turns the replies into
 * Bundle entries, shared preferences, exceptions and follow-up calls. Nearly every request takes
 * the same path. getHttpRequest or getPoolHttpRequest picks a host from environment resources, and
 * the method fills queryParams. setLocationParams and setPublicParams add common values,
 * buildHeader adds token and id headers, and buildParams or HttpHelper.buildSignedQuery signs
 * everything into a body. checkHttpResult then turns the reply into a normal return or an
 * AcsPlayerException. State lives in the instance bundle plus the static env, memberId and
 * projectId, and a session is expected to run putBundle, then start, which chains token refresh,
 * queueing, autoStream, state polling and openStreaming in that order.
 */
package com.zallevan.client.request;

import android.content.Context;
import android.content.SharedPreferences;
import android.location.Location;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.format.Formatter;
import android.util.Log;

import com.zallevan.client.api.CloudAppClient;
import com.zallevan.client.api.CloudAppConst;
import com.zallevan.client.api.CloudAppEnv;
import com.zallevan.client.exception.AcsPlayerException;
import com.zallevan.client.player.CallbackDispatcher;
import com.zallevan.client.player.RtsaPlayerConfig;
import com.zallevan.client.trace.AcsTracer;
import com.zallevan.client.utils.CarrierUtils;
import com.zallevan.client.utils.DomainSelector;
import com.zallevan.client.utils.SpUtils;
import com.zallevan.client.utils.UrlSigner;
import com.zallevan.client.utils.Utils;
import com.cylara.acsdk.adapter.AcsFeature;
import com.cylara.acsdk.adapter.AcsConfigEx;
import com.cylara.acsdk.core.AcsConfig;
import com.sq.sdk.cloudgame.R;

import app.util.AppContextHolder;
import app.util.LogHelper;
import app.util.CryptoUtil;
import app.util.DeviceIds;
import app.util.HttpHelper;
import app.util.HttpHelper.RequestParams;
import app.util.HttpHelper.HttpResult;
import app.util.TextUtil;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.UUID;

import app.queue.QueueManager;
import app.trace.ServiceInfoReporter;
import app.trace.StreamStatusReporter;
import launcher.PlayerLauncher;
import device.DeviceInfoHolder;

import org.json.JSONArray;
import org.json.JSONObject;

public abstract class IRequest {

  private static final String TAG = "IRequest";

  /**
   * Shared by every instance. setEnv fills it on an environment change, getMemId and
   * queryConfigInfo fill it when empty, and assembleStreamBundle overwrites it from a stream reply
   * that carries a memberId.
   */
  public static String memberId;
  /**
   * Session state for this instance. Tokens, ids, secretKey, roomSession, address and queue data
   * are read and written here by almost every method, so it must be loaded through putBundle
   * before start.
   */
  public final Bundle bundle = new Bundle();
  /**
   * When non-empty, getHost inserts it between the base URL and the path, followed by a slash.
   */
  public static String projectId;
  /**
   * Static environment that decides which resource strings supply hosts and app ids. Several
   * methods reset it to PRO_CLUSTER when they find it null.
   */
  public static CloudAppEnv env = CloudAppEnv.PRO_CLUSTER;

  public Bundle getBundle() {
    return bundle;
  }

  /**
   * Posts obj as a UTF-8 JSON body with 20-second timeouts. It returns a new JSON object holding
   * the HTTP status under code and the body text under data, so error replies come back as data
   * instead of exceptions.
   */
  public static JSONObject postJson(final String imgSignUrl, final JSONObject obj) {
    LogHelper.info(TAG, String.format("postJson url is %s and json is %s", imgSignUrl, obj));
    final HttpURLConnection urlConnection;

    try {

      URL url = new URL(imgSignUrl);
      urlConnection = (HttpURLConnection) url.openConnection();

      urlConnection.setConnectTimeout(20 * 1000);

      urlConnection.setReadTimeout(20 * 1000);

      urlConnection.setRequestMethod("POST");
      urlConnection.setRequestProperty("Content-Type", "application/json");
      urlConnection.setRequestProperty("Accept", "application/json");
      urlConnection.setRequestProperty("Charset", "UTF-8");

      urlConnection.setDoOutput(true);
      urlConnection.setDoInput(true);

      urlConnection.connect();

      String resultData = "";
      // The whole body is written and closed before getResponseCode(), which waits for and reads
      // the reply status.
      OutputStream out = urlConnection.getOutputStream();
      out.write(obj.toString().getBytes("UTF-8"));
      out.flush();
      out.close();

      int responseCode = urlConnection.getResponseCode();
      LogHelper.info(TAG, "postJson responseCode is " + responseCode);

      // HttpURLConnection throws from getInputStream for error statuses such as 404 or 500. The
      // exception is printed and the error stream is read instead, so an error body still ends up
      // in data.
      InputStream streamIn = null;
      try {
        streamIn = urlConnection.getInputStream();
      } catch (Exception e) {
        e.printStackTrace();
      }

      if (streamIn == null) {
        streamIn = urlConnection.getErrorStream();
      }

      BufferedReader br = new BufferedReader(new InputStreamReader(streamIn));
      String line = "";
      // Lines are joined with no separator, so a multi-line body loses its line breaks.
      while ((line = br.readLine()) != null) {
        resultData += line;
      }
      br.close();

      final JSONObject result = new JSONObject();
      result.putOpt("code", responseCode);
      result.putOpt("data", resultData);

      urlConnection.disconnect();
      return result;

    } catch (Throwable t) {
      throw rethrow(t);
    }
  }

  /**
   * Sends obj as a UTF-8 JSON body to urlAddr with CloudAppConst.REQUEST_TIMEOUT timeouts and
   * returns the reply text from readStream. The trace upload methods call it with URLs already
   * signed by UrlSigner, which is why no signature is added here.
   */
  public static String postJsonUnSign(final JSONObject obj, final String urlAddr) {

    try {
      URL url = new URL(urlAddr);
      HttpURLConnection conn = (HttpURLConnection) url.openConnection();
      conn.setRequestMethod("GET");
      conn.setRequestProperty("Content-Type", "application/json");
      conn.setRequestProperty("Accept", "application/json");
      conn.setRequestProperty("Charset", "UTF-8");
      conn.setDoOutput(true);
      conn.setDoInput(true);
      conn.setConnectTimeout(CloudAppConst.REQUEST_TIMEOUT);
      conn.setReadTimeout(CloudAppConst.REQUEST_TIMEOUT);
      conn.connect();
      OutputStream os = conn.getOutputStream();
      os.write(obj.toString().getBytes("UTF-8"));
      String postResult = readStream(conn.getInputStream());
      os.flush();
      os.close();

      conn.disconnect();

      return postResult;

    } catch (Throwable t) {
      throw rethrow(t);
    }
  }

  /**
   * Reads the whole stream as text in the platform default charset and joins lines with no
   * separator, so a body of a, newline, b becomes ab. It then closes the stream, the reader and
   * the buffer, each in its own try, so one failing close does not skip the others.
   */
  public static String readStream(InputStream inStream) {
    try {
      InputStreamReader in = new InputStreamReader(inStream);
      BufferedReader buffer = new BufferedReader(in);
      String result = "";
      String line = "";
      while ((line = buffer.readLine()) != null) {
        result += line;
      }

      try {
        inStream.close();
      } catch (Exception ex) {
        ex.printStackTrace();
      }

      try {
        in.close();
      } catch (Exception e) {
        e.printStackTrace();
      }

      try {
        buffer.close();
      } catch (Exception e) {
        e.printStackTrace();
      }

      return result;
    } catch (Throwable t) {
      throw rethrow(t);
    }
  }

  /**
   * Fetches url with GET and 5-second timeouts and returns its body as one string. A failure
   * inside readStream is printed and leaves the empty string. A connect or status failure is
   * rethrown to the caller, which downloadDefaultI18Config and downloadI18Config catch.
   */
  public static String downloadStringFile(String url) {
    String json = "";
    InputStream is = null;
    HttpURLConnection httpConn = null;
    try {
      URL httpURL = new URL(url);
      httpConn = (HttpURLConnection) httpURL.openConnection();
      httpConn.setReadTimeout(CloudAppConst.REQUEST_TIMEOUT_5S);
      httpConn.setConnectTimeout(CloudAppConst.REQUEST_TIMEOUT_5S);
      httpConn.setRequestMethod("GET");
      httpConn.connect();
      is = httpConn.getInputStream();
      try {
        json = readStream(is);
      } catch (Exception e) {
        e.printStackTrace();
      }
    } catch (Throwable t) {
      throw rethrow(t);
    }
    return json;
  }

  /**
   * Because projectId is static, this changes the host of every later getHost call on all
   * instances.
   */
  public static void setProjectId(String id) {
    projectId = id;
  }

  /**
   * Resolves the default app id path from the string resource named access_app_ followed by env's
   * value, falling back to access_app_pro_cluster, and passes it to the two-argument getHost.
   */
  public static String getHost(Context ctx) {
    if (env == null) {
      env = CloudAppEnv.PRO_CLUSTER;
    }

    String appId = String.format("access_app_%s", env.getValue());
    // The code treats 0 as "no resource with that name".
    int appIdResId = Utils.getStringResId(ctx, appId);
    if (appIdResId == 0) {
      appIdResId = R.string.access_app_pro_cluster;
    }

    appId = ctx.getString(appIdResId);
    return getHost(ctx, appId);
  }

  /**
   * Joins a base URL and a path. The base comes from the access_url_ resource for env, or
   * access_url_pro_cluster when absent, and is replaced by DomainSelector's choice when that is
   * non-empty. With base B/, path app/ and no projectId the result is B/app/; with projectId 7 it
   * is B/7/app/.
   */
  public static String getHost(Context ctx, String path) {
    if (env == null) {
      env = CloudAppEnv.PRO_CLUSTER;
    }

    String base = String.format("access_url_%s", env.getValue());
    int baseResId = Utils.getStringResId(ctx, base);
    if (baseResId == 0) {
      baseResId = R.string.access_url_pro_cluster;
    }
    base = ctx.getString(baseResId);

    final String availableDomain = DomainSelector.getAvailableDomain(env, base);
    if (TextUtils.isEmpty(availableDomain)) {
      LogHelper.info(TAG, " getAvailableDomain is empty , use default resource domain");
    } else {
      base = availableDomain;
    }

    String host = base + path;
    if (!TextUtils.isEmpty(projectId)) {
      host = base + projectId + "/" + path;
    }

    LogHelper.info(TAG, String.format("getHost env is %s , host is %s", env.toString(), host));
    return host;
  }

  public static CloudAppEnv getEnv() {
    return env;
  }

  /**
   * Assigns a fixed memberId per environment only when env actually changes. Calling it again with
   * the same value keeps a memberId set later by assembleStreamBundle or setMemberId.
   */
  public static void setEnv(CloudAppEnv env) {
    if (IRequest.env != env) {
      Log.i(TAG, " setEnv = " + env.getValue() + ", update memberId");
      if (env == CloudAppEnv.LOCAL) {
        memberId = "11";
      } else if (env == CloudAppEnv.PRO) {
        memberId = "415";
      } else {
        memberId = "159";
      }
    }
    IRequest.env = env;
  }

  /**
   * Creates request params for host plus urlPath with a 20-second timeout and an empty mutable
   * query map for the caller to fill.
   */
  public RequestParams buildHttpRequest(Context ctx, String host, String urlPath) {
    String url = host + urlPath;
    RequestParams httpRequestParams = new RequestParams(url, 20 * 1000);
    httpRequestParams.queryParams = new HashMap<String, String>();
    return httpRequestParams;
  }

  /**
   * Same signing as buildParams but returns the values in a JSON object. Each key except sign maps
   * to its raw value, while its URL-encoded form goes into the signing list. The key t holds the
   * current milliseconds, and sign holds the digest from buildSignValue, or empty text when
   * signing failed.
   */
  public JSONObject buildJsonParams(Map<String, String> params, final String secretKey,
      final Bundle bundle) {

    try {
      List<String> paramsValue = new ArrayList<String>();
      JSONObject json = new JSONObject();

      if (params != null && !params.isEmpty()) {
        Iterator<Map.Entry<String, String>> it = params.entrySet().iterator();
        while (it.hasNext()) {
          Map.Entry<String, String> entry = it.next();
          String key = entry.getKey();
          String value = entry.getValue();
          // Null values are signed and sent as empty text, so a key is never dropped for lacking a
          // value.
          if (value == null) {
            value = "";
          }
          // An incoming sign entry is skipped, so an earlier signature never feeds into the new
          // one.
          if (!key.equals("sign")) {
            try {
              String param = URLEncoder.encode(value, "UTF-8");
              paramsValue.add(param);
              json.putOpt(key, value);
            } catch (Exception e) {
              LogHelper.error(key, e.toString());
              e.printStackTrace();
            }
          }
        }
      }

      // The send time is both a field and a signed value, so the signature changes with every
      // millisecond of send time.
      String time = String.valueOf(System.currentTimeMillis());
      json.putOpt("t", time);
      paramsValue.add(time);

      String sign = buildSignValue(paramsValue, secretKey, bundle);
      if (sign == null) {
        sign = "";
      }
      json.putOpt("sign", sign);
      return json;
    } catch (Throwable t) {
      throw rethrow(t);
    }
  }

  /**
   * Turns params into a form body key=encoded&...&t=millis&sign=hex. Keys follow HashMap iteration
   * order, but the signature covers only the sorted encoded values, so that order does not affect
   * it. For {a=x y} sent at time 123, the body is a=x+y&t=123&sign=..., and the signed values are
   * x+y and 123.
   */
  public String buildParams(Map<String, String> params, final String secretKey) {
    final List<String> paramsValue = new ArrayList<String>();
    StringBuilder requestParams = new StringBuilder();
    if (params != null && !params.isEmpty()) {
      Iterator<Map.Entry<String, String>> it = params.entrySet().iterator();
      while (it.hasNext()) {
        Map.Entry<String, String> entry = it.next();
        String key = entry.getKey();
        String value = entry.getValue();
        if (value == null) {
          value = "";
        }
        if (!key.equals("sign")) {
          try {
            String param = URLEncoder.encode(value, "UTF-8");
            paramsValue.add(param);
            requestParams.append(key);
            requestParams.append("=");
            requestParams.append(param);
            requestParams.append("&");
          } catch (Exception e) {
            LogHelper.error(key, e.toString());
            e.printStackTrace();
          }
        }
      }
    }
    String time = String.valueOf(System.currentTimeMillis());
    requestParams.append("t").append("=").append(time).append("&");
    paramsValue.add(time);
    // Passes the instance bundle, so userId, userPhoneId and the fallback secretKey always come
    // from this.bundle, even when a caller signs for another Bundle.
    String sign = buildSignValue(paramsValue, secretKey, bundle);
    if (sign == null) {
      sign = "";
    }
    requestParams.append("sign").append("=").append(sign);
    return requestParams.toString();
  }

  public String installApk(Context ctx, String taskId) {
    return installApk(ctx, ctx.getString(R.string.api_install_apk), taskId);
  }

  /**
   * Posts taskId and location to the install route. Unlike most callers it skips checkHttpResult
   * and returns the raw body, or empty text when there is none.
   */
  public String installApk(Context ctx, final String api, final String taskId) {

    // The POST methods share this shape. Take params with an empty query map and fill it, add
    // headers from bundle, and sign the map into a form body. Then set the map to null so the
    // parameters travel only in body.
    final RequestParams HttpRequestParams = getHttpRequest(ctx, api);
    HttpRequestParams.queryParams.put("taskId", taskId);

    setLocationParams(HttpRequestParams);

    final Map<String, String> header = buildHeader(bundle);
    HttpRequestParams.headers = header;

    final String body;
    // With poolApi the body is signed locally by buildParams, where a null secret key makes
    // buildSignValue use the bundle's secretKey. Otherwise HttpHelper.buildSignedQuery builds it.
    if (CallbackDispatcher.Options.poolApi) {
      body = buildParams(HttpRequestParams.queryParams, null);
    } else {
      body = HttpHelper.buildSignedQuery(HttpRequestParams.queryParams, null);
    }

    HttpRequestParams.body = body.getBytes();
    HttpRequestParams.queryParams = null;

    final HttpResult response = HttpHelper.postRequest(HttpRequestParams);
    LogHelper.info(TAG, "======installApk======" + response.responseBody);
    if (TextUtils.isEmpty(response.responseBody)) {
      LogHelper.info(TAG, "====== installApk is  null ======");
      return "";
    }

    return response.responseBody;
  }

  /**
   * Adds weightScore from userPriority (0 when absent) and bizType. It writes into queryParams, so
   * it must run before the body is built.
   */
  public void setPublicParams(final RequestParams httpRequestParams) {
    final int userPriority = bundle.getInt("userPriority", 0);
    httpRequestParams.queryParams.put("weightScore", String.valueOf(userPriority));
    setBizType(httpRequestParams);
  }

  /**
   * Posts the public params to the renewal route and returns the data boolean. It always signs
   * with buildParams and skips checkHttpResult, so a failed or unreadable reply gives false.
   */
  public boolean renewalToken(Context ctx, Bundle bundle) {
    final String url = ctx.getString(R.string.api_client_token_renewal_token);
    final RequestParams httpRequestParams = getHttpRequest(ctx, url);
    setPublicParams(httpRequestParams);

    final Map<String, String> header = buildHeader(bundle);
    httpRequestParams.headers = header;

    final String body = buildParams(httpRequestParams.queryParams, null);
    httpRequestParams.body = body.getBytes();
    httpRequestParams.queryParams = null;

    final HttpResult response = HttpHelper.postRequest(httpRequestParams);
    return checkBoolResult(response);
  }

  public void getAuthToken(Context ctx) {
    getAuthToken(ctx, bundle);
  }

  /**
   * Replaces the access token in bundle with a fresh token and secret key from the server, and
   * returns both as JSON text. Any failure, including checkHttpResult errors, is rethrown.
   */
  public String getAuthToken(Context ctx, final Bundle bundle) {
    try {
      // originalAccessToken is saved by reboot or getUserPhoneIP before a refresh. It is read from
      // this.bundle and put back as accessToken, so a repeated refresh starts from that saved
      // token rather than the previous server token.
      String originalAccessToken = this.bundle.getString("originalAccessToken");
      if (!TextUtils.isEmpty(originalAccessToken)) {
        bundle.putString("accessToken", originalAccessToken);
      }

      String apiAuthToken = ctx.getString(R.string.api_auth_token);
      if (CallbackDispatcher.Options.poolApi) {
        apiAuthToken = ctx.getString(R.string.api_client_token_get_token);
      }

      final RequestParams httpRequestParams = getHttpRequest(ctx, apiAuthToken);
      // nextInt(7) yields 0 to 6, so rd runs from 3 to 9 rounds.
      Random random = new Random();
      int rd = random.nextInt(7) + 3;
      LogHelper.info(TAG, "seed == " + rd);

      String uuid = UUID.randomUUID().toString();
      LogHelper.info(TAG, "uuid == " + uuid);

      String token = bundle.getString("accessToken", "");
      String key = uuid;

      // The uuid is encrypted rd times with the access token; for rd 4 that is four nested encrypt
      // calls. The result becomes the stored secret key until the server reply replaces it below.
      for (int i = 0; i < rd; i++) {
        key = CryptoUtil.encrypt(token, key);
        Log.d("uuid", "i = " + i);
      }

      Utils.setSecretKey(key);
      LogHelper.info(TAG, "size ==" + Formatter.formatFileSize(
          AppContextHolder.getAppContext(), key.getBytes().length));
      // The uuid header is the round count written directly before the uuid text; for rd 4 it is
      // the digit 4 followed by the uuid.
      key = rd + uuid;

      final Map<String, String> header = buildHeader(bundle);
      header.put("uuid", key);

      httpRequestParams.headers = header;

      // Sent through HttpHelper.execute with no signed body, unlike the POST methods.
      final HttpResult response = HttpHelper.execute(httpRequestParams);

      LogHelper.info(TAG, "== getAuthToken  end == ");

      checkHttpResult(response);

      final JSONObject data = new JSONObject(response.responseBody).optJSONObject("data");

      // Both values are replaced in bundle, and the secret key is also stored through
      // Utils.setSecretKey, so every later header and signature uses them.
      bundle.putString("accessToken", data.optString("rtcAccessToken"));

      String serverSecretKey = data.optString("rtcSecretKey");
      bundle.putString("secretKey", serverSecretKey);
      // 静态存储
      Utils.setSecretKey(serverSecretKey);

      JSONObject jsonToken = new JSONObject();
      jsonToken.put("accessToken", data.optString("rtcAccessToken"));
      jsonToken.put("secretKey", serverSecretKey);

      return jsonToken.toString();
    } catch (Throwable t) {
      throw rethrow(t);
    }
  }

  /**
   * Throws AcsPlayerException for any reply that is not a success and returns normally otherwise;
   * callers' retry logic keys on the code and origin code chosen here. A null reply or
   * responseCode -1 gives CONNECT_FAIL. HTTP 401 gives INVALID_TOKEN. HTTP 200 is examined
   * further. Any other status gives CONNECT_ERROR with the status as origin code.
   */
  public void checkHttpResult(final HttpResult responseParams) {

    try {

      if (responseParams == null || -1 == responseParams.responseCode) {
        throw new AcsPlayerException(CloudAppConst.CLOUD_APP_RET_CODE_CONNECT_FAIL, Utils.buildErrorText(
            String.valueOf(CloudAppConst.CLOUD_APP_RET_CODE_CONNECT_FAIL),
            AppContextHolder.getAppContext().getString(R.string.connect_fail)));
      }

      final int statusCode = responseParams.responseCode;
      LogHelper.info(TAG, " checkHttpResult statusCode  " + statusCode);

      if (401 == statusCode) {
        throw new AcsPlayerException(CloudAppConst.CLOUD_APP_RET_CODE_INVALID_TOKEN,
            Utils.buildErrorText(String.valueOf(502401),
                AppContextHolder.getAppContext().getString(R.string.invalid_token_401)));
      }

      if (200 == statusCode) {

        if (TextUtils.isEmpty(responseParams.responseBody)) {
          throw new AcsPlayerException(CloudAppConst.CLOUD_APP_RET_CODE_REQUEST_ERROR,
              AppContextHolder.getAppContext().getString(R.string.response_empty_content));
        }

        // On HTTP 200 the JSON code must be the text 1. A code of -401 becomes error 502401. Any
        // other code becomes REQUEST_ERROR with a localized message. Both carry the server code as
        // origin code, so code 15003 yields origin 15003, which getAsyncAutoStreamResult polls
        // again on.
        final JSONObject json = new JSONObject(responseParams.responseBody);
        final String code = json.optString("code");
        final boolean isSuccess = "1".equals(code);
        LogHelper.info(TAG, "checkHttpResult code = " + code);
        if (!isSuccess) {
          if ("-401".equals(code)) {
            throw new AcsPlayerException(502401, json.optString("message"), json.toString(),
                json.optString("code"));
          } else {
            throw new AcsPlayerException(CloudAppConst.CLOUD_APP_RET_CODE_REQUEST_ERROR,
                Utils.getLocalizedConfigString(json.optString("code"), json.optString("message")
                        + "\n" + AppContextHolder.getAppContext().getString(
                        R.string.append_status_code) + json.optString("code"),
                    true), json.toString(), json.optString("code"));
          }
        } else {
          // A success code still fails when data is absent or the text null, so callers may read
          // data after this returns.
          Object data = json.opt("data");
          if (data == null || "null".equals(data)) {
            throw new AcsPlayerException(CloudAppConst.CLOUD_APP_RET_CODE_REQUEST_ERROR,
                AppContextHolder.getAppContext().getString(R.string.response_empty_data),
                json.toString());
          }
        }
      } else {
        // Status 503 gets the connect_limiting text, and other statuses get connect_error plus the
        // status. needRetry retries CONNECT_ERROR whose origin code contains 503.
        final String errorMsg = (503 == statusCode)
            ? AppContextHolder.getAppContext().getString(R.string.connect_limiting) : AppContextHolder.getAppContext()
                .getString(R.string.connect_error)
                + "\n"
                + AppContextHolder.getAppContext().getString(R.string.append_status_code)
                + statusCode;
        throw new AcsPlayerException(CloudAppConst.CLOUD_APP_RET_CODE_CONNECT_ERROR, Utils.buildErrorText(
            String.valueOf(CloudAppConst.CLOUD_APP_RET_CODE_CONNECT_ERROR), errorMsg), "", String.valueOf(statusCode));
      }
    } catch (Throwable t) {
      throw rethrow(t);
    }
  }

  public boolean auditCtrl(Context ctx, String auditToken, String taskId, int type,
      String rightOwner) {
    return auditCtrl(ctx, ctx.getString(R.string.api_ctrl_audit), auditToken, taskId, type,
        rightOwner);
  }

  /**
   * Sends the applicant's token as applyToken and this slot's token from AcsFeature as auditToken,
   * with taskId as rights and type as auditStatus. checkHttpResult throws on failure, so false
   * means data was false or not a boolean.
   */
  public boolean auditCtrl(Context ctx, final String api, final String auditToken,
      final String taskId, final int type, final String rightOwner) {

    final RequestParams httpRequestParams = getHttpRequest(ctx, api);
    httpRequestParams.queryParams.put("applyToken", auditToken);
    httpRequestParams.queryParams.put("auditToken",
        AcsFeature.getInstance().getSlotInfo().token);
    httpRequestParams.queryParams.put("rights", taskId);
    httpRequestParams.queryParams.put("auditStatus", String.valueOf(type));
    httpRequestParams.queryParams.put("rightOwner", rightOwner);

    setLocationParams(httpRequestParams);

    final Map<String, String> header = buildHeader(bundle);
    httpRequestParams.headers = header;

    final String body;
    if (CallbackDispatcher.Options.poolApi) {
      body = buildParams(httpRequestParams.queryParams, null);
    } else {
      body = HttpHelper.buildSignedQuery(httpRequestParams.queryParams, null);
    }

    httpRequestParams.body = body.getBytes();
    httpRequestParams.queryParams = null;

    final HttpResult postRequest = HttpHelper.postRequest(httpRequestParams);
    checkHttpResult(postRequest);
    try {
      return new JSONObject(postRequest.responseBody).optBoolean("data", false);
    } catch (Exception e) {
      e.printStackTrace();
    }
    return false;
  }

  public boolean recordNewCodec(Context ctx) {
    return recordNewCodec(ctx, ctx.getString(R.string.api_record_codec));
  }

  /**
   * Reports the device model, the codec of AcsFeature profile 2 and the room session. It returns
   * the data boolean without running checkHttpResult.
   */
  public boolean recordNewCodec(Context ctx, String api) {
    final RequestParams httpRequestParams = getHttpRequest(ctx, api);

    httpRequestParams.queryParams.put("category", Build.MODEL);
    int codec = AcsFeature.getInstance().readProfile(2).codec;
    LogHelper.info(TAG, "codec is " + codec);
    httpRequestParams.queryParams.put("coding", String.valueOf(codec));
    httpRequestParams.queryParams.put("roomSession", bundle.getString("roomSession"));

    setPublicParams(httpRequestParams);

    final Map<String, String> header = buildHeader(bundle);
    httpRequestParams.headers = header;

    final String body;
    if (CallbackDispatcher.Options.poolApi) {
      body = buildParams(httpRequestParams.queryParams, null);
    } else {
      body = HttpHelper.buildSignedQuery(httpRequestParams.queryParams, null);
    }

    httpRequestParams.body = body.getBytes();
    httpRequestParams.queryParams = null;

    final HttpResult postRequest = HttpHelper.postRequest(httpRequestParams);

    return checkBoolResult(postRequest);
  }

  /**
   * Reads data as a boolean from the raw body without checking the status. A missing reply,
   * unreadable JSON or non-boolean data all give false.
   */
  public boolean checkBoolResult(HttpResult response) {
    try {
      final JSONObject jsonObject = new JSONObject(response.responseBody);
      LogHelper.info(TAG, "========checkBoolResult=========" + jsonObject);
      return jsonObject.optBoolean("data", false);
    } catch (Exception e) {
      e.printStackTrace();
    }
    return false;
  }

  /**
   * True when the origin code contains 10023 or 10008, or when the error is CONNECT_ERROR and the
   * origin contains 503. Matching is by substring, so origin 510023 also matches. An HTTP 503 from
   * checkHttpResult has origin 503 and code CONNECT_ERROR, so it gives true. originCode must not
   * be null.
   */
  public boolean needRetry(final String originCode, final int errorCode) {
    return originCode.contains(String.valueOf(10023)) || originCode.contains(
        String.valueOf(10008))
        || (CloudAppConst.CLOUD_APP_RET_CODE_CONNECT_ERROR == errorCode
        && originCode.contains(String.valueOf(503)));
  }

  public boolean grantCtrl(Context ctx, String visitorUid, String taskId) {
    return grantCtrl(ctx, ctx.getString(R.string.api_grant_ctrl), visitorUid, taskId);
  }

  /**
   * Sends visitorUid and taskId as rights on the grant route; the log line below lists header
   * names only, not their values.
   */
  public boolean grantCtrl(Context ctx, String api, String visitorUid, String taskId) {

    final RequestParams httpRequestParams = getHttpRequest(ctx, api);
    httpRequestParams.queryParams.put("visitorUid", visitorUid);
    httpRequestParams.queryParams.put("rights", taskId);

    setLocationParams(httpRequestParams);

    final Map<String, String> header = buildHeader(bundle);
    httpRequestParams.headers = header;

    final String body;
    if (CallbackDispatcher.Options.poolApi) {
      body = buildParams(httpRequestParams.queryParams, null);
    } else {
      body = HttpHelper.buildSignedQuery(httpRequestParams.queryParams, null);
    }
    LogHelper.info(TAG, "======grantCtrl=====" + httpRequestParams.headers.keySet());

    httpRequestParams.body = body.getBytes();
    httpRequestParams.queryParams = null;

    final HttpResult postRequest = HttpHelper.postRequest(httpRequestParams);
    checkHttpResult(postRequest);
    try {
      return new JSONObject(postRequest.responseBody).optBoolean("data", false);
    } catch (Exception e) {
      e.printStackTrace();
    }
    return false;
  }

  public boolean countermandCtrl(Context ctx, String visitorUid, String taskId) {
    return countermandCtrl(ctx, ctx.getString(R.string.api_countermand_ctrl), visitorUid, taskId);
  }

  /**
   * Same request shape as grantCtrl on the countermand route; String.valueOf turns a null
   * visitorUid into the text null.
   */
  public boolean countermandCtrl(Context ctx, String api, String visitorUid, String taskId) {

    final RequestParams httpRequestParams = getHttpRequest(ctx, api);
    httpRequestParams.queryParams.put("visitorUid", String.valueOf(visitorUid));
    httpRequestParams.queryParams.put("rights", taskId);

    setLocationParams(httpRequestParams);

    final Map<String, String> header = buildHeader(bundle);
    httpRequestParams.headers = header;

    final String body;
    if (CallbackDispatcher.Options.poolApi) {
      body = buildParams(httpRequestParams.queryParams, null);
    } else {
      body = HttpHelper.buildSignedQuery(httpRequestParams.queryParams, null);
    }

    httpRequestParams.body = body.getBytes();
    httpRequestParams.queryParams = null;

    final HttpResult postRequest = HttpHelper.postRequest(httpRequestParams);
    checkHttpResult(postRequest);
    try {
      return new JSONObject(postRequest.responseBody).optBoolean("data", false);
    } catch (Exception e) {
      e.printStackTrace();
    }

    return false;
  }

  public boolean acquireCtrl(Context ctx, String masterUid, String taskId, String rightOwner) {
    return acquireCtrl(ctx, ctx.getString(R.string.api_acquire_ctr), masterUid, taskId, rightOwner);
  }

  /**
   * Mirror of auditCtrl: here this slot's token is the applyToken, and masterUid is sent as
   * auditToken.
   */
  public boolean acquireCtrl(Context ctx, final String api, final String masterUid,
      final String taskId, final String rightOwner) {

    final RequestParams httpRequestParams = getHttpRequest(ctx, api);
    httpRequestParams.queryParams.put("applyToken", AcsFeature.getInstance().getSlotInfo().token);
    httpRequestParams.queryParams.put("auditToken", masterUid);
    httpRequestParams.queryParams.put("rightOwner", rightOwner);
    httpRequestParams.queryParams.put("rights", taskId);

    setLocationParams(httpRequestParams);

    final Map<String, String> header = buildHeader(bundle);
    httpRequestParams.headers = header;

    final String body;
    if (CallbackDispatcher.Options.poolApi) {
      body = buildParams(httpRequestParams.queryParams, null);
    } else {
      body = HttpHelper.buildSignedQuery(httpRequestParams.queryParams, null);
    }

    httpRequestParams.body = body.getBytes();
    httpRequestParams.queryParams = null;

    final HttpResult postRequest = HttpHelper.postRequest(httpRequestParams);
    checkHttpResult(postRequest);
    try {
      return new JSONObject(postRequest.responseBody).optBoolean("data", false);
    } catch (Exception e) {
      e.printStackTrace();
    }

    return false;
  }

  /**
   * Sends bizType from the bundle, or 21 when the key is absent.
   */
  public void setBizType(final RequestParams httpRequestParams) {
    final int bizType = bundle.getInt("bizType", 21);
    httpRequestParams.queryParams.put("bizType", String.valueOf(bizType));
  }

  /**
   * Adds position as longitude,latitude with two decimals, so 116.3974 and 39.9087 become
   * 116.40,39.91. A cached bundle value is reused. Otherwise the first provider with a last known
   * location is used and cached. If none has one, or a call throws (for example a
   * SecurityException without location permission), position is left out.
   */
  public void setLocationParams(final RequestParams httpRequestParams) {
    String position = bundle.getString("position");
    if (TextUtils.isEmpty(position)) {
      try {
        LocationManager locationManager = DeviceInfoHolder.getLocationManager();
        List<String> providers = locationManager.getAllProviders();
        for (String provider : providers) {
          Location location = locationManager.getLastKnownLocation(provider);
          if (location != null) {
            position = String.format("%.2f,%.2f", location.getLongitude(), location.getLatitude());
            bundle.putString("position", position);
            httpRequestParams.queryParams.put("position", position);
            break;
          }
        }
      } catch (Exception e) {
        LogHelper.info(TAG, e.toString());
      }
    } else {
      httpRequestParams.queryParams.put("position", position);
    }
  }

  public void getAsyncAutoStreamResult(final Context ctx, final Bundle bundle, final String taskId,
      int retryCount) {
    final String url = ctx.getString(R.string.api_device_get_asyn_autostream);
    getAsyncAutoStreamResult(ctx, bundle, taskId, url, retryCount);
  }

  /**
   * Polls the result of an asynchronous autoStream task. It waits, posts taskId, and on success
   * hands the reply to parseStreamingResult. Retries recurse with retryCount plus one through the
   * four-argument overload, which re-reads the route from api_device_get_asyn_autostream.
   */
  public void getAsyncAutoStreamResult(final Context ctx, final Bundle bundle, final String taskId,
      final String api, int retryCount) {

    try {

      AcsTracer.getInstance().setRequestPath("auto_stream_async");

      final RequestParams httpRequestParams = getPoolHttpRequest(ctx, api);

      httpRequestParams.queryParams.put("taskId", taskId);

      setLocationParams(httpRequestParams);

      final Map<String, String> header = buildHeader(bundle);
      httpRequestParams.headers = header;

      final String body;
      if (CallbackDispatcher.Options.poolApi) {
        body = buildParams(httpRequestParams.queryParams, null);
      } else {
        body = HttpHelper.buildSignedQuery(httpRequestParams.queryParams, null);
      }

      httpRequestParams.body = body.getBytes();
      httpRequestParams.queryParams = null;

      // The wait before each poll comes from REQUEST_RATE_GET_JOB_RESULT, a comma list indexed by
      // retryCount and clamped to its last entry. With 500,1000,2000, retry 0 waits 500 ms and
      // retry 5 waits 2000 ms; without the setting it waits 1000 ms.
      long sleepTime = 1000L;

      try {
        final String ios = Utils.getPlayConfigPrefs().getString("REQUEST_RATE_GET_JOB_RESULT",
            "");
        if (!TextUtils.isEmpty(ios)) {
          LogHelper.info(TAG, "stringSet is " + ios);
          final List<String> array = parseConfigValue(ios);
          if (array != null && !array.isEmpty()) {
            int index = (retryCount > (array.size() - 1)) ? (array.size() - 1) : retryCount;
            // A non-numeric entry, including one with spaces, throws NumberFormatException. It is
            // not caught here and leaves through the outer rethrow.
            sleepTime = Integer.parseInt(array.get(index));
          }
        }
        LogHelper.info(TAG, "==========sleep========" + sleepTime);
        Thread.sleep(sleepTime);
      } catch (InterruptedException e) {
        e.printStackTrace();
        // Restores the interrupt flag so loops such as parseStreamingResult can see it; the
        // request is still sent.
        Thread.currentThread().interrupt();
      }

      final HttpResult response = HttpHelper.postRequest(httpRequestParams);
      try {

        // The traced text is the URL when it already carries a t= parameter, otherwise the signed
        // body.
        String uri = httpRequestParams.url;
        if (TextUtils.isEmpty(uri) || -1 == uri.indexOf("t=")) {
          uri = new String(httpRequestParams.body, "UTF-8");
        }

        AcsTracer.getInstance().setRequestParams(uri);

        checkHttpResult(response);
      } catch (Exception e) {

        e.printStackTrace();
        if (e instanceof AcsPlayerException) {

          // Only AcsPlayerException failures are retried, and at retryCount 3 the error is thrown,
          // so one call makes at most four requests.
          if (retryCount >= 3) {
            throw e;
          }

          final int code = ((AcsPlayerException) e).getCode();
          final String originCode = ((AcsPlayerException) e).getOriginCode();
          final String message = e.getMessage();

          LogHelper.info(TAG, String.format(
              "getAsyncAutoStreamResult code is %s , originCode is %s , message is %s",
              code, originCode, message));

          // Codes accepted by needRetry, and REQUEST_ERROR whose origin contains 15003, both wait
          // sleepTime once more and poll again. Any other error is thrown.
          if (needRetry(originCode, code)) {
            Thread.sleep(sleepTime);
            LogHelper.info(TAG, "============getAsyncAutoStreamResult "
                + "CLOUD_APP_INN_HTTP_LIMITING  retry  ===========" + retryCount);
            getAsyncAutoStreamResult(ctx, bundle, taskId, retryCount + 1);
            return;
          } else if (CloudAppConst.CLOUD_APP_RET_CODE_REQUEST_ERROR == code && originCode.contains(
              String.valueOf(15003))) {
            Thread.sleep(sleepTime);
            LogHelper.info(TAG, "============getAsyncAutoStreamResult  CLOUD_APP_INN_ASYNC_TASK_NOT_FINISH retry"
                + "  ===========" + retryCount);
            getAsyncAutoStreamResult(ctx, bundle, taskId, retryCount + 1);
            return;
          }
        }
        throw e;
      }

      // checkHttpResult has guaranteed that data is present.
      final JSONObject result = new JSONObject(response.responseBody);
      parseStreamingResult(ctx, retryCount, result, result.optJSONObject("data"));
    } catch (Throwable t) {
      throw rethrow(t);
    }
  }

  /**
   * Splits on commas and keeps entries exactly as written. An empty string yields one empty entry,
   * and a value of only commas splits to nothing and returns null, which callers check for.
   */
  public List<String> parseConfigValue(String value) {
    String[] array = value.split(",");

    if (array != null && array.length > 0) {
      List<String> list = new LinkedList<String>();
      for (String str : array) {
        list.add(str);
      }
      return list;
    }

    return null;
  }

  /**
   * Fetches server tuning values for memberId and stores REQUEST_RATE_ISOK,
   * REQUEST_RATE_GET_JOB_RESULT and LANGUAGE_PACKAGE_UPDATETIME in the play config preferences.
   * getBackupSate, getAsyncAutoStreamResult and the i18n downloads read them later.
   */
  public void queryConfigInfo(final Context ctx, final Bundle bundle) {
    if (env == null) {
      env = CloudAppEnv.PRO_CLUSTER;
    }

    final String envPre = env.getValue();

    // memberId gets a default from env here only when it is empty.
    if (TextUtils.isEmpty(memberId)) {
      if (env == CloudAppEnv.PRO) {
        memberId = "415";
      } else {
        memberId = "159";
      }
    }

    ServiceInfoReporter.getInstance().setMemberId(memberId);

    LogHelper.info(TAG, "queryConfigInfo Env " + envPre + ", mMemberId = " + memberId);
    final String accessUrl = String.format("access_url_%s", envPre);
    int urlResId = Utils.getStringResId(ctx, accessUrl);

    String baseUrl = ctx.getResources().getString(urlResId);
    if (TextUtils.isEmpty(baseUrl)) {
      baseUrl = ctx.getResources().getString(R.string.access_url_extra_service_sqc);
    }
    final String appId = ctx.getResources().getString(R.string.access_app_sc);

    final String route = ctx.getString(R.string.api_query_config_info);
    // The route string is a format pattern; memberId is put into it first, and 0 for the default
    // set.
    final RequestParams HttpRequestParams = buildHttpRequest(ctx, baseUrl + appId, route);

    final String url = HttpRequestParams.url;

    String realUrl = String.format(url, memberId);

    // A fresh 5-second request replaces the built one, so this query goes out with no headers or
    // signature.
    RequestParams httpRequestParams = new RequestParams(realUrl, 5 * 1000);
    final HttpResult resp = HttpHelper.execute(httpRequestParams);
    Object data = null;
    // Any failure is printed and leaves data null, which triggers the query for the default set
    // below.
    try {
      checkHttpResult(resp);
      final JSONObject result = new JSONObject(resp.responseBody);
      data = result.opt("data");
    } catch (Exception e) {
      e.printStackTrace();
    }

    // 支持使用默认配置接口
    if (data == null) {
      try {
        LogHelper.info(TAG, " MemberId data is null , query default info , mMemberId is " + memberId);
        realUrl = String.format(url, 0);
        final HttpResult resp1 =
            HttpHelper.execute(new RequestParams(realUrl, 5 * 1000));
        checkHttpResult(resp1);
        final JSONObject result1 = new JSONObject(resp1.responseBody);
        data = result1.opt("data");
      } catch (Exception e) {
        e.printStackTrace();
      }
    }

    LogHelper.info(TAG, " data is " + data);

    // Only a JSON array is read. Each entry's code selects the preference key, and an empty value
    // never overwrites a stored one.
    if (null != data && data instanceof JSONArray) {
      final JSONArray objects = (JSONArray) data;
      final int length = objects.length();
      for (int i = 0; i < length; i++) {
        final JSONObject object = objects.optJSONObject(i);
        final String code = object.optString("code");
        final String value = object.optString("value");
        if ("REQUEST_RATE_ISOK".equals(code)) {
          if (!TextUtils.isEmpty(value)) {
            Utils.getPlayConfigPrefs()
                .edit()
                .putString("REQUEST_RATE_ISOK", value)
                .commit();
          }
        } else if ("REQUEST_RATE_GET_JOB_RESULT".equals(code)) {
          if (!TextUtils.isEmpty(value)) {
            Utils.getPlayConfigPrefs().edit().putString("REQUEST_RATE_GET_JOB_RESULT", value)
                .commit();
          }
        } else if ("LANGUAGE_PACKAGE_UPDATETIME".equals(code)) {
          if (!TextUtils.isEmpty(value)) {
            Utils.getPlayConfigPrefs().edit().putString("LANGUAGE_PACKAGE_UPDATETIME", value)
                .commit();
          }
        } else {
          LogHelper.info(TAG, " do nothing ");
        }
      }
    }
  }

  public boolean checkSupportDecOptimization(Context ctx) {

    final String api = ctx.getString(R.string.api_device_check_support_dec_optimization);
    return checkSupportDecOptimization(ctx, api);
  }

  /**
   * Computes the request signature. It sorts the values in place, joins them with &, appends
   * &userId&userPhoneId&key from bundle, and returns the MD5 in hex. Values x and 123 sort to 123,
   * x, so with userId u, userPhoneId p and key k the digest covers 123&x&u&p&k. A missing userId
   * or userPhoneId appends the text null. paramsValue must not be empty; both callers add the
   * timestamp.
   */
  public String buildSignValue(List<String> paramsValue, final String secretKey,
      final Bundle bundle) {
    String key = secretKey;
    // An empty secretKey argument falls back to the bundle's secretKey, which getAuthToken or
    // putBundle put there.
    if (TextUtils.isEmpty(secretKey)) {
      key = bundle.getString("secretKey");
    }

    int size = paramsValue.size();
    if (size > 1) {
      Collections.sort(paramsValue, new Comparator<String>() {
        public int compare(final String left, final String right) {
          return left.compareTo(right);
        }
      });
    }

    StringBuilder stringBuffer = new StringBuilder();
    stringBuffer.append(paramsValue.get(0));
    for (int i = 1; i < paramsValue.size(); i++) {
      stringBuffer.append("&").append(paramsValue.get(i));
    }

    String accessToken = bundle.getString("userId");
    String rtcUserId = bundle.getString("userPhoneId");

    stringBuffer.append("&").append(accessToken).append("&").append(rtcUserId).append("&").append(key);

    try {
      // On a digest failure null is returned, and both callers then send an empty sign.
      MessageDigest md = MessageDigest.getInstance("MD5");
      md.update(stringBuffer.toString().getBytes());
      final String sign = TextUtil.toHex(md.digest());
      return sign;
    } catch (Exception e) {
      LogHelper.error(TAG, e.toString());
      e.printStackTrace();
    }
    return null;
  }


  /**
   * Uses ACCESS_TOKEN as the header name for the access token.
   */
  public Map<String, String> buildHeader(final Bundle bundle) {
    return buildHeader(bundle, "ACCESS_TOKEN");
  }

  /**
   * Builds the headers. tokenName carries accessToken (empty when absent), and phone_id carries
   * userPhoneId, or DeviceIds.getPhoneId() when that is empty. USER_ID is added only when userId
   * is set, os is android or harmony, and traceCode is copied as stored, possibly null.
   */
  public Map<String, String> buildHeader(final Bundle bundle, final String tokenName) {
    final Map<String, String> header = new HashMap<String, String>();
    String token = bundle.getString("accessToken", "");
    header.put(tokenName, token);

    String deviceId = bundle.getString("userPhoneId", "");
    String userId = bundle.getString("userId", "");
    header.put("phone_id", TextUtils.isEmpty(deviceId) ? DeviceIds.getPhoneId() : deviceId);

    if (!TextUtils.isEmpty(userId)) {
      header.put("USER_ID", userId);
    }

    String os = "Android";
    if (Utils.isHarmonyOs()) {
      os = "harmony";
    }
    header.put("os", os.toLowerCase());
    header.put("traceCode", bundle.getString("traceCode"));
    return header;
  }

  /**
   * Sends hardware, manufacturer, model, OS label and SDK level, and returns data.supported. Any
   * failure, including checkHttpResult errors, is printed and yields false, so
   * parseStreamingResult continues with optimization off.
   */
  public boolean checkSupportDecOptimization(Context ctx, String api) {
    final RequestParams httpRequestParams = getHttpRequest(ctx, api);

    httpRequestParams.queryParams.put("hardware", Build.HARDWARE);
    httpRequestParams.queryParams.put("manufacturer", Build.MANUFACTURER);
    httpRequestParams.queryParams.put("model", Build.MODEL);

    // The label is Android_ plus the release, or harmony_ plus the platform version on HarmonyOS.
    String os = "Android_" + Build.VERSION.RELEASE;
    if (Utils.isHarmonyOs()) {
      os = "harmony_" + Utils.getPlatformVersion();
    }
    httpRequestParams.queryParams.put("os", os);
    httpRequestParams.queryParams.put("sdkInt", String.valueOf(Build.VERSION.SDK_INT));
    LogHelper.info(TAG, "=======checkSupportDecOptimization=======" + httpRequestParams.queryParams.toString());
    setLocationParams(httpRequestParams);
    setPublicParams(httpRequestParams);

    final Map<String, String> header = buildHeader(bundle);
    httpRequestParams.headers = header;

    final String body;
    if (CallbackDispatcher.Options.poolApi) {
      body = buildParams(httpRequestParams.queryParams, null);
    } else {
      body = HttpHelper.buildSignedQuery(httpRequestParams.queryParams, null);
    }

    httpRequestParams.body = body.getBytes();
    httpRequestParams.queryParams = null;

    final HttpResult response = HttpHelper.postRequest(httpRequestParams);
    try {

      checkHttpResult(response);
      final JSONObject result = new JSONObject(response.responseBody);
      final JSONObject dataObj = result.optJSONObject("data");
      String codecId = dataObj.optString("mediaType");
      LogHelper.info(TAG, "codecId == " + codecId);

      return dataObj.optBoolean("supported", false);
    } catch (Exception e) {
      e.printStackTrace();
    }

    return false;
  }

  /**
   * Copies the stream session from a reply body into bundle: roomSession, roomPlayerSession as
   * token, the chosen address, aport and atype, buildDevice, deviceId and memberId. A code other
   * than 1 throws a RuntimeException with the server message. A required field missing for
   * getString or getJSONObject leaves through rethrow.
   */
  public void assembleStreamBundle(Bundle bundle, JSONObject body) {
    try {
      int code = body.getInt("code");
      if (code != 1) {
        final String message = body.getString("message");

        throw new RuntimeException(message);
      }

      JSONObject data = body.getJSONObject("data");
      final String roomSession = data.getString("roomSession");
      bundle.putString("roomSession", roomSession);

      final String token = data.getString("roomPlayerSession");
      bundle.putString("token", token);

      JSONObject external = data.optJSONObject("external");
      final JSONArray accessInfos = data.optJSONArray("accessInfos");

      // maxTrialTime goes to this.bundle rather than the bundle argument; -1 marks it as absent.
      final int maxTrialTime = data.optInt("maxTrialTime", -1);
      if (-1 != maxTrialTime && this.bundle != null) {
        this.bundle.putInt("maxTrialTime", maxTrialTime);
      }

      String address = "";
      int aPort = 0;
      int aType = 0;
      if (external != null) {
        address = external.optString("address");
        aPort = external.optInt("aport", 0);
        aType = external.optInt("atype", 0);
      }

      // An empty address or a port of 0 on external switches to the internal object, which must
      // exist or getJSONObject throws. From here on external refers to internal, so the address
      // saved through SpUtils below is the internal one.
      if (address.isEmpty() || aPort == 0) {
        JSONObject internal = data.getJSONObject("internal");
        // 外网地址不完整时，后续保存的用户手机信息改用内网地址
        external = internal;
        if (internal != null) {
          address = internal.optString("address");
          aPort = internal.optInt("aport", 0);
          aType = internal.optInt("atype", 0);
        }
      }

      // The first accessInfos entry whose isp equals the device carrier name replaces address and
      // port, while atype stays. This replacement reaches the bundle but not the SpUtils record.
      if (accessInfos != null) {
        LogHelper.info(TAG, " accessInfos == " + accessInfos);
        final String isp = CarrierUtils.getOperatorName(AppContextHolder.getAppContext());
        int length = accessInfos.length();
        for (int i = 0; i < length; i++) {
          JSONObject accessInfo = accessInfos.optJSONObject(i);
          if (isp.equals(accessInfo.optString("isp"))) {
            address = accessInfo.optString("publicIp");
            aPort = accessInfo.optInt("publicPort", 0);
            break;
          }
        }
      }

      bundle.putString("address", address);
      bundle.putInt("aport", aPort);
      bundle.putInt("atype", aType);
      bundle.putString("buildDevice", data.optString("buildDevice", ""));
      bundle.putString("deviceId", data.optString("deviceId", ""));

      // userPhoneId falls back to userId, so SpUtils and later headers have an id.
      String userPhoneId = bundle.getString("userPhoneId", "");
      if (TextUtils.isEmpty(userPhoneId)) {
        userPhoneId = bundle.getString("userId");
        bundle.putString("userPhoneId", userPhoneId);
      }

      // 获取逻辑回包的memberId
      String streamMemberId = data.optString("memberId", "");
      // A non-empty memberId from the reply updates the static memberId for every instance.
      // Otherwise getMemId keeps or derives the current one.
      LogHelper.info(TAG, "autostream memberId = " + streamMemberId);
      if (!TextUtils.isEmpty(streamMemberId)) {
        setMemberId(streamMemberId);
      }
      bundle.putString("memberId", getMemId());

      // Saves the address and port from external, or from its internal replacement, for
      // userPhoneId.
      if (external != null) {
        LogHelper.info(TAG,
            "openStreaming addUserPhoneInfo " + external.toString() + ", " + data.optString(
                "deviceId"));
        SpUtils.addUserPhoneInfo(userPhoneId, external.optString("address"),
            external.optInt("aport"), data.optString("deviceId"));
      }
    } catch (Throwable t) {
      throw rethrow(t);
    }
  }

  /**
   * Returns memberId, first filling an empty one from env with the same values setEnv uses.
   */
  public String getMemId() {
    try {
      if (TextUtils.isEmpty(memberId)) {
        if (env == CloudAppEnv.LOCAL) {
          memberId = "11";
        } else if (env == CloudAppEnv.PRO) {
          memberId = "415";
        } else {
          memberId = "159";
        }
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
    LogHelper.info(TAG, "getMemId " + memberId);
    return memberId;
  }

  public void setMemberId(String memberId) {
    IRequest.memberId = memberId;
  }

  /**
   * Asks the server for a streaming device for pkgName, with optional boxId, sessionId, gameId and
   * queueToken plus location and bizType. On success it either polls an async task, when
   * asyncRequest is on and a taskId came back, or parses the reply directly. Each attempt is
   * reported to StreamStatusReporter with its retry count.
   */
  public void autoStream(Context ctx, final String api, int retry) {
    try {
      AcsTracer.getInstance().setRequestPath("auto_stream");

      final RequestParams httpRequestParams = getPoolHttpRequest(ctx, api);
      httpRequestParams.queryParams.put("pkg", bundle.getString("pkgName"));

      final String boxId = bundle.getString("assign_device");
      final String gameId = bundle.getString("gameId");
      if (!TextUtils.isEmpty(boxId)) {
        httpRequestParams.queryParams.put("boxId", boxId);
      }

      String sessionId = bundle.getString("session_id", "");
      if (!TextUtils.isEmpty(sessionId)) {
        httpRequestParams.queryParams.put("sessionId", sessionId);
      }

      if (!TextUtils.isEmpty(gameId)) {
        httpRequestParams.queryParams.put("gameId", gameId);
      }

      String queueToken = bundle.getString("queueToken", "");
      if (!TextUtils.isEmpty(queueToken)) {
        httpRequestParams.queryParams.put("queueToken", queueToken);
      }
      // Tells the server whether to answer with a taskId to poll instead of a finished result.
      httpRequestParams.queryParams.put("async",
          String.valueOf(CallbackDispatcher.Options.asyncRequest));

      setLocationParams(httpRequestParams);
      setBizType(httpRequestParams);

      final Map<String, String> header = buildHeader(bundle);
      httpRequestParams.headers = header;

      LogHelper.info(TAG, bundle.keySet().toString());

      final String body;
      if (CallbackDispatcher.Options.poolApi) {
        body = buildParams(httpRequestParams.queryParams, null);
      } else {
        body = HttpHelper.buildSignedQuery(httpRequestParams.queryParams, null);
      }

      httpRequestParams.body = body.getBytes();
      httpRequestParams.queryParams = null;

      final HttpResult response = HttpHelper.postRequest(httpRequestParams);
      try {

        String uri = httpRequestParams.url;
        if (TextUtils.isEmpty(uri) || (-1 == uri.indexOf("t="))) {
          uri = new String(httpRequestParams.body, "UTF-8");
        }

        AcsTracer.getInstance().setRequestParams(uri);

        checkHttpResult(response);

        StreamStatusReporter.getInstance().reportAutoStream("", "", true, retry);
      } catch (Exception e) {

        e.printStackTrace();
        if (e instanceof AcsPlayerException) {

          String originCode = ((AcsPlayerException) e).getOriginCode();
          String message = e.getMessage();

          StreamStatusReporter.getInstance().reportAutoStream(originCode, message, false, retry);

          // The failure is reported before the limit check, so every attempt appears in the
          // reports; at retry 3 the error is thrown.
          if (retry >= 3) {
            throw e;
          }

          final int code = ((AcsPlayerException) e).getCode();
          LogHelper.info(TAG, String.format("autoStream code is %s , originCode is %s , message is %s",
              code, originCode, message));

          // Waits 1000 ms for origin codes containing 10023 and 500 ms for other retriable codes,
          // then restarts with the same api and retry plus one.
          if (needRetry(originCode, code)) {
            Thread.sleep(originCode.contains(String.valueOf(10023))
                    ? 1000L : 500L);
            LogHelper.info(TAG, "============autoStream retry  ===========" + (retry + 1));
            autoStream(ctx, api, retry + 1);
            return;
          }
        }
        throw e;
      }

      final JSONObject result = new JSONObject(response.responseBody);
      final JSONObject data = result.optJSONObject("data");
      // An empty taskId falls back to direct parsing even when asyncRequest is on.
      final String taskId = data.optString("taskId");
      LogHelper.info(TAG, " taskId == " + taskId);
      if (CallbackDispatcher.Options.asyncRequest && !TextUtils.isEmpty(taskId)) {
        getAsyncAutoStreamResult(ctx, bundle, taskId, 0);
      } else {
        parseStreamingResult(ctx, retry, result, data);
      }
    } catch (Throwable t) {
      throw rethrow(t);
    }
  }

  /**
   * Finishes stream setup once a device is assigned. It waits for the backup state, opens
   * streaming, picks the codec, downloads the profile and fills bundle. When openStreaming returns
   * false nothing after it runs.
   */
  public void parseStreamingResult(Context ctx, int retry, JSONObject result, JSONObject data) {
    try {
      String code = data.optString("jobStatus", "");
      String roomSession = data.optString("roomSession");
      int reconnectionFlag = data.optInt("reconnectionFlag", 0);
      LogHelper.info(TAG, "===== autoStream reconnectionFlag====" + reconnectionFlag);
      LogHelper.info(TAG, "===== autoStream resultRoot = " + result);
      // Any jobStatus other than 0, an absent one included, polls getBackupSate until it reports
      // true, 100 ms apart plus that method's own configured wait. An interrupt seen by the check
      // ends the loop and openStreaming still runs; an interrupt during the 100 ms sleep throws
      // instead.
      if (!"0".equals(code)) {
        while (true) {
          if (!getBackupSate(ctx, roomSession, bundle)) {
            if (Thread.currentThread()
                .isInterrupted()) {
              LogHelper.info(TAG, " =====isInterrupted===== ");
              break;
            }
            // sleep 100ms 后再次获取备份状态
            Thread.sleep(100);
          } else {
            break;
          }
        }
      }
      // isOk = true ; 执行openStreaming接口
      if (openStreaming(ctx, roomSession, bundle.getString("config"))) {
        // Runs only when openStreaming succeeded; a false return after restartAfterBusy skips the
        // rest.
        LogHelper.info(TAG, "===== openStreaming reconnectionFlag====" + reconnectionFlag);
        boolean supportDecOptimization = checkSupportDecOptimization(ctx);
        LogHelper.info(TAG, "supportDecOptimization == " + supportDecOptimization);
        // vdec优化
        AcsConfigEx.setVdecOptimize(supportDecOptimization ? 1 : 0);
        String codecId = getProfileLastCodec(ctx, roomSession);
        LogHelper.info(TAG, "====codecId====" + codecId);
        // A stored codec from getProfileLastCodec wins: 32 sets useHEVC true and any other value
        // false. When it is null, empty or the text null, Utils.isHevcSupported decides.
        boolean useHevc = Utils.isHevcSupported();
        if (!TextUtils.isEmpty(codecId) && !"null".equals(codecId)) {
          useHevc = String.valueOf(32).equals(codecId);
        }

        LogHelper.info(TAG, "useHevc == " + useHevc);

        bundle.putBoolean("useHEVC", useHevc);
        // The return value is ignored, so a failed profile download does not stop setup.
        downloadProfile(ctx, roomSession);
        assembleStreamBundle(bundle, result);
        // 获取逻辑回包的memberId
        String streamMemberId = data.optString("memberId");
        // This overwrites the memberId that assembleStreamBundle just stored with the raw reply
        // value, which may be empty.
        bundle.putString("memberId", streamMemberId);
        bundle.putString("obsInfoUrl",
            getHost(ctx) + ctx.getResources().getString(R.string.api_obs_upload));
        final long end = System.currentTimeMillis();
        PlayerLauncher.getInstance().downloadI18Config2(streamMemberId);
        // Cost is measured from autoStreamStartTime, which autoStream(ctx) sets.
        LogHelper.info(TAG, String.format("autoStream end  %s , retry  count %s , cost %s ", end, retry,
            (end - autoStreamStartTime)));
        AcsTracer.getInstance().setRtsaInfo(bundle);
      }
    } catch (Throwable t) {
      throw rethrow(t);
    }
  }

  public void join(Context ctx) {
    join(ctx, ctx.getString(R.string.api_join));
  }

  /**
   * Posts the current roomSession and stores the reply in bundle through assembleStreamBundle, the
   * same way a fresh stream is stored.
   */
  public void join(Context ctx, final String api) {
    try {

      final RequestParams httpRequestParams = getHttpRequest(ctx, api);
      String roomSession = bundle.getString("roomSession");
      httpRequestParams.queryParams.put("roomSession", roomSession);

      final Map<String, String> header = buildHeader(bundle);
      httpRequestParams.headers = header;

      final String body;
      if (CallbackDispatcher.Options.poolApi) {
        body = buildParams(httpRequestParams.queryParams, null);
      } else {
        body = HttpHelper.buildSignedQuery(httpRequestParams.queryParams, null);
      }

      httpRequestParams.body = body.getBytes();
      httpRequestParams.queryParams = null;

      final HttpResult response = HttpHelper.postRequest(httpRequestParams);
      checkHttpResult(response);
      final JSONObject body1 = new JSONObject(response.responseBody);
      int reconnectionFlag = body1.optInt("reconnectionFlag", 0);// 不处理逻辑

      assembleStreamBundle(bundle, body1);

      LogHelper.info(TAG, " ------- join end --------");
    } catch (Throwable t) {
      throw rethrow(t);
    }
  }

  /**
   * The api pattern takes the channel and then today's date as yyyy-MM-dd. The URL is trace_url
   * plus that, signed by UrlSigner, and the JSON goes in the body without a request signature.
   */
  public void uploadStatusTrace(Context ctx, final String api, final JSONObject json) {

    final String urlAddr = UrlSigner.signUrl(ctx.getString(R.string.trace_url) + String.format(api,
        CloudAppClient.getChannel(), new SimpleDateFormat("yyyy-MM-dd").format(new Date())));
    postJsonUnSign(json, urlAddr);
  }

  // 上传Trace信息
  public void uploadTrace(Context ctx, final JSONObject json) {

    // Same URL scheme as uploadStatusTrace, with the api_trace_upload route.
    final String urlAddr = UrlSigner.signUrl(ctx.getString(R.string.trace_url)
        + String.format(ctx.getString(R.string.api_trace_upload), CloudAppClient.getChannel(),
        new SimpleDateFormat("yyyy-MM-dd").format(new Date())));
    postJsonUnSign(json, urlAddr);
  }


  public void uploadTraceBehaviorInfo(Context ctx, final JSONObject json) {

    // Same URL scheme, with the api_trace_behavior_info route.
    final String urlAddr = UrlSigner.signUrl(ctx.getString(R.string.trace_url)
        + String.format(ctx.getString(R.string.api_trace_behavior_info),
        CloudAppClient.getChannel(), new SimpleDateFormat("yyyy-MM-dd").format(new Date())));
    postJsonUnSign(json, urlAddr);
  }

  // 上传Profile信息
  public void uploadProfileTrace(Context ctx, final JSONObject json) {
    // Same URL scheme, with the api_profile_trace_upload route.
    final String urlAddr = UrlSigner.signUrl(ctx.getString(R.string.trace_url)
        + String.format(ctx.getString(R.string.api_profile_trace_upload),
        CloudAppClient.getChannel(), new SimpleDateFormat("yyyy-MM-dd").format(new Date())));
    postJsonUnSign(json, urlAddr);
  }


  public abstract void recycle();

  /**
   * Asks for this package's queue position and passes the reply to handleQueueResult with join
   * false. pkgName comes from the bundle argument, while headers come from this.bundle. The
   * parameters go through HttpHelper.execute without a signed body.
   */
  public void getQueue(Context ctx, Bundle bundle) {

    try {

      final String pkgName = bundle.getString("pkgName", "");
      if (TextUtils.isEmpty(pkgName)) {
        throw new AcsPlayerException(CloudAppConst.CLOUD_APP_RET_CODE_INVALID_PARAMS,
            ctx.getString(R.string.empty_pkg_name));
      }

      final RequestParams httpRequestParams = getHttpRequest(ctx, ctx.getString(R.string.api_queue_get));
      httpRequestParams.queryParams.put("pkg", pkgName);

      setLocationParams(httpRequestParams);
      setPublicParams(httpRequestParams);

      final Map<String, String> header = buildHeader(this.bundle);
      httpRequestParams.headers = header;

      final HttpResult response = HttpHelper.execute(httpRequestParams);
      handleQueueResult(ctx, response, false);

    } catch (Throwable t) {
      throw rethrow(t);
    }
  }

  /**
   * Joins the queue only when the result array is missing or empty. checkHttpResult has already
   * required data to be present.
   */
  public void getQueueList(Context ctx, Bundle bundle) {
    try {
      if (TextUtils.isEmpty(bundle.getString("pkgName", ""))) {
        throw new AcsPlayerException(CloudAppConst.CLOUD_APP_RET_CODE_INVALID_PARAMS,
            ctx.getString(R.string.empty_pkg_name));
      }

      final RequestParams httpRequestParams =
          getHttpRequest(ctx, ctx.getString(R.string.api_queue_list_get));

      final Map<String, String> header = buildHeader(this.bundle);
      httpRequestParams.headers = header;

      final HttpResult response = HttpHelper.execute(httpRequestParams);
      checkHttpResult(response);
      final JSONArray queues = new JSONObject(response.responseBody).optJSONArray("result");
      if (queues == null || queues.length() == 0) {
        joinQueue(ctx, bundle);
      }
    } catch (Throwable t) {
      throw rethrow(t);
    }
  }

  /**
   * Checks a queue token for pkgName and returns the data boolean. checkHttpResult is not used, so
   * a failure gives false.
   */
  public boolean checkQueueToken(final Context ctx, final String uid) {

    final RequestParams httpRequestParams =
        getHttpRequest(ctx, ctx.getString(R.string.api_queue_token_check));

    httpRequestParams.queryParams.put("queueToken", uid);

    final String pkg = bundle.getString("pkgName", "");
    httpRequestParams.queryParams.put("pkg", pkg);

    AcsTracer.getInstance().setQueueToken(bundle);

    setLocationParams(httpRequestParams);

    final Map<String, String> header = buildHeader(bundle);
    httpRequestParams.headers = header;

    final HttpResult response = HttpHelper.execute(httpRequestParams);

    return checkBoolResult(response);
  }

  /**
   * Records the refusal for tracing even when pkgName is empty, then tells the server; the reply
   * is ignored.
   */
  public void refuseQueue(Context ctx, Bundle bundle) {
    AcsTracer.getInstance().recordRefusedTurn();

    final String pkgName = bundle.getString("pkgName", "");
    if (TextUtils.isEmpty(pkgName)) {
      LogHelper.info(TAG, "package name is null");
      return;
    }

    final RequestParams httpRequestParams = this.getHttpRequest(ctx, ctx.getString(R.string.api_queue_refuse));
    httpRequestParams.queryParams.put("pkg", pkgName);

    setLocationParams(httpRequestParams);
    setPublicParams(httpRequestParams);

    final Map<String, String> header = buildHeader(this.bundle);
    httpRequestParams.headers = header;

    HttpHelper.execute(httpRequestParams);

  }

  /**
   * Records the join for tracing, sends pkgName with location and public params, and handles the
   * reply with join true.
   */
  public void joinQueue(Context ctx, Bundle bundle) {
    try {

      AcsTracer.getInstance().recordJoinQueue();

      final String pkgName = bundle.getString("pkgName", "");
      if (TextUtils.isEmpty(pkgName)) {
        throw new AcsPlayerException(CloudAppConst.CLOUD_APP_RET_CODE_INVALID_PARAMS,
            ctx.getString(R.string.empty_pkg_name));
      }

      final RequestParams httpRequestParams = this.getHttpRequest(ctx, ctx.getString(R.string.api_join_queue));
      httpRequestParams.queryParams.put("pkg", pkgName);

      setLocationParams(httpRequestParams);
      setPublicParams(httpRequestParams);

      final Map<String, String> header = buildHeader(this.bundle);
      httpRequestParams.headers = header;

      final HttpResult response = HttpHelper.execute(httpRequestParams);
      handleQueueResult(ctx, response, true);
    } catch (Throwable t) {
      throw rethrow(t);
    }
  }

  /**
   * Stores the queue token and index and chooses the next step. An index of -1, or an absent one,
   * is an error. An index above 0 starts QueueManager polling. 0, or any other value, schedules
   * the queue turn with the join flag.
   */
  public void handleQueueResult(Context ctx, HttpResult response, boolean join) {
    try {
      checkHttpResult(response);
      final JSONObject body = new JSONObject(response.responseBody);
      final JSONObject data = body.optJSONObject("data");
      String optimalType = data.optString("optimalType");
      int queueIndex;
      try {
        queueIndex = data.optInt("queueIndex", -1);
      } catch (Exception e) {
        e.printStackTrace();
        queueIndex = -1;
      }

      if (-1 == queueIndex) {
        throw new AcsPlayerException(CloudAppConst.CLOUD_APP_RET_CODE_REQUEST_ERROR,
            ctx.getString(R.string.queue_exception));
      } else {
        bundle.putString("optimalType", optimalType);
        String token = data.optString("queueToken");
        QueueManager.getInstance().setQueueToken(token);
        QueueManager.getInstance().setQueueIndex(queueIndex);
        bundle.putString("queueToken", token);

        AcsTracer.getInstance().setQueueToken(bundle);

        if (queueIndex > 0) {
          QueueManager.getInstance().pollQueue();
        } else {
          QueueManager.getInstance().scheduleQueueTurn(bundle, join);
        }
      }
    } catch (Throwable t) {
      throw rethrow(t);
    }
  }

  /**
   * Leaves the queue and resets the stored index to 0 whatever the reply. An empty pkgName returns
   * without sending a request.
   */
  public void quitQueue(Context ctx, Bundle bundle) {
    final String pkgName = bundle.getString("pkgName", "");
    if (TextUtils.isEmpty(pkgName)) {
      LogHelper.info(TAG, "package name is null");
      return;
    }

    final RequestParams httpRequestParams =
        this.getHttpRequest(ctx, ctx.getString(R.string.api_queue_quit));
    httpRequestParams.queryParams.put("pkg", pkgName);

    setLocationParams(httpRequestParams);
    setPublicParams(httpRequestParams);

    final Map<String, String> header = buildHeader(this.bundle);
    httpRequestParams.headers = header;

    HttpHelper.execute(httpRequestParams);
    QueueManager.getInstance().setQueueIndex(0);
  }

  /**
   * Removes per-session results and launch options so the bundle can start a new session.
   * accessToken, secretKey, userId and userPhoneId are kept.
   */
  public void removeExcessKeys(Bundle bundle) {
    bundle.remove("address");
    bundle.remove("aport");
    bundle.remove("deviceId");
    bundle.remove("customize");
    bundle.remove("useQueue");
    bundle.remove("pkgs");
    bundle.remove("useHEVC");
    bundle.remove("atype");
    bundle.remove("roomSession");
    bundle.remove("memberId");
    bundle.remove("buildDevice");
    bundle.remove("method");
    bundle.remove("fastLaunch");
    bundle.remove("queueToken");
    bundle.remove("show_menu");
    bundle.remove("workmode");
    bundle.remove("userPriority");
    bundle.remove("clientGroupCode");
    bundle.remove("assign_device");
    bundle.remove("originalAccessToken");
    bundle.remove("screenshot_callback_url");
    bundle.remove("obsInfoUrl");
  }


  /**
   * A timeout of 0 means CloudAppConst.REQUEST_TIMEOUT_5S.
   */
  public RequestParams buildHttpRequest(Context ctx, String host, String urlPath,
      int connectionTimeOut) {
    String url = host + urlPath;
    if (connectionTimeOut == 0) {
      connectionTimeOut = CloudAppConst.REQUEST_TIMEOUT_5S;
    }
    RequestParams httpRequestParams = new RequestParams(url,
        connectionTimeOut);
    httpRequestParams.queryParams = new HashMap<String, String>();
    return httpRequestParams;
  }

  /**
   * With poolApi this goes through getPoolHttpRequest. Otherwise the host is getHost(ctx) with the
   * environment's default app id.
   */
  public RequestParams getHttpRequest(Context ctx, String api) {
    RequestParams httpRequestParams;
    if (CallbackDispatcher.Options.poolApi) {
      httpRequestParams = getPoolHttpRequest(ctx, api);
    } else {
      String host = getHost(ctx);
      String urlPath = api;
      httpRequestParams = buildHttpRequest(ctx, host, urlPath);
    }
    return httpRequestParams;
  }

  /**
   * With clusterEnabled or poolApi the host uses the pool app id from getPoolApplicationId.
   * Otherwise it is the default host, the same one getHttpRequest builds without poolApi.
   */
  public RequestParams getPoolHttpRequest(Context ctx, String api) {

    RequestParams httpRequestParams;
    if (CallbackDispatcher.Options.clusterEnabled || CallbackDispatcher.Options.poolApi) {
      String urlPath = api;
      String appId = getPoolApplicationId(ctx);
      String host = getHost(ctx, appId);
      httpRequestParams = buildHttpRequest(ctx, host, urlPath);
    } else {
      String host = getHost(ctx);
      String urlPath = api;
      httpRequestParams = buildHttpRequest(ctx, host, urlPath);
    }

    return httpRequestParams;
  }

  public String getProfileLastCodec(Context ctx, String session) {
    final String api = ctx.getString(R.string.api_last_profile_codec);

    return getProfileLastCodec(ctx, session, api);
  }

  /**
   * Returns data.coding for this model and room, or null after any failure, which
   * parseStreamingResult treats as no stored codec.
   */
  public String getProfileLastCodec(Context ctx, String session, String api) {

    final RequestParams httpRequestParams = getHttpRequest(ctx, api);
    httpRequestParams.queryParams.put("category", Build.MODEL);
    httpRequestParams.queryParams.put("roomSession", session);

    setPublicParams(httpRequestParams);

    final Map<String, String> header = buildHeader(bundle);
    httpRequestParams.headers = header;

    final String body;
    if (CallbackDispatcher.Options.poolApi) {
      body = buildParams(httpRequestParams.queryParams, null);
    } else {
      body = HttpHelper.buildSignedQuery(httpRequestParams.queryParams, null);
    }

    httpRequestParams.body = body.getBytes();
    httpRequestParams.queryParams = null;

    final HttpResult response = HttpHelper.postRequest(httpRequestParams);

    try {

      checkHttpResult(response);

      final JSONObject result = new JSONObject(response.responseBody);
      final JSONObject dataObj = result.optJSONObject("data");
      return dataObj.optString("coding");
    } catch (Exception e) {
      e.printStackTrace();
    }

    return null;
  }

  /**
   * Keeps the default Chinese and English language packs cached in preferences, keyed by the
   * server's LANGUAGE_PACKAGE_UPDATETIME. A pack is downloaded when its cache is empty or its
   * stored download time differs. With no update time set, the first run compares empty text with
   * the default 0 and downloads; after that the stored empty time matches.
   */
  public void downloadDefaultI18Config(Context context) {
    SharedPreferences sp = Utils.getPlayConfigPrefs();
    String savedI18nCN = sp.getString("default_i18_cn", "");
    String savedI18nEN = sp.getString("default_i18_en", "");
    String liantiedI18nCN = sp.getString("default_i18_cn_download_time", "0");
    String liantiedI18nEN = sp.getString("default_i18_en_download_time", "0");
    String time = Utils.getPlayConfigPrefs().getString("LANGUAGE_PACKAGE_UPDATETIME", "");
    LogHelper.info(TAG, "=======savedI18nCN=======" + savedI18nCN);

    if (TextUtils.isEmpty(savedI18nCN) || !time.equals(liantiedI18nCN)) {
      String path = String.format(context.getString(R.string.config_i18n_cn), "default");
      LogHelper.info(TAG, "request_path == " + path);
      try {
        savedI18nCN = IRequest.downloadStringFile(IRequest.getHost(context, "") + path);
        Utils.setDefaultCnConfigJson(savedI18nCN);
      } catch (Exception e) {
        LogHelper.info(TAG, e.toString());
      }
      // Runs even after a failed download: the previous text is written back with the new time, so
      // the pack is not requested again until the update time changes.
      sp.edit().putString("default_i18_cn", savedI18nCN).commit();
      sp.edit().putString("default_i18_cn_download_time", time).commit();
    } else {
      Utils.setDefaultCnConfigJson(savedI18nCN);
    }

    LogHelper.info(TAG, "=======savedI18nEN=======" + savedI18nEN);

    if (TextUtils.isEmpty(savedI18nEN) || !time.equals(liantiedI18nEN)) {
      String path = String.format(context.getString(R.string.config_i18n_en), "default");
      LogHelper.info(TAG, "request_path == " + path);
      try {
        savedI18nEN = IRequest.downloadStringFile(IRequest.getHost(context, "") + path);
        Utils.setDefaultEnConfigJson(savedI18nEN);
      } catch (Exception e) {
        LogHelper.info(TAG, e.toString());
      }
      sp.edit().putString("default_i18_en", savedI18nEN).commit();
      sp.edit().putString("default_i18_en_download_time", time).commit();
    } else {
      Utils.setDefaultEnConfigJson(savedI18nEN);
    }

  }

  /**
   * Same caching as downloadDefaultI18Config, per memberId, with keys such as memberId followed by
   * _i18_cn. The English branch writes its cache and time only after a successful download, so a
   * failure retries on the next call. The Chinese branch writes them either way.
   */
  public void downloadI18Config(Context context, String memberId) {
    SharedPreferences sp = Utils.getPlayConfigPrefs();
    String savedI18nCN = sp.getString(String.format("%s_i18_cn", memberId), "");
    String liantiedI18nCNKey = String.format("%s_i18_cn_download_time", memberId);
    String liantiedI18nCN = sp.getString(liantiedI18nCNKey, "0");
    String time = Utils.getPlayConfigPrefs().getString("LANGUAGE_PACKAGE_UPDATETIME", "");
    LogHelper.info(TAG, "=======savedI18nCN=======" + savedI18nCN);

    if (TextUtils.isEmpty(savedI18nCN) || !time.equals(liantiedI18nCN)) {
      String path = String.format(context.getString(R.string.config_i18n_cn), memberId);
      LogHelper.info(TAG, "request_path == " + path);
      try {
        savedI18nCN = IRequest.downloadStringFile(IRequest.getHost(context, "") + path);
        Utils.setCnConfig(savedI18nCN);
      } catch (Exception e) {
        LogHelper.info(TAG, e.toString());
      }
      sp.edit().putString(String.format("%s_i18_cn", memberId), savedI18nCN).commit();
      sp.edit().putString(liantiedI18nCNKey, time).commit();
    } else {
      Utils.setCnConfig(savedI18nCN);
    }

    String savedI18nEN = sp.getString(String.format("%s_i18_en", memberId), "");
    String liantiedI18nENKey = String.format("%s_i18_en_download_time", memberId);
    String liantiedI18nEN = sp.getString(liantiedI18nENKey, "0");
    LogHelper.info(TAG, "=======savedI18nEN=======" + savedI18nCN);

    if (TextUtils.isEmpty(savedI18nEN) || !time.equals(liantiedI18nEN)) {
      String path = String.format(context.getString(R.string.config_i18n_en), memberId);
      LogHelper.info(TAG, "request_path == " + path);
      try {
        savedI18nEN = IRequest.downloadStringFile(IRequest.getHost(context, "") + path);
        Utils.setEnConfig(savedI18nEN);
        sp.edit().putString(String.format("%s_i18_en", memberId), savedI18nEN).commit();
        sp.edit().putString(liantiedI18nENKey, time).commit();
      } catch (Exception e) {
        LogHelper.info(TAG, e.toString());
      }
    } else {
      Utils.setEnConfig(savedI18nEN);
    }
  }

  public boolean downloadProfile(Context ctx, final String session) {

    final String api = ctx.getString(R.string.api_get_profile);

    return downloadProfile(ctx, session, api);
  }

  /**
   * Fetches the device profile for this room and writes its content to profile.json under
   * AcsConfig's root path and under the external cache directory. It returns false for an empty
   * body, empty content or any exception; a null external cache directory also ends in the catch.
   * The first write's result is only logged.
   */
  public boolean downloadProfile(Context ctx, final String session, String api) {

    final RequestParams httpRequestParams = getHttpRequest(ctx, api);
    httpRequestParams.queryParams.put("roomSession", session);
    httpRequestParams.queryParams.put("category", Build.MODEL);
    String osVersion = "Android_" + Build.VERSION.RELEASE;
    if (Utils.isHarmonyOs()) {
      osVersion = "harmony_" + Utils.getPlatformVersion();
    }
    httpRequestParams.queryParams.put("osVersion", osVersion);
    httpRequestParams.queryParams.put("clientDeviceType", "android");

    setLocationParams(httpRequestParams);

    final Map<String, String> header = buildHeader(bundle);
    httpRequestParams.headers = header;

    final String body;
    if (CallbackDispatcher.Options.poolApi) {
      body = buildParams(httpRequestParams.queryParams, null);
    } else {
      body = HttpHelper.buildSignedQuery(httpRequestParams.queryParams, null);
    }

    httpRequestParams.body = body.getBytes();
    httpRequestParams.queryParams = null;

    final HttpResult response = HttpHelper.postRequest(httpRequestParams);
    LogHelper.info(TAG, "======downloadProfile======" + response.responseBody);
    if (TextUtils.isEmpty(response.responseBody)) {
      LogHelper.info(TAG, "====== downloadProfile is  null ======");
      return false;
    } else {
      try {
        final JSONObject result = new JSONObject(response.responseBody);
        final JSONObject dataObj = result.optJSONObject("data");
        final String content = dataObj.optString("content");
        if (TextUtils.isEmpty(content)) {
          LogHelper.info(TAG, "====== downloadProfile  content is  null ======");
          return false;
        }
        boolean success = Utils.writeTextFile(content,
            AcsConfig.getRootPath() + File.separator + "profile.json");
        Utils.writeTextFile(content,
            ctx.getExternalCacheDir().getAbsolutePath()
                + File.separator + "profile.json");
        LogHelper.info(TAG, "====== downloadProfile write complete======" + content + " write result "
            + "==" + success);
      } catch (Exception e) {
        LogHelper.info(TAG, "====== downloadProfile Exception ======" + e);
        e.printStackTrace();
        return false;
      }
    }
    return true;
  }

  /**
   * Starts polling at retryCount 0, so the configured wait index restarts on every call from
   * parseStreamingResult.
   */
  public boolean getBackupSate(Context ctx, final String session,
      Bundle bundle) {
    final String api = ctx.getString(R.string.api_state_query);
    return getBackupSate(ctx, session, bundle, api, 0);
  }

  /**
   * Checks whether the room is ready. It waits, posts roomSession, and returns true only when data
   * reads as true. The wait comes from REQUEST_RATE_ISOK with the same indexing as
   * getAsyncAutoStreamResult, and is 500 ms by default.
   */
  public boolean getBackupSate(Context ctx, final String session,
      Bundle bundle, final String api, int retryCount) {
    try {
      AcsTracer.getInstance()
          .setRequestPath("is_ok");

      final RequestParams httpRequestParams = getHttpRequest(ctx, api);

      httpRequestParams.queryParams.put("roomSession", session);

      setLocationParams(httpRequestParams);

      final Map<String, String> header = buildHeader(bundle);
      httpRequestParams.headers = header;

      final String body;
      if (CallbackDispatcher.Options.poolApi) {
        body = buildParams(httpRequestParams.queryParams, null);
      } else {
        body = HttpHelper.buildSignedQuery(httpRequestParams.queryParams, null);
      }

      httpRequestParams.body = body.getBytes();
      httpRequestParams.queryParams = null;

      long sleepTime = 500L;

      try {
        final String ios = Utils.getPlayConfigPrefs().getString("REQUEST_RATE_ISOK", "");
        if (!TextUtils.isEmpty(ios)) {
          LogHelper.info(TAG, "stringSet is " + ios);
          final List<String> array = parseConfigValue(ios);
          if (array != null && !array.isEmpty()) {
            int index = (retryCount > (array.size() - 1)) ? (array.size() - 1) : retryCount;
            sleepTime = Integer.parseInt(array.get(index));
          }
        }
        LogHelper.info(TAG, "==========sleep========" + sleepTime);
        Thread.sleep(sleepTime);
      } catch (InterruptedException e) {
        e.printStackTrace();
        Thread.currentThread().interrupt();
      }

      final HttpResult response = HttpHelper.postRequest(httpRequestParams);
      try {

        String uri = httpRequestParams.url;
        if (TextUtils.isEmpty(uri) || (-1 == uri.indexOf("t="))) {
          uri = new String(httpRequestParams.body, "UTF-8");
        }

        AcsTracer.getInstance().setRequestParams(uri);

        checkHttpResult(response);

      } catch (Exception e) {

        e.printStackTrace();
        if (e instanceof AcsPlayerException) {

          if (retryCount >= 3) {
            throw e;
          }

          final int code = ((AcsPlayerException) e).getCode();
          final String originCode = ((AcsPlayerException) e).getOriginCode();
          final String message = e.getMessage();

          LogHelper.info(TAG, String.format("getSate code is %s , originCode is %s , message is %s",
              code, originCode, message));

          // Retriable codes wait a fixed 500 ms and go through this overload again, keeping the
          // api; the higher retryCount also moves the configured wait index.
          if (needRetry(originCode, code)) {
            Thread.sleep(500L);
            int retry = retryCount + 1;
            LogHelper.info(TAG, "============getSate retry  ===========" + retry);
            return getBackupSate(ctx, session, bundle, api, retry);
          }
        }
        throw e;
      }

      final JSONObject result = new JSONObject(response.responseBody);
      // optString turns a boolean true into the text true, so both a boolean and a string reply
      // succeed.
      String jobStatus = result.optString("data", "false");
      return "true".equals(jobStatus);
    } catch (Throwable t) {
      throw rethrow(t);
    }
  }


  /**
   * Like getBackupSate without the wait or retries: posts roomSession and returns whether data
   * reads true; any failure is thrown.
   */
  public boolean batchStorage(Context ctx, final String session,
      final Bundle bundle) {
    final String api = ctx.getString(R.string.api_batchStorage);
    return batchStorage(ctx, session, api, bundle);
  }

  public boolean batchStorage(Context ctx, final String session, final String api,
      final Bundle bundle) {
    try {
      final RequestParams httpRequestParams = getHttpRequest(ctx, api);
      httpRequestParams.queryParams.put("roomSession", session);

      setLocationParams(httpRequestParams);

      final Map<String, String> header = buildHeader(bundle);
      httpRequestParams.headers = header;

      final String body;
      if (CallbackDispatcher.Options.poolApi) {
        body = buildParams(httpRequestParams.queryParams, null);
      } else {
        body = HttpHelper.buildSignedQuery(httpRequestParams.queryParams, null);
      }

      httpRequestParams.body = body.getBytes();
      httpRequestParams.queryParams = null;

      final HttpResult response = HttpHelper.postRequest(httpRequestParams);
      checkHttpResult(response);
      final JSONObject result = new JSONObject(response.responseBody);
      String jobStatus = result.optString("data", "false");
      return "true".equals(jobStatus);
    } catch (Throwable t) {
      throw rethrow(t);
    }
  }

  public boolean renewalToken(Context ctx) {
    return renewalToken(ctx, bundle);
  }

  public boolean kickAllUsers(Context ctx) {
    final String api = ctx.getString(R.string.api_kick_all_users);
    return kickAllUsers(ctx, api);
  }

  /**
   * Sends this slot's token from AcsFeature as masterUid; after checkHttpResult it returns the
   * data boolean.
   */
  public boolean kickAllUsers(Context ctx, final String api) {

    final RequestParams httpRequestParams = getHttpRequest(ctx, api);
    httpRequestParams.queryParams.put("masterUid", AcsFeature.getInstance().getSlotInfo().token);
    setLocationParams(httpRequestParams);
    final Map<String, String> header = buildHeader(bundle);
    httpRequestParams.headers = header;

    final String body;
    if (CallbackDispatcher.Options.poolApi) {
      body = buildParams(httpRequestParams.queryParams, null);
    } else {
      body = HttpHelper.buildSignedQuery(httpRequestParams.queryParams, null);
    }

    httpRequestParams.body = body.getBytes();
    httpRequestParams.queryParams = null;

    final HttpResult response = HttpHelper.postRequest(httpRequestParams);
    checkHttpResult(response);
    try {
      return new JSONObject(response.responseBody).optBoolean("data", false);
    } catch (Exception e) {
      e.printStackTrace();
    }

    return false;
  }

  public boolean kickUser(Context ctx, String uid) {
    final String api = ctx.getString(R.string.api_kick_user);
    return kickUser(ctx, api, uid);
  }

  /**
   * Sends visitorUid on the kick route and returns the data boolean after checkHttpResult.
   */
  public boolean kickUser(Context ctx, final String api, final String visitorUid) {

    final RequestParams httpRequestParams = getHttpRequest(ctx, api);

    httpRequestParams.queryParams.put("visitorUid", String.valueOf(visitorUid));
    setLocationParams(httpRequestParams);

    final Map<String, String> header = buildHeader(bundle);
    httpRequestParams.headers = header;

    final String body;
    if (CallbackDispatcher.Options.poolApi) {
      body = buildParams(httpRequestParams.queryParams, null);
    } else {
      body = HttpHelper.buildSignedQuery(httpRequestParams.queryParams, null);
    }

    httpRequestParams.body = body.getBytes();
    httpRequestParams.queryParams = null;

    final HttpResult response = HttpHelper.postRequest(httpRequestParams);
    checkHttpResult(response);
    try {
      return new JSONObject(response.responseBody).optBoolean("data", false);
    } catch (Exception e) {
      e.printStackTrace();
    }

    return false;
  }

  /**
   * The device management calls share one shape. Every bundle entry except secrets becomes a query
   * parameter, the request goes through HttpHelper.execute on the pool host, and the raw body is
   * returned after checkHttpResult.
   */
  public String deviceFreeze(Context ctx, Bundle bundle) {
    final String api = ctx.getString(R.string.api_device_freeze);

    final RequestParams httpRequestParams = getPoolHttpRequest(ctx, api);

    parseBundleRequestParams(bundle, httpRequestParams);
    final Map<String, String> header = buildHeader(bundle, "ACCESS_TOKEN");
    httpRequestParams.headers = header;

    final HttpResult response = HttpHelper.execute(httpRequestParams);
    checkHttpResult(response);
    return response.responseBody;
  }

  /**
   * Same shape as deviceFreeze, on the recycle route.
   */
  public String deviceRecycle(Context ctx, Bundle bundle) {
    final String api = ctx.getString(R.string.api_device_recycle);

    final RequestParams httpRequestParams = getPoolHttpRequest(ctx, api);

    parseBundleRequestParams(bundle, httpRequestParams);
    final Map<String, String> header = buildHeader(bundle, "ACCESS_TOKEN");
    httpRequestParams.headers = header;

    final HttpResult response = HttpHelper.execute(httpRequestParams);
    checkHttpResult(response);
    return response.responseBody;
  }

  /**
   * Same shape as deviceFreeze, on the distribute route.
   */
  public String deviceDistribute(Context ctx, Bundle bundle) {
    final String api = ctx.getString(R.string.api_device_distribute);

    final RequestParams httpRequestParams = getPoolHttpRequest(ctx, api);

    parseBundleRequestParams(bundle, httpRequestParams);
    final Map<String, String> header = buildHeader(bundle, "ACCESS_TOKEN");
    httpRequestParams.headers = header;

    final HttpResult response = HttpHelper.execute(httpRequestParams);
    checkHttpResult(response);
    return response.responseBody;
  }

  /**
   * Same shape as deviceFreeze, on the renewal route.
   */
  public String deviceRenewal(Context ctx, Bundle bundle) {
    final String api = ctx.getString(R.string.api_device_renewal);

    final RequestParams httpRequestParams = getPoolHttpRequest(ctx, api);

    parseBundleRequestParams(bundle, httpRequestParams);
    final Map<String, String> header = buildHeader(bundle, "ACCESS_TOKEN");
    httpRequestParams.headers = header;

    final HttpResult response = HttpHelper.execute(httpRequestParams);
    checkHttpResult(response);
    return response.responseBody;
  }

  /**
   * Same shape as deviceFreeze, on the list route.
   */
  public String deviceList(Context ctx, Bundle bundle) {
    final String api = ctx.getString(R.string.api_device_list);

    final RequestParams httpRequestParams = getPoolHttpRequest(ctx, api);

    parseBundleRequestParams(bundle, httpRequestParams);
    final Map<String, String> header = buildHeader(bundle, "ACCESS_TOKEN");
    httpRequestParams.headers = header;

    final HttpResult response = HttpHelper.execute(httpRequestParams);
    checkHttpResult(response);
    return response.responseBody;
  }

  /**
   * Copies every bundle entry into queryParams as String.valueOf text, except secretKey,
   * ACCESS_TOKEN, accessToken and keys starting with rtsa. A null entry becomes the text null, and
   * a query key of the same name is overwritten.
   */
  public void parseBundleRequestParams(Bundle bundle, final RequestParams httpRequestParams) {
    final Set<String> keys = bundle.keySet();
    for (final String key : keys) {
      if (!"secretKey".equals(key) && !"ACCESS_TOKEN".equals(key) && !"accessToken".equals(key)
          && !key.startsWith("rtsa")) {
        httpRequestParams.queryParams.put(key, String.valueOf(bundle.get(key)));
      }
    }
  }

  /**
   * Reads the resource named access_app_pool_ plus env's value, falling back to
   * access_app_pool_pro_cluster.
   */
  public String getPoolApplicationId(Context ctx) {
    if (env == null) {
      env = CloudAppEnv.PRO_CLUSTER;
    }

    String appId = String.format("access_app_pool_%s", env.getValue());
    int appIdResId = Utils.getStringResId(ctx, appId);
    if (appIdResId == 0) {
      appIdResId = R.string.access_app_pool_pro_cluster;
    }

    appId = ctx.getString(appIdResId);
    LogHelper.info(TAG,
        String.format("getApplicationId env is %s , application id  is %s", env.toString(), appId));

    return appId;
  }

  /**
   * Reads the resource named access_app_sc_ plus env's value, falling back to access_app_sc.
   */
  public String getSCApplicationId(Context ctx) {
    if (env == null) {
      env = CloudAppEnv.PRO_CLUSTER;
    }

    String appId = String.format("access_app_sc_%s", env.getValue());

    int appIdResId = Utils.getStringResId(ctx, appId);
    if (appIdResId == 0) {
      appIdResId = R.string.access_app_sc;
    }

    appId = ctx.getString(appIdResId);
    LogHelper.info(TAG,
        String.format("getSCApplicationId env is %s , application id  is %s", env.toString(),
            appId));

    return appId;
  }

  /**
   * Session entry point; bundle must already be filled by putBundle. It restores the stored secret
   * key, starts tracing, and refreshes the auth token when Utils.isUseAuthToken allows. Then, with
   * useQueue false it clears queueToken and calls autoStream; with no queueToken it joins the
   * queue; otherwise QueueManager checks the existing token.
   */
  public void start(Context ctx) {

    Utils.setSecretKey(bundle.getString("secretKey"));

    AcsTracer.getInstance()
        .markStart(bundle);
    StreamStatusReporter.getInstance()
        .reportStart();

    final String queueToken = bundle.getString("queueToken");
    LogHelper.info(TAG, "queueToken == " + queueToken);

    final boolean useQueue = bundle.getBoolean("useQueue", true);

    if (Utils.isUseAuthToken(bundle)) {
      getAuthToken(ctx);
    }

    if (!useQueue) {
      bundle.putString("queueToken", "");
      autoStream(ctx);
    } else if (TextUtils.isEmpty(queueToken)) {
      joinQueue(ctx, bundle);
    } else {
      QueueManager.getInstance()
          .checkToken(bundle);
    }
  }

  public String reboot(Context ctx) {
    final String api = ctx.getString(R.string.api_reboot);

    return reboot(ctx, api);
  }

  /**
   * When auth tokens are on, it first saves the current token as originalAccessToken and
   * refreshes. A refresh failure is printed, and the reboot is still sent with whatever token
   * bundle holds. It returns the raw body without checkHttpResult, or empty text.
   */
  public String reboot(Context ctx, final String api) {

    if (Utils.isUseAuthToken(bundle)) {
      try {
        bundle.putString("originalAccessToken", bundle.getString("accessToken"));
        getAuthToken(ctx);
      } catch (Exception e) {
        e.printStackTrace();
      }
    }

    final RequestParams httpRequestParams = getHttpRequest(ctx, api);

    final String userPhoneId = bundle.getString("userPhoneId");
    httpRequestParams.queryParams.put("userPhoneId", userPhoneId);
    setLocationParams(httpRequestParams);

    final Map<String, String> header = buildHeader(bundle);
    httpRequestParams.headers = header;

    final String body;
    if (CallbackDispatcher.Options.poolApi) {
      body = buildParams(httpRequestParams.queryParams, null);
    } else {
      body = HttpHelper.buildSignedQuery(httpRequestParams.queryParams, null);
    }

    httpRequestParams.body = body.getBytes();
    httpRequestParams.queryParams = null;

    final HttpResult response = HttpHelper.postRequest(httpRequestParams);
    LogHelper.info(TAG, "======reboot======" + response.responseBody);
    if (TextUtils.isEmpty(response.responseBody)) {
      LogHelper.info(TAG, "====== reboot is  null ======");
      return "";
    }

    return response.responseBody;
  }

  public String setAFKTime(Context ctx, Bundle bundle) {

    final String api = ctx.getString(R.string.api_device_set_afk_time);

    return setAFKTime(ctx, bundle, api);
  }

  /**
   * hangUpTime may be stored as any type, but its text must parse as a long or
   * NumberFormatException is thrown. A value above Integer.MAX_VALUE is replaced by that maximum
   * as text, so 3000000000 becomes 2147483647. All bundle entries except secrets are then sent.
   */
  public String setAFKTime(Context ctx, Bundle bundle, final String api) {

    final String time = String.valueOf(bundle.get("hangUpTime"));
    long hangUpTime = Long.parseLong(time);
    if (hangUpTime > Integer.MAX_VALUE) {
      LogHelper.info(TAG, "hangUpTime too large  set max value");
      bundle.putString("hangUpTime", String.valueOf(Integer.MAX_VALUE));
    }

    final RequestParams httpRequestParams = getHttpRequest(ctx, api);
    parseBundleRequestParams(bundle, httpRequestParams);
    final Map<String, String> header = buildHeader(bundle, "ACCESS_TOKEN");
    httpRequestParams.headers = header;

    final String body;
    if (CallbackDispatcher.Options.poolApi) {
      body = buildParams(httpRequestParams.queryParams, null);
    } else {
      body = HttpHelper.buildSignedQuery(httpRequestParams.queryParams, null);
    }

    httpRequestParams.body = body.getBytes();
    httpRequestParams.queryParams = null;

    final HttpResult postRequest = HttpHelper.postRequest(httpRequestParams);
    checkHttpResult(postRequest);
    return postRequest.responseBody;
  }

  public String getObsTmpUrl(Context ctx, String session) {

    final String api = ctx.getString(R.string.api_get_osb_tmp_url);

    return getObsTmpUrl(ctx, api, session, 0);
  }

  /**
   * Sends session as pkg together with userPhoneId. A failed check is retried after 300 ms up to
   * retryCount 3. After that the failure is only printed, and the raw body or empty text is
   * returned.
   */
  public String getObsTmpUrl(Context ctx, final String api, final String session,
      int retryCount) {
    try {
      LogHelper.info(TAG, "====getObsTmpUrl===" + retryCount);

      final RequestParams httpRequestParams = getHttpRequest(ctx, api);
      httpRequestParams.queryParams.put("pkg", session);
      final String rtcUserPhoneId = bundle.getString("userPhoneId");
      httpRequestParams.queryParams.put("userPhoneId", rtcUserPhoneId);

      setLocationParams(httpRequestParams);

      final Map<String, String> header = buildHeader(bundle);
      httpRequestParams.headers = header;

      final String body;
      if (CallbackDispatcher.Options.poolApi) {
        body = buildParams(httpRequestParams.queryParams, null);
      } else {
        body = HttpHelper.buildSignedQuery(httpRequestParams.queryParams, null);
      }

      httpRequestParams.body = body.getBytes();
      httpRequestParams.queryParams = null;

      final HttpResult response = HttpHelper.postRequest(httpRequestParams);
      try {
        checkHttpResult(response);
      } catch (Exception e) {
        e.printStackTrace();
        if (retryCount < 3) {
          Thread.sleep(300);
          return getObsTmpUrl(ctx, api, session, retryCount + 1);
        }
      }

      LogHelper.info(TAG, "======getObsTmpUrl======" + response.responseBody);
      if (TextUtils.isEmpty(response.responseBody)) {
        LogHelper.info(TAG, "====== getObsTmpUrl is  null ======");
        return "";
      }

      return response.responseBody;
    } catch (Throwable t) {
      throw rethrow(t);
    }
  }

  public String getDownloadUrl(Context ctx, Bundle bundle) {
    final String api = ctx.getString(R.string.api_download_backup_files);
    return getDownloadUrl(ctx, api, bundle);
  }

  /**
   * Requires pkgName and appBackupFileRestorePath in the bundle argument, but only pkg is sent;
   * headers come from this.bundle.
   */
  public String getDownloadUrl(Context ctx, final String api, final Bundle bundle) {
    try {
      final String pkgName = bundle.getString("pkgName", "");
      final String restorePath = bundle.getString("appBackupFileRestorePath", "");

      if (TextUtils.isEmpty(pkgName)) {
        throw new AcsPlayerException(CloudAppConst.CLOUD_APP_RET_CODE_INVALID_PARAMS,
            ctx.getString(R.string.empty_pkg_name));
      }

      if (TextUtils.isEmpty(restorePath)) {
        throw new AcsPlayerException(CloudAppConst.CLOUD_APP_RET_CODE_INVALID_PARAMS,
            ctx.getString(R.string.empty_restore_path));
      }

      final RequestParams httpRequestParams = getHttpRequest(ctx, api);
      httpRequestParams.queryParams.put("pkg", pkgName);

      setLocationParams(httpRequestParams);

      final Map<String, String> header = buildHeader(
          this.bundle, "ACCESS_TOKEN");
      httpRequestParams.headers = header;

      final String body;

      if (CallbackDispatcher.Options.poolApi) {
        body = buildParams(httpRequestParams.queryParams, null);
      } else {
        body = HttpHelper.buildSignedQuery(httpRequestParams.queryParams, null);
      }

      httpRequestParams.body = body.getBytes();
      httpRequestParams.queryParams = null;

      final HttpResult response = HttpHelper.postRequest(httpRequestParams);
      checkHttpResult(response);
      return response.responseBody;
    } catch (Throwable t) {
      throw rethrow(t);
    }
  }

  /**
   * Queries the switch route on the SC app host and returns the data boolean. Instead of
   * checkHttpResult, any status other than 200 throws AcsPlayerException with the status as code
   * and the body as message.
   */
  public boolean getRTSASwitch(Context ctx) {
    try {
      final RequestParams httpRequestParams = buildHttpRequest(ctx,
          getHost(ctx, getSCApplicationId(ctx)), ctx.getString(R.string.api_get_switch));
      LogHelper.info(TAG,
          "=======checkSupportDecOptimization=======" + httpRequestParams.queryParams.toString());

      setLocationParams(httpRequestParams);
      setPublicParams(httpRequestParams);

      final Map<String, String> header = buildHeader(bundle);
      httpRequestParams.headers = header;

      final String body;
      if (CallbackDispatcher.Options.poolApi) {
        body = buildParams(httpRequestParams.queryParams, null);
      } else {
        body = HttpHelper.buildSignedQuery(httpRequestParams.queryParams, null);
      }

      httpRequestParams.body = body.getBytes();
      httpRequestParams.queryParams = null;

      final HttpResult response = HttpHelper.postRequest(httpRequestParams);

      try {
        if (response.responseCode != 200) {
          throw new AcsPlayerException(response.responseCode, response.responseBody);
        }
        final JSONObject jsonObject = new JSONObject(response.responseBody);
        LogHelper.info(TAG, "========checkBoolResult=========" + jsonObject);
        return jsonObject.optBoolean("data", false);
      } catch (Exception e) {
        e.printStackTrace();
        throw e;
      }
    } catch (Throwable t) {
      throw rethrow(t);
    }
  }

  public boolean openStreaming(Context ctx, final String session,
      String config) {
    final String api = ctx.getString(R.string.api_open_streaming);
    return openStreaming(ctx, session, config, api, 0);
  }

  /**
   * Asks the server to start streaming the room with the transport mode (p2p by default), the RTSA
   * interface name, the screen aspect ratio and an optional config, and returns true after a valid
   * reply. An origin code containing 10008 calls restartAfterBusy, which runs autoStream again
   * from the start, and returns false so parseStreamingResult stops. Other retriable codes retry
   * after 500 ms up to retryCount 3.
   */
  public boolean openStreaming(Context ctx, final String session,
      String config, final String api, int retryCount) {

    try {
      AcsTracer.getInstance().setRequestPath("open_stream");

      final RequestParams httpRequestParams = getHttpRequest(ctx, api);

      String transportMode = "p2p";
      if (bundle != null) {
        transportMode = bundle.getString("transportMode", "p2p");
      }

      LogHelper.info(TAG, "transportMode = " + transportMode);

      setLocationParams(httpRequestParams);

      final Map<String, String> header = buildHeader(bundle);
      httpRequestParams.headers = header;

      httpRequestParams.queryParams.put("roomSession", session);
      httpRequestParams.queryParams.put("transportMode", transportMode);
      httpRequestParams.queryParams.put("rtsaInterface", RtsaPlayerConfig.getRtsaInterfaceName());
      String screenAspectRatio = Utils.getScreenAspectRatio();
      httpRequestParams.queryParams.put("frameAspect", screenAspectRatio);
      if (!TextUtils.isEmpty(config)) {
        httpRequestParams.queryParams.put("config", config);
      }

      final String body;
      if (CallbackDispatcher.Options.poolApi) {
        body = buildParams(httpRequestParams.queryParams, null);
      } else {
        body = HttpHelper.buildSignedQuery(httpRequestParams.queryParams, null);
      }
      httpRequestParams.body = body.getBytes();
      httpRequestParams.queryParams = null;

      final HttpResult response = HttpHelper.postRequest(httpRequestParams);
      try {

        String uri = httpRequestParams.url;
        if (TextUtils.isEmpty(uri) || (-1 == uri.indexOf("t="))) {
          uri = new String(httpRequestParams.body, "UTF-8");
        }

        AcsTracer.getInstance().setRequestParams(uri);

        checkHttpResult(response);

        StreamStatusReporter.getInstance().reportOpenStream("", "", true, retryCount);

        return true;
      } catch (Exception e) {

        e.printStackTrace();
        AcsPlayerException playerException = (AcsPlayerException) e;
        final String originCode = playerException.getOriginCode();
        final String message = e.getMessage();

        StreamStatusReporter.getInstance().reportOpenStream(originCode, message, false, retryCount);

        if (e instanceof AcsPlayerException) {

          if (retryCount >= 3) {
            throw e;
          }

          final int code = playerException.getCode();

          LogHelper.info(TAG, String.format("openStreaming code is %s , originCode is %s , message is"
              + " %s", code, originCode, message));

          if (originCode.contains(String.valueOf(10008))) {

            restartAfterBusy(ctx, bundle);

            return false;
          } else if (needRetry(originCode, code)) {
            Thread.sleep(500L);
            int retry = retryCount + 1;
            LogHelper.info(TAG, "============openStreaming retry  ===========" + retry);
            return openStreaming(ctx, session, config, api, retry);
          }
        }
        throw e;
      }
    } catch (Throwable t) {
      throw rethrow(t);
    }
  }

  /**
   * Returns at once when the thread is interrupted. Otherwise it records the start time used in
   * the cost log and starts at retry 0.
   */
  public void autoStream(Context ctx) {
    if (Thread.currentThread()
        .isInterrupted()) {
      LogHelper.info(TAG, " =====isInterrupted==== ");
      return;
    }
    autoStreamStartTime = System.currentTimeMillis();
    LogHelper.info(TAG, "autoStream start  = " + autoStreamStartTime);

    final String api = ctx.getString(R.string.api_start);
    autoStream(ctx, api, 0);
  }

  /**
   * Set by autoStream(ctx) and read by parseStreamingResult to log the total setup time.
   */
  public long autoStreamStartTime = 0;

  public String notifyScreenshot(Context ctx, Bundle sBundle) {
    final String api = ctx.getString(R.string.api_screenshot);

    return notifyScreenshot(ctx, sBundle, api);
  }

  /**
   * Returns null without sending a request when the callback URL, userPhoneId, pkgName,
   * accessToken or secretKey is missing from sBundle. The body is signed with sBundle's secretKey
   * rather than the stored one.
   */
  public String notifyScreenshot(Context ctx, Bundle sBundle, final String api) {

    final String url = sBundle.getString("screenshot_callback_url");
    final String id = sBundle.getString("userPhoneId");
    final String secretKey = sBundle.getString("secretKey", "");
    final String pkg = sBundle.getString("pkgName");
    final String token = sBundle.getString("accessToken");
    final String serverSecretKey = sBundle.getString("secretKey");
    if (TextUtils.isEmpty(url) || TextUtils.isEmpty(id) || TextUtils.isEmpty(pkg)
        || TextUtils.isEmpty(token) || TextUtils.isEmpty(serverSecretKey)) {
      LogHelper.info(TAG, "screenCallBackUrl or userPhoneId invalid params return .");
      return null;
    }

    final RequestParams httpRequestParams = getHttpRequest(ctx, api);

    httpRequestParams.queryParams.put("pkg", sBundle.getString("pkgName"));
    httpRequestParams.queryParams.put("uid", sBundle.getString("userPhoneId"));
    httpRequestParams.queryParams.put("userPhoneId",
        sBundle.getString("userPhoneId"));
    httpRequestParams.queryParams.put("url",
        sBundle.getString("screenshot_callback_url"));
    // All other sBundle entries except secrets are added as parameters as well.
    parseBundleRequestParams(sBundle, httpRequestParams);

    final Map<String, String> header =
        buildHeader(sBundle, "ACCESS_TOKEN");
    httpRequestParams.headers = header;

    // buildParams signs with userId and userPhoneId from this.bundle, so they are copied over from
    // sBundle before the body is built.
    if (bundle != null) {
      String accessToken = sBundle.getString("userId", "");
      if (!TextUtils.isEmpty(accessToken)) {
        bundle.putString("userId", accessToken);
      }
      if (!TextUtils.isEmpty(id)) {
        bundle.putString("userPhoneId", id);
      }
    }

    final String body;
    if (CallbackDispatcher.Options.poolApi) {
      body = buildParams(httpRequestParams.queryParams, secretKey);
    } else {
      body = HttpHelper.buildSignedQuery(httpRequestParams.queryParams, secretKey);
    }

    httpRequestParams.body = body.getBytes();
    httpRequestParams.queryParams = null;

    final HttpResult response = HttpHelper.postRequest(httpRequestParams);
    checkHttpResult(response);
    return response.responseBody;
  }

  /**
   * Starts a fresh autoStream cycle with the current instance state, including the interrupt check
   * and a new start time.
   */
  public void restartAfterBusy(Context ctx, Bundle bundle) {
    autoStream(ctx);
  }

  /**
   * Logs the URL, the header names only and the query parameters.
   */
  public void printRequest(final RequestParams params) {
    LogHelper.info(TAG,
        String.format(" url is %s , header is %s ,  params is %s ", params.url,
            params.headers == null ? "null" : params.headers.keySet().toString(),
            params.queryParams != null ? params.queryParams.toString() : "null"));
  }

  /**
   * Replaces this.bundle's contents with bundle's entries and stores its secretKey for signing;
   * passing this.bundle itself changes nothing. A missing userId is only logged.
   */
  public void putBundle(Bundle bundle) {
    if (!bundle.containsKey("userId")) {
      LogHelper.error(TAG, "  not has userId ");
    }

    if (bundle != this.bundle) {
      this.bundle.clear();
      this.bundle.putAll(bundle);
      String secretKey = this.bundle.getString("secretKey");

      LogHelper.info(TAG, String.
          format(" bundle keys are %s ", bundle.keySet()));

      Utils.setSecretKey(secretKey);
    }
  }

  /**
   * Looks up the device address for sBundle's userPhoneId, saves it with SpUtils, and returns the
   * raw body even on failure. With auth tokens on, sBundle's contents replace this.bundle, the
   * token is refreshed there, and the result is copied back into sBundle; a failure is printed and
   * skipped. Otherwise only userId and userPhoneId are copied into this.bundle, since buildParams
   * signs with them.
   */
  public String getUserPhoneIP(Context ctx, Bundle sBundle) {

    if (Utils.isUseAuthToken(sBundle)) {
      try {
        sBundle.putString("originalAccessToken", sBundle.getString("accessToken"));
        bundle.clear();
        bundle.putAll(sBundle);
        getAuthToken(ctx);
        sBundle.clear();
        sBundle.putAll(bundle);
      } catch (Exception e) {
        e.printStackTrace();
      }
    } else {
      if (bundle != null) {
        String userId = sBundle.getString("userId", "");
        if (!TextUtils.isEmpty(userId)) {
          bundle.putString("userId", userId);
        }
        String userPhoneId = sBundle.getString("userPhoneId");
        if (!TextUtils.isEmpty(userPhoneId)) {
          bundle.putString("userPhoneId", userPhoneId);
        }
      }
    }

    final String api = ctx.getString(R.string.api_get_user_phone_ip);
    final RequestParams httpRequestParams = getHttpRequest(ctx, api);
    final String userPhoneId = sBundle.getString("userPhoneId");
    httpRequestParams.queryParams.put("userPhoneId", userPhoneId);

    // The signed parameters go into the URL query of a new 5-second request, signed with sBundle's
    // secretKey.
    String realUrl =
        httpRequestParams.url + "?" + buildParams(httpRequestParams.queryParams,
            sBundle.getString("secretKey"));
    RequestParams requestParams1 = new RequestParams(realUrl, 5 * 1000);
    final Map<String, String> header =
        buildHeader(sBundle, "ACCESS_TOKEN");
    requestParams1.headers = header;

    final HttpResult resp = HttpHelper.execute(requestParams1);

    try {
      checkHttpResult(resp);
      final JSONObject result = new JSONObject(resp.responseBody);
      final JSONObject data = result.optJSONObject("data");
      if (data != null) {
        JSONObject external = data.optJSONObject("external");
        if (external != null) {
          String address = external.optString("address");
          int aPort = external.optInt("aport");
          SpUtils.addUserPhoneInfo(userPhoneId, external.optString("address"),
              external.optInt("aport"), data.optString("deviceId"));
        }
      }
    } catch (Exception e) {
      e.printStackTrace();
    }

    return resp.responseBody;
  }

  // 不声明受检异常地重新抛出任意异常
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    // The cast to T is erased, so any Throwable, checked ones included, is thrown as it is,
    // without wrapping. At call sites Java infers a throws type variable as RuntimeException, and
    // the RuntimeException return type lets callers write throw rethrow(t) so the compiler sees
    // the path end.
    throw (T) thrown;
  }
}
