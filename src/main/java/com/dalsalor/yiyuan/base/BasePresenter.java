/*
 * Static helpers that turn a caller's parameter map into request data. Every builder first passes
 * the map through addCommonParams, which adds device, app, channel and identity fields in place.
 * The result is then returned as a GET query map, appended to a URL, serialized as a JSON body, or
 * signed before serialization. GET paths URL-encode expandJson and POST paths send it raw.
 * Multipart bodies for file upload are built separately and get no common fields.
 */
package com.dalsalor.yiyuan.base;

import android.os.Build;
import android.text.TextUtils;

import cn.dalsalor.anjiukey.DataSign;
import cn.dalsalor.anjiukey.N;
import cn.dalsalor.anjiukey.PostEntry;

import com.dalsalor.yiyuan.app.BTApp;
import com.dalsalor.yiyuan.manager.ChannelManager;
import com.dalsalor.yiyuan.manager.GlobalDataManager;
import com.dalsalor.yiyuan.manager.GuestIdManager;
import com.dalsalor.yiyuan.manager.InitDataManager;
import com.dalsalor.yiyuan.utils.AppSessionHelper;
import com.dalsalor.yiyuan.utils.AppUtils;
import com.dalsalor.yiyuan.utils.GsonUtils;
import com.dalsalor.yiyuan.utils.AppLogUtil;
import com.dalsalor.yiyuan.utils.MmkvPrefs;
import com.dalsalor.yiyuan.utils.NetworkUtils;
import com.dalsalor.yiyuan.utils.StringUtils;

import common.PrefKeys;

import io.reactivex.disposables.Disposable;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public abstract class BasePresenter<V> {

    public Map<String, Disposable> disposables = new HashMap<>();

    /**
     * The empty suffix means no suffixName part is added.
     */
    public static RequestBody buildFileBody(List<String> files, int type) {
        return buildMultipartBody(files, type, "");
    }


    public static RequestBody buildPostBody(Map<String, Object> params) {
        // Mutates the caller's map, which also holds the common fields after the call.
        addCommonParams(params, false);
        AppLogUtil.log("", "YiYuan PostBody:" + GsonUtils.Companion.toJson(params));
        return buildJsonBody(params);
    }

    /** Same as buildGetParams, under the name the repositories use. */
    public static Map<String, Object> setGetParams(Map<String, Object> params) {
        return buildGetParams(params);
    }

    /** Same as buildPostBody, under the name the repositories use. */
    public static RequestBody setPostParams(Map<String, Object> params) {
        return buildPostBody(params);
    }

    public static RequestBody buildJsonBody(Object object) {
        // Serializes any object with Gson into a UTF-8 JSON body.
        return RequestBody.create(MediaType.parse("application/json;charset=utf-8"), GsonUtils.Companion.toJson(object));
    }

    public static RequestBody setPostParams_encode(Map<String, Object> params) {

        // Initializes the signer, turns the JSON of the params into a PostEntry, and sends that
        // entry's JSON as the body.
        addCommonParams(params, false);

        DataSign dataSign = new DataSign();

        N.getInstance().init("YOUR_SIGN_KEY");

        PostEntry postEntry = dataSign.encodePost(GsonUtils.Companion.toJson(params));
        AppLogUtil.log("", "YiYuan PostBody:" + GsonUtils.Companion.toJson(postEntry));
        return buildJsonBody(postEntry);
    }


    /**
     * Appends "?" only if the url has none, then adds "&key=value" for each non-null entry using
     * toString, without encoding. For example, "/list" with {page=2} becomes
     * "/list?&page=2&os=1&…", in the map's iteration order; only expandJson arrives already
     * URL-encoded.
     */
    public static String buildGetUrl(String url, Map<String, Object> parameters) {
        StringBuffer buffer = new StringBuffer(url);
        Map<String, Object> params = buildGetParams(parameters);
        if (!buffer.toString().contains("?")) {
            buffer.append("?");
        }

        // 此处url中直接拼接object，不做URLEncoder.encode
        Set set = params.entrySet();
        Iterator it = set.iterator();
        while (it.hasNext()) {
            Map.Entry entry = (Map.Entry) it.next();
            if (entry.getValue() != null) {
                buffer.append(String.format("&%s=%s", entry.getKey(), entry.getValue()));
            }
        }
        return buffer.toString();
    }

    public static Map<String, Object> buildGetParams(Map<String, Object> params) {
        // Uses true so that expandJson is URL-encoded for query use; the same map is returned, not
        // a copy.
        addCommonParams(params, true);

        AppLogUtil.log("", "YiYuan GetMap:" + params);
        return params;
    }

    public static Map<String, Object> createParams() {
        return new HashMap<>();
    }

    /**
     * 公共参数，作为请求的 QueryMap 发送
     */
    public static Map<String, Object> getCommonHeaders() {
        // Builds a fresh map containing only the common fields.
        return buildGetParams(createParams());
    }

    /**
     * Writes into params and returns the same map, overwriting caller values that use the same
     * keys. guestId is stored under guestId, guestid and imei. userid is added only when
     * non-empty, and isEmulator is sent as 1 or 0. Because UTF-8 is always supported, the encoding
     * catch does not run in practice.
     */
    public static Map<String, Object> addCommonParams(Map<String, Object> params, boolean needEncodeM) {
        long currentTime = currentTimestamp();
        params.put("os", 1);
        params.put("clientType", 1);
        params.put("timestamp", currentTime);
        params.put("androidId", AppSessionHelper.getGlobalConfig(AppSessionHelper.getAppContext()));
        params.put("wexinChannel", MmkvPrefs.getStringWithContextDefault(BTApp.getContext(), PrefKeys.wxAppIdKey, ""));
        params.put("versionName", BTApp.version);
        params.put("version", BTApp.versionCode);
        params.put("versionCode", BTApp.versionCode);
        params.put("mac", "");
        params.put("manufacturer", Build.MANUFACTURER);
        params.put("ua", BTApp.getUa());
        params.put("model", AppSessionHelper.getDeviceModel());
        params.put("systemVersion", AppSessionHelper.getSystemVersion()); // 系统版本
        params.put("packageName", AppUtils.getPackageName());
        params.put("networkType", NetworkUtils.getNetworkType(BTApp.getContext())); // 网络类型
        if (needEncodeM) {
            try {
                params.put("expandJson", URLEncoder.encode(AppSessionHelper.getChannelInfo(), "UTF-8"));
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        } else {
            params.put("expandJson", AppSessionHelper.getChannelInfo());
        }
        params.put("oaid", GlobalDataManager.getInstance().getOaid());
        // guestid
        String guestId = GuestIdManager.getInstance().getGuestId();
        params.put("guestId", guestId);
        params.put("guestid", guestId);
        params.put("pcguestid", ChannelManager.Companion.getInstance().getGuestId());

        // imei 以 guestId 填充
        params.put("imei", guestId);
        if (!TextUtils.isEmpty(AppSessionHelper.getUserId())) {
            params.put("userid", AppSessionHelper.getUserId());
        }

        //是否是模拟器
        params.put("isEmulator", AppSessionHelper.isEmulator(BTApp.getContext())?1:0);

        params.put("packageUpdateStatus", ChannelManager.Companion.getInstance().getUpdateStatus());
        params.put("packageType", InitDataManager.INSTANCE.getPackageType());
        return params;
    }

    public static long currentTimestamp() {
        return System.currentTimeMillis();
    }

    /**
     * 上传文件
     */
    public static RequestBody buildMultipartBody(List<String> paths, int type, String suffixName) {
        // Each non-empty path becomes a "files" part whose filename is the URL-encoded path; null
        // or empty paths are skipped. type is added only when non-zero, and suffixName only when
        // non-empty. For example, paths ["", "/a b.jpg"] with type 2 yield one file part named
        // "%2Fa+b.jpg" plus type "2".
        RequestBody requestFile;
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        for (int i = 0; i < paths.size(); i++) {
            String path = paths.get(i);
            if (!TextUtils.isEmpty(path)) {
                try {
                    requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), new File(path));
                    builder.addFormDataPart("files", URLEncoder.encode(path, "UTF-8"), requestFile);
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
            }
        }
        if (type != 0)
            builder.addFormDataPart("type", type + "");
        if (StringUtils.isNotEmpty(suffixName))
            builder.addFormDataPart("suffixName", suffixName);
        return builder.build();
    }
}
