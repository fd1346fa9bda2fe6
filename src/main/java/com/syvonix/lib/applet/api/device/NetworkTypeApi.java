/*
 * Serves the applet call getNetworkType by asking NetworkUtils for the current connection type and
 * returning it as a networkType field. A null type is reported as none, and any other value is
 * lowercased.
 */
package com.syvonix.lib.applet.api.device;

import android.content.Context;

import com.syvonix.lib.applet.api.BaseApi;
import com.syvonix.lib.applet.interfaces.ICallback;
import com.syvonix.lib.applet.modules.common.NetworkUtils;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Locale;

/**
 * 获取网络类型
 */
public class NetworkTypeApi extends BaseApi {

    public NetworkTypeApi(Context context) {
        super(context);
    }

    @Override
    public String[] apis() {
        return new String[]{"getNetworkType"};
    }

    @Override
    public void invoke(String callbackId, JSONObject param, ICallback callback) {
        // The name passed in is checked against the single supported API, and any other name
        // returns without calling back.
        if ("getNetworkType".equals(callbackId)) {
            String networkType = NetworkUtils.getNetworkType(getContext());
            if (networkType == null) {
                networkType = "none";
            } else {
                // Locale.ROOT keeps the lowercasing independent of the device language, so for
                // example WIFI always becomes wifi.
                networkType = networkType.toLowerCase(Locale.ROOT);
            }
            try {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("networkType", networkType);
                callback.onSuccess(jsonObject);
            } catch (JSONException e) {
                e.printStackTrace();
                // A failure to build the JSON reply is reported as a plain failure, after the
                // stack trace is printed.
                callback.onFail();
            }
        }
    }
}
