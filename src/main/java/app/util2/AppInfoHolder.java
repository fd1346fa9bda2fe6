/*
 * Holds a shared volatile string; both lookups ignore their context argument.
 */
package app.util2;

import android.content.Context;

public class AppInfoHolder {

    public volatile static String value = "";

    public static synchronized String getValue(Context context) {
        return value;
    }

    public static String getCode(Context context, int i) {
        return "";
    }
}
