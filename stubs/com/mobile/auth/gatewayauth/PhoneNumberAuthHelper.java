// Stand-in for the one-click phone-number sign-in SDK (com.mobile.auth.gatewayauth, vendor AAR, not
// served). This device has no carrier gateway to ask, so one-click sign-in is always unavailable:
// every token request answers onTokenFailed with CODE_ENV_UNAVAILABLE (posted
// to the main thread, as a carrier answer would arrive), and the app falls back to SMS sign-in.
// No sign-in page is ever shown.
package com.mobile.auth.gatewayauth;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

public class PhoneNumberAuthHelper {
    /** The code of every answer: the terminal cannot use one-click sign-in. */
    public static final String CODE_ENV_UNAVAILABLE = "600024";

    private static PhoneNumberAuthHelper instance;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private TokenResultListener listener;

    private PhoneNumberAuthHelper(TokenResultListener listener) {
        this.listener = listener;
    }

    public static synchronized PhoneNumberAuthHelper getInstance(Context context, TokenResultListener listener) {
        if (instance == null) {
            instance = new PhoneNumberAuthHelper(listener);
        } else {
            instance.listener = listener;
        }
        return instance;
    }

    public void setAuthListener(TokenResultListener listener) {
        this.listener = listener;
    }

    public void getLoginToken(Context context, int timeout) {
        reportUnavailable();
    }

    public void quitLoginPage() {
    }

    private void reportUnavailable() {
        final TokenResultListener target = listener;
        if (target == null) {
            return;
        }
        JSONObject ret = new JSONObject();
        try {
            ret.put("code", CODE_ENV_UNAVAILABLE);
            ret.put("msg", "one-click sign-in is not available on this device");
        } catch (JSONException ignored) {
        }
        final String text = ret.toString();
        mainHandler.post(() -> target.onTokenFailed(text));
    }
}
