package telribex;

import android.content.Context;

/**
 * Screen sizes for the drag helper; measured by JsonResults.
 */
public final class ContextProvider {

    private ContextProvider() {
    }

    public static int getScreenWidth(Context context) {
        return JsonResults.getScreenWidth(context);
    }

    public static int getScreenHeight(Context context) {
        return JsonResults.getScreenHeight(context);
    }
}
