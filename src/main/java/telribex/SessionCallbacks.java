package telribex;

import android.content.Context;
import android.view.View;

/**
 * The default handling of a SessionCallback's messages and views: neither is taken.
 */
public final class SessionCallbacks {

    private SessionCallbacks() {
    }

    public static boolean handleMessage(SessionCallback callback, Context context, String msg) {
        return false;
    }

    public static boolean handleView(SessionCallback callback, Context context, View view) {
        return false;
    }
}
