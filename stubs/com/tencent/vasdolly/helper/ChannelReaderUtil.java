// Stand-in for VasDolly's com.tencent.vasdolly.helper.ChannelReaderUtil (not served): reads the
// channel written into the APK's signing block. The stand-in reads nothing: there is no channel
// (null), and the callers fall back to their other sources.
package com.tencent.vasdolly.helper;

import android.content.Context;

public class ChannelReaderUtil {
    private ChannelReaderUtil() {
    }

    public static String getChannel(Context context) {
        return null;
    }
}
