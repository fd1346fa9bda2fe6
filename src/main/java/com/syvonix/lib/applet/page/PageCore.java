package com.syvonix.lib.applet.page;

import android.annotation.SuppressLint;
import android.view.ViewGroup;
import android.webkit.ValueCallback;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.syvonix.lib.applet.config.AppConfig;
import com.syvonix.lib.applet.interfaces.ICallback;
import com.syvonix.lib.applet.interfaces.OnEventListener;
import com.syvonix.lib.applet.jsengine.ServiceView;
import com.syvonix.lib.applet.main.FinAppHomeActivity;
import com.syvonix.lib.applet.page.embedded.EmbeddedManager;
import com.syvonix.lib.applet.page.view.webview.HtmlWebLayout;
import com.syvonix.lib.applet.page.view.webview.PageWebView;
import com.syvonix.lib.applet.interfaces.IBridge;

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
    public final KeyboardHeightProvider keyboardHeightProvider;
    public final HtmlWebLayout htmlWebLayout;
    public final EmbeddedManager embeddedManager;

    @Nullable
    private final OnEventListener eventListener;
    private final PageCallback pageCallback;
    private String openType;
    private boolean preload;
    private boolean refreshEnabled;
    private boolean domContentLoaded;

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
        addView(pageWebView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        this.htmlWebLayout = new HtmlWebLayout(activity, htmlWebLayoutListener);
        addView(htmlWebLayout, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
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
    }

    public FinAppHomeActivity getActivity() { return activity; }

    public AppConfig getAppConfig() { return appConfig; }

    public PageWebView getPageWebView() { return pageWebView; }

    public HtmlWebLayout getHtmlWebLayout() { return htmlWebLayout; }

    public boolean isHtmlWebViewVisible() { return htmlWebLayout.getVisibility() == VISIBLE; }

    public KeyboardHeightProvider getKeyboardHeightProvider() { return keyboardHeightProvider; }

    public EmbeddedManager getEmbeddedManager() { return embeddedManager; }

    public String getPath() { return path; }

    public int getPageCoreId() { return pageWebView.getViewId(); }

    public int getViewId() { return pageWebView.getViewId(); }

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

    public void onDomContentLoaded() { domContentLoaded = true; }

    public boolean isReady() { return domContentLoaded || pageWebView.isPageReady(); }

    public void onPageShow() { pageWebView.onResume(); }

    public void onPageHide() { pageWebView.onPause(); }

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

    public void setRefreshEnabled(boolean enabled, String backgroundColor) { refreshEnabled = enabled; }

    public boolean isRefreshEnabled() { return refreshEnabled; }

    public void startPullDownRefresh() {
        if (refreshEnabled) notifySubscribeHandler("onPullDownRefresh", "{}");
    }

    public void stopPullDownRefresh() { }

    // --- page-level events handed to the page ---------------------------------------------------

    public void invokeLivePlayer(String event, ICallback callback) {
        notifySubscribeHandler("custom_event_livePlayer", event);
    }

    public void invokeLivePusher(String callbackId, ICallback callback) {
        notifySubscribeHandler("custom_event_livePusher", callbackId);
    }

    public void notifyHtmlWebViewEvent(String event, String message) {
        notifySubscribeHandler(event, message);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        keyboardHeightProvider.close();
    }
}
