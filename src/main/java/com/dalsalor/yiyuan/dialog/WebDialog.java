/*
 * Shows web content in a bottom sheet at 80% of screen height, in one of two modes picked by the
 * static openMode. Mode "3" loads the url with modalwebview=1 and registers a JsApi with
 * page-duration tracking. Any other key runs the wiki flow through WikiBaseLogic, which handles
 * routing, redirect interception, the share view and view counts. One static instance is kept:
 * showOrReuse either reloads it for the same live activity or builds a new one. A
 * KeyboardHeightProvider resizes the content area as the soft keyboard changes. dismiss releases
 * the WebView according to openMode, closes the provider and clears instance.
 */
package com.dalsalor.yiyuan.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.NonNull;

import keyboard.KeyboardHeightProvider;

import com.dalsalor.yiyuan.base.WikiBaseLogic;
import com.dalsalor.yiyuan.databinding.DialogWebBinding;
import com.dalsalor.yiyuan.main.download.tracker.key.TrackData;
import com.dalsalor.yiyuan.main.personal.viewmodel.UriIdentifyVM;
import com.dalsalor.yiyuan.main.personal.viewmodel.WikiCollectVM;
import com.dalsalor.yiyuan.main.web.JsApi;
import com.dalsalor.yiyuan.manager.NimManager;
import com.dalsalor.yiyuan.utils.AppLogUtil;
import com.dalsalor.yiyuan.utils.CommunityPermissionUtil;
import com.dalsalor.yiyuan.utils.DimensionUtils;
import com.dalsalor.yiyuan.utils.GsonUtils;
import com.dalsalor.yiyuan.utils.PageDurationTracker;
import com.dalsalor.yiyuan.utils.StringUtils;
import com.dalsalor.yiyuan.utils.TaskUtils;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.norteria.kapaiougdt00.R;

import java.util.ArrayList;

import app.util3.ToastUtil;
import ui.WebConfig;

import org.json.JSONException;
import org.json.JSONObject;

import image.WebImageChooser;

public class WebDialog extends Dialog {

    /**
     * Used both for the window height and as maxHeight in the keyboard calculation. Example: a
     * screen height of 2000 gives 1600.
     */
    public static final Float HEIGHT_RATIO = 0.8f;
    /**
     * Static, so it is shared by every instance. It is set by each constructor and by onHomeClick,
     * and read by loadContent and dismiss, so the most recent writer decides how the current
     * dialog loads and tears down.
     */
    public static String openMode = "3";

    public final Activity activity;
    public String url;

    public DialogWebBinding binding;
    public JsApi jsApi;
    public KeyboardHeightProvider popup;


    // 页面类型
    public String pageType = "0";
    // 页面数据
    public String jsonData = "";
    // 数据跟踪
    public TrackData trackData = null;
    // js 缓存
    public final ArrayList<String> jsonCache = new ArrayList<>();
    // 百科逻辑
    public WikiBaseLogic wikiLogic = null;
    // 百科收藏点赞
    public WikiCollectVM collectVM = null;
    // 页面停留时长追踪
    public PageDurationTracker durationTracker = null;

    /**
     * Set when a dialog is created through showOrReuse or the fallback in showWithListener, and
     * reset to null in dismiss.
     */
    public static volatile WebDialog instance = null;

    /**
     * This constructor always selects mode "3" and keeps pageType "0".
     */
    public WebDialog(@NonNull Activity context, String url) {
        super(context, R.style.dialog_comment);
        this.activity = context;
        this.url = url;
        openMode = "3";
    }

    /**
     * Posts dismiss to the UI thread whatever thread the JsApi close callback arrives on.
     */
    private void dismissLater() {
        TaskUtils.INSTANCE.runOnUiThread(this::dismiss);
    }

    /**
     * Example: maxHeight 1600, screenHeight 2000, statusBarHeight 80 and softInputHeight 800 give
     * 1600 + 800 - 2000 + 80 = 480. min(480, 800) keeps 480 as the content height. The safe
     * argument is not used in the calculation.
     */
    private void adjustHeight(int maxHeight, int screenHeight,
                              int statusBarHeight, int softInputHeight, int safe) {
        int desired = maxHeight + softInputHeight - screenHeight
                + statusBarHeight;
        desired = Math.min(desired, softInputHeight);
        ViewGroup.LayoutParams lp = binding.contentLayout.getLayoutParams();
        lp.height = desired;
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        binding.contentLayout.setLayoutParams(lp);
    }

    public static void show(@NonNull Activity context,
                            String url,
                            String key,
                            String jsonData,
                            TrackData trackData) {
        showWithListener(context, url, key, jsonData, trackData, null);
    }

    public static void showWithListener(@NonNull Activity context,
                                        String url,
                                        String key,
                                        String jsonData,
                                        TrackData trackData,
                                        DialogInterface.OnDismissListener onDismiss) {
        // runOnUiThread runs showOrReuse for the normal path. If scheduling throws, the catch
        // block builds and shows a fresh dialog on the calling thread and skips any reuse.
        try {
            TaskUtils.INSTANCE.runOnUiThread(() ->
                    showOrReuse(context, url, key, jsonData, trackData, onDismiss));
        } catch (Exception e) {
            // 容错：直接创建并显示
            e.printStackTrace();
            instance = new WebDialog(context, url, key, jsonData, trackData);
            instance.setOnDismissListener(onDismiss);
            Dialog webDialog = instance;
            webDialog.show();
            VdsAgent.showDialog(webDialog);
        }
    }

    public static void showOrReuse(Activity context,
                                   String url,
                                   String key,
                                   String jsonData,
                                   TrackData trackData,
                                   DialogInterface.OnDismissListener onDismiss) {
        // An existing instance is reused only for the same activity while it is alive; reuse
        // returns early, keeping the old dismiss listener.
        if (instance == null || instance.activity != context) {
            // 首次创建
            instance = new WebDialog(context, url, key, jsonData, trackData);
        } else if (instance != null && !context.isFinishing()) {
            // 已有实例且 Activity 有效 --> 复用
            instance.reloadWith(url, key, jsonData, trackData);
            return;
        }
        // 兜底：新建的实例或 Activity 已结束
        instance.setOnDismissListener(onDismiss);
        Dialog dialog = instance;
        dialog.show();
        VdsAgent.showDialog(dialog);
    }

    /**
     * key becomes both pageType and the static openMode, so passing "3" picks the plain web mode
     * and any other key picks the wiki flow.
     */
    public WebDialog(@NonNull Activity context, String url, String key, String pageData, TrackData trackData) {
        super(context, R.style.dialog_comment);
        this.activity = context;
        // 初始化
        this.url = url;
        this.pageType = key;
        this.jsonData = pageData;
        this.trackData = trackData;
        // 打开模式与页面类型一致
        openMode = key;
    }

    @Override
    public void dismiss() {
        // In mode "3" the WebView is destroyed outright. Otherwise it is handed to wikiLogic, but
        // only when both wikiLogic and jsApi exist; an empty wiki url never creates jsApi.
        if ("3".equals(openMode)) {
            destroyWebView();
        } else if (wikiLogic != null && jsApi != null) {
            wikiLogic.releaseWebView(jsApi, binding.webView);
        }
        if (popup != null) {
            popup.close();
        }
        instance = null;
        super.dismiss();
    }

    /**
     * The suffix is appended directly, so the result is always the base url followed by
     * "?openType=1".
     */
    public final String getDefaultPageUrl() {
        String url = CommunityPermissionUtil.getDefaultEncyclopediaUrl();
        return url + "?openType=1";
    }

    public final void initPopupHeight() {
        int safeHeight = DimensionUtils.getStatusBarHeight(getContext());
        int screenHeight = DimensionUtils.getScreenHeight(getContext());
        // The status bar height, screen height and maximum height are captured once here. Each
        // keyboard height change then calls adjustHeight with those same values.
        int maxMargin = (int) (screenHeight * HEIGHT_RATIO);

        popup = new KeyboardHeightProvider(activity);
        popup.setHeightListener((softInputHeight, safe) ->
                adjustHeight(maxMargin, screenHeight, safeHeight, softInputHeight, safe));
        popup.start();
    }

    public final void configureWindow() {
        Window window = getWindow();

        // getWindow is used without a null check, so this must run on an attached dialog, as
        // onCreate does.
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.topicBottomDialogAnim);
        window.setBackgroundDrawableResource(android.R.color.transparent);
        // SOFT_INPUT_ADJUST_NOTHING stops the window from resizing for the keyboard; adjustHeight
        // does that job through the KeyboardHeightProvider instead.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);

        int screenHeight = DimensionUtils.getScreenHeight(getContext());
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.height = (int) (screenHeight * HEIGHT_RATIO);
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        window.setAttributes(lp);
    }

    public void loadContent() {
        String target;
        // Mode "3" hides the loading and share views and sets up JsApi itself. The wiki branch
        // creates wikiLogic first, since the routing, visibility and release code all check it.
        if ("3".equals(openMode)) {
            // ① 弹窗网页模式
            WebConfig.displayMode = 1;
            binding.loadingView.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(binding.loadingView, View.GONE);
            binding.shareView.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(binding.shareView, View.GONE);
            setupJsApi();
            target = buildWebUrl();
        } else {
            // ② 百科流程
            wikiLogic = new WikiBaseLogic();
            target = wikiLogic.nonEmptyOrDefault(this.url);
            setupWikiRoute(target);
        }
        AppLogUtil.logDebug("---WebDialog---", "url = " + url);
        binding.webView.loadUrl(target);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The binding is inflated before super.onCreate. The following calls depend on the order:
        // configureWindow needs the content set, and loadContent uses the binding and the keyboard
        // provider already in place.
        binding = DialogWebBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        super.onCreate(savedInstanceState);

        configureWindow();
        initPopupHeight();
        loadContent();
    }

    // 追加 modalwebview=1 参数
    public final String buildWebUrl() {
        // An empty url yields "", which is then passed to loadUrl as is. Otherwise the parameter
        // is appended: a url ending in "?a=1" becomes "...?a=1&modalwebview=1".
        if (StringUtils.isEmpty(url)) {
            return "";
        }
        return Uri.parse(url)
                .buildUpon()
                .appendQueryParameter("modalwebview", "1")
                .build()
                .toString();
    }


    /**
     * 彻底销毁 WebView，防止持有 Activity 引用导致内存泄漏
     */
    public final void destroyWebView() {
        // The stay time is reported before unregister, because reportStayTime sends it through
        // jsApi.
        reportStayTime();
        if (jsApi != null) {
            jsApi.unregister();
        }
        if (binding.webView == null) {
            return;
        }
        // 先从父布局移除，避免泄漏
        if (binding.webView.getParent() != null) {
            ((ViewGroup) binding.webView.getParent()).removeView(binding.webView);
        }
        binding.webView.setFocusable(true);
        binding.webView.removeAllViews();
        binding.webView.clearHistory();
        binding.webView.destroy();
    }

    public final void setupJsApi() {
        WebImageChooser chooser = new WebImageChooser();
        chooser.attachWebView(binding.webView, activity);

        // The JsApi callbacks keep the image chooser's limit and selected count in step with the
        // page.
        jsApi = JsApi.addJavascriptObject(binding.webView, activity, buildShareTrackData());
        jsApi.setFullWebView(false);
        jsApi.setCloseWeb(this::dismissFromJs);
        jsApi.setUploadImgListen(new JsApi.UploadImgListen() {
            @Override
            public void setMaxLoadImgSize(int maxSize) {
                chooser.setMaxSelectNum(maxSize);
            }

            @Override
            public void uploadImgSuccessSize(int imgIndex) {
                chooser.setSelectedCount(imgIndex);
            }
        });


        // 启动页面停留时长追踪
        durationTracker = new PageDurationTracker();
        // Tracking is keyed by this.url, the same key reportStayTime later pops.
        durationTracker.startPage(true, true, this.url);
    }


    /**
     * 上报当前页面的停留时长
     */
    public final void reportStayTime() {
        // Nothing is reported in wiki mode, where no durationTracker is created. The duration is
        // accumulated first, then removed by popDuration.
        if (durationTracker != null) {
            durationTracker.accumulateDuration(this.url);
            long duration = durationTracker.popDuration(this.url);
            if (jsApi != null) {
                jsApi.reportCommunityStatTime(duration, true);
            }
        }
    }

    /**
     * 专供 JsApi 调用的关闭回调，避免泄漏
     */
    private void dismissFromJs() {
        TaskUtils.INSTANCE.runOnUiThread(this::dismiss);
    }

    public final TrackData createTrackData(String instanceName) {
        return TrackData.create(WebDialog.class.getSimpleName(), instanceName);
    }

    /**
     * 根据 @param url 拦截重定向并路由，同时上报统计。
     */
    public final void setupWikiRoute(String url) {
        // 初始化处理
        updateLayoutVisibility();
        setupRefreshViews();
        collectVM = new WikiCollectVM();
        if (url.isEmpty()) {
            ToastUtil.show(activity, "跳转链接错误");
            return;
        }
        setupWebViewAndJs();

        if (wikiLogic != null) {
            // 2. 订阅策略更新
            UriIdentifyVM vm = new UriIdentifyVM();
            wikiLogic.observeIntercept(vm);
            // 3. 解析并处理重定向
            wikiLogic.parseAndRoute(url, pageType, jsonData);
            // 4. 处理统计上报
            wikiLogic.trackShareClick(1, pageType);
        }

        // 5. 调度统计上报
        if (pageType.equals(WikiBaseLogic.listPageType) || pageType.equals(WikiBaseLogic.detailPageType)) {
            if (wikiLogic != null) {
                wikiLogic.scheduleTrack();
            }
        }
    }

    public final void reloadWith(String url, String key, String jsonData, TrackData trackData) {
        // 创建一个新的对象
        try {
            // Each reuse appends a JSON snapshot of the request to jsonCache, which grows with
            // every reload.
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("key", key);
            jsonObject.put("jsonData", jsonData);
            jsonObject.put("track", GsonUtils.Companion.toJson(trackData));
            jsonObject.put("url", url);
            jsonCache.add(jsonObject.toString());
            // The new url is loaded before the fields are updated. The loading view shown here is
            // hidden again by webViewClient.onPageFinished, which is attached only in the wiki
            // flow.
            binding.webView.loadUrl(url);
            this.url = url;
            this.pageType = key;
            this.jsonData = jsonData;
            this.trackData = trackData;
            // 显示加载
            binding.loadingView.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(binding.loadingView, View.VISIBLE);
            // updateLayoutVisibility checks wikiLogic, which is only created in the non "3"
            // mode.
            updateLayoutVisibility();
        } catch (JSONException e) {
            // A failing JSONObject.put is rethrown unchecked, so the reload stops before the
            // WebView is touched.
            throw new RuntimeException(e);
        }
    }

    /**
     * JsApi 所需的 TrackData
     *
     * @return 填充好房间信息的 TrackData
     */
    public final TrackData buildShareTrackData() {
        // The name and id are read from NimManager's current room each time this is called.
        return TrackData.create()
                .withName(NimManager.Companion.getInstance().getRoomName())
                .withId(NimManager.Companion.getInstance().getRoomId());
    }

    public final void updateLayoutVisibility() {
        // Before onCreate the binding is null and this does nothing. The share view is visible
        // only when wikiLogic exists and pageType is a list or detail type, so it stays hidden in
        // mode "3".
        if (binding != null) {
            // 切换页面时，更新分享控件的显隐
            if (wikiLogic != null && wikiLogic.isListOrDetailType(pageType)) {
                binding.shareView.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(binding.shareView, View.VISIBLE);
            } else {
                binding.shareView.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(binding.shareView, View.GONE);
            }
        }
    }

    /**
     * 设置回首页和关闭按钮
     */
    private void setupRefreshViews() {
        // Called only from the wiki flow, so in mode "3" these buttons get no handlers here.
        binding.homeButton.setOnClickListener(this::onHomeClick);
        binding.closeButton.setOnClickListener(this::onCloseClick);
    }

    /**
     * 回首页
     */
    private void onHomeClick(View view) {
        VdsAgent.lambdaOnClick(view);
        // 隐藏分享控件
        binding.shareView.setVisibility(View.GONE);
        VdsAgent.onSetViewVisibility(binding.shareView, View.GONE);
        // 显示加载进度条
        binding.loadingView.setVisibility(View.VISIBLE);
        VdsAgent.onSetViewVisibility(binding.loadingView, View.VISIBLE);
        // 加载 url
        binding.webView.loadUrl(getDefaultPageUrl());
        // 更换数据
        url = getDefaultPageUrl();
        // openMode is static, so switching to defaultTab also changes how loadContent and dismiss
        // behave for this dialog from now on.
        pageType = openMode = WikiBaseLogic.defaultTab;
        jsonData = "";
        // 数据跟踪初始化
        trackData = createTrackData("jumpHomePage");
        if (wikiLogic != null) {
            wikiLogic.trackShareClick(2, WikiBaseLogic.detailPageType);
        }
    }

    /**
     * 关闭
     */
    private void onCloseClick(View view) {
        VdsAgent.lambdaOnClick(view);
        dismiss();
    }

    /**
     * 设置 WebView 及 JSBridge
     */
    public final void setupWebViewAndJs() {
        // webViewClient is handed to WikiBaseLogic here. Without wikiLogic the WebView gets no
        // client from this class, but jsApi is still registered.
        if (wikiLogic != null) {
            wikiLogic.setupWebView(binding.webView, webViewClient, null, binding.progressBar,
                    1,
                    activity);
        }
        // ② 注册 JsApi
        jsApi = JsApi.addJavascriptObject(binding.webView, activity, trackData);
        // ③ 是否全屏 WebView；当前模式为弹窗模式
        jsApi.setFullWebView(false);
        // 百科关闭 dialog
        jsApi.setCloseWeb(this::dismissLater);
    }


    /**
     * 监听，实现无缝路由跳转。
     */
    public final WebViewClient webViewClient = new WebViewClient() {
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            AppLogUtil.logDebug("---WebDialog---", "onPageStarted");
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            View loadingView = getBinding(WebDialog.this).loadingView;
            loadingView.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(loadingView, View.GONE);
            // 增加浏览量
            if (getWikiLogic(WebDialog.this) != null && (getWikiLogic(WebDialog.this).isListOrDetailType(pageType))) {
                if (getCollectVM(WebDialog.this) != null && getWikiLogic(WebDialog.this).contentCardId != null) {
                    getCollectVM(WebDialog.this).lookWikiDetail(getWikiLogic(WebDialog.this).contentCardId);
                }
            }
        }

        @Override
        public void onReceivedSslError(WebView view, final SslErrorHandler handler, SslError error) {
            // 证书错误时取消加载
            handler.cancel();
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            AppLogUtil.logInfo("WebActivity", "shouldOverrideUrlLoading url : " + url);
            // Returning true swallows any url starting with one of wikiLogic.dataList's prefixes.
            // Other urls go to the default WebViewClient handling.
            if (getWikiLogic(WebDialog.this) != null && getWikiLogic(WebDialog.this).dataList != null) {
                for (String prefix : getWikiLogic(WebDialog.this).dataList) {
                    if (url.startsWith(prefix)) {
                        AppLogUtil.logDebug("---WebDialog---", "拦截的重定向url = " + url);
                        return true;  // 阻止重定向
                    }
                }
            }
            return super.shouldOverrideUrlLoading(view, url);
        }
    };

    /**
     * These accessors return the fields directly, null included; callers check for null
     * themselves.
     */
    public static WikiBaseLogic getWikiLogic(WebDialog webDialog) {
        return webDialog.wikiLogic;
    }

    public static WikiCollectVM getCollectVM(WebDialog webDialog) {
        return webDialog.collectVM;
    }

    public static DialogWebBinding getBinding(WebDialog webDialog) {
        return webDialog.binding;
    }


}
