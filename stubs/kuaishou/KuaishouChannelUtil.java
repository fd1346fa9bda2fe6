// Stand-in for the Kuaishou ad SDK's channel reader (not served): it reads the ad channel that the
// Kuaishou packaging tool writes into the APK. Packages built here carry no such channel, so it
// answers null.
package kuaishou;

import android.content.Context;

public final class KuaishouChannelUtil {
    private KuaishouChannelUtil() {
    }

    public static String readChannel(Context context) {
        return null;
    }
}
