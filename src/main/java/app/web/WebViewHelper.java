/*
 * Wires a DWebView to an Activity: attachWebView installs the WebViewClient and WebChromeClient
 * below and configures the settings. The client intercepts special URLs before letting the WebView
 * load the rest: a customer-service link that needs a login token, external-app schemes and /type=
 * deep links. The chrome client routes page file inputs to a gallery picker. onShowFileChooser
 * records the accept type and the static upload callback, and openChooser shows the picker. Then
 * either the result or cancelChooser answers that callback once and clears it. attachWebView must
 * run first, since both clients use the activity and webView fields.
 */
package app.web;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.text.TextUtils;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.dalsalor.yiyuan.main.download.tracker.key.TrackData;
import com.dalsalor.yiyuan.utils.AppLogUtil;
import com.dalsalor.yiyuan.utils.AppSessionHelper;
import com.dalsalor.yiyuan.utils.FlavorsUtil;
import com.dalsalor.yiyuan.utils.PictureUtils;
import com.dalsalor.yiyuan.utils.StringUtils;
import com.dalsalor.yiyuan.utils.web.UrlChecker;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.norteria.kapaiougdt00.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import app.kefu.UserTokenRequester;
import app.mime.AcceptTypeParser;
import app.util3.AppConfig;
import app.util3.DeepLinkRouter;
import app.util3.GlideEngine;
import app.util3.ToastUtil;

import wendu.dsbridge.DWebView;

public class WebViewHelper {

    /**
     * Accept-type codes matched in openChooser; acceptType is set through AcceptTypeParser and
     * keeps its last value between choosers.
     */
    public final int imageType = 1;

    public final int videoType = 2;

    public final int allType = 3;

    public int acceptType = imageType; // webView选择类型，默认只能选图片

    /**
     * openChooser lets the user pick maxSelectNum minus selectedCount items, e.g. 3 and 1 allow 2
     * more.
     */
    public int maxSelectNum = 1; // 选择数量，默认为1
    public int selectedCount = 0; // 已选中数量
    public DWebView webView = null;
    public Activity activity = null;
    public WebChromeClient.CustomViewCallback customViewCallback;

    /**
     * Static, so one pending upload callback is shared by all helpers; when both are set, only the
     * array form is answered.
     */
    public static ValueCallback<Uri[]> filePathCallback;
    public static ValueCallback<Uri> singleFileCallback;
    public void setSelectedCount(int count) {
        this.selectedCount = count;
    }
    public void setMaxSelectNum(int count) {
        maxSelectNum = count;
    }

    public  WebViewClient webViewClient = new WebViewClient() {

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            AppLogUtil.logInfo("WebActivity", "shouldOverrideUrlLoading url : " + url);
            // Matches only when the marker is in the query part and the host is the fixed
            // customer-service host. The URL is always consumed: with a login session it is
            // reloaded with a token, otherwise a toast is shown.
            if (url.contains("dalsalor_kefu_action") && url.contains("?") &&
                    url.substring(url.indexOf("?") + 1).contains("dalsalor_kefu_action") &&
                    "kefu.example".equalsIgnoreCase(Uri.parse(url).getHost())) {
                if (AppSessionHelper.hasLoginSession()) {
                    UserTokenRequester.requestTokenEncode(token -> redirectWithToken(url, token));
                } else {
                    ToastUtil.show(activity, activity.getString(R.string.qiyu_string));
                }
                return true;
            }
            // This exact address is swallowed without loading.
            if (url.equals("http://www.google.com/")) {
                return true;
            }

            try {
                // External-app schemes are opened by an ACTION_VIEW intent; if starting it throws,
                // the catch below lets the WebView handle the URL.
                if (url.startsWith("weixin://") || url.startsWith("alipays://") ||
                        url.startsWith("mailto://") || url.startsWith("tel://") ||
                        url.startsWith("mqqwpa://")
                ) {//微信，支付宝，QQ 等其他APP的URL
                    //直接跳转，不往下走
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    activity.startActivity(intent);
                    return true;
                }

                // 取 /type=后的字符串
                if (UrlChecker.INSTANCE.isWebUrl(url)) {
                    // The extract keeps "type=" and what follows the last "/type=", e.g. a URL
                    // ending "/a/type=5" yields "type=5". The URL is consumed only when
                    // DeepLinkRouter reports it handled the route, with the full URL recorded in
                    // the TrackData.
                    int lastIndex = url.lastIndexOf("/type=");
                    if (lastIndex != -1) {
                        String extract = url.substring(lastIndex + 1);
                        if (!TextUtils.isEmpty(extract)) {
                            TrackData keyItemDataFactory = buildTrackData(url);
                            if (DeepLinkRouter.handleUrlWithoutGrowing(extract, activity, false, keyItemDataFactory)) {
                                return true;
                            }
                        }
                    }
                }
            } catch (Exception e) {
                // Returning false lets the WebView load the URL itself.
                return false;
            }

            return super.shouldOverrideUrlLoading(view, url);
        }

        private void redirectWithToken(String url, String token) {
            // Joining with "&" works because the matching check already required a "?"; e.g.
            // "...?x=1" becomes "...?x=1&platformId=P&token=T".
            String realUrl = url + "&platformId=" + AppConfig.platformType + "&token=" + token;
            AppLogUtil.logInfo("WebActivity", "拦截跳转 url : " + realUrl);
            WebViewHelper.this.webView.loadUrl(realUrl);
        }

        @Override
        public void onPageFinished(WebView webView, String s) {

        }

        @Override
        public void onPageStarted(WebView webView, String s, Bitmap bitmap) {

        }

        @SuppressLint("WebViewClientOnReceivedSslError")
        @Override
        public void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {

            // Any certificate error aborts the load instead of proceeding.
            sslErrorHandler.cancel();
        }
    };

    public  WebChromeClient webChromeClient = new WebChromeClient() {
        @Override
        public void onHideCustomView() {

            // Tells the WebView that the full-screen view saved in onShowCustomView has been
            // dismissed.
            if (customViewCallback != null) {
                customViewCallback.onCustomViewHidden();
            }
            super.onHideCustomView();
        }

        @Override
        public void onProgressChanged(WebView webview, int newProgress) {
            // Only the two VdsAgent hooks run, back to back with the same value; super is not
            // called.
            VdsAgent.onProgressChangedStart(webview, newProgress);
            VdsAgent.onProgressChangedEnd(webview, newProgress);
        }

        @Override
        public void onReceivedTitle(WebView webView, String s) {

            super.onReceivedTitle(webView, s);
        }

        @Override
        public void onShowCustomView(View view, CustomViewCallback customViewCallback) {

            // Kept so onHideCustomView can notify it.
            WebViewHelper.this.customViewCallback = customViewCallback;
            super.onShowCustomView(view, customViewCallback);
        }

        @SuppressLint("NewApi")
        @Override
        public boolean onShowFileChooser(WebView mWebView, ValueCallback<Uri[]> filePathCallback, FileChooserParams filechooser) {

            // Only the first accept type is read; when none is given, the previous acceptType
            // value is reused.
            if (filechooser != null && filechooser.getAcceptTypes() != null && filechooser.getAcceptTypes().length > 0) {

                String acceptType = filechooser.getAcceptTypes()[0];
                AppLogUtil.logDebug("----WebSetting----", " onShowFileChooser_ acceptType:" + acceptType);
                WebViewHelper.this.acceptType = AcceptTypeParser.parse(acceptType);
            }
            WebViewHelper.filePathCallback = filePathCallback;
            // acceptType here is the helper's int field, since the local String is out of scope.
            openChooser(acceptType);

            // Returning true commits to answering filePathCallback, which openChooser's result
            // handler or cancelChooser does.
            return true;
        }
    };

    public void attachWebView(DWebView webView, Activity activity) {

        this.webView = webView;
        this.activity = activity;

        // Both clients read the webView and activity fields, which are set just above.
        webView.setWebViewClient(webViewClient);
        webView.setWebChromeClient(webChromeClient);

        //Webview 常用设置
        webView.getSettings().setJavaScriptEnabled(true);

        webView.getSettings().setUseWideViewPort(true);//将图片调整到适合WebView的大小
        /**
         * WebView有两种显示页面的模式，一种是窄列，将网页适应WebView的大小来显示；
         * 一种是宽列，能将所有的页面内容显示在WebView中。
         */
        webView.getSettings().setLoadWithOverviewMode(true);//缩放至屏幕的大小

        webView.getSettings().setBuiltInZoomControls(true); //设置支持缩放
        webView.getSettings().setTextZoom(100);//设置文本的缩放倍数，默认为100
        webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        webView.getSettings().setSavePassword(true);
        webView.getSettings().setSaveFormData(true);
        webView.getSettings().setGeolocationEnabled(true);

        // DOM storage lets pages use localStorage and sessionStorage.
        webView.getSettings().setDomStorageEnabled(true);
        webView.requestFocus();//触摸焦点起作用
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
    }

    /**
     * Wraps the given string, here the whole intercepted URL, as the H5 URL of a new TrackData.
     */
    public final TrackData buildTrackData(String extract) {

        return TrackData.create().withH5Url(extract);
    }

    public final void openChooser(int acceptType) {

        // Without storage access the pending callback still receives null, so the page is not left
        // waiting.
        if (!FlavorsUtil.INSTANCE.ensureStorageOrPrompt(activity, true)) {

            cancelChooser();
            return;
        }

        // Unrecognized codes keep the image default.
        int selectType = SelectMimeType.ofImage();
        if (acceptType == imageType) {
            selectType = SelectMimeType.ofImage();
        } else if (acceptType == videoType) {
            selectType = SelectMimeType.ofVideo();
        } else if (acceptType == allType) {
            selectType = SelectMimeType.ofAll();
        }

        // The picker hides the camera and caps the selection at the remaining count; its
        // permission requests go through the interceptor from PictureUtils.
        PictureSelector.create(activity)
                .openGallery(selectType)
                .isDisplayCamera(false)
                .setImageEngine(GlideEngine.getInstance())
                .setMaxSelectNum(maxSelectNum - selectedCount)
                .setPermissionsInterceptListener(PictureUtils.createPermissionInterceptor())
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onCancel() {
                        cancelChooser();
                    }

                    @Override
                    public void onResult(ArrayList<LocalMedia> mLocalMedias) {
                        // An empty result is answered like a cancel.
                        if (mLocalMedias == null || mLocalMedias.size() == 0) {
                            cancelChooser();
                            return;
                        }

                        List<String> pathList = new ArrayList<>();
                        for (int i = 0; i < mLocalMedias.size(); i++) {
                            String tempPath = mLocalMedias.get(i).getRealPath();
                            // Items without a real path are dropped; if none remain, the chooser
                            // is cancelled.
                            if (!StringUtils.isEmpty(tempPath)) {
                                pathList.add(tempPath);
                            }
                        }

                        if (pathList.size() == 0) {
                            cancelChooser();
                            return;
                        }
                        Uri[] pathUris;
                        pathUris = new Uri[pathList.size()];
                        for (int i = 0; i < pathList.size(); i++) {
                            if (filePathCallback != null) {
                                pathUris[i] = Uri.fromFile(new File(pathList.get(i)));
                            }else if (singleFileCallback != null){
                                pathUris[i] = Uri.parse("file:///"+pathList.get(i));
                            }
                        }
                        if (filePathCallback != null) {
                            filePathCallback.onReceiveValue(pathUris);
                            // Cleared after use so a later cancelChooser cannot answer it a second
                            // time.
                            filePathCallback = null;
                        } else if (singleFileCallback != null) {
                            singleFileCallback.onReceiveValue(pathUris[0]);
                            singleFileCallback = null;
                        }
                    }

                });
    }

    /**
     * Answers whichever callback is pending with null and clears it; does nothing when neither is
     * set.
     */
    public final void cancelChooser() {

        if (filePathCallback != null) {

            filePathCallback.onReceiveValue(null);
            filePathCallback = null;
        } else if (singleFileCallback != null) {

            singleFileCallback.onReceiveValue(null);
            singleFileCallback = null;
        }
    }
}
