// Stand-in for the old Alipay SDK's auth helper (not in the served alipaysdk-android 15.8.12), under
// the name o.AuthTask2 uses: the state of the running web auth (its loading dialog, the URL it
// leads to) and the hand-back of its result, the redirect URL, to the app that asked for it.
package o;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

public final class AuthHelper {
    private static Dialog loadingDialog;
    private static String targetUrl;

    private AuthHelper() {
    }

    public static Dialog getLoadingDialog() {
        return loadingDialog;
    }

    public static void clearLoadingDialog() {
        loadingDialog = null;
    }

    public static String getTargetUrl() {
        return targetUrl;
    }

    public static void setTargetUrl(String url) {
        targetUrl = url;
    }

    /** Opens the redirect URL, which carries the auth's result, for the app it belongs to. */
    public static void returnResult(Activity activity, String url) {
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } catch (ActivityNotFoundException e) {
            // No app handles the redirect: the result has nowhere to go.
        }
    }
}
