package com.syvonix.lib.applet.page;

import android.annotation.SuppressLint;
import android.view.Gravity;
import android.view.ViewGroup;
import android.webkit.ValueCallback;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.syvonix.lib.applet.model.Error;

import com.syvonix.lib.applet.config.AppConfig;
import com.syvonix.lib.applet.interfaces.ICallback;
import com.syvonix.lib.applet.interfaces.OnEventListener;
import com.syvonix.lib.applet.jsengine.ServiceView;
import com.syvonix.lib.applet.main.FinAppHomeActivity;
import com.syvonix.lib.applet.media.video.VideoPlayerContainer;
import com.syvonix.lib.applet.media.video.livePlayer.LivePlayerContainer;
import com.syvonix.lib.applet.media.video.livePlayer.LivePusherContainer;
import com.syvonix.lib.applet.page.editor.TextAreaConfirmBar;
import com.syvonix.lib.applet.page.editor.TextAreaOverlay;
import com.syvonix.lib.applet.page.editor.TextAreaPanel;
import com.syvonix.lib.applet.page.editor.TextEditorManager;
import com.syvonix.lib.applet.page.embedded.EmbeddedManager;
import com.syvonix.lib.applet.page.keyboard.KeyboardView;
import com.syvonix.lib.applet.page.keyboard2.KeyboardAccessoryLayout;
import com.syvonix.lib.applet.page.keyboard2.KeyboardAccessoryManager;
import com.syvonix.lib.applet.page.keyboard2.KeyboardAccessoryView;
import com.syvonix.lib.applet.page.map.MapContainer;
import com.syvonix.lib.applet.page.view.PageErrorView;
import com.syvonix.lib.applet.page.view.PageToastView;
import com.syvonix.lib.applet.page.view.loading.DefaultRefreshHeader;
import com.syvonix.lib.applet.page.view.loading.SpHelper;
import com.syvonix.lib.applet.page.view.webview.HtmlWebLayout;
import com.syvonix.lib.applet.page.view.webview.PageWebView;
import com.syvonix.lib.applet.interfaces.IBridge;

import app.nativeview.NativeViewManager;

import kotlin.Pair;

/**
 * One page of an applet: its page web view (the page scripts) inside a frame that also holds the
 * page's native components. The service addresses it by pageCoreId (= its web view's id):
 * answers to the page's API calls go back through invokeCallbackHandler, events through
 * notifySubscribeHandler; what the page publishes for the service goes to the ServiceView.
 */
@SuppressLint("ViewConstructor")
public class PageCore extends FrameLayout {

    /** Where the page script's calls go: invoke (an API call) and publish (an event). */
    public interface PageCallback {
        void onInvoke(@NonNull PageCore view, String event, String message, String callbackId);

        void onPublish(@NonNull PageCore view, String event, String message, String viewIds);
    }

    public final FinAppHomeActivity activity;
    public final AppConfig appConfig;
    public final ServiceView appService;
    public final PageView pageView;
    public final String path;
    public final String appId;
    public final PageWebView pageWebView;
    /** Holds the page's web view: the page's pull-down-to-refresh (enablePullDownRefresh). */
    public final SpHelper refreshLayout;
    public final KeyboardHeightProvider keyboardHeightProvider;
    public final HtmlWebLayout htmlWebLayout;
    public final EmbeddedManager embeddedManager;
    /** Shown instead of the content when the page failed (page error state). */
    public final PageErrorView errorView;
    public final PageToastView toastView;
    /** The page's native <video> players, over its web view. */
    public final VideoPlayerContainer videoPlayerContainer;
    /** The page's <live-player>s and <live-pusher>s (native views over its web view). */
    public final LivePlayerContainer livePlayerContainer;
    public final LivePusherContainer livePusherContainer;
    /** The page's <map>s (the maps' fragments), over its web view. */
    public final MapContainer mapLayout;
    /** The page's other native components (<camera>, a host's own types), over its web view. */
    public final FrameLayout nativeLayout;
    public final NativeViewManager nativeViewManager;
    /** The layers holding the page's native <input> and <textarea> editors, over its web view. */
    public final TextAreaPanel inputsLayout;
    public final TextAreaOverlay textAreasLayout;
    /** The custom keyboard of inputs that ask for one, at the bottom of the page. */
    public final KeyboardView idKeyboard;
    private final KeyboardAccessoryLayout keyboardAccessoryLayout;
    private final KeyboardAccessoryManager keyboardAccessoryManager;
    /** Over the keyboard of a textarea with a confirm bar. */
    public final TextAreaConfirmBar textAreaConfirmBar;
    private final TextEditorManager textEditorManager;
    /** The focused editor keeps the keyboard up when the page is tapped elsewhere (hold-keyboard). */
    private boolean holdKeyboard;
    /** A same-layer <video> of this page is full screen (its page chrome stays hidden). */
    private boolean videoEmbeddedFullScreen;

    @Nullable
    private final OnEventListener eventListener;
    private final PageCallback pageCallback;
    private String openType;
    private boolean preload;
    private boolean refreshEnabled;
    private boolean domContentLoaded;
    private String closeType;
    private long showTime;
    /** An error the page hit (shown by the page error state when the page comes back). */
    @Nullable
    private Error error;

    public PageCore(@NonNull FinAppHomeActivity activity, @NonNull AppConfig appConfig,
                    ServiceView appService, Object appletHost, @NonNull PageView pageView,
                    @NonNull String path, String appId, @Nullable OnEventListener eventListener,
                    @NonNull PageCallback pageCallback, HtmlWebLayout.Listener htmlWebLayoutListener) {
        super(activity);
        this.activity = activity;
        this.appConfig = appConfig;
        this.appService = appService;
        this.pageView = pageView;
        this.path = path;
        this.appId = appId;
        this.eventListener = eventListener;
        this.pageCallback = pageCallback;
        this.pageWebView = new PageWebView(activity);
        this.pageWebView.setTag(path);
        this.refreshLayout = new SpHelper(activity);
        refreshLayout.setRefreshHeader(new DefaultRefreshHeader(activity, null, 0));
        refreshLayout.setContentView(pageWebView);
        refreshLayout.setOnRefreshListener(layout -> notifySubscribeHandler("onPullDownRefresh", "{}"));
        addView(refreshLayout, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        this.videoPlayerContainer = new VideoPlayerContainer(this);
        addView(videoPlayerContainer, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        this.livePlayerContainer = new LivePlayerContainer(activity);
        livePlayerContainer.attachPageCore(this, appConfig);
        addView(livePlayerContainer, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        this.livePusherContainer = new LivePusherContainer(activity);
        livePusherContainer.attachPageCore(this, appConfig);
        addView(livePusherContainer, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        this.mapLayout = new MapContainer(activity, this);
        mapLayout.setVisibility(GONE);
        addView(mapLayout, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        this.nativeLayout = new FrameLayout(activity);
        nativeLayout.setVisibility(GONE);
        addView(nativeLayout, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        this.nativeViewManager = new NativeViewManager(activity, this, nativeLayout);
        this.inputsLayout = new TextAreaPanel(this);
        inputsLayout.setVisibility(GONE);
        addView(inputsLayout, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        this.textAreasLayout = new TextAreaOverlay(this);
        textAreasLayout.setVisibility(GONE);
        addView(textAreasLayout, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        this.htmlWebLayout = new HtmlWebLayout(activity, htmlWebLayoutListener);
        addView(htmlWebLayout, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        this.keyboardAccessoryLayout = new KeyboardAccessoryLayout(activity, null, 0);
        keyboardAccessoryLayout.setVisibility(GONE);
        addView(keyboardAccessoryLayout, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        this.keyboardAccessoryManager = new KeyboardAccessoryManager(this, keyboardAccessoryLayout);
        this.textAreaConfirmBar = new TextAreaConfirmBar(activity, () -> {
            getTextEditorManager().release();
            return kotlin.Unit.INSTANCE;
        });
        addView(textAreaConfirmBar, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                (int) (44 * getResources().getDisplayMetrics().density), Gravity.BOTTOM));
        this.idKeyboard = new KeyboardView(activity);
        idKeyboard.setVisibility(GONE);
        addView(idKeyboard, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        this.errorView = new PageErrorView(activity);
        addView(errorView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        this.toastView = new PageToastView(activity);
        addView(toastView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        this.pageWebView.setJsHandler(new IBridge() {
            @Override
            public void invoke(String event, String params, String callbackId) {
                post(() -> PageCore.this.pageCallback.onInvoke(PageCore.this, event, params, callbackId));
            }

            @Override
            public String invoke(String event, String params) {
                return null;
            }

            @Override
            public void publish(String event, String params, String viewIds) {
                if ("custom_event_viewReady".equals(event)) {
                    pageWebView.setViewReady(true);
                }
                post(() -> PageCore.this.pageCallback.onPublish(PageCore.this, event, params, viewIds));
            }

            @Override
            public void callback(String callbackId, String result) {
            }

            @Override
            public void webInvoke(String event, String params, String callbackId) {
            }

            @Override
            public void webPublish(String event, String params, String viewIds) {
            }

            @Override
            public void webCallback(String callbackId, String result) {
            }
        });
        this.keyboardHeightProvider = new KeyboardHeightProvider(activity);
        this.embeddedManager = new EmbeddedManager(this);
        this.textEditorManager = new TextEditorManager(activity, this, inputsLayout, textAreasLayout);
        idKeyboard.setKeyboardHeightObserver(textEditorManager);
    }

    public TextEditorManager getTextEditorManager() { return textEditorManager; }

    public KeyboardView getIdKeyboard() { return idKeyboard; }

    public KeyboardAccessoryManager getKeyboardAccessoryManager() { return keyboardAccessoryManager; }

    @Nullable
    public KeyboardAccessoryView findKeyboardAccessory(long inputId) { return keyboardAccessoryManager.findAccessory(inputId); }

    public TextAreaConfirmBar getTextAreaConfirmBar() { return textAreaConfirmBar; }

    public TextAreaConfirmBar getTextAreaConfirmBarManager() { return textAreaConfirmBar; }

    public long getCurrentInputId() { return textEditorManager.getCurrentInputId(); }

    /**
     * The keyboard of input inputId is up, height px high: the input's accessory bar goes over it,
     * or else the confirm bar of a textarea that has one.
     */
    public void onKeyboardHeightChanged(long inputId, int height, boolean hasConfirmBar) {
        if (keyboardAccessoryManager.showAccessory(inputId, height)) {
            textAreaConfirmBar.hide();
        } else if (hasConfirmBar) {
            textAreaConfirmBar.show(height);
        } else {
            textAreaConfirmBar.hide();
        }
    }

    /** The keyboard of input inputId went down: what sat over it goes too. */
    public void onInputAccessoryDismiss(long inputId) {
        keyboardAccessoryManager.hideAccessory(inputId);
        textAreaConfirmBar.hide();
    }

    /** The focused input ended (keyboard closed, complete event sent). */
    public void onInputComplete() {
        textAreaConfirmBar.hide();
    }

    public void setHoldKeyboard(boolean holdKeyboard) { this.holdKeyboard = holdKeyboard; }

    public void clearHoldKeyboard() { holdKeyboard = false; }

    public boolean isHoldKeyboard() { return holdKeyboard; }

    public FinAppHomeActivity getActivity() { return activity; }

    public AppConfig getAppConfig() { return appConfig; }

    public PageWebView getPageWebView() { return pageWebView; }

    public HtmlWebLayout getHtmlWebLayout() { return htmlWebLayout; }

    public boolean isHtmlWebViewVisible() { return htmlWebLayout.getVisibility() == VISIBLE; }

    /** The url the page's <web-view> shows. */
    @Nullable
    public String getHtmlWebViewUrl() { return htmlWebLayout.getUrl(); }

    public String getHtmlWebViewUserAgent() { return htmlWebLayout.getWebView().getSettings().getUserAgentString(); }

    public KeyboardHeightProvider getKeyboardHeightProvider() { return keyboardHeightProvider; }

    public EmbeddedManager getEmbeddedManager() { return embeddedManager; }

    public String getPath() { return path; }

    public int getPageCoreId() { return pageWebView.getViewId(); }

    public int getViewId() { return pageWebView.getViewId(); }

    public VideoPlayerContainer getVideoPlayerContainer() { return videoPlayerContainer; }

    public MapContainer getMapLayout() { return mapLayout; }

    public void setVideoEmbeddedFullScreen(boolean fullScreen) { videoEmbeddedFullScreen = fullScreen; }

    /** The page shows full screen (a same-layer <video> of it is full screen): no navigation bar. */
    public boolean isFullscreen() { return videoEmbeddedFullScreen; }

    // --- to the page script -------------------------------------------------------------------

    /** The answer of an API call the page made (its callback id). */
    public void invokeCallbackHandler(String callbackId, String result) {
        pageWebView.loadJavaScript(String.format("javascript:PageJSBridge.invokeCallbackHandler(%s,%s)", callbackId, result), null);
    }

    /** An event for the page script (ServiceJSBridge.subscribeHandler of the page). */
    public void notifySubscribeHandler(String event, String params) {
        sendEventToWebView(pageWebView, event, params, null);
    }

    public void subscribeHandler(String event, String params) {
        notifySubscribeHandler(event, params);
    }

    public void sendEventToWebView(PageWebView webView, String event, String params, @Nullable ValueCallback<String> callback) {
        webView.loadJavaScript(String.format("javascript:ServiceJSBridge.subscribeHandler('%s',%s,%s)", event, params, webView.getViewId()), callback);
    }

    /** An event the page publishes for the applet's service. */
    public void postMessage(String event, String message) {
        if (appService != null) {
            appService.subscribeHandler(event, message, getPageCoreId());
        }
    }

    // --- page state ---------------------------------------------------------------------------

    public void setOpenType(String openType) { this.openType = openType; }

    /** How the page was left: the open type of the page that replaced it. */
    public void setCloseType(String closeType) { this.closeType = closeType; }

    public String getCloseType() { return closeType; }

    /** Milliseconds since the page was last shown. */
    public long getShowDuration() { return showTime == 0L ? 0L : System.currentTimeMillis() - showTime; }

    public String getOpenType() { return openType; }

    public void setPreload(boolean preload) { this.preload = preload; }

    public boolean isPreload() { return preload; }

    public void loadPageContent(String openType) {
        setOpenType(openType);
        String js = String.format("javascript:ServiceJSBridge.subscribeHandler('onAppRoute',%s,%s)",
                "{\"path\":\"" + path + "\",\"openType\":\"" + openType + "\"}", getPageCoreId());
        if (appService != null) {
            appService.loadJavaScript(js, true);
        }
    }

    /**
     * The page frame HTML is already in the web view (injected): the page's own script is added to
     * it, and the service is told the route.
     */
    public void injectPageHtml() {
        String pageJs = appConfig.getMiniAppSourcePath(activity) + appConfig.getPath(path, true).replaceFirst("\\.html$", ".js");
        String script = "<script charset=\"utf-8\" src=\"" + pageJs + "\"></script>";
        pageWebView.loadJavaScript("javascript:window.injectHtml(document.body,{content:'" + script + "'})", null);
        loadPageContent(openType != null ? openType : "appLaunch");
    }

    /** A page whose content never became ready has its route sent to the service again. */
    public void resumeRoute() {
        if (!isReady()) {
            loadPageContent(openType != null ? openType : "appLaunch");
        }
    }

    public void onDomContentLoaded() { domContentLoaded = true; }

    public boolean isReady() { return domContentLoaded || pageWebView.isPageReady(); }

    @Nullable
    public Error getError() { return error; }

    public void setError(@Nullable Error error) { this.error = error; }

    public void onPageShow() {
        showTime = System.currentTimeMillis();
        pageWebView.onResume();
        livePlayerContainer.onPageResume();
        livePusherContainer.onPageShow();
        textEditorManager.onResume();
    }

    public void onPageHide() {
        pageWebView.onPause();
        livePlayerContainer.onPageHide();
        livePusherContainer.onPageHide();
        textEditorManager.onPause();
    }

    public LivePlayerContainer getLivePlayerContainer() { return livePlayerContainer; }

    public LivePusherContainer getLivePusherContainer() { return livePusherContainer; }

    public void resumeMedia() { onPageShow(); }

    public void pauseMedia() { onPageHide(); }

    public String getCurentPageUserAgent() { return pageWebView.getSettings().getUserAgentString(); }

    @Nullable
    public Pair<Integer, Integer> getSelectedTextRange() { return null; }

    /** Back inside the page's <web-view> history, if it has one. */
    public boolean handleBackPressed() {
        return htmlWebLayout.goBack();
    }

    public boolean isSwipeBackAllowed() { return true; }

    public void closePageContainerIfShown() { }

    // --- pull-down refresh --------------------------------------------------------------------

    public void setRefreshEnabled(boolean enabled, String backgroundColor) {
        refreshEnabled = enabled;
        refreshLayout.setRefreshEnabled(enabled);
        if (backgroundColor != null && !backgroundColor.isEmpty()) {
            refreshLayout.setBackgroundColor(com.syvonix.lib.applet.utils.ColorUtil.parseColor(backgroundColor));
        }
    }

    public boolean isRefreshEnabled() { return refreshEnabled; }

    public void disablePullDownRefresh() { setRefreshEnabled(false, null); }

    public SpHelper getRefreshLayout() { return refreshLayout; }

    /** A page that never became ready loads its content again (as a relaunch). */
    public void relaunchIfNeeded() {
        if (!isReady()) {
            loadPageContent("reLaunch");
        }
    }

    /** The page asked for a refresh: the header shows and the page is told onPullDownRefresh. */
    public void startPullDownRefresh() {
        refreshLayout.startRefresh();
    }

    public void stopPullDownRefresh() {
        refreshLayout.finishRefresh(true);
    }

    // --- page-level events handed to the page ---------------------------------------------------

    /** A task (play, stop, …) for one of the page's <live-player>s; params is the task's JSON. */
    public void invokeLivePlayer(String params, @Nullable ICallback callback) {
        livePlayerContainer.invokeLivePlayerTask(params, callback != null ? callback : NO_ANSWER);
    }

    public void invokeLivePusher(String params, @Nullable ICallback callback) {
        livePusherContainer.invokeLivePusherTask(params, callback != null ? callback : NO_ANSWER);
    }

    /** For a task whose caller wants no answer. */
    private static final ICallback NO_ANSWER = new ICallback() {
        @Override
        public void onSuccess(org.json.JSONObject result) { }

        @Override
        public void onFail(org.json.JSONObject result) { }

        @Override
        public void onCancel() { }

        @Override
        public void startActivity(android.content.Intent intent) { }

        @Override
        public void startActivityForResult(android.content.Intent intent, int requestCode) { }
    };

    /** A native component task of the page (invokeNativeViewTask); params is the task's JSON. */
    public void invokeNativeView(String params, @Nullable ICallback callback) {
        nativeViewManager.invokeNativeViewTask(params, callback != null ? callback : NO_ANSWER);
    }

    /** The page was scrolled by pageScrollTo; scrollId is the element the page scrolls to, if any. */
    public void notifyPageScrollTo(String scrollId) {
        try {
            notifySubscribeHandler("onPageScrollTo", new org.json.JSONObject().put("scrollId", scrollId).toString());
        } catch (org.json.JSONException e) {
            com.syvonix.lib.applet.modules.log.FLog.e("PageCore", "notifyPageScrollTo", e);
        }
    }

    public void notifyHtmlWebViewEvent(String event, String message) {
        notifySubscribeHandler(event, message);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        keyboardHeightProvider.close();
        textEditorManager.onDestroy();
    }
}
