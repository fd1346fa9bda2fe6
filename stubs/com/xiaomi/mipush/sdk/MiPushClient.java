// Stand-in for the Xiaomi push SDK's com.xiaomi.mipush.sdk.MiPushClient (not served): this device
// is never registered with Xiaomi push, so the registration id is empty.
package com.xiaomi.mipush.sdk;

import android.content.Context;

public class MiPushClient {
    private MiPushClient() {
    }

    public static String getRegId(Context context) {
        return "";
    }
}
