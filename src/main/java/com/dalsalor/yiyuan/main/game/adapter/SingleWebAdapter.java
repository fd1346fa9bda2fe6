/*
 * Shows each string item as an HTML page in the item's WebView. convert puts a stylesheet link in
 * front of the item, loads it with JavaScript on, and installs a client whose onPageFinished caps
 * image widths by script and then asks the page for its body height. The page answers through the
 * App bridge object, whose resize turns that height into device pixels and sets it as the
 * WebView's layout height on the UI thread, so the item grows to fit its content.
 */
package com.dalsalor.yiyuan.main.game.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;

import com.dalsalor.yiyuan.utils.AppLogUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.norteria.kapaiougdt00.R;

import org.jetbrains.annotations.NotNull;

public class SingleWebAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    @Override
    public void convert(@NotNull BaseViewHolder baseViewHolder, String s) {
        WebView webView = baseViewHolder.getView(R.id.webView);
        webView.setHorizontalScrollBarEnabled(false);
        webView.getSettings().setJavaScriptEnabled(true);
        WebSettings webSettings = webView.getSettings();
        webSettings.setBlockNetworkImage(false);
        // The stylesheet query carries the current time in milliseconds, so the link URL differs
        // on every bind.
        s = wrapWithStylesheet(s);
        webView.loadDataWithBaseURL(null, s, "text/html", "UTF-8", null);
        // Passes the same arguments to the VdsAgent SDK after the real load.
        VdsAgent.loadDataWithBaseURL(webView, null, s, "text/html", "UTF-8", null);
        webView.reload();
        // The page reports its content height (in CSS pixels) through App.resize once it has loaded.
        webView.addJavascriptInterface(new Object() {
            @JavascriptInterface
            public void resize(float height) {
                // JavaScript bridge methods are not called on the UI thread, so the layout change
                // is posted to the view.
                webView.post(() -> {
                    ViewGroup.LayoutParams params = webView.getLayoutParams();
                    // CSS pixels times display density, cast down: a reported 412.5 with density
                    // 3.0 gives 1237 pixels.
                    params.height = (int) (height * webView.getResources().getDisplayMetrics().density);
                    webView.setLayoutParams(params);
                });
            }
        }, "App");

        webView.getSettings().setAllowFileAccess(false);//不加载本地文件  file协议
        webView.getSettings().setAllowFileAccessFromFileURLs(false);
        webView.getSettings().setAllowUniversalAccessFromFileURLs(false);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                AppLogUtil.logDebug("view", "加载回调Single" + view.getHeight());
                // Image widths are capped before the height is requested, so the reported height
                // is read after images are limited to the page width.
                applyImageStyle(webView);
                view.loadUrl("javascript:App.resize(document.body.getBoundingClientRect().height)");
                VdsAgent.loadUrl(view, "javascript:App.resize(document.body.getBoundingClientRect().height)");
                super.onPageFinished(view, url);

                if (webView != null) {
                    int w = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
                    int h = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
                    // Unspecified specs of size 0 let the WebView measure its natural size with no
                    // parent limit.
                    webView.measure(w, h);
                }
            }
        });
    }

    /** 添加内容样式表 */
    public final String wrapWithStylesheet(String html) {
        String sheet = "<link href=" + "\"https://static.example/hybrid/android.css?t=" + System.currentTimeMillis()
                + "\" rel=" + "\"stylesheet\">";
        return sheet + html;
    }

    /** 通过JS使图片显示在屏幕内 */
    public final void applyImageStyle(WebView webView) {
        // Builds a javascript: URL that sets max-width 100% and auto height on every img element
        // in the page.
        String script = "javascript:(function(){"
                + "var objs = document.getElementsByTagName('img'); "
                + "for(var i=0;i<objs.length;i++)  "
                + "{"
                + "var img = objs[i];       "
                + "img.style.maxWidth = '100%'; img.style.height = 'auto';  "
                + "}"
                + "})()";
        webView.loadUrl(script);
        VdsAgent.loadUrl(webView, script);
    }

    /**
     * Passes layout id 0 to the base adapter.
     */
    protected SingleWebAdapter() {
        super(0);
    }
}
