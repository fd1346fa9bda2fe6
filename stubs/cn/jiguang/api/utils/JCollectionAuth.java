// Stand-in for JCore's cn.jiguang.api.utils.JCollectionAuth (not served): the privacy switches the
// app sets before starting JPush. With no push service here they change nothing.
package cn.jiguang.api.utils;

import android.content.Context;

public class JCollectionAuth {
    private JCollectionAuth() {
    }

    public static void setAuth(Context context, boolean enable) {
    }

    public static void enableAutoWakeup(Context context, boolean enable) {
    }
}
