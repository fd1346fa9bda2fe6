// Stand-in for ByteDance Hume's com.bytedance.hume.readapk.HumeSDK (vendor AAR, not served): reads
// the channel that Toutiao ad packaging writes into the APK. No such channel is read here: the
// channel is always empty.
package com.bytedance.hume.readapk;

import android.content.Context;

public class HumeSDK {
    private HumeSDK() {
    }

    public static String getChannel(Context context) {
        return "";
    }
}
