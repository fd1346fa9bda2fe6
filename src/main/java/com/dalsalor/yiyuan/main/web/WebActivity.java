/*
 * Hosts one web page in a WebView. Static launchers pack the URL, display flags, an optional pop
 * payload and a track record into the Intent, and a static listener is kept on the side. onCreate
 * reads the track before calling super, and initViewProperty reads the other extras, styles the
 * header from the URL's query, wires the WebView clients and a JsApi bridge, and loads the URL.
 * The page talks back through JsApi listeners that close the page, restyle the title, report
 * upload counts or toggle a gift pop over EventBus. Navigations are filtered in
 * shouldOverrideUrlLoading. File-chooser callbacks wait in static fields until the picture
 * selector returns.
 */
package com.dalsalor.yiyuan.main.web;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.dalsalor.common.utils.GGSMD;
import com.dalsalor.common.utils.AnalyticsEvents;
import com.dalsalor.yiyuan.app.BTApp;
import com.dalsalor.yiyuan.base.BaseActivity;
import com.dalsalor.yiyuan.bean.main.PopBean;
import com.dalsalor.yiyuan.bean.web.WebLeftTitleStyle;
import com.dalsalor.yiyuan.bean.web.WebRightButtonEvent;
import com.dalsalor.yiyuan.custom.TitleLayout;
import com.dalsalor.yiyuan.databinding.ActivityWebBinding;
import com.dalsalor.yiyuan.main.download.tracker.helper.TrackStackHelper;
import com.dalsalor.yiyuan.main.download.tracker.key.TrackData;
import com.dalsalor.yiyuan.main.web.callback.FullScreenCallBack;
import com.dalsalor.yiyuan.main.web.callback.NewGiftPopListen;
import com.dalsalor.yiyuan.main.web.callback.TitleStyleListen;
import com.dalsalor.yiyuan.utils.AppLogUtil;
import com.dalsalor.yiyuan.utils.AppSessionHelper;
import com.dalsalor.yiyuan.utils.FlavorsUtil;
import com.dalsalor.yiyuan.utils.PageDurationTracker;
import com.dalsalor.yiyuan.utils.PictureUtils;
import com.dalsalor.yiyuan.utils.ShareUtil;
import com.dalsalor.yiyuan.utils.StatusBarUtils;
import com.dalsalor.yiyuan.utils.StringUtils;
import com.dalsalor.yiyuan.utils.web.UrlChecker;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.norteria.kapaiougdt00.R;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Map;

import common.AppState;
import app.util3.DeepLinkRouter;
import app.util3.GlideEngine;
import app.util3.ToastUtil;

import app.kefu.UserTokenRequester;

import obvinex.bridge.AppManager;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

import app.mime.AcceptTypeParser;

import callback.ActionCallback;

import z3.ImageLoaders;

public class WebActivity extends BaseActivity {

    ActivityWebBinding mBinding;

    /**
     * Intent key shared by setIntentTrack, which writes the TrackData, and onCreate, which reads
     * it back; both sides must use this constant.
     */
    private static final String KEY_DOWNLOAD_TRACK = "key_download_track";
    /**
     * Null when the launcher was given a null track, because setIntentTrack then adds no extra; it
     * is passed as is to JsApi.addJavascriptObject.
     */
    private TrackData downloadTrack;

    /**
     * Static, so it is shared by every instance. Only h5Jump sets it; every other launcher clears
     * it. It is also cleared after one use in listClickBack and onBackPressed, so it runs at most
     * once per h5Jump launch.
     */
    private static ActionCallback h5OpenPagerListener;

    /**
     * Entry URL from the "url" extra. It keys the duration tracker in reportCommunityBrowseData
     * and is compared with the finished page's URL in reportGGSM.
     */
    String url = "";
    private boolean mNotitle;
    PopBean popBean;
    private String account = "";

    private JsApi mJsApi;
    Intent intent;
    /**
     * True only between onResume and onPause; onRightButton drops events while it is false, so a
     * paused instance keeps its current right button.
     */
    private boolean resumeStatus =false;
    /**
     * Saved by onShowCustomView and told the custom view is gone in onHideCustomView.
     */
    private WebChromeClient.CustomViewCallback mCallback;

    private WebRightButtonEvent rightButtonEvent;
    private String channelConfigTitle = "";//需要上报埋点的配置标题
    /**
     * Defaults to -1 when the "channelType" extra is absent; reportGGSM acts only when it equals
     * 1.
     */
    private int channelType = -1; //下游渠道
    private int channelGameId = 0;
    /**
     * Cleared by the first finished page when channelType is 1, so the channel report can fire at
     * most once per instance.
     */
    private boolean isFirst = true;
    private boolean showOnlyClose = false;//是否只显示关闭按钮
    /**
     * Stays 0 unless the URL query sets it. Values 1 and 2 come from "fullscreen" and values 4 and
     * 5 from "screenFullStyle". A -1 from parseIntSafe is treated as a failed parse.
     */
    private int fullscreenInt;// 全屏样式，取自url参数 fullscreen 或 screenFullStyle
    /**
     * Static and not final. JsApi's setMaxLoadImgSize overwrites it, and the new value then holds
     * for later instances too. showSelectFile subtracts successUploadImgSize from it to get the
     * picker's selection limit.
     */
    private static int MAX_UPLOAD_IMG_SIZE = 1;
    /**
     * 全屏展示
     */
    private boolean webFullScreen = false;

    /**
     * 已成功上传的图片数量
     */
    private int successUploadImgSize = 0;

    /**
     * Created at the end of initViewProperty, so it is null before that; the callers check for
     * null.
     */
    private PageDurationTracker communityPagerTimeUtils = null;

    /**
     * Builds a fresh track for a link tapped inside the page, carrying that link as its H5 URL.
     */
    private TrackData createDownloadTrack(String h5Url) {
        return TrackData.create().withH5Url(h5Url);
    }


    /**
     * Same extras as the seven-argument jump with every flag false, plus the listener. The first
     * back press at the start of the history runs the listener instead of closing the page. When
     * offline, nothing is launched and the field is left as it was.
     */
    public static void h5Jump(Context context, String url, TrackData track, ActionCallback listener) {
        if (!AppSessionHelper.isNetworkConnected(context)) {
            ToastUtil.show(context, "请检查网络状态");
            return;
        }
        Intent intent = new Intent(context, WebActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("notitle", false);
        intent.putExtra("showOnlyClose", false);
        intent.putExtra("fullScreen", false);
        setIntentTrack(intent, track, url);
        context.startActivity(intent);
        h5OpenPagerListener = listener;
    }

    private void initListenWebScroll() {
        // Only style 4, taken from screenFullStyle, gets the scroll-driven header. This must run
        // after mJsApi exists and after setTitleStatusByUrl has set fullscreenInt.
        if (fullscreenInt == 4) { // 监听滑动赋值透明度
            mJsApi.setWebTotalScrollYCallBack(new FullScreenCallBack() {
                @Override
                public void scrollY(int contentTotalScrollY) {
                    // Alpha grows linearly with scroll. For example, 150 px of scroll gives 0.5
                    // and 300 px gives 1.
                    mBinding.fullBgView.setAlpha(contentTotalScrollY / 300f);
                }

                @Override
                public void setStyle(String backgroundColor, String jumpLink) {
                    // Color.parseColor throws on a malformed color string; the catch swallows it,
                    // which also skips setting up the nav image.
                    try {
                        if (StringUtils.isNotBlank(backgroundColor)) {
                            int bgColor = Color.parseColor(backgroundColor);
                            mBinding.fullBgView.setBackgroundColor(bgColor);
                        }
                        if (StringUtils.isNotBlank(jumpLink)) {
                            ImageLoaders.loadImage(mBinding.fullIvNav, jumpLink, null);
                            mBinding.fullIvNav.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // Tapping the nav image sends the event back to the page
                                    // through the bridge.
                                    mJsApi.fullScreenStyleCallBack();
                                }
                            });
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
            // The custom header's back icon takes the same path as the title bar's back button.
            mBinding.fullIvBackicon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listClickBack();
                }
            });
        }
    }

    public static void jump(Context context, String url) {
        // Goes through the overload chain to the seven-argument jump with no pop, no track and all
        // flags false.
        jump(context, url, null);
        h5OpenPagerListener = null;
    }


    /**
     * 从下游渠道进入
     *
     * @param configTitle 配置标题，用于上报
     * @param channelType 下游渠道
     */
    public static void jumpByChannel(Context context, String url, String configTitle, int gameId, int channelType, TrackData track) {
        // Carries the channel extras that reportGGSM uses. It sets neither "showOnlyClose" nor
        // "fullScreen", so both read as false.
        if (!AppSessionHelper.isNetworkConnected(context)) {
            ToastUtil.show(context, "请检查网络状态");
            return;
        }
        Intent intent = new Intent(context, WebActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("notitle", false);
        intent.putExtra("configTitle", configTitle);
        intent.putExtra("channelType", channelType);
        intent.putExtra("channelGameId", gameId);
        setIntentTrack(intent, track, url);
        context.startActivity(intent);
        h5OpenPagerListener = null;
    }


    /**
     * FLAG_ACTIVITY_NEW_TASK lets this start from a non-Activity context. With "notitle" absent,
     * the title bar stays visible.
     */
    public static void jumpPush(Context context, String url, TrackData track) {
        if (!AppSessionHelper.isNetworkConnected(context)) {
            ToastUtil.show(context, "请检查网络状态");
            return;
        }
        Intent intent = new Intent(context, WebActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("url", url);
        setIntentTrack(intent, track, url);
        context.startActivity(intent);
        h5OpenPagerListener = null;
    }

    /**
     * Always hides the title bar; showOnlyClose then decides whether the standalone close view
     * appears after each page finishes.
     */
    public static void jumpShowClose(Context context, String url, boolean showOnlyClose, TrackData track) {
        jump(context, url, null, true, showOnlyClose, false, track);
        h5OpenPagerListener = null;
    }

    /**
     * Sets the "fullScreen" extra, which makes initViewProperty turn the status bar transparent
     * with light content.
     */
    public static void jumpWithDown(Context context, String url, TrackData track) {
        jump(context, url, null, false, false, true, track);
        h5OpenPagerListener = null;
    }


    @Override
    public void finish() {
        // Every path that calls finish runs this pop first.
        AppManager.INSTANCE.popCurrent();
        super.finish();
    }

    @Override
    public void initViewProperty() {
        // Missing extras fall back to the defaults given here. configTitle and account stay null
        // when absent.
        intent = getIntent();
        mNotitle = intent.getBooleanExtra("notitle", false);
        channelType = intent.getIntExtra("channelType", -1);
        channelConfigTitle = intent.getStringExtra("configTitle");
        channelGameId = intent.getIntExtra("channelGameId", 0);
        showOnlyClose = intent.getBooleanExtra("showOnlyClose", false);
        webFullScreen = intent.getBooleanExtra("fullScreen", false);
        if (mNotitle) {
            mBinding.titleLayout.setVisibility(View.GONE);
        }
        // The downLoadPager flag arrives as "fullScreen" and only changes the status bar; the
        // title bar is left as notitle set it.
        if (webFullScreen) {//全屏展示
            StatusBarUtils.setStatusBarColor(this, Color.TRANSPARENT);
            StatusBarUtils.setStatusBarLight(this, false);
        }
        url = intent.getStringExtra("url");
        Serializable pop = intent.getSerializableExtra("pop");
        // Only a PopBean extra is kept; the gift-pop listener later posts it.
        if (pop != null && pop instanceof PopBean) {
            popBean = (PopBean) pop;
        }
        account = intent.getStringExtra("account");

        // Runs after the notitle handling and may hide the title bar as well. It also sets
        // fullscreenInt, which initListenWebScroll and onReceivedTitle read.
        setTitleStatusByUrl(url);
        AppLogUtil.logInfo("WebActivity", "WebActivity url : " + url);
        // The title stays blank until onReceivedTitle reports one.
        mBinding.titleLayout.setTitleText("");
        mBinding.titleLayout.setOnTitleListener(new TitleLayout.OnTitleListener() {
            @Override
            public void onClickBack() {
                listClickBack();
            }

            @Override
            public void onClickRight1() {
                // Runs the JavaScript callback named by the most recent right-button event.
                // Nothing happens before an event arrives or when its call name is empty.
                if (mJsApi != null && rightButtonEvent != null && !TextUtils.isEmpty(rightButtonEvent.getCalll())) {
                    mJsApi.onCall(rightButtonEvent.getCalll());//执行右上角按钮回调
                }
            }

            @Override
            public void onClickRight2() {

            }
        });
        mBinding.webView.setWebViewClient(webViewClient);
        mBinding.webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onHideCustomView() {
                // Tells the WebView the custom view is gone before the normal layout is restored.
                if (null != mCallback) {
                    mCallback.onCustomViewHidden();
                }
                showVideoFullScreen(false, null);
                super.onHideCustomView();
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                if (mBinding.progressbar == null)
                    return;
                // Any value below 100 keeps the bar visible at that progress; 100 hides it.
                if (newProgress == 100) {
                    mBinding.progressbar.setVisibility(View.GONE);
                } else {
                    mBinding.progressbar.setVisibility(View.VISIBLE);
                    mBinding.progressbar.setProgress(newProgress);
                }
            }


            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                if (mBinding.titleLayout == null)
                    return;
                // Skips empty titles and the literal text "null" that pages can report.
                if (!TextUtils.isEmpty(title) && !TextUtils.equals("null", title)) {
                    mBinding.titleLayout.setTitleText(title);
                    // && binds tighter than ||, so this reads as style 4, or style 5 with a
                    // non-blank title. The title is already known to be non-empty here, so both
                    // styles copy it to the custom header.
                    if (fullscreenInt == 4 || fullscreenInt == 5 && StringUtils.isNotBlank(title)) {
                        mBinding.fullTvTitle.setText(title);
                    }
                }
            }

            @Override
            public void onShowCustomView(View view, CustomViewCallback callback) {
                // Kept so onHideCustomView can notify the WebView when fullscreen video ends.
                mCallback = callback;
                showVideoFullScreen(true, view);
                super.onShowCustomView(view, callback);
            }


            // These overloads carry no @Override. Each stores a single-Uri callback in UploadMsg.
            // The one-argument form reuses the last parsed type, which starts as TYPE_IMG.
            public void openFileChooser(ValueCallback<Uri> valueCallback) {
                UploadMsg = valueCallback;
                showSelectFile(type);
            }

            public void openFileChooser(ValueCallback<Uri> valueCallback, String acceptType) {
                UploadMsg = valueCallback;
                showSelectFile(AcceptTypeParser.parse(acceptType));
            }

            public void openFileChooser(ValueCallback<Uri> valueCallback, String acceptType, String capture) {
                AppLogUtil.logDebug(TAG, " openFileChooser_ acceptType:" + acceptType);
                UploadMsg = valueCallback;
                showSelectFile(AcceptTypeParser.parse(acceptType));
            }

            @Override
            @SuppressLint("NewApi")
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback,
                                             FileChooserParams fileChooserParams) {
                // Only the first accept type is used. When none is given, type keeps its previous
                // value.
                if (fileChooserParams != null && fileChooserParams.getAcceptTypes() != null && fileChooserParams.getAcceptTypes().length > 0) {
                    String acceptType = fileChooserParams.getAcceptTypes()[0];
                    AppLogUtil.logDebug(TAG, " onShowFileChooser_ acceptType:" + acceptType);
                    type = AcceptTypeParser.parse(acceptType);
                }
                UploadMsg2 = filePathCallback;
                showSelectFile(type);
                // Returning true means this class now owns filePathCallback; showSelectFile or
                // setDefaultValueCallBack answers it exactly once.
                return true;

            }
        });
        WebSettings ws;
        ws = mBinding.webView.getSettings();
        // JavaScript must be on for the JsApi bridge and the page scripts to run.
        ws.setJavaScriptEnabled(true);
        mBinding.webView.getSettings().setUseWideViewPort(true);
        mBinding.webView.getSettings().setLoadWithOverviewMode(true);

        // The bridge is attached after both clients are set and before loadUrl, so the first page
        // can already call it.
        mJsApi = JsApi.addJavascriptObject(mBinding.webView, this, downloadTrack);
        mJsApi.setCloseWeb(new JsApi.CloseWeb() {
            @Override
            public void close() {
                // Reports browse time before closing, because finish alone does not report it.
                reportCommunityBrowseData();
                finish();
            }
        });
        mJsApi.setTitleStyleListen(new TitleStyleListen() {
            @Override
            public void onTitleStyle(WebLeftTitleStyle style) {
                if (mBinding.titleLayout != null) {
                    mBinding.titleLayout.setTittleStyle(style);
                }
            }
        });
        mJsApi.setUploadImgListen(new JsApi.UploadImgListen() {
            @Override
            public void uploadImgSuccessSize(int successSize) {
                // The page's count of images already uploaded; showSelectFile subtracts it from
                // the limit.
                successUploadImgSize = successSize;
            }

            @Override
            public void setMaxLoadImgSize(int maxLoadImgSize) {
                // Writes the static limit, which affects every later picker in the process.
                MAX_UPLOAD_IMG_SIZE = maxLoadImgSize;
            }
        });
        // 礼包弹窗：true 发送弹窗事件，false 关闭弹窗
        mJsApi.setNewGiftPopListen(new NewGiftPopListen() {
            @Override
            public void showPop(boolean isToPop) {
                // true posts the launch's PopBean under "main_pop", only when one was supplied.
                // false posts an empty string under "closepop".
                if (isToPop) {
                    if (popBean != null) {
                        EventBus.getDefault().post(popBean, "main_pop");
                    }
                } else {
                    EventBus.getDefault().post("", "closepop");
                }
            }
        });
        // Needs mJsApi and fullscreenInt, both set above.
        initListenWebScroll();//监听webView滚动
        ws.setBuiltInZoomControls(true);//启用内置缩放
        // Fixes text scaling at 100%, so page layout does not follow the system font size.
        ws.setTextZoom(100);
        ws.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);

        //在WebView本地存储数据
        ws.setSavePassword(true);

        ws.setSaveFormData(true);

        //启用地理定位
        ws.setGeolocationEnabled(true);
        ws.setDomStorageEnabled(true);
        mBinding.webView.requestFocus();
        ws.setJavaScriptCanOpenWindowsAutomatically(true);

        // Loaded last, so every setting and bridge above applies to the first page.
        mBinding.webView.loadUrl(url);
        communityPagerTimeUtils = new PageDurationTracker();
        // Starts timing for the entry URL; later in-page navigations start their own pages in
        // shouldOverrideUrlLoading.
        communityPagerTimeUtils.startPage(true, true, url);
    }


    private void setTitleStatusByUrl(String url) {
        // "fullscreen" takes precedence. When it is present, "screenFullStyle" is never read.
        Map<String, String> map = StringUtils.parseQueryParams(url);
        if (map.containsKey("fullscreen")) {
            String fullscreen = map.get("fullscreen");
            fullscreenInt = StringUtils.parseIntSafe(fullscreen);
            if (fullscreenInt == -1) {//解析失败
                return;
            }
            // Any parsed value hides the title bar. Only 1 (transparent status bar) and 2 (true
            // full screen) change the status bar; for example, fullscreen=3 only hides the title.
            mBinding.titleLayout.setVisibility(View.GONE);
            if (fullscreenInt == 1) {
                StatusBarUtils.setStatusBarColor(this, Color.TRANSPARENT);
                StatusBarUtils.setStatusBarLight(this, false);
            } else if (fullscreenInt == 2) {
                StatusBarUtils.setFullScreen(this);
            }
        } else if (map.containsKey("screenFullStyle")) {
            String fullscreenStr = map.get("screenFullStyle");
            fullscreenInt = StringUtils.parseIntSafe(fullscreenStr);
            // Values other than 4 or 5 are still stored in fullscreenInt but change no views.
            if (fullscreenInt == 4 || fullscreenInt == 5) {
                mBinding.titleLayout.setVisibility(View.GONE);
                StatusBarUtils.setStatusBarColor(this, Color.TRANSPARENT);
                // Style 4 puts white title text on a header that starts transparent; style 5 uses
                // dark status-bar content and the back drawable on the nav image.
                if (fullscreenInt == 4) {
                    mBinding.fullTvTitle.setTextColor(ContextCompat.getColor(this, R.color.white));
                    StatusBarUtils.setStatusBarLight(this, false);
                } else {
                    StatusBarUtils.setStatusBarLight(this, true);
                    mBinding.fullIvNav.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_back));
                }
                mBinding.fullClGroup.setVisibility(View.VISIBLE);
                // The spacer takes the status-bar height, so the custom header sits below the
                // status bar.
                mBinding.fullSStatusBar.getLayoutParams().height = BTApp.getStatusBarHeight(this);
                // The header background starts fully transparent. Style 4 raises its alpha as the
                // page scrolls.
                mBinding.fullBgView.setAlpha(0f);
            }
        }
    }

    /**
     * Last parsed accept type, shared by onShowFileChooser and the one-argument openFileChooser;
     * showSelectFile maps it to a picker mime type.
     */
    private int type= 1;
    private final int TYPE_IMG = 1;
    private final int TYPE_VIDEO = 2;

    private final int TYPE_FILE = 3;


    /**
     * Static pending chooser callbacks. Wherever both are checked, UploadMsg2 takes precedence,
     * and each is nulled once answered.
     */
    public static ValueCallback<Uri> UploadMsg;
    public static ValueCallback<Uri[]> UploadMsg2;

    private WebViewClient webViewClient = new WebViewClient() {
        @Override
        public void onPageFinished(WebView view, String url) {
            if (mBinding.progressbar != null) {
                mBinding.progressbar.setVisibility(View.GONE);
            }
            // Runs on every finished page, so the close view and its listener are set again after
            // each navigation.
            if (showOnlyClose) {
                mBinding.tvOnlyClose.setVisibility(View.VISIBLE);
                mBinding.tvOnlyClose.setOnClickListener(v -> finish());
            }
            // Called for every page; reportGGSM itself limits the report to the first finished
            // page.
            reportGGSM(url);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap facIcon) {
            if (mBinding.progressbar != null) {
                mBinding.progressbar.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            // Any certificate error cancels the load.
            handler.cancel();
        }

        @Override
        public boolean shouldOverrideUrlLoading(final WebView view, String url) {
            AppLogUtil.logInfo("WebActivity", "shouldOverrideUrlLoading url : " + url);

            if (url.contains("dalsalor_kefu_action")) {
                // Intercepts only when the marker appears after '?' and the host equals
                // "kefu.example", ignoring case. Any other URL containing the marker falls through
                // to the normal checks.
                if (url.contains("?") && url.substring(url.indexOf("?") + 1).contains("dalsalor_kefu_action")
                        && "kefu.example".equalsIgnoreCase(Uri.parse(url).getHost())) {
                    if (AppSessionHelper.hasLoginSession()) {
                        UserTokenRequester.requestTokenEncode(token -> {
                            // The token arrives asynchronously and the new URL is loaded from the
                            // callback. Parameters are added with '&' because the URL already has
                            // a query.
                            String pagerUrl = url + "&platformId=" + AppState.platformId + "&token=" + token;
                            AppLogUtil.logInfo("WebActivity", "拦截跳转 url : " + url);
                            mBinding.webView.loadUrl(pagerUrl);
                        });
                    } else {
                        ToastUtil.show(WebActivity.this, getString(R.string.qiyu_string));
                    }
                    // Returns true in both branches, so the WebView never loads the unmodified
                    // URL.
                    return true;
                }
            }

            // This exact URL is swallowed and never loaded.
            if (url.equals("http://www.google.com/")) {
                return true;
            }
            try {
                // These schemes are handed to an external app. If no app handles them,
                // startActivity throws, the catch returns false, and the WebView tries to load the
                // URL itself.
                if (url.startsWith("weixin://") || url.startsWith("alipays://")
                        || url.startsWith("mailto:") || url.startsWith("tel:")
                        || url.startsWith("mqqwpa://")) {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    startActivity(intent);
                    return true;
                }
                if (UrlChecker.INSTANCE.isWebUrl(url)) {
                    int index = url.lastIndexOf("/type=");
                    if (index != -1) {
                        String data = url.substring(index + 1);
                        if (!TextUtils.isEmpty(data)) {
                            TrackData newTrack = createDownloadTrack(url);
                            boolean handle = DeepLinkRouter.handleUrlWithoutGrowing(data, WebActivity.this, false, newTrack);
                            // Only a link that DeepLinkRouter handles is blocked; otherwise
                            // loading continues in the WebView.
                            if (handle) return true;
                        }
                    }
                }
                if (communityPagerTimeUtils != null) {
                    // Each navigation that is allowed through starts timing a new page for that
                    // URL.
                    communityPagerTimeUtils.startPage(false, true, url);
                }
            } catch (Exception e) {
                return false;
            }
            // Falls back to the WebViewClient default, so the WebView loads the URL itself.
            return super.shouldOverrideUrlLoading(view, url);
        }
    };

    /**
     * 全屏展示视频
     */
    private void showVideoFullScreen(boolean isShow, android.view.View view) {
        // Showing needs a non-null view; a call with isShow true and a null view takes the restore
        // branch instead. Restoring always makes the title bar visible, even when notitle or a
        // fullscreen style hid it.
        if (isShow && view != null) {
            mBinding.webView.setVisibility(android.view.View.GONE);
            mBinding.flVideo.setVisibility(android.view.View.VISIBLE);
            mBinding.flVideo.addView(view);
            mBinding.titleLayout.setVisibility(android.view.View.GONE);
        } else {
            mBinding.titleLayout.setVisibility(android.view.View.VISIBLE);
            mBinding.webView.setVisibility(android.view.View.VISIBLE);
            mBinding.flVideo.setVisibility(android.view.View.GONE);
            mBinding.flVideo.removeAllViews();
        }
    }

    /**
     * 点击返回
     */
    private void listClickBack() {
        // Browse time is reported first, so every back tap records it, including taps that only
        // move back in the history.
        reportCommunityBrowseData();
        if (mBinding.webView.canGoBack()) {
            mBinding.webView.goBack();
        } else {
            // At the start of the history, the one-shot listener takes this tap and the page stays
            // open; a later tap can close it.
            if (h5OpenPagerListener != null) {
                h5OpenPagerListener.execute();
                h5OpenPagerListener = null;
                return;
            }
            // A prevent flag raised by the page absorbs one tap; clearing it lets the next tap
            // close the page.
            if (mJsApi.isPrevent()) {
                mJsApi.setIsPrevent(false);
                return;
            }
            AppManager.INSTANCE.popCurrent();
            finish();
        }
    }

    private void reportCommunityBrowseData() {
        if (communityPagerTimeUtils != null) {
            // Adds the time since the last checkpoint for the entry URL, then pops its total; the
            // bridge gets it only when AppState recognises a community share URL.
            communityPagerTimeUtils.accumulateDuration(url);//累计浏览时长
            long totalDuration = communityPagerTimeUtils.popDuration(url);
            if (mJsApi != null && AppState.isCommunityShareUrl(url)) {
                mJsApi.reportCommunityStatTime(totalDuration, true);
            }
        }
    }


    @Override
    public void onBackPressed() {
        // Unlike listClickBack, this path reports no browse time and does not step back through
        // the WebView history.
        if (h5OpenPagerListener != null) {
            h5OpenPagerListener.execute();
            h5OpenPagerListener = null;
            return;
        }
        AppManager.INSTANCE.popCurrent();
        super.onBackPressed();
    }


    @Override
    public void initData() {

    }


    private void showSelectFile(int type) {
        // When storage access is refused, the pending chooser is answered with null so the page is
        // not left waiting.
        if (!FlavorsUtil.INSTANCE.ensureStorageOrPrompt(this, true)) {
            setDefaultValueCallBack();
            return;
        }
        // TYPE_IMG and any unknown value map to images; TYPE_VIDEO maps to video and TYPE_FILE to
        // all media.
        int puType = SelectMimeType.ofImage();
        if (type == TYPE_VIDEO) {
            puType = SelectMimeType.ofVideo();

        } else if (type == TYPE_FILE) {
            puType = SelectMimeType.ofAll();

        }


        // 进入相册
        PictureSelector.create(this)
                .openGallery(puType)
                .isDisplayCamera(false)
                .setImageEngine(GlideEngine.getInstance())
                .setMaxSelectNum(MAX_UPLOAD_IMG_SIZE - successUploadImgSize)
                .setPermissionsInterceptListener(PictureUtils.createPermissionInterceptor())
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(ArrayList<LocalMedia> result) {
                        // An empty result answers with null rather than an empty array.
                        if (result == null || result.size() == 0) {
                            setDefaultValueCallBack();
                            return;
                        }
                        ArrayList<String> choiceImgList = new ArrayList<>();
                        for (int i = 0; i < result.size(); i++) {
                            String cutPath = result.get(i).getRealPath();
                            // Entries whose real path is empty are dropped; if all are dropped,
                            // the callback gets null.
                            if (StringUtils.isEmptyPath(cutPath)) {
                                continue;
                            }
                            choiceImgList.add(cutPath);
                        }
                        if (choiceImgList.size() == 0) {
                            setDefaultValueCallBack();
                            return;
                        }
                        Uri[] uris = new Uri[choiceImgList.size()];
                        for (int i = 0; i < choiceImgList.size(); i++) {
                            if (UploadMsg2 != null) {
                                uris[i] = Uri.fromFile(new File(choiceImgList.get(i)));
                            } else if (UploadMsg != null) {
                                uris[i] = Uri.parse("file:///" + choiceImgList.get(i));
                            }
                        }

                        if (UploadMsg2 != null) {
                            UploadMsg2.onReceiveValue(uris);
                            UploadMsg2 = null;
                        } else if (UploadMsg != null) {
                            UploadMsg.onReceiveValue(uris[0]);
                            UploadMsg = null;
                        }
                    }

                    @Override
                    public void onCancel() {
                        setDefaultValueCallBack();
                    }
                });
    }


    /**
     * 设置默认值后返回
     */
    private void setDefaultValueCallBack() {
        // Releases the pending request by answering null; only one of the two callbacks is
        // answered per call.
        if (UploadMsg2 != null) {
            UploadMsg2.onReceiveValue(null);
            UploadMsg2 = null;
        } else if (UploadMsg != null) {
            UploadMsg.onReceiveValue(null);
            UploadMsg = null;
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The binding and the track are both set before super.onCreate, so they are ready for
        // anything super runs.
        mBinding = ActivityWebBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());
        downloadTrack = getIntent().getParcelableExtra(KEY_DOWNLOAD_TRACK);
        super.onCreate(savedInstanceState);
        // pageState becomes 2 unless it is already 3.
        if (AppState.pageState != 3) {
            AppState.pageState = 2;
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only this request code with RESULT_OK posts the community refresh event.
        if (requestCode == 100014 && resultCode == Activity.RESULT_OK) {
            EventBus.getDefault().post("", "refresh_community_detail_page");
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The bridge is unregistered before the WebView is torn down.
        if (mJsApi != null) {
            mJsApi.unregister();
        }
        ShareUtil.Companion.getInstance().dismissAppShareDialog();
        if (mBinding.webView != null) {
            // The WebView is detached from its parent before being cleared and destroyed.
            if (mBinding.webView.getParent() != null) {
                ((ViewGroup) mBinding.webView.getParent()).removeView(mBinding.webView);
            }
            mBinding.titleLayout.setRightTitleBgColor(ContextCompat.getColor(this, R.color.transparent));
            mBinding.webView.setFocusable(true);
            mBinding.webView.removeAllViews();
            mBinding.webView.clearHistory();
            mBinding.webView.destroy();
        }

        AppManager.INSTANCE.popCurrent();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The hardware back key gets its own handling here, before the default back processing.
        if (keyCode == KeyEvent.KEYCODE_BACK) {//返回键
            reportCommunityBrowseData();
            if (mBinding.webView.canGoBack()) {
                mBinding.webView.goBack();
                return true;
            }else {
                if (mJsApi != null) {
                    // With an image preview open, the press closes the preview instead of leaving
                    // the page.
                    if (mJsApi.isOpenImgMask()) {//关闭图片预览模式
                        mJsApi.setOpenImgMask(false);
                        return false;
                    } else if (mJsApi.isPrevent()) {
                        mJsApi.setIsPrevent(false);
                        return false;
                    }
                }
                // After finish, the press still goes on to super.onKeyDown.
                finish();
            }
        }
        return super.onKeyDown(keyCode, event);
    }


    @Override
    public void onPause() {
        resumeStatus = false;
        mBinding.webView.onPause();
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        resumeStatus = true;
        mBinding.webView.onResume();
    }

    @Subscriber(mode = ThreadMode.MAIN, tag = "web_right_button")
    public void onRightButton(WebRightButtonEvent event) {
        // Events that arrive while paused are dropped, not queued.
        if (!resumeStatus) {
            return;
        }
        rightButtonEvent = event;
        // The checks run in order: manager mode shows the more icon, iconType 1 shows share, type
        // 2 with an icon URL shows a remote image, and anything else falls through to a text
        // button.
        if (rightButtonEvent.isManager()){
            mBinding.titleLayout.setRight1Content(R.drawable.ic_nim_more, "");
            return;
        }
        if (event.getIconType() == 1) {
            mBinding.titleLayout.setRight1Content(R.drawable.icon_black_share, "");
            return;
        } else if (event.getType() == 2 && StringUtils.isNotBlank(event.getIconUrl())) {
            mBinding.titleLayout.setRight1ImageStyle(event.getIconUrl());
            return;
        }
        mBinding.titleLayout.setRight1Content(0, event.getName());
        int tc;
        try {
            // A missing or unparsable text color falls back to black.
            tc = !TextUtils.isEmpty(event.getTextColor()) ? Color.parseColor(event.getTextColor()) : ContextCompat.getColor(this, R.color.black);
        } catch (Exception e) {
            tc = ContextCompat.getColor(this, R.color.black);
        }
        mBinding.titleLayout.setRightTextColor(tc);
        // The background is reset to transparent first, so only type 1 ends up with a filled
        // button.
        mBinding.titleLayout.setRightTitleBgColor(ContextCompat.getColor(this, R.color.transparent));
        if (event.getType() == 1) {
            int bgc;
            try {
                // A missing or unparsable background color falls back to the webgame module's
                // appColor.
                bgc = !TextUtils.isEmpty(event.getBgColor()) ? Color.parseColor(event.getBgColor()) : ContextCompat.getColor(this, com.norteria.webgame.R.color.appColor);
            } catch (Exception e) {
                bgc = ContextCompat.getColor(this, com.norteria.webgame.R.color.appColor);
            }
            mBinding.titleLayout.setRightTitleBgColor(bgc);
        }
    }

    //设置暗夜模式 背景色
    @Subscriber(mode = ThreadMode.MAIN, tag = "web_dark_style")
    public void setDarkStyle(String darkBackground) {
        // The whole restyle is skipped when the color string does not parse, because parseColor
        // throws before any view is changed.
        try {
            int bgColor = Color.parseColor(darkBackground);
            mBinding.titleLayout.getLayoutTitleBinding().backIcon.setBackground(ContextCompat.getDrawable(this, R.drawable.ic_white));
            mBinding.titleLayout.getLayoutTitleBinding().titleText.setTextColor(Color.WHITE);
            mBinding.titleLayout.getLayoutTitleBinding().getRoot().setBackgroundColor(bgColor);
            StatusBarUtils.setStatusBarColor(this, bgColor);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //设置默认颜色样式
    @Subscriber(mode = ThreadMode.MAIN, tag = "web_light_style")
    public void setLightStyle(String lightBackground) {
        // Mirrors setDarkStyle with a back icon and black title text; again, an unparsable color
        // changes nothing.
        try {
            int bgColor = Color.parseColor(lightBackground);
            mBinding.titleLayout.getLayoutTitleBinding().backIcon.setBackground(ContextCompat.getDrawable(this, R.drawable.ic_back));
            mBinding.titleLayout.getLayoutTitleBinding().titleText.setTextColor(Color.BLACK);
            mBinding.titleLayout.getLayoutTitleBinding().getRoot().setBackgroundColor(bgColor);
            StatusBarUtils.setStatusBarColor(this, bgColor);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public static void jump(Context context, String url, TrackData track) {
        jump(context, url, null, track);
        h5OpenPagerListener = null;
    }


    public static void jump(Context context, String url, PopBean popBean, TrackData track) {
        jump(context, url, popBean, false, false, false, track);
        h5OpenPagerListener = null;
    }


    public static void jump(Context context, String url, PopBean popBean, boolean notitle, boolean showOnlyClose, boolean downLoadPager, TrackData track) {
        // Every launcher that reaches here shows a toast and starts nothing when there is no
        // network.
        if (!AppSessionHelper.isNetworkConnected(context)) {
            ToastUtil.show(context, "请检查网络状态");
            return;
        }
        Intent intent = new Intent(context, WebActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("notitle", notitle);
        intent.putExtra("showOnlyClose", showOnlyClose);
        intent.putExtra("fullScreen", downLoadPager);
        // The pop extra is added only when given, so initViewProperty leaves popBean null
        // otherwise.
        if (popBean != null) {
            intent.putExtra("pop", popBean);
        }
        setIntentTrack(intent, track, url);
        context.startActivity(intent);
        h5OpenPagerListener = null;
    }

    private static void setIntentTrack(Intent intent, TrackData track, String url) {
        // Mutates the caller's track: it records the current stack path and fills in the H5 URL
        // only when empty. A null track adds no extra.
        if (track != null) {
            track.setStack(TrackStackHelper.buildStackPath());
            if (TextUtils.isEmpty(track.getH5Url())) {
                track.setH5Url(url);
            }
            intent.putExtra(KEY_DOWNLOAD_TRACK, track);
        }
    }


    /**
     * 下游渠道埋点上报，仅在首次加载完成入口页面时上报
     */
    private void reportGGSM(String url) {
        if (isFirst) {
            // Only channel type 1 reports. isFirst is cleared even when the URLs differ, so a
            // first finished page other than the entry URL means no report.
            if (channelType == 1) {
                isFirst = false;
                if (StringUtils.isNotBlank(this.url) && this.url.equals(url)) {
                    // Reports whatever title the bar shows at that moment, which may still be
                    // blank if onReceivedTitle has not run.
                    String actualTitle = mBinding.titleLayout.getTitleText();
                    AnalyticsEvents.reportHomeDeliveryH5Success(channelGameId, channelConfigTitle, actualTitle, 1);
                }
            }
        }

    }
}
