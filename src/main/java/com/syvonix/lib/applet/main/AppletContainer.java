package com.syvonix.lib.applet.main;

import android.app.Activity;
import android.content.res.Configuration;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.syvonix.lib.applet.R;
import com.syvonix.lib.applet.api.AppletApiHost;
import com.syvonix.lib.applet.api.ApiManager;
import com.syvonix.lib.applet.client.FinAppConfig;
import com.syvonix.lib.applet.client.FinAppInfo;
import com.syvonix.lib.applet.client.FinStoreConfig;
import com.syvonix.lib.applet.config.AppConfig;
import com.syvonix.lib.applet.db.entity.DomainCrt;
import com.syvonix.lib.applet.interfaces.ICallback;
import com.syvonix.lib.applet.jsengine.ServiceView;
import com.syvonix.lib.applet.main.container.WebViewContainer;
import com.syvonix.lib.applet.main.events.EventHandler;
import com.syvonix.lib.applet.main.events.EventQueueManager;
import com.syvonix.lib.applet.main.events.FinAppletApiEvent;
import com.syvonix.lib.applet.main.loader.FinAppletLoader;
import com.syvonix.lib.applet.main.offline.OfflineWebManager;
import com.syvonix.lib.applet.modules.appletloadinglayout.FinAppletDefaultLoadingPage;
import com.syvonix.lib.applet.modules.appletloadinglayout.IFinAppletLoadingPage;
import com.syvonix.lib.applet.page.PageCore;
import com.syvonix.lib.applet.page.PageView;
import com.syvonix.lib.applet.page.view.CapsuleView;
import com.syvonix.lib.applet.page.view.webview.WebViewManager;
import com.syvonix.lib.applet.page.view.vconsole.VConsoleManager;

import android.content.Intent;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import security.DomainCrtChecker;

/**
 * The state of the applet running in one FinAppHomeActivity: what it was started with, its paths
 * once downloaded, its loading page, its loader and its stack of pages (the last one is on top).
 * The loader (FinAppletLoader) drives it: initialize → prepare → pages pushed as they open.
 */
public class AppletContainer implements PageView.TopPageChecker {

    /** Told when the applet's app-config is known (at once if it already is). */
    public interface AppletLoadCallback {
        void onAppConfigLoaded(@NonNull AppConfig appConfig);
    }

    private final FinAppHomeActivity activity;
    public FinAppInfo finAppInfo;
    public FinAppConfig finAppConfig;
    public AppConfig appConfig;
    public FinStoreConfig storeConfig;
    public String frameworkPath;
    public String appletPath;
    /** Configuration.ORIENTATION_* the applet runs in. */
    public int orientation = Configuration.ORIENTATION_PORTRAIT;
    public final FrameLayout containerView;

    private final List<PageView> pages = new ArrayList<>();
    private final List<AppletLoadCallback> configCallbacks = new ArrayList<>();
    private final EventQueueManager eventQueue = new EventQueueManager();
    private IFinAppletLoadingPage loadingPage;
    private FinAppletLoader appletLoader;
    private VConsoleManager vConsoleManager;
    private HtmlWebViewManager htmlWebViewManager;
    private boolean prepared;
    private boolean relaunch;
    private boolean active;
    private boolean serviceReady;
    private boolean webViewPreloaded;
    private boolean singleTask;
    private boolean singleProcess;
    private boolean processKilled;
    private RouteManager routeManager;
    private final AppletServiceLoader serviceLoader = new AppletServiceLoader();
    private CapsuleView capsuleView;
    private OfflineWebManager offlineWebManager;
    private AppletApiHost appletApiHost;
    /** The native APIs of the running applet (set when it starts). */
    @Nullable
    private ApiManager apisManager;
    private ServiceView appService;
    private final Map<String, List<DomainCrt>> domainCrts = new HashMap<>();

    /**
     * The implementation classes of native components by type ("live-player", "live-pusher",
     * "camera" or a host's own type), made by reflection when a page shows one. Live streaming
     * has no engine in this app: its types default to stand-ins that say so.
     */
    private static final Map<String, String> registeredNativeViews = new HashMap<>();

    static {
        registeredNativeViews.put("live-player", "com.syvonix.lib.applet.media.video.livePlayer.UnavailableLivePlayer");
        registeredNativeViews.put("live-pusher", "com.syvonix.lib.applet.media.video.livePlayer.UnavailableLivePusher");
    }

    /** A host's implementation of the native component [type] (a class with a no-argument constructor). */
    public static void registerNativeView(String type, String className) {
        synchronized (registeredNativeViews) {
            registeredNativeViews.put(type, className);
        }
    }

    public Map<String, String> getRegisteredNativeViews() {
        synchronized (registeredNativeViews) {
            return new HashMap<>(registeredNativeViews);
        }
    }
    private NetworkReceiver networkReceiver;
    private WebViewManager webViewManager;
    private ServiceSubscribeReceiver subscribeReceiver;
    /** The host's extra APIs this applet may call (from its start intent). */
    @Nullable
    private List<String> extensionWhiteList;

    public AppletContainer(@NonNull FinAppHomeActivity activity, @NonNull FinAppInfo finAppInfo,
                           @NonNull FinAppConfig finAppConfig) {
        this.activity = activity;
        this.finAppInfo = finAppInfo;
        this.storeConfig = finAppInfo.getFinStoreConfig();
        this.finAppConfig = finAppConfig;
        this.containerView = new FrameLayout(activity);
    }

    public FinAppInfo getFinAppInfo() { return finAppInfo; }

    public FinAppConfig getFinAppConfig() { return finAppConfig; }

    public AppConfig appConfig() { return appConfig; }

    public AppConfig getAppConfig() { return appConfig; }

    public FinAppContext getAppContext() { return activity.getAppContext(); }

    public int getOrientation() { return orientation; }

    public boolean isGame() { return finAppInfo != null && finAppInfo.isGame(); }

    public boolean isGameApplet() { return isGame(); }

    public boolean isActive() { return active; }

    public void setActive(boolean active) { this.active = active; }

    public boolean isRelaunch() { return relaunch; }

    public boolean isContainerReady() { return prepared; }

    public boolean isPageReady() {
        PageView page = currentPage();
        return page != null && page.isCurrentPageReady();
    }

    public String callerInfo() { return finAppInfo == null ? null : finAppInfo.getAppId(); }

    public String callerExtras() { return null; }

    // --- set-up, called by the loader -------------------------------------------------------

    public void initialize(String appId, String frameworkPath, String appletPath, FinAppConfig config) {
        this.frameworkPath = frameworkPath;
        this.appletPath = appletPath;
        if (config != null) {
            this.finAppConfig = config;
        }
        if (appConfig == null) {
            appConfig = new AppConfig(appId, finAppInfo.getAppType(), finAppInfo.getFrameworkVersion(), null);
        }
        List<AppletLoadCallback> waiting = new ArrayList<>(configCallbacks);
        configCallbacks.clear();
        for (AppletLoadCallback callback : waiting) {
            callback.onAppConfigLoaded(appConfig);
        }
    }

    public void prepare() { prepared = true; }

    public void onLoaderCreated() { }

    public void requestAppConfig(@NonNull AppletLoadCallback callback) {
        if (appConfig != null) {
            callback.onAppConfigLoaded(appConfig);
        } else {
            configCallbacks.add(callback);
        }
    }

    public void initAppletView(FinAppInfo info) {
        updateAppInfo(info);
        if (containerView.getParent() == null) {
            activity.setContentView(containerView);
        } else if (activity.contentLayout != null && activity.contentLayout.getParent() == null) {
            activity.setContentView(activity.contentLayout);
        }
    }

    /** The applet's info after it was fetched or updated. */
    public void updateAppInfo(FinAppInfo info) {
        if (info != null) {
            finAppInfo = info;
            storeConfig = info.getFinStoreConfig();
        }
    }

    public void hideLoading() { hideLoadingPage(); }

    /** Lays out the page on top again (after the info changed). */
    public void refreshPage() {
        PageView page = currentPage();
        if (page != null) {
            page.requestLayout();
        }
    }

    /** The applet starts again from its first page with new info (e.g. after an update). */
    public void restartApplet(FinAppInfo info) {
        relaunch = true;
        clearPages();
        initAppletView(info);
    }

    /** Another applet takes this screen over. */
    public void switchApplet(FinAppInfo info) {
        restartApplet(info);
    }

    // --- loading page -----------------------------------------------------------------------

    public IFinAppletLoadingPage getLoadingPage() {
        if (loadingPage == null) {
            Class<? extends IFinAppletLoadingPage> cls = null;
            FinAppConfig.UIConfig ui = finAppConfig == null ? null : finAppConfig.getUiConfig();
            if (ui != null) {
                cls = ui.getLoadingLayoutCls();
            }
            if (cls != null) {
                try {
                    loadingPage = cls.getConstructor(android.content.Context.class).newInstance(activity);
                } catch (Exception ignored) {
                    loadingPage = null;
                }
            }
            if (loadingPage == null) {
                loadingPage = new FinAppletDefaultLoadingPage(activity);
            }
        }
        return loadingPage;
    }

    public void showLoadingPage() {
        IFinAppletLoadingPage page = getLoadingPage();
        if (page.getParent() == null) {
            containerView.addView(page, new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        page.setVisibility(View.VISIBLE);
    }

    public void hideLoadingPage() {
        if (loadingPage != null && loadingPage.getParent() != null) {
            ((ViewGroup) loadingPage.getParent()).removeView(loadingPage);
        }
    }

    // --- loader / tools -------------------------------------------------------------------

    public FinAppletLoader getAppletLoader() {
        if (appletLoader == null) {
            appletLoader = new FinAppletLoader(activity);
        }
        return appletLoader;
    }

    public VConsoleManager getVConsoleManager() {
        if (vConsoleManager == null) {
            vConsoleManager = new VConsoleManager(activity);
        }
        return vConsoleManager;
    }

    public int getNavigationBarHeight() {
        return Math.round(44 * activity.getResources().getDisplayMetrics().density);
    }

    // --- pages ------------------------------------------------------------------------------

    public void pushPage(@NonNull PageView page) {
        pages.add(page);
        containerView.addView(page, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void popPage() {
        if (!pages.isEmpty()) {
            PageView page = pages.remove(pages.size() - 1);
            containerView.removeView(page);
        }
    }

    public void clearPages() {
        for (PageView page : pages) {
            containerView.removeView(page);
        }
        pages.clear();
    }

    @Nullable
    public PageView currentPage() { return pages.isEmpty() ? null : pages.get(pages.size() - 1); }

    @Nullable
    public PageView topPage() { return currentPage(); }

    @Nullable
    public PageView getCurrentPageView() { return currentPage(); }

    public List<PageView> getPages() { return Collections.unmodifiableList(pages); }

    public boolean canNavigateBack() { return pages.size() > 1; }

    public void onPageShow(String path) { }

    public void onPageShown(String path) { }

    // --- events -----------------------------------------------------------------------------

    /** API events (navigation, tab switches) run one at a time in arrival order. */
    public void dispatchApiEvent(@NonNull FinAppletApiEvent event) {
        eventQueue.enqueue(event, null);
    }

    /** As above; the callback hears false for an unknown event and true for one dropped as busy. */
    public void dispatchApiEvent(@NonNull FinAppletApiEvent event, @Nullable Function1<? super Boolean, Unit> callback) {
        eventQueue.enqueue(event, callback);
    }

    public void closeProcess(String sessionId) {
        Activity a = activity;
        a.finish();
    }

    // --- the run (session), the service, the capsule ----------------------------------------------

    /** This run of the applet: its start params, launch time, DOM ready (the loader's session). */
    public RouteManager getRouteManager() {
        if (routeManager == null) {
            routeManager = new RouteManager(activity);
        }
        return routeManager;
    }

    public RouteManager getAppletSession() { return getRouteManager(); }

    public AppletServiceLoader appletServiceLoader() { return serviceLoader; }

    /** The applet's service (logic layer) view, once the loader made it. */
    @Nullable
    public ServiceView getServiceView() { return appService; }

    /** A mini-game's logic runs on the V8 engine; other applets run theirs in a web view. */
    public boolean useJ2V8Engine() { return isGame(); }

    /** True once a service web view was set up in this screen (a later create need not wait). */
    public boolean isWebViewPreloaded() { return webViewPreloaded; }

    public boolean isServiceReady() { return serviceReady; }

    public CapsuleView getCapsuleView() {
        if (capsuleView == null) {
            capsuleView = activity.findViewById(R.id.capsuleView);
            if (capsuleView == null) {
                capsuleView = new CapsuleView(activity);
            }
        }
        return capsuleView;
    }

    public void setLoadingPage(IFinAppletLoadingPage page) { loadingPage = page; }

    /** The screen's own flags from its start intent. */
    public void setSingleTask(boolean singleTask) { this.singleTask = singleTask; }

    public boolean isSingleTask() { return singleTask; }

    public void setSingleProcess(boolean singleProcess) { this.singleProcess = singleProcess; }

    public boolean isSingleProcess() { return singleProcess; }

    /** The main side ended this applet's session: the screen only waits to be closed. */
    public void markProcessKill(boolean killed) { processKilled = killed; }

    public boolean isProcessKilled() { return processKilled; }

    /** 2 for a full-screen applet (its first page draws its own navigation), else 0. */
    public int getDisplayMode() {
        return isTransparent() ? 2 : 0;
    }

    /** The first page draws its own navigation ("custom"), so the capsule floats over it. */
    public boolean isTransparent() {
        return appConfig != null && "custom".equals(appConfig.getNavigationStyle(appConfig.getRootPath()));
    }

    /** The domain certificates of a group (organization), for the applet's requests. */
    public void updateDomainCrts(String organId, List<DomainCrt> crts) {
        domainCrts.put(organId, new ArrayList<>(crts));
        List<DomainCrt> all = new ArrayList<>();
        for (List<DomainCrt> list : domainCrts.values()) {
            all.addAll(list);
        }
        getAppContext().setDomainCrtChecker(new DomainCrtChecker(all));
    }

    /** The screen starts this applet (ColdStartPage, from its intent). */
    public void startApplet(FinAppInfo info, @Nullable List<String> extensionWhiteList, boolean relaunch) {
        this.extensionWhiteList = extensionWhiteList;
        this.relaunch = relaunch;
        updateAppInfo(info);
    }

    @Nullable
    public List<String> getExtensionWhiteList() { return extensionWhiteList; }

    /** The loading page shows the applet's current name and icon. */
    public void refreshUi() {
        if (finAppInfo != null) {
            getLoadingPage().onUpdate(finAppInfo.getAppTitle() == null ? "" : finAppInfo.getAppTitle(),
                    finAppInfo.getAppAvatar() == null ? "" : finAppInfo.getAppAvatar());
        }
    }

    /** The capsule follows the night mode of the screen (Configuration.uiMode). */
    public void applyUiMode(int uiMode) {
        boolean night = (uiMode & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES;
        getCapsuleView().setButtonStyle(night ? "light" : "dark");
    }

    /** The screen's page web views (made ahead in its pool). */
    public HtmlWebViewManager getHtmlWebViewManager() {
        if (htmlWebViewManager == null) {
            htmlWebViewManager = new HtmlWebViewManager();
        }
        return htmlWebViewManager;
    }

    public WebViewManager getWebViewManager() {
        if (webViewManager == null) {
            webViewManager = new WebViewManager(activity);
        }
        return webViewManager;
    }

    public NetworkReceiver networkReceiver() {
        if (networkReceiver == null) {
            networkReceiver = new NetworkReceiver();
        }
        return networkReceiver;
    }

    public ServiceSubscribeReceiver subscribeReceiver() {
        if (subscribeReceiver == null) {
            subscribeReceiver = new ServiceSubscribeReceiver(activity);
        }
        return subscribeReceiver;
    }

    public void closeApplet() { activity.closeApplet(); }

    /** True while the page on top shows no tab bar. */
    public boolean isTabBarHidden() {
        PageView page = currentPage();
        return page == null || page.tabBarView == null || page.tabBarView.getVisibility() != View.VISIBLE;
    }

    /** The tab bar of the page on top: its shown height in px (0 when hidden) and whether it is at the top. */
    public JSONObject getTabBarInfo() {
        JSONObject info = new JSONObject();
        PageView page = currentPage();
        try {
            info.put("height", page == null ? 0 : page.getRealTabBarHeight());
            info.put("isTop", appConfig != null && appConfig.isTopTabBar());
        } catch (org.json.JSONException e) {
            com.syvonix.lib.applet.modules.log.FLog.e("AppletContainer", "getTabBarInfo", e);
        }
        return info;
    }

    public void hideNavigationBar() {
        PageView page = currentPage();
        if (page != null) {
            page.hideNavigationBar();
        }
    }

    /** The badge of a tab of the page on top (null text removes it). */
    public void setBadge(int index, @Nullable String text) {
        PageView page = currentPage();
        if (page != null && page.tabBarView != null) {
            page.tabBarView.setBadge(index, text);
        }
    }

    public void finishApplet() { activity.finish(); }

    // --- starting what the applet runs ---------------------------------------------------------

    private void attachService(ServiceView service) {
        appService = service;
        if (service.getParent() == null) {
            containerView.addView(service, new FrameLayout.LayoutParams(0, 0));
        }
        webViewPreloaded = true;
    }

    /** A mini-program: its pages are created as the service launches and routes them. */
    public void launchApplet(AppletApiHost host, ApiManager apisManager, ServiceView service) {
        appletApiHost = host;
        this.apisManager = apisManager;
        attachService(service);
    }

    /** A mini-game: it runs in the game's web view, driven by WebViewBridge. */
    public void startGame(ServiceView service, ApiManager apisManager) {
        this.apisManager = apisManager;
        WebViewContainer game = new WebViewContainer(activity, apisManager);
        WebViewBridge.get(activity).attach(game);
        containerView.addView(game.getContentView(), 0, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        attachService(service);
    }

    /** An offline web app: one web page with a navigation bar, no service. */
    public void startOfflineWeb(ApiManager apisManager) {
        this.apisManager = apisManager;
        offlineWebManager = new OfflineWebManager(activity, apisManager);
        containerView.addView(offlineWebManager.getContainer(), 0, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        offlineWebManager.setupViews();
    }

    /** The offline web app's files are in place: its entry page is loaded. */
    public void onOfflineWebReady() {
        if (offlineWebManager != null) {
            offlineWebManager.loadContent();
        }
        hideLoadingPage();
    }

    /** The applet's info (a new build) is known: the screen runs it anew. */
    public void launch(FinAppInfo info) {
        updateAppInfo(info);
        initAppletView(info);
    }

    /** The service applies the downloaded update: the applet starts again with it. */
    public void applyUpdate() {
        restartApplet(finAppInfo);
        getAppletLoader().loadApplet(finAppInfo);
    }

    // --- pages as the service addresses them (the loader's page manager) ----------------------

    public AppletContainer pageManager() { return this; }

    public int currentPageId() {
        PageView page = currentPage();
        return page == null ? 0 : page.getWebViewId();
    }

    @Nullable
    public PageView currentPageView() { return currentPage(); }

    /** The page (screen of the stack) that holds the web view with this id. */
    @Nullable
    public PageView findPage(int webViewId) {
        for (PageView page : pages) {
            if (page.hasPageAt(webViewId)) {
                return page;
            }
        }
        return null;
    }

    /** The page web view (page core) with this id. */
    @Nullable
    public PageCore findWebPage(int webViewId) {
        PageView page = findPage(webViewId);
        return page == null ? null : page.getPageAt(webViewId);
    }

    /** An event of the service for the pages with these ids (all pages when none are given). */
    public void notifyPageSubscribeHandler(String event, String data, @Nullable int[] pageIds) {
        for (PageView page : pages) {
            if (pageIds == null || pageIds.length == 0) {
                if (page.currentPageCore != null) {
                    page.currentPageCore.subscribeHandler(event, data);
                }
                continue;
            }
            for (int id : pageIds) {
                if (page.hasPageAt(id)) {
                    page.getPageAt(id).subscribeHandler(event, data);
                }
            }
        }
    }

    /** An event of the service for the web-view components of the pages with these ids. */
    public void notifyWebSubscribeHandler(String event, String data, @Nullable int[] pageIds) {
        for (PageView page : pages) {
            if (pageIds == null || pageIds.length == 0) {
                if (page.currentPageCore != null) {
                    page.currentPageCore.notifyHtmlWebViewEvent(event, data);
                }
                continue;
            }
            for (int id : pageIds) {
                if (page.hasPageAt(id)) {
                    page.getPageAt(id).notifyHtmlWebViewEvent(event, data);
                }
            }
        }
    }

    /** A page event from the service (its name in p) for the page on top. */
    public void handlePageEvent(String userId, String p, boolean fromWeb, @Nullable ICallback callback) {
        PageView page = currentPage();
        if (page != null) {
            page.sendEventToPage(p, callback);
        }
    }

    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        PageView page = currentPage();
        if (page != null && page.currentPageCore != null) {
            page.currentPageCore.getHtmlWebLayout().onActivityResult(requestCode, resultCode, data);
        }
    }

    public void onServiceReady() { serviceReady = true; }

    public void onDestroy() { clearPages(); }

    @Override
    public boolean isTopPage(PageView source) { return currentPage() == source; }

    @Override
    public boolean isActivePage(PageView source) { return active && isTopPage(source); }

    // --- page routes (appLaunch, navigateTo, ...) ----------------------------------------------

    /**
     * A route event for the page stack; params is JSON with the page "url". Route events run one
     * at a time (dispatchApiEvent); a key event (the launch) goes first.
     */
    /** An API call made on the native side (a <web-view>'s invokeMiniProgramAPI). */
    public void invokeApi(ICallback callback, String action, String params) {
        if (apisManager == null) {
            callback.onFail(com.syvonix.lib.applet.api.CallbackHandlerKt.apiFail(action, "the applet is not running"));
            return;
        }
        apisManager.invokeApi(action, params, callback);
    }

    /** A route / page event from the native side; the callback is told when it was handled. */
    public void sendEvent(String name, String params, boolean keyEvent, @Nullable ICallback callback) {
        dispatchEvent(name, params, keyEvent, handled -> {
            if (callback != null) {
                if (Boolean.TRUE.equals(handled)) {
                    callback.onSuccess(com.syvonix.lib.applet.api.CallbackHandlerKt.apiOk(name));
                } else {
                    callback.onFail(com.syvonix.lib.applet.api.CallbackHandlerKt.apiFail(name));
                }
            }
            return Unit.INSTANCE;
        });
    }

    public void dispatchEvent(final String name, String params, boolean keyEvent,
                              @Nullable Function1<Boolean, Unit> callback) {
        String parsedUrl = "";
        if (params != null) {
            try {
                parsedUrl = new JSONObject(params).optString("url");
            } catch (org.json.JSONException e) {
                com.syvonix.lib.applet.modules.log.FLog.e("AppletContainer", "dispatchEvent " + name + ": bad params " + params, e);
            }
        }
        final String url = parsedUrl;
        eventQueue.enqueue(new FinAppletApiEvent(name, url, keyEvent, false, new EventHandler() {
            @Override
            public HandleResult handle(@NonNull FinAppletApiEvent event) {
                route(name, url);
                return HandleResult.HANDLE_NEXT_EVENT;
            }
        }), callback);
    }

    private PageView createPage(String url) {
        return new PageView(activity, url, finAppConfig, appConfig, appletApiHost, appService,
                getAppletLoader(), this, finAppInfo.getAppId());
    }

    private void route(String name, String url) {
        PageView top = currentPage();
        switch (name) {
            case "appLaunch":
            case "reLaunch": {
                clearPages();
                PageView page = createPage(url);
                pushPage(page);
                if ("appLaunch".equals(name)) {
                    page.onAppLaunch(url);
                } else {
                    page.onReLaunch(url);
                }
                break;
            }
            case "redirectTo":
                if (top != null) {
                    top.onRedirectTo(url);
                    break;
                }
                // no page yet: opened like navigateTo
            case "navigateTo": {
                PageView page = createPage(url);
                pushPage(page);
                page.onNavigateTo(url);
                break;
            }
            case "navigateBack":
                if (canNavigateBack()) {
                    popPage();
                    PageView back = currentPage();
                    if (back != null) {
                        back.onNavigateBack(false);
                    }
                }
                break;
            default:
                break;
        }
    }
}
