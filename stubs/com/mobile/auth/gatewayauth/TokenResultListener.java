// Stand-in for the one-click phone-number sign-in SDK (com.mobile.auth.gatewayauth, vendor AAR, not
// served): the listener that receives the outcome of an environment check or a sign-in token
// request, as a JSON string {"code": ..., "msg": ...}.
package com.mobile.auth.gatewayauth;

public interface TokenResultListener {
    void onTokenSuccess(String ret);

    void onTokenFailed(String ret);
}
