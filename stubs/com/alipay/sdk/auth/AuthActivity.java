// Stand-in for com.alipay.sdk.auth.AuthActivity, which the served alipaysdk-android 15.8.12 lacks (it
// belongs to the older SDK): the screen that would run Alipay's web auth page. No Alipay service is
// reached from this device, so the auth answers "cancelled": the screen sets RESULT_CANCELED and
// closes at once, without showing a page. The static helpers are the ones the app's callbacks call
// on it; with no page there is no web view and no script bridge to serve.
package com.alipay.sdk.auth;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;

public class AuthActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_CANCELED);
        finish();
    }

    /** Hands a script-bridge message to the page; there is no page, so it is dropped. */
    public static void sq(AuthActivity activity, Object message) {
    }

    /** Runs the page's pending step; there is no page, so there is nothing to run. */
    public static void qsech(AuthActivity activity) {
    }

    /** The page's web view: none, since the stand-in shows no page. */
    public static WebView tch(AuthActivity activity) {
        return null;
    }
}
