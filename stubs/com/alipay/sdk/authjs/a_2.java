// Stand-in for com.alipay.sdk.authjs.a_2, a class of the old Alipay SDK's auth-page script bridge that
// the served alipaysdk-android 15.8.12 no longer has: one message between the page's script and the
// app, named by its action, carrying the id of the request it answers (sq) and its JSON data (ste).
package com.alipay.sdk.authjs;

import org.json.JSONObject;

public class a_2 {
    public final String action;
    public String sq;
    public JSONObject ste;

    public a_2(String action) {
        this.action = action;
    }
}
