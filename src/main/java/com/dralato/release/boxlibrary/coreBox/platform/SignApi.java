package com.dralato.release.boxlibrary.coreBox.platform;

import com.dralato.release.boxlibrary.sdk.api.Url;
import com.dralato.release.boxlibrary.sdk.net.HttpEngine;
import com.dralato.release.boxlibrary.sdk.net.StringRequest;

import java.util.HashMap;
import java.util.Map;

/**
 * Asks the server to sign a pay order; the reply carries the signature under "sigin".
 */
public class SignApi extends StringRequest {

    private String appId;
    private String platformId;
    private String roleId;
    private String money;
    private String serverId;
    private String cpOrderId;
    private String uid;

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setPlatformId(String platformId) {
        this.platformId = platformId;
    }

    public void setRoleId(String roleId) {
        this.roleId = roleId;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public void setServerId(String serverId) {
        this.serverId = serverId;
    }

    public void setCpOrderId(String cpOrderId) {
        this.cpOrderId = cpOrderId;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    @Override
    public HttpEngine.Method getMethod() {
        return HttpEngine.Method.POST;
    }

    @Override
    public String getUrl() {
        return Url.BASE_URL + "account/order/sign";
    }

    @Override
    public Map<String, String> getParams() {
        Map<String, String> params = new HashMap<>();
        params.put("appId", appId);
        params.put("platformId", platformId);
        params.put("roleId", roleId);
        params.put("money", money);
        params.put("serverId", serverId);
        params.put("cpOrderId", cpOrderId);
        params.put("uid", uid);
        return params;
    }
}
