// Stand-in for com.alipay.sdk.authjs.sq_2, a class of the old Alipay SDK's auth-page script bridge that
// the served alipaysdk-android 15.8.12 no longer has: the bridge of one auth page, holding the listener
// (sq) that the app's replies to the page's script are handed to.
package com.alipay.sdk.authjs;

import app.callback.CallbackListener;

public class sq_2 {
    public CallbackListener sq;
}
