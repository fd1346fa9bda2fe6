// Stand-in for com.alipay.sdk.auth.APAuthInfo, which the served alipaysdk-android 15.8.12 lacks (it
// belongs to the older SDK): the parameters of a web auth request; the callers read the URI that
// the result is redirected to.
package com.alipay.sdk.auth;

public class APAuthInfo {
    private String redirectUri;

    public String getRedirectUri() {
        return redirectUri;
    }
}
