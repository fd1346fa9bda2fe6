/*
 * Builds the common request parameters. Device details saved as a JSON string by UserInfoHelper
 * are parsed into a NetBaseBean, then copied into the caller's map along with Build values and a
 * millisecond timestamp. setGetParams and setPostParams are the two entry points, and both fill
 * the given map in place. The GET path URL-encodes expandJson so it can go into a query string.
 * The POST path serializes the whole map into a JSON request body.
 */
package com.norteria.webgame.util;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.norteria.webgame.bean.NetBaseBean;
import com.norteria.webgame.helper.UserInfoHelper;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class BaseNetPresenter<V> {

    /**
     * With a null context, deviceInfo stays empty and JSONObject rejects it, so the bean comes
     * back unfilled. On any parse failure the exception is logged and the bean keeps whatever was
     * set before it. Keys missing from valid JSON are read with optString and so never throw.
     */
    private static com.norteria.webgame.bean.NetBaseBean getBean(Context context) {
        com.norteria.webgame.bean.NetBaseBean bean = new com.norteria.webgame.bean.NetBaseBean();
        String deviceInfo = "";
        if (context != null) {
            deviceInfo = UserInfoHelper.INSTANCE.getDevices(context);
        }
        try {
            JSONObject jsonObject = new JSONObject(deviceInfo);
            bean.setAndroidId(jsonObject.optString("androidId"));
            bean.setVersionName(jsonObject.optString("versionName"));
            // The JSON versionCode value fills both version and versionCode.
            bean.setVersion(jsonObject.optString("versionCode"));
            bean.setVersionCode(jsonObject.optString("versionCode"));
            bean.setUa(jsonObject.optString("ua"));
            bean.setPackageName(jsonObject.optString("packageName"));
            bean.setNetworkType(jsonObject.optString("networkType"));
            bean.setExpandJson(jsonObject.optString("expandJson"));
            bean.setOaid(jsonObject.optString("oaid"));
            // The JSON key guestid fills the bean's uuid field.
            bean.setUuid(jsonObject.optString("guestid"));
            bean.setUserid(jsonObject.optString("userid"));
            bean.setPcguestid(jsonObject.optString("pcguestid"));
            bean.setEmulator(jsonObject.optString("isEmulator"));
            bean.setWexinChannel(jsonObject.optString("wexinChannel"));

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return bean;
    }

    /**
     * Serializes any object with WebGsonUtils and wraps the text as a UTF-8 JSON body.
     */
    public static RequestBody getRequestBodyWithParams(Object map) {
        String toJson = WebGsonUtils.Companion.toJson(map);
        return RequestBody.create(MediaType.parse("application/json;charset=utf-8"), toJson);
    }

    public static long getTime() {
        return System.currentTimeMillis();
    }

    /**
     * Writes a fixed set of keys into map and returns that same map, so values the caller stored
     * under these keys are overwritten. isGet only changes how expandJson is stored.
     */
    public static Map<String, Object> params(Context context, Map<String, Object> map, boolean isGet) {
        NetBaseBean bean = getBean(context);
        // 系统类型
        long time = getTime();
        map.put("os", 1);
        // 客户端类型
        map.put("clientType", 1);
        // 时间戳
        map.put("timestamp", time);
        map.put("androidId", bean.getAndroidId());
        map.put("wexinChannel", bean.getWexinChannel());
        map.put("versionName", bean.getVersionName());
        map.put("version", bean.getVersion());
        map.put("versionCode", bean.getVersionCode());
        map.put("mac", "");
        map.put("manufacturer", Build.MANUFACTURER);
        map.put("ua", bean.getUa());
        map.put("model", Build.MODEL);
        map.put("systemVersion", Build.VERSION.RELEASE);
        map.put("packageName", bean.getPackageName());
        map.put("networkType", bean.getNetworkType());
        if (isGet) {
            try {
                // If encoding throws UnsupportedEncodingException, the exception is logged and
                // expandJson is not added at all.
                map.put("expandJson", URLEncoder.encode(bean.getExpandJson(), "UTF-8"));
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        } else {
            map.put("expandJson", bean.getExpandJson());
        }
        map.put("oaid", bean.getOaid());
        String uuid = bean.getUuid();
        // The same guest id goes out under three keys: guestId, guestid and imei.
        map.put("guestId", uuid);
        map.put("guestid", uuid);
        map.put("pcguestid", bean.getPcguestid());
        // 游戏内部imei改为新的guestid
        map.put("imei", uuid);
        // userid is added only when non-empty, so the key is absent rather than blank.
        if (!TextUtils.isEmpty(bean.getUserid())) {
            map.put("userid", bean.getUserid());
        }
        map.put("isEmulator", bean.isEmulator());
        return map;
    }

    public static Map<String, Object> setGetParams(Context context, Map<String, Object> map) {
        params(context, map, true);
        WebLogUtils.e("", "SampleHost GetMap:" + map.toString());
        return map;
    }

    /**
     * Fills map like setGetParams but keeps expandJson raw, logs the JSON and returns it as the
     * request body.
     */
    public static RequestBody setPostParams(Context context, Map<String, Object> map) {
        params(context, map, false);
        WebLogUtils.e("", "SampleHost PostBody:" + WebGsonUtils.Companion.toJson(map));
        return BaseNetPresenter.getRequestBodyWithParams(map);
    }

}
