/*
 * Builds the POST that asks the server to generate a payment order, sending order, role and device
 * fields plus a fixed version "5.0". getUrl chooses between two order paths based on the platform
 * class named by YYReleaseSDK.fn_name.
 */
package com.dralato.release.boxlibrary.sdk.api;

import com.dralato.release.boxlibrary.sdk.FN;
import com.dralato.release.boxlibrary.sdk.YYReleaseSDK;
import com.dralato.release.boxlibrary.sdk.net.HttpEngine;
import com.dralato.release.boxlibrary.sdk.net.StringRequest;
import com.dralato.release.boxlibrary.sdk.util.SDKUtils;

import java.util.HashMap;
import java.util.Map;

public class OrderGenerateApi extends StringRequest {

    public String appId;
    public String platformId;
    public String uid;
    public final String clientType = "1";
    public String zoneId;        //游戏方服务器Id
    public String roleId;        //游戏角色Id
    public String cpOrderId;     //CP订单号
    public String extInfo;       //CP 扩展字段
    public String amount;        //充值金额
    public String notifyUrl;     //接收支付结果通知的地址
    public String roleName;      //游戏角色名称
    public String fixed;         //固定金额标识
    public String sign;          //签名
    public String loginTime;
    public String deviceId;      //设备编码标识
    public String gold;          //是否支持绑定币


    @Override
    public HttpEngine.Method getMethod() {
        return HttpEngine.Method.POST;
    }

    @Override
    public String getUrl() {
        // The platform object is looked up anew on every getUrl call, so a change to fn_name takes
        // effect on the next request.
        FN fn = (FN) SDKUtils.getObjectByFullPackageName(YYReleaseSDK.fn_name);
        String method = Url.ORDER_GENERATE_URL;

        // A null lookup keeps the default path; only a getFN value containing "YXFPlatform"
        // switches to the getorder path.
        if (fn != null && fn.getFN().contains("YXFPlatform")) {
            method = "account/order/getorder";
        }
        return Url.BASE_URL + method;
    }

    @Override
    public Map<String, String> getParams() {
        Map<String, String> params = new HashMap<>();
        params.put("appId", appId);
        params.put("platformId", platformId);
        params.put("uid", uid);
        params.put("zoneId", zoneId);
        params.put("roleId", roleId);
        params.put("roleName", roleName);
        params.put("cpOrderId", cpOrderId);
        params.put("extInfo", extInfo);
        params.put("amount", amount);
        params.put("notifyUrl", notifyUrl);
        params.put("fixed", fixed);
        params.put("loginTime", loginTime);
        params.put("deviceId", deviceId);
        params.put("clientType", clientType);
        params.put("gold", gold);
        // The version is fixed here, and sign is passed on as the caller set it rather than
        // computed in this class.
        params.put("ver", "5.0");
        params.put("sign", sign);
        return params;
    }
}
