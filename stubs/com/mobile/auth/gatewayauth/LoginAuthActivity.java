// Stand-in for the one-click sign-in SDK's com.mobile.auth.gatewayauth.LoginAuthActivity (vendor AAR,
// not served): the SDK's own sign-in page. One-click sign-in is never available here, so it is
// never started; the app only tests whether the top activity is one.
package com.mobile.auth.gatewayauth;

import android.app.Activity;

public class LoginAuthActivity extends Activity {
}
