/*
 * Builds and sends the SDK's HTTP requests to its server and turns the replies into strings or a
 * ResultCode. GET calls put the caller's map in the query string. They can also add the shared
 * device and channel pairs from addCommonGetParam and the user-session pairs from
 * addUserCommonGetParam. POST calls go through doRequestWithHeader: it parses the caller's JSON
 * body, merges in addCommonParam and, if asked, addUserCommonParam, then sends it as
 * application/json. Both paths read the UserLoginUtils beans and the static login state in
 * SDKAppService, so those must be filled before a request. A non-200 reply comes back as
 * "responseCode=N", a failure as null, and getUserGameInfo sets SDKAppService.flag from which of
 * these it got.
 */
package com.game.sdk.utils;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.game.sdk.SDKAppService;
import com.game.sdk.bean.ResultCode;
import com.game.sdk.domain.LogUtil;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Map;

import javax.net.ssl.HttpsURLConnection;

import org.json.JSONException;
import org.json.JSONObject;

public class GetDataImpl {
    private static final String TAG = "-----GetDataImpl-----";
    private static final String IFS = "============================";
    /**
     * Static, so one context is shared by all callers; the constructor sets it and getInstance
     * sets it only while it is still null.
     */
    private static Context ctx = null;

    /**
     * Created by the first getInstance call and then returned to every later caller.
     */
    private static GetDataImpl getdataImpl = null;

    private GetDataImpl(Context context) {
        this.ctx = context;
    }

    /**
     * Appends key=value& pairs to the builder, with every pair ending in '&', so the caller must
     * drop the last character (doGetRequest does). Bean values are URL-encoded as UTF-8, except
     * gameid, which is appended raw. If encoding throws, the pairs already added stay in the
     * builder and the rest are skipped.
     */
    public static void addCommonGetParam(StringBuilder stringBuilder) {
        try {
            stringBuilder.append("version").append('=')
                    .append(1).append('&');
            stringBuilder.append("sdkVersion").append('=')
                    .append(URLEncoder.encode("1.0", "UTF-8")).append('&');
            stringBuilder.append("device").append('=')
                    .append("2").append('&');
            stringBuilder.append("agent").append('=')
                    .append(URLEncoder.encode(UserLoginUtils.getInstance().getBaseInfoBean().getAgentid(), "UTF-8")).append('&');
            stringBuilder.append("expandJson").append('=')
                    .append(URLEncoder.encode(UserLoginUtils.getInstance().getBaseInfoBean().getChannelInfo(), "UTF-8")).append('&');
            stringBuilder.append("gameid").append('=')
                    .append(UserLoginUtils.getInstance().getBaseInfoBean().getGameId()).append('&');
            stringBuilder.append("deviceinfo").append('=')
                    .append(URLEncoder.encode("", "UTF-8")).append('&');
            stringBuilder.append("imei").append('=')
                    .append(URLEncoder.encode(UserLoginUtils.getInstance().getBaseInfoBean().getGuestId(), "UTF-8")).append('&');
            stringBuilder.append("oaid").append('=')
                    .append(URLEncoder.encode(UserLoginUtils.getInstance().getBaseInfoBean().getOaid(), "UTF-8")).append('&');
            stringBuilder.append("guestid").append('=')
                    .append(URLEncoder.encode(UserLoginUtils.getInstance().getBaseInfoBean().getGuestId(), "UTF-8")).append('&');
            stringBuilder.append("clientType").append('=')
                    .append(1).append('&');
            stringBuilder.append("sdkDevice").append('=')
                    .append("8").append('&');
            stringBuilder.append("androidId").append('=')
                    .append("").append('&');
        } catch (UnsupportedEncodingException localUnsupportedEncodingException) {
            localUnsupportedEncodingException.printStackTrace();
        }
        // Logs the whole query built so far, including any caller pairs that came before these.
        LogUtil.getInstance().e(TAG, "getBaseData Get json == " + stringBuilder.toString());
    }

    /**
     * 添加通用参数
     */
    public static JSONObject addCommonParam(JSONObject json) {
        // JSON version of addCommonGetParam: it writes into the given object and returns the same
        // instance. Any caller value under one of these keys is overwritten. Unlike the GET
        // version, deviceinfo and androidId come from the bean here rather than being empty. Any
        // exception stops the puts midway and leaves the fields already set.
        try {
            json.put("version", 1);
            json.put("sdkVersion", "1.0");
            json.put("device", "2");
            json.put("agent", UserLoginUtils.getInstance().getBaseInfoBean().getAgentid());
            json.put("expandJson", UserLoginUtils.getInstance().getBaseInfoBean().getChannelInfo());
            json.put("gameid", UserLoginUtils.getInstance().getBaseInfoBean().getGameId());
            json.put("deviceinfo", UserLoginUtils.getInstance().getBaseInfoBean().getDeviceinfo());
            json.put("oaid", UserLoginUtils.getInstance().getBaseInfoBean().getOaid());
            // Both imei and guestid carry getGuestId, the same as in the GET version.
            json.put("imei", UserLoginUtils.getInstance().getBaseInfoBean().getGuestId());
            json.put("androidId", UserLoginUtils.getInstance().getBaseInfoBean().getAndroid_id());
            json.put("guestid", UserLoginUtils.getInstance().getBaseInfoBean().getGuestId());
            json.put("clientType", 1);
            json.put("sdkDevice", "8");
        } catch (Exception e) {
            e.printStackTrace();
            LogUtil.getInstance().e(TAG, "addCommonParam exception");
        }
        return json;
    }

    /**
     * Appends the logged-in user's fields, so it needs the user info bean and
     * SDKAppService.logincallBack to be set first. closeStatus is appended unencoded, and like the
     * common pairs every entry ends with '&'.
     */
    public static void addUserCommonGetParam(StringBuilder stringBuilder) {
        try {
            stringBuilder.append("token").append('=')
                    .append(URLEncoder.encode(UserLoginUtils.getInstance().getUserInfoBean().getSdkToken(), "UTF-8")).append('&');
            stringBuilder.append("username").append('=')
                    .append(URLEncoder.encode(UserLoginUtils.getInstance().getUserInfoBean().getUsername(), "UTF-8")).append('&');
            stringBuilder.append("gameUserid").append('=')
                    .append(URLEncoder.encode(SDKAppService.logincallBack.userId, "UTF-8")).append('&');
            stringBuilder.append("imeil").append('=')
                    .append(URLEncoder.encode(UserLoginUtils.getInstance().getBaseInfoBean().getGuestId(), "UTF-8")).append('&');
            stringBuilder.append("netEnv").append('=')
                    .append(URLEncoder.encode(UserLoginUtils.getInstance().getBaseInfoBean().getNetType(), "UTF-8")).append('&');
            stringBuilder.append("phoneSupplier").append('=')
                    .append(URLEncoder.encode(PhoneInfoUtils.Companion.getINSTANCE().getBrand(), "UTF-8")).append('&');
            stringBuilder.append("phoneModel").append('=')
                    .append(URLEncoder.encode(PhoneInfoUtils.Companion.getINSTANCE().getMODE(), "UTF-8")).append('&');
            stringBuilder.append("phoneOS").append('=')
                    .append("android").append('&');
            stringBuilder.append("phoneOSVer").append('=')
                    .append(URLEncoder.encode(android.os.Build.VERSION.RELEASE, "UTF-8")).append('&');
            stringBuilder.append("isAutoLogin").append('=')
                    .append("no").append('&');
            stringBuilder.append("closeStatus").append('=')
                    .append(SDKAppService.closeStatus).append('&');
            stringBuilder.append("sdkDevice").append('=')
                    .append("8").append('&');
        } catch (UnsupportedEncodingException localUnsupportedEncodingException) {
            localUnsupportedEncodingException.printStackTrace();
        }
        LogUtil.getInstance().e(TAG, "getBaseData Get json == " + stringBuilder.toString());
    }

    /**
     * 添加用户相关通用参数
     */
    public static JSONObject addUserCommonParam(JSONObject json) {
        // Only JSONException is caught here, so any other exception thrown while reading the beans
        // leaves this method and goes back to the caller.
        try {
            json.put("token", UserLoginUtils.getInstance().getUserInfoBean().getSdkToken());
            json.put("username", UserLoginUtils.getInstance().getUserInfoBean().getUsername());
            json.put("gameUserid", SDKAppService.logincallBack.userId);
            json.put("netEnv", UserLoginUtils.getInstance().getBaseInfoBean().getNetType());
            json.put("phoneSupplier", PhoneInfoUtils.Companion.getINSTANCE().getBrand());
            json.put("phoneModel", PhoneInfoUtils.Companion.getINSTANCE().getMODE());
            json.put("phoneOS", "android");
            json.put("phoneOSVer", android.os.Build.VERSION.RELEASE);
            json.put("imeil", UserLoginUtils.getInstance().getBaseInfoBean().getGuestId());
            json.put("isAutoLogin", "no");
            json.put("closeStatus", SDKAppService.closeStatus);
            json.put("sdkDevice", "8");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        LogUtil.getInstance().e(TAG, "getBaseData json == " + json.toString());
        return json;
    }

    /**
     * get 请求
     */
    public static String doGetRequest(String urlStr, Map<String, String> param, boolean isCommonGetParamsMust) {
        try {
            StringBuilder stringBuilder = new StringBuilder(urlStr);

            stringBuilder.append('?');
            if (param != null) {
                for (String key : param.keySet()) {
                    stringBuilder.append(key).append('=')
                            .append(URLEncoder.encode(param.get(key)))
                            .append('&');
                }
            }

            // 拼接一些通用的参数
            if (isCommonGetParamsMust) {
                addCommonGetParam(stringBuilder);
                addUserCommonGetParam(stringBuilder);
            }
            // Removes the trailing '&'. When nothing was appended at all it removes the lone '?'
            // instead, leaving urlStr unchanged.
            stringBuilder.deleteCharAt(stringBuilder.length() - 1);
            String realUrl = stringBuilder.toString();


            LogUtil.getInstance().e(TAG, IFS);
            LogUtil.getInstance().e(TAG, "doRequest Url : " + realUrl);

            // 创建一个URL对象
            URL mUrl = new URL(realUrl);
            // 创建一个Http连接
            HttpURLConnection urlConn = (HttpURLConnection) mUrl.openConnection();
            // 使用GET方法
            urlConn.setRequestMethod("GET");
            urlConn.setDoInput(true);
            // The token header is sent only when a user bean exists and its token is non-empty.
            if (UserLoginUtils.getInstance().getUserInfoBean() != null &&
                    !TextUtils.isEmpty(UserLoginUtils.getInstance().getUserInfoBean().getSdkToken())) {
                urlConn.setRequestProperty("token", UserLoginUtils.getInstance().getUserInfoBean().getSdkToken());
            }

            // 获得结果码
            int responseCode = urlConn.getResponseCode();
            if (responseCode == 200) {
                BufferedReader streamReader = new BufferedReader(new InputStreamReader(urlConn.getInputStream()));

                // Load the results into a StringBuilder
                String inputStr;
                StringBuilder builder = new StringBuilder();
                // readLine drops line breaks, so a body over several lines is joined into one
                // line.
                while ((inputStr = streamReader.readLine()) != null)
                    builder.append(inputStr);
                streamReader.close();
                urlConn.disconnect();

                String response = builder.toString();
                LogUtil.getInstance().e(TAG, "doRequest Response : " + response);
                return response;
            } else {
                LogUtil.getInstance().e(TAG, "doGetRequest Error. code = " + responseCode);
                // A status such as 404 becomes the string "responseCode=404", which callers
                // receive in place of a body.
                return String.format("responseCode=%s", responseCode);
            }
        } catch (MalformedURLException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Shortcut for a POST with the common fields and no extra headers or user fields.
     */
    public static String doRequest(String path, String params) {
        return doRequestWithHeader(path, params, null, true, false);
    }

    /**
     * 请求数据
     */
    public static String doRequestWithHeader(String path, String params, Map<String, String> extraHeader, boolean isCommonParamsMust, boolean isCommonUserParamsMust) {
        // Stays an empty object unless params parses. Null or empty params become "{}". If params
        // is not valid JSON, the error is logged and params is sent as given. If user fields are
        // then requested, params is rebuilt from this still-empty object and holds only the user
        // fields. Example: "{\"a\":1}" with common fields on gives a body with a plus version,
        // sdkVersion and so on.
        JSONObject jsonObject = new JSONObject();

        // 添加一些公共参数
        if (isCommonParamsMust) {
            try {
                jsonObject = TextUtils.isEmpty(params) ? new JSONObject() : new JSONObject(params);
                jsonObject = addCommonParam(jsonObject);
                params = jsonObject.toString();
            } catch (JSONException e) {
                e.printStackTrace();
                Log.e(TAG, "doRequest:123 " + e.toString());
            }
        } else {
            try {
                jsonObject = TextUtils.isEmpty(params) ? new JSONObject() : new JSONObject(params);
                params = jsonObject.toString();
            } catch (JSONException e) {
                e.printStackTrace();
                Log.e(TAG, "doRequest:123 " + e.toString());
            }
        }
        // addUserCommonParam edits jsonObject in place, so the body string has to be regenerated
        // from it afterwards.
        if (isCommonUserParamsMust) {
            addUserCommonParam(jsonObject);
            params = jsonObject.toString();
        }

        try {
            URL url = new URL(path);
            HttpURLConnection connection = (HttpURLConnection) url.openConnection();
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/json");

            // Extra headers are set before the token, so when the user is logged in a "token"
            // entry here is replaced by the session token.
            if (extraHeader != null) {
                for (String header : extraHeader.keySet()) {
                    connection.setRequestProperty(header, extraHeader.get(header));
                }
            }

            // Unlike the GET path, the token is sent based on SDKAppService.isLogin and a non-null
            // bean, without checking that the token is non-empty.
            if (SDKAppService.isLogin && UserLoginUtils.getInstance().getUserInfoBean() != null) {
                connection.setRequestProperty("token", UserLoginUtils.getInstance().getUserInfoBean().getSdkToken());
            }

            LogUtil.getInstance().e(TAG, IFS);
            LogUtil.getInstance().e(TAG, "doRequest Url : " + path);
            LogUtil.getInstance().e(TAG, "doRequest Body : " + params);

            // Connecting and reading are each limited to 30 000 ms; a timeout ends in the catch
            // below and returns null.
            connection.setConnectTimeout(30000);
            connection.setReadTimeout(30000);
            OutputStream os = connection.getOutputStream();
            // getBytes uses the platform default charset, and the reply is decoded the same way
            // further down.
            os.write(params.getBytes());
            os.flush();
            os.close();

            int responseCode = connection.getResponseCode();
            if (responseCode == 200) {
                InputStream is = connection.getInputStream();
                // When there is no input stream, SDKAppService.flag is set and null is returned,
                // the same as for a failed request.
                if (null == is){
                    LogUtil.getInstance().e(TAG,"没有输入流========");
                    SDKAppService.flag = true;
                    return null;
                }
                byte[] bytes = getBytesByInputStream(is);
                is.close();
                connection.disconnect();

                String response = new String(bytes);
                LogUtil.getInstance().e(TAG, "doRequest Response : " + response);
                V2Safe.handle(response);
                return response;
            } else {
                LogUtil.getInstance().e(TAG, "doRequest Error. code = " + responseCode);
                return String.format("responseCode=%s", responseCode);
            }

        } catch (Exception e) {
            // Any exception, including one thrown from the body-building steps above, is logged
            // with its full trace and turned into null.
            LogUtil.getInstance().e(TAG, "请求失败 , " + getStackElement(e));
            return null;
        }
    }

    /**
     * 流 --> 字节数组
     */
    private static byte[] getBytesByInputStream(InputStream is) {
        // Copies the stream in 8 KB chunks until read returns 0 or -1. It returns null on an
        // IOException; new String(null) in the caller then throws, and that lands in
        // doRequestWithHeader's catch. Closing bis also closes the given stream, so the caller's
        // is.close() closes it a second time.
        BufferedInputStream bis = new BufferedInputStream(is);
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        BufferedOutputStream bos = new BufferedOutputStream(baos);
        byte[] buffer = new byte[1024 * 8];
        int length = 0;
        try {
            while ((length = bis.read(buffer)) > 0) {
                bos.write(buffer, 0, length);
            }
            bos.flush();
            return baos.toByteArray();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                bos.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            try {
                bis.close();
            } catch (IOException e) {
                e.printStackTrace();
            }

        }
        return null;
    }

    /**
     * The first call's context is the one kept. Later calls return the same instance and replace
     * ctx only if it has become null.
     */
    public static GetDataImpl getInstance(Context context) {
        if (getdataImpl == null) {
            getdataImpl = new GetDataImpl(context);
        }
        if (ctx == null) {
            ctx = context;
        }

        return getdataImpl;
    }

    /*
     * 格式化错误信息
     */
    public static String getStackElement(Throwable throwable) {
        // Prints the full stack trace into a string for the log, and returns "" if that fails.
        try {
            StringWriter writer = new StringWriter();
            PrintWriter printWriter = new PrintWriter(writer);
            throwable.printStackTrace(printWriter);

            String error = writer.toString();
            return error;
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }


    public ResultCode getUserGameInfo(String params) {
        // POSTs params with the common fields. Null means no reply, so flag becomes true and null
        // is returned. Any string, including "responseCode=500", sets flag to false. A string that
        // is not JSON fails to parse; that is logged, and an empty ResultCode is returned.
        String path = Constants.GAME_INFO();
        String result = null;
        result = doRequest(path, params);
        if (result == null){
            SDKAppService.flag = true;
            return null;
        }
        SDKAppService.flag = false;
        ResultCode resultCode = new ResultCode();
        try {
            JSONObject resultObj = new JSONObject(result);
            resultCode.getUserGameInfo(resultObj);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return resultCode;
    }
}
