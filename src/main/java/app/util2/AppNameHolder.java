/*
 * Looks up an app name; ignores the context and always returns an empty string.
 */
package app.util2;

import android.content.Context;

public class AppNameHolder {
    public static String getName(Context context) {
        return "";
    }
}
