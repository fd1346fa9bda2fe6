/*
 * Runnable that executes the given script in the activity's WebView by loading it as a javascript:
 * url.
 */
package o;

import android.webkit.WebView;

import com.alipay.sdk.auth.AuthActivity;
import com.growingio.android.sdk.autoburry.VdsAgent;

public final class LoadJavascriptTask implements Runnable {
    public final AuthActivity activity;
    public final String script;

    public LoadJavascriptTask(AuthActivity activity, String script) {
        this.activity = activity;
        this.script = script;
    }

    @Override
    public final void run() {
        try {
            WebView webView = AuthActivity.tch(this.activity);
            String code = this.script;
            String url = "javascript:" + code;
            // The same url goes to both WebView.loadUrl and VdsAgent.loadUrl; any exception,
            // including one from a null WebView, is swallowed.
            webView.loadUrl(url);
            VdsAgent.loadUrl(webView, url);
        } catch (Exception e) {
        }
    }
}
