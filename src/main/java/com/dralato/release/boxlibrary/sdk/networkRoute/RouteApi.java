package com.dralato.release.boxlibrary.sdk.networkRoute;

import com.dralato.release.boxlibrary.sdk.net.StringRequest;

/**
 * GET of the SDK route: the reply's "result" is the Base64 API host wrapped in one character
 * on each side.
 */
public class RouteApi extends StringRequest {

    @Override
    public String getUrl() {
        return System.getProperty("app.sdk.route.sdk", "http://203.0.113.7/GetSdkJson?pf=android_yiyuan_sdk");
    }
}
