/*
 * Describes a POST to the login-filter path that carries the account and device identifiers, oaid,
 * guestid and androidId held in its public fields.
 */
package com.dralato.release.boxlibrary.sdk.api;

import com.dralato.release.boxlibrary.sdk.net.HttpEngine;
import com.dralato.release.boxlibrary.sdk.net.StringRequest;

import java.util.HashMap;
import java.util.Map;

public class InterceptApi extends StringRequest {

    public String appId;
    public String platformId;
    public String uid;
    public String deviceId;
    /**
     * Every request of this class sends clientType "1".
     */
    public final String clientType = "1";
    public String oaid;
    public String guestid;
    public String androidId;

    @Override
    public HttpEngine.Method getMethod() {
        return HttpEngine.Method.POST;
    }

    @Override
    public String getUrl() {
        return Url.BASE_URL + Url.INTERCEPT_URL;
    }

    @Override
    public Map<String, String> getParams() {
        // An initial capacity of 16 holds the eight entries; any field left unassigned goes in as
        // a null value.
        Map<String, String> params = new HashMap<>(16);
        params.put("appId", appId);
        params.put("platformId", platformId);
        params.put("uid", uid);
        params.put("deviceId", deviceId);
        params.put("clientType", clientType);
        params.put("oaid", oaid);
        params.put("guestid", guestid);
        params.put("androidId", androidId);
        return params;
    }
}
