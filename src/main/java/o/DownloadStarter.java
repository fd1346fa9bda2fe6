/*
 * Download listener that, instead of downloading, asks the system to open the url through an
 * ACTION_VIEW intent started from the AuthActivity.
 */
package o;

import android.content.Intent;
import android.net.Uri;
import android.webkit.DownloadListener;

import com.alipay.sdk.auth.AuthActivity;

public final class DownloadStarter implements DownloadListener {
    public final AuthActivity activity;

    public DownloadStarter(AuthActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
        try {
            // Failures such as no app handling the url are swallowed.
            this.activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(url)));
        } catch (Throwable t) {
        }
    }
}
