/*
 * Runs the network calls behind the platform adapter: a server-side session check shown as toasts,
 * a signature request for payments, and a uid lookup that turns a login token into a
 * UserInfoModel. checkSign and getuid report through the callbacks the caller passes in, and
 * checkSign hands the signature to OnGetSign on the UI thread. sign and signByMD5 build a local
 * MD5 signature from key-sorted parameters joined with a secret, using the md5 helper.
 */
package com.dralato.release.boxlibrary.coreBox.platform;

import android.app.Activity;
import android.util.Log;
import android.widget.Toast;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.dralato.release.boxlibrary.coreBox.net.YYHttp;
import com.dralato.release.boxlibrary.coreBox.net.bean.RError;
import com.dralato.release.boxlibrary.coreBox.net.bean.RResult;
import com.dralato.release.boxlibrary.coreBox.net.interfaces.YYNetCallBack;
import com.dralato.release.boxlibrary.coreBox.net.utils.NetTextUtils;
import com.dralato.release.boxlibrary.sdk.ICallback;
import com.dralato.release.boxlibrary.sdk.api.Url;
import com.dralato.release.boxlibrary.sdk.model.UserInfoModel;
import com.dralato.release.boxlibrary.sdk.net.JsonResponse;
import com.dralato.release.boxlibrary.sdk.net.NetTask;
import com.dralato.release.boxlibrary.sdk.net.Request;
import com.dralato.release.boxlibrary.sdk.service.LoginService;
import com.dralato.release.boxlibrary.sdk.util.SDKLog;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

import org.json.JSONObject;

public class NetHandle {

    /**
     * Shares YXFPlatform's tag so both classes log under one name.
     */
    private static final String TAG = YXFPlatform.TAG;


    /**
     * Posts the session, platform and app ids and toasts the raw server data. When the app.box.cp
     * system property is set, it replaces the endpoint in both test and live modes; isTest only
     * picks the default.
     */
    public static void ServerCheckLogin(Activity activity, String sessionId, String platformId, String appId, boolean isTest) {
        String url;
        if (isTest) {
            url = System.getProperty("app.box.cp", "https://release-test.boxsdk.example/cp/getuseridinfo");
        } else {
            url = System.getProperty("app.box.cp", "https://release.boxsdk.example/cp/getuseridinfo");
        }
        HashMap<String, String> mapC = new HashMap<String, String>();
        mapC.put("sessionId", sessionId);
        mapC.put("platformId", platformId);
        mapC.put("appId", appId);
        YYHttp.Post(url, mapC, new YYNetCallBack() {
            @Override
            public void onFail(RError rError) {
                Toast toast =
                        Toast.makeText(activity, " ser 验证, fail", Toast.LENGTH_LONG);
                toast.show();
                VdsAgent.showToast(toast);
            }

            @Override
            public void onSucces(RResult rResult) {
                if (rResult != null) {
                    // Only the non-null success toast is posted to the activity's UI thread; the
                    // other toasts are shown straight from the callback.
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Log.e("123123", rResult.getData() + "        ");
                            Toast toast =
                                    Toast.makeText(activity, " ser 验证, " + rResult.getData(), Toast.LENGTH_LONG);
                            toast.show();
                            VdsAgent.showToast(toast);
                        }
                    });

                } else {
                    Toast toast =
                            Toast.makeText(activity, " ser 验证, null", Toast.LENGTH_LONG);
                    toast.show();
                    VdsAgent.showToast(toast);
                }
            }
        });
    }
/**
 * 获取签名
 * */
public static void checkSign(final ICallback callback, final Activity activity, String amountyuan, String pid, String server_id, String amount, String role_Id, String orderId, String uid, final OnGetSign onGetSign) {
    Map<String, String> map = new HashMap<String, String>();
    map.put("appId", amountyuan);
    map.put("platformId", pid);
    map.put("roleId", server_id);
    map.put("money", amount);
    map.put("serverId", role_Id);
    map.put("cpOrderId", orderId);
    map.put("uid", uid);
    SDKLog.e(TAG, "Method->checkSign map toString " + map.toString());
    // The first argument, amountyuan, is sent as appId, server_id as roleId and role_Id as
    // serverId. pay passes the role id and the server id in those slots, so each value lands on
    // its matching key.
    SignApi request = new SignApi();
    request.setAppId(amountyuan);
    request.setPlatformId(pid);
    request.setRoleId(server_id);
    request.setMoney(amount);
    request.setServerId(role_Id);
    request.setCpOrderId(orderId);
    request.setUid(uid);

    request.setResponse(new JsonResponse() {
        @Override
        public void requestError(String rError) {
            super.requestError(rError);
            SDKLog.e(TAG, "Method->checkSign->rError " + rError);

            // A failed request reports code 3 with the message and then code 8, so the caller
            // receives both calls in that order; onGetSign is not invoked.
            callback.onError(3, "支付异常, msg = " + rError);
            callback.onError(8, "PAY_JUST_FINISHED, msg=" + rError);
        }

        @Override
        public void requestSuccess(JSONObject rResult) {
            super.requestSuccess(rResult);
            SDKLog.e(TAG, "Method->checkSign->onSucces " + rResult);
            if (rResult != null) {
                SDKLog.e(TAG, "Method->checkSign->onSucces " + rResult.toString());

                // The signature is read from the sigin key. A missing key yields the text null,
                // which is still passed on.
                final String sigin = rResult.opt("sigin") + "";  //sigin

                if (onGetSign != null) {
                    // onGetSign is posted to the activity's UI thread; in pay it calls
                    // GameSDKApi.pay.
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            onGetSign.get(sigin);
                        }
                    });

                }
            } else {
                callback.onError(3, "支付异常, msg=" + rResult);
                callback.onError(8, "PAY_JUST_FINISHED,msg=" + rResult);
            }
        }
    });
    // The request is sent through a NetTask, and the JsonResponse handlers above deliver the
    // outcome.
    NetTask baseTask = new NetTask();
    baseTask.execute(new Request[]{request});
}



    /**
     * Exchanges the token from the SDK login for the user's uid, token and name. The first
     * argument is stored as appId, and pid as pid, in the UserInfoModel handed to LoginSuccess.
     */
    public static void getuid(final String amountyuan, String pid, String token, final LoginService.GameLoginListener gameLoginListener) {
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("appId", amountyuan);
        map.put("platformId", pid);
        map.put("token", token);
        SDKLog.e(TAG, "Method->getuid map toString " + map.toString());

        String getUIDUrl = Url.BASE_URL + "account/getuid";

        // Builds the GET request URL from the account/getuid address and the appId, platformId and
        // token map.
        String newUrl = NetTextUtils.getRqstUrl(getUIDUrl, map);

        SDKLog.e(TAG, "request url = " + newUrl);

        SDKLog.e(TAG, "Method->login->loginSuccess->getuid");

        YYHttp.Get(newUrl, new YYNetCallBack() {
            @Override
            public void onFail(RError rError) {
                SDKLog.e(TAG, "Method->login->loginSuccess->getuid->onFail: " + rError.toString());
                gameLoginListener.LoginFail("" + rError);
            }

            @Override
            public void onSucces(RResult rResult) {
                if (rResult != null) {
                    String str = rResult.getData();
                    SDKLog.e(TAG, "Method->login->loginSuccess->getuid->onSucces  " + str);
                    GetNewToken getNewToken = new GetNewToken(str);
                    // Success requires the code field to equal 0. The session id given to the game
                    // is the token in the reply, not the one that was sent.
                    if (getNewToken.isSuc()) {
                        GetNewToken.NewData newData = getNewToken.getData();

                        UserInfoModel userInfoModel = new UserInfoModel();
                        String username = newData.getUsername();
                        String userid = newData.getUserid();
                        String token = newData.getToken();

                        userInfoModel.sessionId = token;
                        userInfoModel.id = userid;
                        userInfoModel.userName = username;
                        userInfoModel.appId = amountyuan;
                        userInfoModel.pid = pid;
                        gameLoginListener.LoginSuccess(userInfoModel);
                    } else {
                        gameLoginListener.LoginFail("" + rResult.getData());
                    }
                    Log.e(TAG, "GETUID_GETUID = [" + str + "]");
                } else {
                    // A null result is only logged, so neither LoginSuccess nor LoginFail is
                    // called for it.
                    SDKLog.e(TAG, "Method->login->loginSuccess->getuid->onSucces  rResult is null");
                }
            }
        });
    }
/**
 * Hashes the string's bytes, in the platform default charset, with MD5 and returns 32 lowercase
 * hex digits. Each byte is masked to 0 to 255 and padded, so a byte of 0x0a becomes 0a rather than
 * a.
 */
private static String md5(String string) {
            StringBuilder hex = new StringBuilder();
            MessageDigest bytes = null;
            try {
                bytes = MessageDigest.getInstance("MD5");
            } catch (NoSuchAlgorithmException e) {
            }
            bytes.reset();
            bytes.update(string.getBytes());
            byte[] digestBytes = bytes.digest();
            hex.setLength(0);
            for (int i = 0; i < digestBytes.length; ++i) {
                int temp = digestBytes[i] & 255;
                if (temp < 16) {
                    hex.append('0');
                }
                hex.append(Integer.toHexString(temp));
            }

            return hex.toString();
        }
        
    /**
     * Signs six fields with signByMD5: productId is sent as roleId, price as zoneId and total as
     * amount. Sorted, the keys come out as amount, appId, cpOrderId, roleId, uid, zoneId.
     */
    public static String sign(String gameId, String uid, String orderNo, String productId, String price, String total, String appSecret) {
    Map<String, Object> params = new HashMap<>();
    params.put("appId", gameId);
    params.put("uid", uid);
    params.put("cpOrderId", orderNo);
    params.put("roleId", productId);
    params.put("zoneId", price);
    params.put("amount", total);
    return NetHandle.signByMD5(params, appSecret);
}
    /**
     * 使用md5方式生成签名
     *
     * @param params 待签名的 参数列表
     * @param secret 签名秘钥
     * @return 经过签名的字符串
     */
    public static String signByMD5(Map<String, Object> params, String secret) {
        // An empty map is rejected because the trim of the trailing separator below needs at least
        // one entry.
        if (params == null || params.isEmpty()) {
            throw new RuntimeException("params can't be empty");
        }
        // Keys are ordered by String.compareTo, which is case sensitive and puts uppercase before
        // lowercase, so the signature depends on the exact spelling of each key.
        Map<String, Object> sortedParams = new TreeMap<String, Object>(new Comparator<String>() {
            @Override
            public int compare(String a, String b) {
                return a.compareTo(b);
            }
        });
        sortedParams.putAll(params);
        StringBuilder sb = new StringBuilder();
        Set<Map.Entry<String, Object>> entrys = sortedParams.entrySet();
        for (Map.Entry<String, Object> entry : entrys) {
            // Values are joined by their string form, so a null value contributes the text null.
            sb.append(entry.getKey() + "=" + entry.getValue() + "&");
        }
        // Example: params {b=2, a=1} with secret s become a=1&b=2 once the trailing & is dropped.
        // The hash is then taken of a=1&b=2s, with the secret appended directly and no separator.
        String str = sb.substring(0, sb.length() - 1);
        return NetHandle.md5(str.concat(secret));
    }
}
