// Stand-in for the one-click sign-in SDK's com.mobile.auth.gatewayauth.activity.AuthWebVeiwActivity
// (vendor AAR, not served; the name is the SDK's): its page for the carrier's terms. Never started
// here; the app only tests whether the top activity is one.
package com.mobile.auth.gatewayauth.activity;

import android.app.Activity;

public class AuthWebVeiwActivity extends Activity {
}
