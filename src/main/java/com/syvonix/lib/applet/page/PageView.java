/*
 * Builds and drives one applet page screen inside a swipe-back container. It inflates a layout
 * holding a navigation bar, a web area and an optional top or bottom tab bar, and fills the web
 * area with one PageCore per tab item, or a single PageCore for an ordinary page. Most methods act
 * on the shared currentPageCore and currentPagePath. loadUrl and showPageByPath change them, then
 * re-apply scroll, background, status bar, navigation bar, capsule and orientation settings from
 * AppConfig, overlaid by per-path colors, titles and show overrides kept in maps. Route callbacks
 * choose between showing a tab and loading a URL, and other tabs are preloaded one after another.
 * Core events arrive through onPublish and onInvoke, and subscribe events reach the cores whose
 * web view id matches.
 */
package com.syvonix.lib.applet.page;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ArgbEvaluator;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.TimeInterpolator;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;
import android.view.inputmethod.InputMethodManager;
import android.webkit.ValueCallback;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import com.syvonix.lib.applet.R;
import com.syvonix.lib.applet.api.AppletApiHost;
import com.syvonix.lib.applet.client.FinAppConfig;
import com.syvonix.lib.applet.client.FinAppProcessClient;
import com.syvonix.lib.applet.config.AppConfig;
import com.syvonix.lib.applet.ext.swipeback.SwipeBackContainer;
import com.syvonix.lib.applet.ext.swipeback.SwipeBackHelper;
import com.syvonix.lib.applet.util.ActivityWindowKt;
import com.syvonix.lib.applet.util.BitmapUtilsKt;
import com.syvonix.lib.applet.util.CollectionUtilsKt;
import com.syvonix.lib.applet.util.CommonExtKt;
import com.syvonix.lib.applet.util.DeviceUtilsKt;
import com.syvonix.lib.applet.ext.util.AppletScreenExtKt;
import com.syvonix.lib.applet.interfaces.ICallback;
import com.syvonix.lib.applet.interfaces.OnEventListener;
import com.syvonix.lib.applet.jsengine.ServiceView;
import com.syvonix.lib.applet.main.FinAppHomeActivity;
import com.syvonix.lib.applet.main.events.EventHandler;
import com.syvonix.lib.applet.main.events.FinAppletApiEvent;
import com.syvonix.lib.applet.model.TabItemInfo;
import com.syvonix.lib.applet.modules.log.FLog;
import com.syvonix.lib.applet.page.view.CapsuleView;
import com.syvonix.lib.applet.page.view.NavigationBar;
import com.syvonix.lib.applet.page.view.NavigationBarColors;
import com.syvonix.lib.applet.page.view.TabBarView;
import com.syvonix.lib.applet.page.view.TabItemView;
import com.syvonix.lib.applet.page.view.loading.ChrysanthemumView;
import com.syvonix.lib.applet.page.view.loading.DefaultRefreshHeader;
import com.syvonix.lib.applet.page.view.loading.RefreshHeader;
import com.syvonix.lib.applet.page.view.moremenu.MoreMenu;
import com.syvonix.lib.applet.page.view.vconsole.VConsoleManager;
import com.syvonix.lib.applet.page.view.webview.FinWebView;
import com.syvonix.lib.applet.page.view.webview.HtmlWebLayout;
import com.syvonix.lib.applet.page.view.webview.PageWebView;
import com.syvonix.lib.applet.page.view.webview.WebViewIdHolder;
import com.syvonix.lib.applet.sdk.api.IAppletProcessHandler;
import com.syvonix.lib.applet.utils.ColorUtil;
import com.syvonix.lib.applet.utils.KeyboardUtils;
import com.syvonix.lib.applet.utils.ViewAnimUtils;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.text.StringsKt;

import org.jetbrains.annotations.NotNull;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Three callback roles meet here: TabBarView taps arrive in onTabItemTap, and each PageCore
 * reports to onPublish and onInvoke through PageCore.PageCallback; the swipe-back behaviour of the
 * container is wired in the constructor.
 */
@SuppressLint("ViewConstructor")
public class PageView extends SwipeBackContainer implements WebViewIdHolder.Callback, TabBarView.TabBarListener, PageCore.PageCallback {

    public final FinAppHomeActivity homeActivity;
    public final OnEventListener eventListener;
    public final ServiceView appService;
    public final AppletApiHost appletHost;
    public final AppConfig appConfig;
    public final FinAppConfig finAppConfig;
    /**
     * Consulted at each use, not cached here, so every answer reflects the stack at call time.
     */
    public final TopPageChecker topPageChecker;

    /**
     * isTopPage gates only orientation requests. isActivePage gates back-button hiding, swipe
     * back, the slide-to-close gesture setting, the home button and whether an alert message is
     * kept for later.
     */
    public interface TopPageChecker {

        boolean isTopPage(PageView source);

        boolean isActivePage(PageView source);
    }

    /**
     * Root of the inflated page; it becomes the swipe container's content in attachContent, and
     * the vConsole view and the more menu are added to it later.
     */
    public RelativeLayout pageLayout;
    /**
     * Holds only PageCore children; several methods cast every child to PageCore, so adding any
     * other view here makes them throw ClassCastException.
     */
    public FrameLayout webLayout;
    /**
     * Set only when the page was built as a tab page; most tab bar methods return early when it is
     * null.
     */
    public TabBarView tabBarView;
    public NavigationBar navigationBar;
    /**
     * Null until setReferrer is called; getReferrer may return null.
     */
    @Nullable
    public PageReferrerInfo referrer;
    /**
     * Created once in attachContent and released in onDetachedFromWindow; reattaching the view to
     * a window does not create a new helper.
     */
    public SwipeBackHelper swipeBackHelper;

    /**
     * Path of the page now shown and the key into the three maps below; loadUrl and showPageByPath
     * change it before any styling is applied.
     */
    public String currentPagePath;
    /**
     * Colors set at runtime by animateNavigationBar, keyed by page path; an entry for a path wins
     * over the AppConfig defaults in resolveNavigationBarTextColor and
     * resolveNavigationBarBackground.
     */
    public final Map<String, NavigationBarColors> navigationBarColors;
    /**
     * Titles set by setNavigationBarTitle or received from an HTML page, keyed by path;
     * getNavigationBarTitle and applyNavigationBar fall back to the configured title text when a
     * path has no entry.
     */
    public final Map<String, String> navigationBarTitles;
    /**
     * Per-path result of showNavigationBar and hideNavigationBar; applyNavigationBar calls
     * showLoading only when the stored value is TRUE, so a path with no entry behaves like FALSE.
     */
    public final Map<String, Boolean> navigationBarOverrides = new HashMap<>();

    /**
     * When non-empty it replaces the configured page orientation in setRequestedOrientation.
     */
    public String orientationOverride;
    /**
     * When non-empty it alone decides capsule visibility in updateCapsuleVisibility: only the
     * value hide hides the capsule, any other value shows it.
     */
    public String navigationStyleOverride;

    /**
     * Set by onPageHide and cleared by updateNavigationBarOnComplete; while true, the navigation
     * color animation leaves the status bar, capsule style and home button untouched.
     */
    public boolean isPaused = false;

    public FrameLayout coverView;
    public final CapsuleView capsuleView;
    /**
     * Fixed at construction; when true the container's vConsole view is moved into pageLayout and
     * its visibility follows whether the current core shows its HTML web view.
     */
    public final boolean capsuleEnabled;
    /**
     * The core that page-level calls act on; createPageCore and showPageByPath set it, so on a tab
     * page it follows the selected tab.
     */
    public PageCore currentPageCore;
    /**
     * Cancelled at the start of each animateNavigationBar call, so only one color animation runs
     * at a time.
     */
    public ValueAnimator navigationAnimator;

    private static final String TAG = "Page";

    /**
     * Set by setFullscreenMode; in applyStatusBarStyle fullscreen, like landscape, selects the
     * system-UI fullscreen call instead of a transparent status bar, and transparentMode is passed
     * along to it.
     */
    public boolean fullscreenMode = false;
    public boolean transparentMode = false;
    /**
     * False until one second after the first DOMContentLoaded publish; before that a tab tap only
     * selects the tab and notifies the service, without dispatching a switchTab event.
     */
    public boolean tabBarReady;

    /**
     * Alert message kept for later because an alert was requested
     * while the page was not the active page.
     */
    public String pendingAlertMessage = null;
    /**
     * May be null; when present, onMoreButtonClicked lets it consume the more-button click before
     * the built-in menu opens.
     */
    public final IAppletProcessHandler processHandler;
    /**
     * Guards showForwardMenuOnAttach so the menu is added to pageLayout and given its listener
     * once; updateMoreMenuLayout does nothing until it is true.
     */
    public boolean moreMenuAdded;
    public final MoreMenu moreMenu;

    /**
     * True only on phones; setRequestedOrientation returns early otherwise, so other devices never
     * get an orientation request from this view.
     */
    public final boolean mOrientationSupported;

    /**
     * Fields are assigned before initViews because it reads appConfig, capsuleView and
     * homeActivity; the swipe callback is set last, after initViews has built the cores.
     */
    public PageView(FinAppHomeActivity homeActivity,
                    String url,
                    FinAppConfig finAppConfig,
                    AppConfig appConfig,
                    AppletApiHost appletHost,
                    ServiceView appService,
                    OnEventListener eventListener,
                    TopPageChecker topPageChecker,
                    String appId) {
        super(homeActivity);
        mOrientationSupported = DeviceUtilsKt.isPhone(homeActivity);
        this.homeActivity = homeActivity;
        // The capsule view comes from the shared container, so each PageView re-attaches the same
        // instance to its own navigation bar in initViews and updateCapsuleState.
        this.capsuleView = homeActivity.finAppletContainer.getCapsuleView();
        this.finAppConfig = finAppConfig;
        this.appConfig = appConfig;
        this.appletHost = appletHost;
        this.appService = appService;
        this.eventListener = eventListener;
        this.topPageChecker = topPageChecker;
        this.navigationBarColors = new HashMap<>();
        this.navigationBarTitles = new HashMap<>();
        this.processHandler = FinAppProcessClient.INSTANCE.getAppletProcessHandler();
        this.moreMenu = MoreMenu.Companion.create(getContext());
        this.capsuleEnabled = VConsoleManager.Companion.isConsoleAvailable(homeActivity);

        initViews(homeActivity, url, appId);

        // Swipe back is refused when there is no current core or the core disallows it; when it
        // happens, any page container the core shows is closed first.
        setSwipeBackInterceptCallback(new SwipeBackContainer.SwipeBackCallback() {

            @Override
            public void onSwipeBack() {
                if (currentPageCore != null) {
                    currentPageCore.closePageContainerIfShown();
                }
            }

            @Override
            public boolean canSwipeBack() {
                return currentPageCore != null && currentPageCore.isSwipeBackAllowed();
            }
        });
    }

    /**
     * Order matters: the layout is inflated before the findViewById lookups, currentPagePath is
     * set before cores are created from it, and attachContent runs last so pageLayout already
     * holds its children.
     */
    public final void initViews(Context context,
                                String url,
                                String appId) {
        View.inflate(context, R.layout.fin_applet_page, this);
        pageLayout = (RelativeLayout) findViewById(R.id.page_layout);
        navigationBar = (NavigationBar) findViewById(R.id.navigation_bar);
        navigationBar.setAdaptToCapsule(true);
        // The top system inset becomes the navigation bar's top padding, except when the container
        // reports orientation 2, where the padding is 0; the insets are returned unconsumed so
        // other views still receive them.
        ViewCompat.setOnApplyWindowInsetsListener(navigationBar, new androidx.core.view.OnApplyWindowInsetsListener() {
            @Override
            public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
                int systemWindowInsetTop = insets.getSystemWindowInsetTop();
                int paddingTop = homeActivity.finAppletContainer.getOrientation() == 2 ? 0 : systemWindowInsetTop;
                view.setPadding(view.getPaddingLeft(), paddingTop, view.getPaddingRight(), view.getPaddingBottom());
                return insets;
            }
        });
        webLayout = (FrameLayout) findViewById(R.id.web_layout);
        webLayout.setClipChildren(false);
        webLayout.setClipToPadding(false);
        coverView = (FrameLayout) findViewById(R.id.fl_cover);
        // The more and close buttons show unless the config hides them for this URL.
        capsuleView.setButtonVisibility(!appConfig.isHideNavigationBarMoreButton(url),
                !appConfig.isHideNavigationBarCloseButton(url));
        navigationBar.setCapsuleView(capsuleView, null);
        currentPagePath = url;
        // A tab page gets one core per tab item, any other page a single core.
        if (isTabPage(url)) {
            initTabBar(context, url, appId);
        } else {
            initWebView(appId);
        }
        attachContent();
    }

    /**
     * For a top tab bar the bar goes into top_layout, the page background turns white and
     * bottom_layout is hidden; otherwise the bar goes into bottom_layout and top_layout is hidden.
     * One PageCore per tab item follows, in list order, so child i of webLayout belongs to tab i.
     */
    public final void initTabBar(Context context, String url, String appId) {
        tabBarView = new TabBarView(context, appConfig);
        tabBarView.setTabBarListener(this);

        FrameLayout topLayout = (FrameLayout) findViewById(R.id.top_layout);
        FrameLayout bottomLayout = (FrameLayout) findViewById(R.id.bottom_layout);

        if (isTopTabBarVisible()) {
            pageLayout.setBackgroundColor(Color.WHITE);
            bottomLayout.setVisibility(View.GONE);
            topLayout.addView(tabBarView, new FrameLayout.LayoutParams(-1, -2));
            setTopLayout(url);
        } else {
            topLayout.setVisibility(View.GONE);
            bottomLayout.setVisibility(View.VISIBLE);
            bottomLayout.addView(tabBarView, new FrameLayout.LayoutParams(-1, -2));
        }

        // A null list counts as zero tabs, so no core is created. The tab whose path equals the
        // normalized URL gets the full url instead of its own path, so the requested page is
        // loaded as asked.
        List<TabItemInfo> tabItemList = appConfig.getTabItemList();
        int tabCount = tabItemList == null ? 0 : tabItemList.size();
        for (int i = 0; i < tabCount; i++) {
            TabItemInfo tabItemInfo = tabItemList.get(i);
            String pagePath = tabItemInfo != null ? tabItemInfo.pagePath : null;
            if (appConfig.getPath(url, true).equals(pagePath)) {
                pagePath = url;
            }
            // createPageCore also makes each new core current, so after the loop the last tab's
            // core stays current until showPageByPath selects the matching one.
            PageCore pageCore = createPageCore(pagePath, appId);
            webLayout.addView(pageCore, new FrameLayout.LayoutParams(-1, -1));
        }
    }

    /**
     * Reads currentPagePath, which initViews sets before calling this.
     */
    public final void initWebView(String appId) {
        webLayout = (FrameLayout) findViewById(R.id.web_layout);
        webLayout.addView(createPageCore(currentPagePath, appId), new FrameLayout.LayoutParams(-1, -1));
    }

    public final PageCore createPageCore(String url, String appId) {
        // Creating a page core also makes it current. Callers rely on this before attachContent
        // and the first loadUrl.
        currentPageCore = new PageCore(homeActivity, appConfig, appService, appletHost, this, url, appId, eventListener, this, new HtmlWebLayout.Listener() {

            // A back step inside the HTML layer re-evaluates the back button with no color given.
            @Override
            public void onBackPressed() {
                updateBackButton(null);
            }

            // A received title is stored for this core's url unless the config fixes the title. It
            // is shown at once only when the current core's web view is tagged with the same url;
            // currentPageCore is read when the title arrives and may be another core, so otherwise
            // the title waits in the map for applyNavigationBar.
            @Override
            public void onReceivedTitle(@NotNull String title) {
                if (!appConfig.isNavigationBarTitleFixed(url)) {
                    navigationBarTitles.put(url, title);

                    Object tag = currentPageCore.getPageWebView().getTag();
                    if (Objects.equals(tag, url)) {
                        navigationBar.setTitle(title);
                    }
                }
            }
        });
        return currentPageCore;
    }

    /**
     * True only when the config asks for a top tab bar and the current path is a tab page.
     */
    public boolean isTopTabBarVisible() {
        return appConfig.isTopTabBar() && isTabBarPage();
    }

    public boolean isTabBarPage() {
        return isTabPage(currentPagePath);
    }

    public void removePageEventListener(PageEventListener listener) {
        pageEventListeners.remove(listener);
    }

    /**
     * Empty URLs are ignored. The path is stored at once, but the posted Runnable reads
     * currentPagePath when it runs, so if another loadUrl changes the path first, both posts apply
     * the later path.
     */
    public void loadUrl(String url, String openType) {
        FLog.d(TAG, String.format("loadUrl(%s, %s) view@%s", url, openType, this.getWebViewId()));
        if (TextUtils.isEmpty(url)) {
            return;
        }
        currentPagePath = url;
        post(new Runnable() {
            @Override
            public void run() {
                applyPageConfig(currentPagePath, openType);
            }
        });
    }

    /**
     * Applies page settings to the current core and the bar chrome, then loads content only into
     * the core matching url. On appLaunch no orientation is requested here; onPublish requests it
     * once that core reports DOMContentLoaded.
     */
    public final void applyPageConfig(String url, String openType) {
        setDisableScroll(appConfig.isDisableScroll(url));
        setBackgroundColor(appConfig.getBackgroundColor(getContext(), url));
        setBackgroundTextStyle(appConfig.getBackgroundTextStyle(getContext(), url));
        updateStatusBarStyle();
        applyCurrentNavigationBar(url);
        updateCapsuleState(url);

        if (!"appLaunch".equals(openType)) {
            setRequestedOrientation(url);
        }
        // No core matches when no child's web view tag normalizes to the same path as url; then
        // nothing is loaded.
        PageCore pageCore = getPageCoreByPath(url);
        if (pageCore != null) {
            pageCore.loadPageContent(openType);
        }
    }

    /**
     * Passes -1 as the tab index.
     */
    public final void showPage(String url, String openType) {
        showPageByPath(url, openType, -1);
    }

    /**
     * 显示指定页面, 根据页面路径
     */
    public final void showPageByPath(String url, String openType, int tabIndex) {
        // The requested url and each web view tag are both normalized with getPath before
        // comparing, so they match by normalized path rather than by exact string.
        String realUrl = appConfig.getPath(url, true);
        if (tabBarView != null) {
            tabBarView.selectTab(realUrl, tabIndex);
        }

        // Every core is visited: the matching one becomes visible and current and resumes media,
        // all others end any pull-down refresh, hide and pause media. If none matches, every core
        // is hidden and currentPageCore keeps its old value.
        int webViewCount = webLayout.getChildCount();
        for (int i = 0; i < webViewCount; i++) {
            PageCore pageCore = (PageCore) webLayout.getChildAt(i);
            PageWebView webView = pageCore.getPageWebView();
            Object tag = webView.getTag();
            if (tag != null && TextUtils.equals(realUrl, appConfig.getPath(tag.toString(), true))) {
                pageCore.setPreload(false);
                pageCore.setVisibility(View.VISIBLE);
                this.currentPageCore = pageCore;
                if (capsuleEnabled) {
                    syncVConsoleState(this.homeActivity.finAppletContainer.getVConsoleManager());
                }
                // A core whose web view has no URL yet goes through loadUrl; an already loaded
                // core is restyled directly and told it was shown again through
                // onDomContentLoaded, without reloading.
                if (TextUtils.isEmpty(webView.getUrl())) {
                    loadUrl(url, openType);
                } else {
                    // The previous path is captured before currentPagePath changes so listeners
                    // receive both the new and the previous path.
                    String orgUrl = currentPagePath;
                    currentPagePath = url;
                    pageCore.setOpenType(openType);
                    setDisableScroll(appConfig.isDisableScroll(url));
                    setBackgroundColor(appConfig.getBackgroundColor(getContext(), url));
                    setBackgroundTextStyle(appConfig.getBackgroundTextStyle(getContext(), url));
                    updateStatusBarStyle();
                    applyCurrentNavigationBar(url);
                    updateCapsuleState(url);
                    setRequestedOrientation(url);
                    pageCore.onDomContentLoaded();
                    // The container is told the page was shown only when the page web view reports
                    // it is ready.
                    if (pageCore.pageWebView.isPageReady()) {
                        homeActivity.finAppletContainer.onPageShown(url);
                    }
                    CollectionUtilsKt.copyForEach(pageEventListeners, new Function1<PageEventListener, Unit>() {
                        @Override
                        public Unit invoke(PageEventListener listener) {
                            listener.onPageSwitch(PageView.this, url, orgUrl);
                            return null;
                        }
                    });
                }
                pageCore.resumeMedia();
            } else {
                // finishRefresh(true) ends any running pull-down refresh before the core is
                // hidden.
                pageCore.refreshLayout.finishRefresh(true);
                pageCore.setVisibility(View.GONE);
                pageCore.pauseMedia();
            }
        }
        // Runs even when no core matched, placing the top tab bar below the navigation bar or at
        // the top for the new url.
        setTopLayout(url);
    }

    /**
     * Returns the first core whose web view tag normalizes to the same path as path, or null;
     * cores without a tag never match.
     */
    public final PageCore getPageCoreByPath(String path) {
        int webViewCount = webLayout.getChildCount();
        for (int i = 0; i < webViewCount; i++) {
            PageCore pageCore = (PageCore) webLayout.getChildAt(i);
            Object tag = pageCore.getPageWebView().getTag();
            if (tag != null && TextUtils.equals(appConfig.getPath(path, true), appConfig.getPath(tag.toString(), true))) {
                return pageCore;
            }
        }
        return null;
    }

    /**
     * Clears isPaused, restores the capsule, moves the shared vConsole view into this page when it
     * sits elsewhere, then resumes media: on a tab page every visible core, otherwise only the
     * current core.
     */
    public void updateNavigationBarOnComplete() {
        isPaused = false;
        updateCapsuleState(this.currentPagePath);
        if (this.capsuleEnabled) {
            VConsoleManager vConsoleManager = this.homeActivity.finAppletContainer.getVConsoleManager();
            View vConsole = vConsoleManager.getVConsoleView();
            ViewParent parent = vConsole.getParent();
            // The vConsole view is shared, so it is removed from its old parent first; adding a
            // view that still has a parent throws IllegalStateException.
            if (parent != pageLayout) {
                syncVConsoleState(vConsoleManager);
                if (parent != null) {
                    ((ViewGroup) parent).removeView(vConsole);
                }

                String navigationStyle = this.navigationBar.getNavigationStyle();
                if (navigationStyle != null) {
                    vConsoleManager.setNavigationStyle(navigationStyle);
                }

                // The vConsole fills the space below navigation_bar.
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(-1, -1);
                params.addRule(RelativeLayout.BELOW, R.id.navigation_bar);
                pageLayout.addView(vConsole, params);
            }
        }

        if (isTabBarPage()) {
            int webViewCount = webLayout.getChildCount();
            for (int i = 0; i < webViewCount; i++) {
                PageCore pageCore = (PageCore) webLayout.getChildAt(i);
                if (pageCore.getVisibility() == View.VISIBLE) {
                    pageCore.resumeMedia();
                }
            }
        } else {
            currentPageCore.resumeMedia();
        }
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        FLog.d(TAG, String.format("view@%s onAttachedToWindow()", this.getWebViewId()));
        // Only on the active page: the back button is hidden and the gesture is re-enabled unless
        // UIConfig disables slide-to-close; a null UIConfig leaves the gesture on.
        if (this.topPageChecker.isActivePage(this)) {
            this.navigationBar.hideBackButton();
            boolean disableGesture = false;

            FinAppConfig.UIConfig uiConfig = finAppConfig.getUiConfig();
            if (uiConfig != null) {
                disableGesture = uiConfig.isDisableSlideCloseAppletGesture();
            }
            setEnableGesture(!disableGesture);
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        FLog.d(TAG, String.format("view@%s onDetachedFromWindow()", this.getWebViewId()));
        // Hides the soft keyboard tied to this window, then releases the swipe helper and drops
        // all page event listeners, so a detached view notifies no one.
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }

        releaseSwipeBackHelper(swipeBackHelper);

        pageEventListeners.clear();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // The status bar style is reapplied only when focus is gained and this view is the
        // container's current page, so a background page does not overwrite the style of the one
        // in front.
        if (hasFocus && this.homeActivity.finAppletContainer.getCurrentPageView() == this) {
            updateStatusBarStyle();
        }
    }

    /**
     * On a tab page, fullscreen hides the tab bar without animation; leaving fullscreen shows it
     * again only when the app does not use a custom tab bar.
     */
    public void setFullscreenMode(boolean enable, boolean transparent) {
        fullscreenMode = enable;
        transparentMode = transparent;
        if (isTabBarPage()) {
            if (enable) {
                setTabBarVisible(false, false);
            } else {
                setTabBarVisible(!isCustomTabBarEnabled(), false);
            }
        }
        updateStatusBarStyle();
    }

    /**
     * Cases: enable on the active page is turned off when UIConfig disables slide-to-close; enable
     * on any other page is passed as true; disable is always passed through.
     */
    @Override
    public void setEnableGesture(boolean enable) {
        if (enable) {
            if (this.topPageChecker.isActivePage(this)) {
                boolean disableGesture = false;

                FinAppConfig.UIConfig uiConfig = finAppConfig.getUiConfig();
                if (uiConfig != null) {
                    disableGesture = uiConfig.isDisableSlideCloseAppletGesture();
                }
                super.setEnableGesture(!disableGesture);
            } else {
                super.setEnableGesture(true);
            }
        } else {
            super.setEnableGesture(false);
        }
    }

    /**
     * Swipe back is offered only on the active page.
     */
    @Override
    public boolean isSwipeBackEnabled() {
        return this.topPageChecker.isActivePage(this);
    }

    /**
     * canSwipe is false while the HTML layer has history to go back to, even when the container
     * would allow a swipe.
     */
    @Override
    public boolean canSwipe() {
        return super.canSwipe() && !canGoBackInHtml();
    }

    /**
     * Stores FALSE for the current path and calls hideLoading; applyNavigationBar replays the
     * stored choice whenever this path is restyled.
     */
    public void hideNavigationBar() {
        navigationBarOverrides.put(currentPagePath, Boolean.FALSE);
        navigationBar.hideLoading();
    }

    /**
     * Only the first updateButtons argument is given; the other two are null.
     */
    public void hideNavigationBarBack() {
        navigationBar.updateButtons(Boolean.FALSE, null, null);
    }

    public void hideHomeButton() {
        navigationBar.updateButtons(null, Boolean.FALSE, null);
    }

    /**
     * Stores TRUE for the current path so applyNavigationBar calls showLoading again whenever this
     * path is restyled.
     */
    public void showNavigationBar() {
        navigationBarOverrides.put(currentPagePath, Boolean.TRUE);
        navigationBar.showLoading();
    }

    /**
     * The flag goes to moreMenu; getShowForwardMenu reads the menu's state back.
     */
    public void showForwardMenu() {
        this.moreMenu.setShowForwardMenuByAppletApi(Boolean.TRUE);
    }

    public void hideForwardMenu() {
        this.moreMenu.setShowForwardMenuByAppletApi(Boolean.FALSE);
    }

    /**
     * Stored for the current path, so later applyNavigationBar calls keep this title instead of
     * the configured one.
     */
    public void setNavigationBarTitle(String title) {
        FLog.d(TAG, String.format("setNavigationBarTitle view@%s", this.getWebViewId()));
        navigationBarTitles.put(currentPagePath, title);
        navigationBar.setTitle(title);
    }

    /**
     * No-op without a tab bar. Animated changes go to animateTopLayout for a top tab bar or
     * animateTabBar for a bottom one; otherwise the bar is set VISIBLE or GONE at once.
     */
    public void setTabBarVisible(boolean visible, boolean animated) {
        if (tabBarView == null) {
            return;
        }
        if (animated) {
            if (isTopTabBarVisible()) {
                animateTopLayout(visible);
            } else {
                animateTabBar(visible);
            }
        } else {
            tabBarView.setVisibility(visible ? VISIBLE : GONE);
        }
    }

    /**
     * Returns early when the bar is already in the requested state. Showing sets top_layout's top
     * margin to minus the bar height and hands it to animateTopMargin for 200 ms, making the bar
     * visible as the animation starts; hiding runs animateTopMarginReset and at the end puts the
     * margin back to 0 and sets the bar GONE. Example: a 48 px bar starts its show at topMargin
     * -48.
     */
    public final void animateTopLayout(boolean visible) {
        final View topLayout = findViewById(R.id.top_layout);
        if (tabBarView.getVisibility() == VISIBLE && visible) return;
        if (tabBarView.getVisibility() != VISIBLE && !visible) return;
        int h = tabBarView.getHeight();
        if (visible) {
            ViewGroup.LayoutParams lp = topLayout.getLayoutParams();
            if (lp instanceof ViewGroup.MarginLayoutParams) {
                ((ViewGroup.MarginLayoutParams) lp).topMargin = -h;
                topLayout.requestLayout();
            }
            ViewAnimUtils.INSTANCE.animateTopMargin(topLayout, -h, 200L, new AnimatorListenerAdapter() {
                @Override
                public void onAnimationStart(Animator animator) {
                    super.onAnimationStart(animator);
                    tabBarView.setVisibility(VISIBLE);
                }
            });

        } else {
            ViewAnimUtils.INSTANCE.animateTopMarginReset(topLayout, -h, 200L, new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animator) {
                    super.onAnimationEnd(animator);
                    ViewGroup.LayoutParams lp = topLayout.getLayoutParams();
                    if (lp instanceof ViewGroup.MarginLayoutParams) {
                        ((ViewGroup.MarginLayoutParams) lp).topMargin = 0;
                        topLayout.requestLayout();
                    }
                    tabBarView.setVisibility(GONE);
                }
            });
        }
    }

    /**
     * Returns early when the bar is already in the requested state. INVISIBLE keeps the bar's
     * space while the 200 ms hide animation plays, and GONE comes from the end listener.
     */
    public final void animateTabBar(boolean visible) {
        if (this.tabBarView.getVisibility() == VISIBLE && visible) return;
        if (this.tabBarView.getVisibility() != VISIBLE && !visible) return;
        Animation topAnimation = ViewAnimUtils.INSTANCE.createShowAnimation(200L);
        final Animation bottomAnimation = ViewAnimUtils.INSTANCE.createHideAnimation(200L);
        this.tabBarView.startAnimation(visible ? topAnimation : bottomAnimation);
        this.tabBarView.setVisibility(visible ? VISIBLE : INVISIBLE);
        // Only the hide animation carries this listener, so a show never ends in GONE.
        bottomAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                PageView.this.tabBarView.setVisibility(GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
    }

    /**
     * Ignored on pages without a tab bar.
     */
    public void setTabItemLabel(int index, String text) {
        if (tabBarView == null) {
            return;
        }
        tabBarView.setItemLabel(index, text);
    }

    public void setTabItemRedDot(int index, boolean enable) {
        if (tabBarView == null) {
            return;
        }
        tabBarView.setRedDot(index, enable);
    }

    /**
     * Shows the stored message with OK wired to onClickListener and a Cancel button without a
     * listener; nothing is shown when no message is pending. The message stays stored;
     * clearPendingAlert removes it.
     */
    public void showAlertDialog(DialogInterface.OnClickListener onClickListener) {
        if (hasPendingAlert()) {
            Dialog alertDialog = new AlertDialog.Builder(getContext())
                    .setMessage(pendingAlertMessage)
                    .setPositiveButton(android.R.string.ok, onClickListener)
                    .setNegativeButton(android.R.string.cancel, null)
                    .create();
            alertDialog.show();
        }
    }

    /**
     * The active page never keeps a message: the call clears any pending one instead. Any other
     * page keeps only the newest message.
     */
    public void setPendingAlertMessage(@NotNull String alertMessage) {
        if (this.topPageChecker.isActivePage(this)) {
            pendingAlertMessage = null;
            return;
        }
        pendingAlertMessage = alertMessage;
    }

    public boolean hasPendingAlert() {
        return pendingAlertMessage != null;
    }

    public void clearPendingAlert() {
        pendingAlertMessage = null;
    }

    /**
     * Null when there is no current core.
     */
    public String getPageViewUserAgent() {
        if (currentPageCore == null) return null;
        return currentPageCore.getCurentPageUserAgent();
    }

    public String getPageOrientation() {
        return appConfig.getPageOrientation(currentPagePath);
    }

    /**
     * Captures the HTML layer's web view when the current core shows it, otherwise the page web
     * view, through AppletScreenExtKt.toBitmap.
     */
    public Bitmap captureScreenshot(boolean precise) {
        View view;
        if (currentPageCore != null && currentPageCore.isHtmlWebViewVisible()) {
            view = currentPageCore.getHtmlWebLayout().getWebView();
        } else {
            view = currentPageCore.getPageWebView();
        }
        return AppletScreenExtKt.toBitmap(view, precise);
    }

    public boolean isCurrentPageReady() {
        return currentPageCore.isReady();
    }

    @Nullable
    public PageReferrerInfo getReferrer() {
        return referrer;
    }

    public void setReferrer(PageReferrerInfo referrer) {
        this.referrer = referrer;
    }

    public Pair<Integer, Integer> getSelectedTextRange() {
        return currentPageCore == null ? null : currentPageCore.getSelectedTextRange();
    }

    /**
     * Forwards to invokeLivePlayer on the current core; dropped when there is no current core.
     */
    public void sendEventToPage(String event, ICallback callback) {
        if (currentPageCore == null) {
            return;
        }
        currentPageCore.invokeLivePlayer(event, callback);
    }

    /**
     * Forwards to invokeLivePusher on the current core; dropped when there is no current core.
     */
    public void sendCallbackToPage(String callbackId, ICallback callback) {
        if (currentPageCore == null) {
            return;
        }
        currentPageCore.invokeLivePusher(callbackId, callback);
    }

    /**
     * false when no core has this web view id, true once the refresh setting has been handed to
     * that core.
     */
    public boolean setPageRefreshEnabledAt(int webViewId, boolean enabled, String backgroundColor) {
        PageCore pageCore = getPageAt(webViewId);
        if (pageCore == null) {
            return false;
        }
        pageCore.setRefreshEnabled(enabled, backgroundColor);
        return true;
    }

    public boolean setCurrentPageRefreshEnabled(boolean enabled, String backgroundColor) {
        if (currentPageCore == null) {
            return false;
        }
        currentPageCore.setRefreshEnabled(enabled, backgroundColor);
        return true;
    }

    /**
     * Without a usable id list in json the current page starts refreshing; otherwise each listed
     * id goes to startPullDownRefreshAt, which skips ids no core has.
     */
    public final void enablePullDownRefresh(String json) {
        forEachWebViewId(json, new Function0<Void>() {
            @Override
            public Void invoke() {
                startPullDownRefresh();
                return null;
            }
        }, new Function1<Integer, Void>() {
            @Override
            public Void invoke(Integer webViewId) {
                startPullDownRefreshAt(webViewId);
                return null;
            }
        });
    }

    public final void disablePullDownRefresh(String json) {
        forEachWebViewId(json, new Function0<Void>() {
            @Override
            public Void invoke() {
                stopPullDownRefresh();
                return null;
            }
        }, new Function1<Integer, Void>() {
            @Override
            public Void invoke(Integer webViewId) {
                stopPullDownRefreshAt(webViewId);
                return null;
            }
        });
    }

    /**
     * emptyCallback runs once for an empty json string, a missing or empty webviewIds array, or
     * unparsable JSON; otherwise webViewIdCallback runs once per element. Example:
     * {"webviewIds":[3,"x"]} calls it with 3 and then -1, because optInt returns the -1 fallback
     * for a non-number.
     */
    public final void forEachWebViewId(String json, Function0<Void> emptyCallback, Function1<Integer, Void> webViewIdCallback) {
        if (TextUtils.isEmpty(json)) {
            emptyCallback.invoke();
            return;
        }
        try {
            JSONObject params = new JSONObject(json);
            JSONArray webViewIds = params.optJSONArray("webviewIds");
            if (webViewIds == null) {
                emptyCallback.invoke();
                return;
            }
            int size = webViewIds.length();
            if (size < 1) {
                emptyCallback.invoke();
            } else {
                for (int i = 0; i < size; i++) {
                    webViewIdCallback.invoke(webViewIds.optInt(i, -1));
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
            // Malformed JSON falls back to the no-id behaviour, so the current page is acted on.
            emptyCallback.invoke();
        }
    }

    public final void startPullDownRefresh() {
        if (currentPageCore == null) {
            return;
        }
        currentPageCore.startPullDownRefresh();
    }

    /**
     * Returns true whenever a current core exists, whether or not a refresh was running; only a
     * running refresh is finished.
     */
    public boolean stopCurrentPageRefresh() {
        if (currentPageCore == null) {
            return false;
        }
        if (currentPageCore.refreshLayout.isRefreshing()) {
            currentPageCore.refreshLayout.finishRefresh(true);
        }
        return true;
    }

    /**
     * Starts only when the core is enabled and not already refreshing, but returns true in those
     * skipped cases too.
     */
    public boolean startCurrentPageRefresh() {
        if (currentPageCore == null) {
            return false;
        }
        if (currentPageCore.isEnabled() && !currentPageCore.refreshLayout.isRefreshing()) {
            currentPageCore.refreshLayout.startRefresh();
        }
        return true;
    }

    public final void stopPullDownRefresh() {
        if (currentPageCore == null) {
            return;
        }
        currentPageCore.stopPullDownRefresh();
    }

    public final void startPullDownRefreshAt(int webViewId) {
        PageCore pageCore = getPageAt(webViewId);
        if (pageCore == null) {
            return;
        }
        pageCore.startPullDownRefresh();
    }

    public final void stopPullDownRefreshAt(int webViewId) {
        PageCore pageCore = getPageAt(webViewId);
        if (pageCore == null) {
            return;
        }
        pageCore.stopPullDownRefresh();
    }

    public boolean hasPageAt(int webViewId) {
        return getPageAt(webViewId) != null;
    }

    /**
     * Linear search by the page web view's view id; returns the first match or null.
     */
    public PageCore getPageAt(int webViewId) {
        int webViewCount = webLayout.getChildCount();
        for (int i = 0; i < webViewCount; i++) {
            PageCore pageCore = (PageCore) webLayout.getChildAt(i);
            if (pageCore.getPageWebView().getViewId() == webViewId) {
                return pageCore;
            }
        }
        return null;
    }

    /**
     * Same result rules as startCurrentPageRefresh, applied to the core with this id; false only
     * when no core has it.
     */
    public boolean startRefreshAt(int webViewId) {
        PageCore pageCore = getPageAt(webViewId);
        if (pageCore == null) {
            return false;
        }
        if (pageCore.isEnabled() && !pageCore.refreshLayout.isRefreshing()) {
            pageCore.refreshLayout.startRefresh();
        }
        return true;
    }

    public boolean stopRefreshAt(int webViewId) {
        PageCore pageCore = getPageAt(webViewId);
        if (pageCore == null) {
            return false;
        }
        if (pageCore.refreshLayout.isRefreshing()) {
            pageCore.refreshLayout.finishRefresh(true);
        }
        return true;
    }

    /**
     * false when no core has this id; otherwise the message is posted to that core even if it is
     * hidden.
     */
    public boolean sendMessageToPage(String event, int webViewId, String message) {
        PageCore pageCore = getPageAt(webViewId);
        if (pageCore == null) {
            return false;
        }
        pageCore.postMessage(event, message);
        return true;
    }

    public boolean sendMessageToCurrentPage(String event, String message) {
        if (currentPageCore == null) {
            return false;
        }
        currentPageCore.postMessage(event, message);
        return true;
    }

    /**
     * An open more menu takes the back press and is toggled closed; otherwise the current core
     * decides. false means nothing here handled it.
     */
    public boolean handleBackPressed() {
        if (this.moreMenu.isShown()) {
            this.moreMenu.toggle();
            return true;
        } else {
            final PageCore pageCore = this.currentPageCore;
            if (pageCore != null && pageCore.handleBackPressed()) {
                return true;
            }
            return false;
        }
    }

    /**
     * Applies the navigation bar colors, animated when the duration is positive.
     */
    public void animateNavigationBar(String foregroundColor, String backgroundColor, int duration, String timingFunc) {
        // A running animation is cancelled first; Animator.cancel also invokes the old animation's
        // onAnimationEnd, which applies its capsule style and status bar before the new values are
        // computed.
        if (navigationAnimator != null) {
            navigationAnimator.cancel();
        }

        // The foreground string picks the light or dark title and button colors from UIConfig; the
        // background is parsed with alpha and passed through composeColor with white, and that
        // result is what gets drawn and stored.
        int textColor = ColorUtil.parseColor(foregroundColor);
        boolean lightColor = ColorUtil.isLightColor(textColor);
        final int titleTextColor = getNavigationBarTitleColor(lightColor);
        final int leftButtonColor = getNavigationBarButtonColor(lightColor);
        int backgroundColorInt = ColorUtil.parseRGBA(backgroundColor);
        final int composedColor = ColorUtil.composeColor(backgroundColorInt, Color.WHITE);

        // Animates only for the default navigation style with a positive duration; any other case
        // applies the colors at once.
        if (isDefaultNavigationStyle(currentPagePath) && duration > 0) {
            NavigationBarColors navigationBarColor = navigationBarColors.get(currentPagePath);
            NavigationBarColors newNavigationBarColor = new NavigationBarColors(textColor, composedColor);

            // The target colors are stored before the animation starts, so
            // resolveNavigationBarTextColor already returns them while it runs.
            navigationBarColors.put(currentPagePath, newNavigationBarColor);

            // Start color: the color last stored for this path, else white when the configured
            // text style is white and black for any other style.
            final int orgTextColor;
            if (navigationBarColor != null) {
                orgTextColor = navigationBarColor.getTextColor();
            } else {
                String textStyle = appConfig.getNavigationBarTextStyle(getContext(), currentPagePath);
                if (!"white".equals(textStyle)) {
                    orgTextColor = Color.BLACK;
                } else {
                    orgTextColor = Color.WHITE;
                }
            }

            boolean orgTextColorIsLight = ColorUtil.isLightColor(orgTextColor);
            int orgTitleTextColor = getNavigationBarTitleColor(orgTextColorIsLight);
            int orgButtonColor = getNavigationBarButtonColor(orgTextColorIsLight);

            // Property names must match NavigationBar setters (setTitleTextColor, setLeftBtnColor,
            // setBackgroundColor) because ObjectAnimator finds them by name; ArgbEvaluator blends
            // each color channel instead of the raw int.
            PropertyValuesHolder titleTextColorHolder = PropertyValuesHolder.ofInt("titleTextColor", orgTitleTextColor, titleTextColor);
            titleTextColorHolder.setEvaluator(new ArgbEvaluator());
            PropertyValuesHolder leftButtonColorHolder = PropertyValuesHolder.ofInt("leftBtnColor", orgButtonColor, leftButtonColor);
            leftButtonColorHolder.setEvaluator(new ArgbEvaluator());
            PropertyValuesHolder backgroundColorHolder = PropertyValuesHolder.ofInt("backgroundColor", navigationBarColor != null ? navigationBarColor.getBackgroundColor() : ColorUtil.parseRGBA(appConfig.getNavigationBarBackgroundColor(getContext(), currentPagePath)), composedColor);
            backgroundColorHolder.setEvaluator(new ArgbEvaluator());

            navigationAnimator = ObjectAnimator.ofPropertyValuesHolder(navigationBar, titleTextColorHolder, leftButtonColorHolder, backgroundColorHolder);
            navigationAnimator.setDuration(duration);
            navigationAnimator.setInterpolator(createInterpolator(timingFunc));
            // Each frame recolors the status bar with the animated title color, only while not
            // paused and in portrait.
            navigationAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    if (animation == null) {
                        return;
                    }

                    int textColor = (int) animation.getAnimatedValue("titleTextColor");
                    int bgColor = (int) animation.getAnimatedValue("backgroundColor");

                    if (!isPaused && CommonExtKt.getScreenOrientation(homeActivity) == Configuration.ORIENTATION_PORTRAIT) {
                        ActivityWindowKt.setStatusBarTransparent(homeActivity, textColor, null);
                    }
                }
            });
            navigationAnimator.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {
                }

                // When not paused, the capsule gets the light style only for the exact string
                // #ffffff and the dark style for any other string, then the status bar and home
                // button are refreshed.
                @Override
                public void onAnimationEnd(Animator animation) {
                    if (!isPaused) {
                        if ("#ffffff".equals(foregroundColor)) {
                            capsuleView.setButtonStyle("light");
                        } else {
                            capsuleView.setButtonStyle("dark");
                        }
                        updateStatusBarStyle();
                        updateHomeButton(currentPagePath);
                    }
                }

                @Override
                public void onAnimationCancel(Animator animation) {
                }

                @Override
                public void onAnimationRepeat(Animator animation) {
                }
            });

            navigationAnimator.start();
        } else {
            // Immediate path: final colors, capsule style and stored colors are set in one step,
            // followed by the status bar.
            navigationBar.setTitleTextColor(titleTextColor);
            navigationBar.setLeftBtnColor(leftButtonColor);
            navigationBar.setBackgroundColor(composedColor);
            if ("#ffffff".equals(foregroundColor)) {
                capsuleView.setButtonStyle("light");
            } else {
                capsuleView.setButtonStyle("dark");
            }
            NavigationBarColors navigationBarColor = new NavigationBarColors(textColor, composedColor);
            navigationBarColors.put(currentPagePath, navigationBarColor);
            updateStatusBarStyle();
        }
    }

    /**
     * Uses the resolved style, so an HTML web view over a custom page counts as default and a
     * fullscreen core counts as hide.
     */
    public final Boolean isDefaultNavigationStyle(String url) {
        String navigationStyle = resolveNavigationStyle(url);
        return "default".equals(navigationStyle);
    }

    public Boolean isCurrentDefaultNavigationStyle() {
        return isDefaultNavigationStyle(currentPagePath);
    }

    /**
     * Unknown or null names fall back to linear timing.
     */
    public final TimeInterpolator createInterpolator(String timingFunc) {
        TimeInterpolator interpolator;
        if ("easeInOut".equals(timingFunc)) {
            interpolator = new AccelerateDecelerateInterpolator();
        } else if ("easeIn".equals(timingFunc)) {
            interpolator = new AccelerateInterpolator();
        } else if ("easeOut".equals(timingFunc)) {
            interpolator = new DecelerateInterpolator();
        } else {
            interpolator = new LinearInterpolator();
        }
        return interpolator;
    }

    /**
     * A tab launch shows the tab at once and starts preloading the other tabs 100 ms later; any
     * other page goes through loadUrl. Both turn the back-to-home option off.
     */
    public void onAppLaunch(String url) {
        FLog.d(TAG, String.format("onAppLaunch view@%s (%s)", this.getWebViewId(), url));
        if (isTabPage(url)) {
            showPage(url, "appLaunch");
            webLayout.postDelayed(new Runnable() {
                @Override
                public void run() {
                    preloadPagesFrom(0, false);
                }
            }, 100L);
        } else {
            loadUrl(url, "appLaunch");
        }
        appConfig.setShowBackToHomePage(false);
    }

    public void onNavigateTo(String url) {
        FLog.d(TAG, String.format("Page route onNavigateTo view@%s, url:%s", this.getWebViewId(), url));
        loadUrl(url, "navigateTo");
    }

    /**
     * Like onAppLaunch with open type reLaunch and preloading with reLaunch true, but the
     * back-to-home option is turned off only when url is a root path.
     */
    public void onReLaunch(String url) {
        FLog.d(TAG, String.format("Page route onReLaunch view@%s onReLaunch(%s)", this.getWebViewId(), url));
        if (isTabPage(url)) {
            showPage(url, "reLaunch");
            webLayout.postDelayed(new Runnable() {
                @Override
                public void run() {
                    preloadPagesFrom(0, true);
                }
            }, 100L);
        } else {
            loadUrl(url, "reLaunch");
        }
        if (appConfig.isRootPath(url)) {
            appConfig.setShowBackToHomePage(false);
        }
    }

    /**
     * Hides any tab bar without animation, then loads url with open type redirectTo.
     */
    public void onRedirectTo(String url) {
        FLog.d(TAG, String.format("Page route onRedirectTo view@%s, url:%s", this.getWebViewId(), url));
        if (tabBarView != null) {
            tabBarView.setVisibility(View.GONE);
        }
        loadUrl(url, "redirectTo");
    }

    /**
     * Coming back from an error page skips re-notifying the current core; the status bar and
     * orientation are reapplied in both cases.
     */
    public void onNavigateBack(boolean fromErrorPage) {
        FLog.d(TAG, String.format("Page route onNavigateBack view@%s, isFromErrorPage@%s", this.getWebViewId(), fromErrorPage));
        if (currentPageCore != null && !fromErrorPage) {
            currentPageCore.setOpenType("navigateBack");
            currentPageCore.onDomContentLoaded();
        }
        updateStatusBarStyle();
        setRequestedOrientation(currentPagePath);
    }

    /**
     * Visits webLayout children one per 100 ms tick, skipping untagged cores and the core for the
     * current path. Each other core is marked preload and either loads content as reLaunch or
     * appLaunch, or gets the HTML injected when the shared injector reports it has already
     * injected. Example: three tabs starting at 0 are handled at about 0, 100 and 200 ms after the
     * first call.
     */
    public final void preloadPagesFrom(final int index, final boolean reLaunch) {
        if (index >= webLayout.getChildCount()) {
            return;
        }

        PageCore pageCore = (PageCore) webLayout.getChildAt(index);
        Object tag = pageCore.getPageWebView().getTag();

        // An exact string compare of path and tag, not the getPath-normalized compare used
        // elsewhere.
        if (tag != null && !TextUtils.equals(currentPagePath, tag.toString())) {
            pageCore.setPreload(true);
            if (!homeActivity.finAppletContainer.getHtmlWebViewManager().injector.isHtmlInjected()) {
                pageCore.loadPageContent(reLaunch ? "reLaunch" : "appLaunch");
            } else {
                pageCore.injectPageHtml();
            }
        }

        int nextIndex = index + 1;
        if (nextIndex < webLayout.getChildCount()) {
            webLayout.postDelayed(new Runnable() {
                @Override
                public void run() {
                    preloadPagesFrom(nextIndex, reLaunch);
                }
            }, 100L);
        }
    }

    public final boolean isTabPage(String pagePath) {
        return appConfig.isTabPage(pagePath);
    }

    /**
     * Answers only on tab pages: when the current path is not a tab page it returns false even if
     * a core would match.
     */
    public boolean containsTabPage(String pagePath) {
        if (appConfig.isTabPage(currentPagePath)) {
            return getPageCoreByPath(pagePath) != null;
        }
        return false;
    }

    /**
     * Measured height, so 0 before the first measure pass.
     */
    public int getTabBarHeight() {
        if (tabBarView == null) {
            return 0;
        }
        return tabBarView.getMeasuredHeight();
    }

    /**
     * Counts the bar only on a tab page where both its container, top or bottom by config, and the
     * bar itself are VISIBLE; any other case gives 0.
     */
    public int getRealTabBarHeight() {
        if (isTabBarPage()) {
            boolean visible;
            if (appConfig.isTopTabBar()) {
                View topLayout = findViewById(R.id.top_layout);
                visible = topLayout.getVisibility() == VISIBLE;
            } else {
                View bottomLayout = findViewById(R.id.bottom_layout);
                visible = bottomLayout.getVisibility() == VISIBLE;
            }
            if (!visible) {
                return 0;
            }
            if (tabBarView.getVisibility() != VISIBLE) return 0;
            return getTabBarHeight();
        }
        return 0;
    }

    /**
     * 0 when there is no current core; getWebViewIdOf also maps a null holder to 0.
     */
    public int getWebViewId() {
        if (currentPageCore == null) {
            return 0;
        }
        return getWebViewIdOf(currentPageCore.getPageWebView());
    }

    public String getHtmlWebViewUserAgent() {
        if (currentPageCore == null) {
            return null;
        }
        return currentPageCore.getHtmlWebViewUserAgent();
    }

    public String getHtmlWebViewUrl() {
        if (currentPageCore == null) {
            return null;
        }
        return currentPageCore.getHtmlWebViewUrl();
    }

    /**
     * Results go only to the current core's HTML web layout; dropped without a current core.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (currentPageCore == null) {
            return;
        }
        currentPageCore.getHtmlWebLayout().onActivityResult(requestCode, resultCode, data);
    }

    public void scrollPageTo(int scrollTop, int duration, String viewIdJson) {
        if (currentPageCore == null) {
            return;
        }
        // The page's web view is the system one, which scrolls its own content.
        View innerView = currentPageCore.getPageWebView();

        // Animates the page web view's scrollY property to scrollTop over duration ms; the core is
        // notified with viewIdJson right away, not when the animation ends.
        ObjectAnimator animator = ObjectAnimator.ofInt(innerView, "scrollY", scrollTop);
        animator.setDuration(duration).start();
        currentPageCore.notifyPageScrollTo(viewIdJson);
    }

    /**
     * Null or empty id arrays deliver nothing. A core whose web view id appears in webViewIds gets
     * the event once even if the id is listed twice, because the inner loop breaks on the first
     * match; the page-show event also hides the back button first.
     */
    public void dispatchSubscribe(String event, String params, int[] webViewIds) {
        FLog.d(TAG, String.format("subscribeHandler('%s',%s)", event, params));

        if (webViewIds == null || webViewIds.length == 0) {
            return;
        }

        int webViewCount = webLayout.getChildCount();
        for (int i = 0; i < webViewCount; i++) {
            PageCore pageCore = (PageCore) webLayout.getChildAt(i);
            FinWebView webView = pageCore.getPageWebView();
            for (int webViewId : webViewIds) {
                if (webViewId == webView.getViewId()) {
                    handlePageShowEvent(event);
                    dispatchPageEvent(pageCore, event, params);
                    break;
                }
            }
        }
    }

    /**
     * Only custom_event_pageonshow has an effect: the back button is hidden through updateButtons.
     */
    public final void handlePageShowEvent(String event) {
        if (TextUtils.equals(event, "custom_event_pageonshow")) {
            hideNavigationBarBack();
        }
    }

    /**
     * Same matching as dispatchSubscribe, but delivery goes to each core's HTML web view layer
     * through notifyHtmlWebViewEvent, with no page-show handling.
     */
    public void dispatchWebSubscribe(String event, String params, int[] webViewIds) {
        FLog.d(TAG, String.format("webSubscribeHandler('%s',%s)", event, params));

        if (webViewIds == null || webViewIds.length == 0) {
            return;
        }

        int webViewCount = webLayout.getChildCount();
        for (int i = 0; i < webViewCount; i++) {
            PageCore pageCore = (PageCore) webLayout.getChildAt(i);
            FinWebView webView = pageCore.getPageWebView();
            for (int webViewId : webViewIds) {
                if (webViewId == webView.getViewId()) {
                    dispatchSubscribeHandler(pageCore, event, params);
                    break;
                }
            }
        }
    }

    /**
     * Delivers to the core's subscribeHandler; a null core is skipped.
     */
    public void dispatchPageEvent(PageCore pageCore, String event, String message) {
        if (pageCore == null) {
            return;
        }
        pageCore.subscribeHandler(event, message);
    }

    public final void dispatchSubscribeHandler(PageCore pageCore, String event, String message) {
        if (pageCore == null) {
            return;
        }
        pageCore.notifyHtmlWebViewEvent(event, message);
    }

    /**
     * Always targets the current core's HTML layer, whatever webViewId is. event is placed in
     * single quotes while message and webViewId are inserted as they are, so message must already
     * be valid JavaScript text such as JSON.
     */
    public void invokeWebSubscribeCallback(String event, String message, int webViewId, final ValueCallback<String> callback) {
        if (currentPageCore != null) {
            FLog.d(TAG, String.format("page webSubscribeCallBackHandler('%s',%s,%s)", event, message, webViewId));
            String js = String.format("javascript:FinChatJSBridge.subscribeHandler('%s',%s,%s)", event, message, webViewId);
            currentPageCore.getHtmlWebLayout().evaluateJavascript(js, callback);
        }
    }

    /**
     * Forwards to eventListener.notifyServiceSubscribeHandler with the same three values.
     */
    public final void notifyServiceSubscribe(String event, String message, int webViewId) {
        eventListener.notifyServiceSubscribeHandler(event, message, webViewId);
    }

    /**
     * false without a current core.
     */
    public boolean canGoBackInHtml() {
        if (currentPageCore == null) return false;
        return currentPageCore.getHtmlWebLayout().canGoBack();
    }

    /**
     * When the HTML layer had no page to go back to, the current core's media is paused; the
     * result tells the caller whether a step back happened.
     */
    public boolean goBackInHtml() {
        if (currentPageCore == null) {
            return false;
        }
        boolean wentBack = currentPageCore.getHtmlWebLayout().goBack();
        if (!wentBack) {
            currentPageCore.pauseMedia();
        }
        return wentBack;
    }

    /**
     * Relayouts the more menu once it has been added, and the vConsole only while this page holds
     * it.
     */
    public void onOrientationChanged(int orientation) {
        updateMoreMenuLayout(orientation);

        if (this.capsuleEnabled) {
            VConsoleManager vConsoleManager = this.homeActivity.finAppletContainer.getVConsoleManager();
            if (vConsoleManager.getVConsoleView().getParent() == pageLayout) {
                vConsoleManager.refreshLayout(orientation);
            }
        }
    }

    /**
     * Sets isPaused, which stops navigation color animations from touching the status bar, and
     * pauses media on every core of a tab page or only on the current core otherwise.
     */
    public void onPageHide() {
        isPaused = true;

        if (isTabBarPage()) {
            int webViewCount = webLayout.getChildCount();
            for (int i = 0; i < webViewCount; i++) {
                PageCore pageCore = (PageCore) webLayout.getChildAt(i);
                pageCore.pauseMedia();
            }
        } else {
            currentPageCore.pauseMedia();
        }
    }

    /**
     * Unlike onPageHide it leaves isPaused alone and does not check for a tab page.
     */
    public void pauseAllPages() {
        int webViewCount = webLayout.getChildCount();
        for (int i = 0; i < webViewCount; i++) {
            PageCore pageCore = (PageCore) webLayout.getChildAt(i);
            // Every core has its media paused here.
            pageCore.pauseMedia();
        }
    }

    public AppConfig getAppConfig() {
        return appConfig;
    }

    public ServiceView getAppService() {
        return appService;
    }

    /**
     * Runtime title stored for url if any, else the configured title text.
     */
    public String getNavigationBarTitle(String url) {
        FLog.d(TAG, String.format("getNavigationBarTitle view@%s", this.getWebViewId()));
        String title = navigationBarTitles.get(url);
        if (title == null) {
            title = appConfig.getNavigationBarTitleText(url);
        }
        return title;
    }

    public String getPagePath() {
        return currentPagePath;
    }

    public PageCore getCurrentPageCore() {
        return currentPageCore;
    }

    public final void applyCurrentNavigationBar(String url) {
        applyNavigationBar(url, true);
    }

    public void applyCurrentNavigationBarState() {
        applyCurrentNavigationBar(currentPagePath);
    }

    /**
     * Only the capsule is refreshed; colors, title and buttons stay as they are.
     */
    public void refreshNavigationBar() {
        updateCapsuleState(currentPagePath);
    }

    /**
     * Order: layout style first because it decides visibility, then text color and background, the
     * home button when asked, the back button tinted for that text color, the title, and last the
     * loading indicator from the per-path override.
     */
    public final void applyNavigationBar(String url, boolean updateHomeBtn) {
        setNavigationBarLayout(url);
        int textColor = resolveNavigationBarTextColor(url);
        setNavigationBarTextStyle(textColor);
        setNavigationBarBackgroundColor(url);
        if (updateHomeBtn) {
            updateHomeButton(url);
        }
        updateBackButton(textColor);
        String title = navigationBarTitles.get(url);
        if (title == null) {
            title = appConfig.getNavigationBarTitleText(url);
        }
        navigationBar.setTitle(title);

        Boolean override = navigationBarOverrides.get(url);
        if (override != null && override) {
            navigationBar.showLoading();
        } else {
            navigationBar.hideLoading();
        }
    }

    /**
     * Returns at once when the bar already has the resolved style, so an unchanged style does not
     * reset visibility. custom and customV2 hide the bar, INVISIBLE when a top tab bar shows so
     * its space is kept, otherwise GONE; default shows it; any other value is treated as hide and
     * also hides the capsule.
     */
    private void setNavigationBarLayout(String url) {
        String navigationStyle = navigationBar.getNavigationStyle();
        String resolveStyle = resolveNavigationStyle(url);

        if (!TextUtils.isEmpty(navigationStyle) && navigationStyle.equals(resolveStyle)) {
            return;
        }

        if ("custom".equals(resolveStyle) || "customV2".equals(resolveStyle)) {
            navigationBar.setNavigationStyle(resolveStyle);
            if (isTopTabBarVisible()) {
                navigationBar.setVisibility(INVISIBLE);
            } else {
                navigationBar.setVisibility(GONE);
            }
        } else if ("default".equals(resolveStyle)) {
            navigationBar.setNavigationStyle("default");
            navigationBar.setVisibility(VISIBLE);
        } else {
            navigationBar.setNavigationStyle("hide");
            navigationBar.setVisibility(GONE);
            capsuleView.setVisibility(GONE);
        }

        // top_layout may have been hidden earlier; it is shown again when a top tab bar applies.
        final View topLayout = findViewById(R.id.top_layout);
        if (topLayout.getVisibility() != VISIBLE) {
            if (isTopTabBarVisible()) {
                topLayout.setVisibility(VISIBLE);
            }
        }

        if (this.capsuleEnabled) {
            VConsoleManager vConsoleManager = this.homeActivity.finAppletContainer.getVConsoleManager();
            if (vConsoleManager.getVConsoleView().getParent() == pageLayout) {
                String currentNaviStyle = navigationBar.getNavigationStyle();
                Objects.requireNonNull(currentNaviStyle);
                vConsoleManager.setNavigationStyle(currentNaviStyle);
            }
        }
    }

    /**
     * Only for top tab bars: top_layout sits below the navigation bar unless the resolved style is
     * hide, in which case the rule is removed so it starts at the top.
     */
    private void setTopLayout(String url) {
        if (!appConfig.isTopTabBar()) return;
        View topLayout = findViewById(R.id.top_layout);
        RelativeLayout.LayoutParams lp = ((RelativeLayout.LayoutParams) topLayout.getLayoutParams());
        if (!"hide".equals(resolveNavigationStyle(url))) {
            lp.addRule(RelativeLayout.BELOW, R.id.navigation_bar);
        } else {
            lp.removeRule(RelativeLayout.BELOW);
        }
        topLayout.setLayoutParams(lp);
    }

    public void updateStatusBarStyle() {
        int orgTextColor = resolveNavigationBarTextColor(currentPagePath);
        applyStatusBarStyle(currentPagePath, orgTextColor);
    }

    /**
     * 状态栏和导航栏样式设置
     */
    public final void applyStatusBarStyle(String url, @ColorInt int textColor) {
        // Float mode leaves the status bar alone. Portrait without fullscreen uses a transparent
        // status bar, landscape or fullscreen the system-UI fullscreen call; the default style
        // passes no mask, every other style passes the page background color as the mask.
        boolean floatModel = finAppConfig.isFloatModel();
        if (floatModel) {
            return;
        }
        String resolveStyle = resolveNavigationStyle(url);
        boolean isDefaultStyle = "default".equals(resolveStyle);
        int orientation = CommonExtKt.getScreenOrientation(homeActivity);
        boolean landscape = orientation == Configuration.ORIENTATION_LANDSCAPE;
        boolean fullscreen = fullscreenMode;
        if (isDefaultStyle) {
            if (!landscape && !fullscreen) {
                ActivityWindowKt.setStatusBarTransparent(homeActivity, textColor, null);
            } else {
                ActivityWindowKt.fullScreenOnBySystemUiFlags(homeActivity, textColor, null, transparentMode);
            }
        } else {
            String backgroundColor = appConfig.getBackgroundColor(homeActivity, url);
            int mask = ColorUtil.parseRGB(backgroundColor);
            if (!landscape && !fullscreen) {
                ActivityWindowKt.setStatusBarTransparent(homeActivity, textColor, mask);
            } else {
                ActivityWindowKt.fullScreenOnBySystemUiFlags(homeActivity, textColor, mask, transparentMode);
            }
        }
    }

    /**
     * 获取导航的文本颜色
     */
    public int resolveNavigationBarTextColor(String url) {
        // The -0x7fffffff value marks a color not found in the map; it is then replaced by the
        // configured text style, with black and white mapped to hex strings before parsing.
        @ColorInt int textColor = -0x7fffffff;
        if (navigationBarColors != null && navigationBarColors.containsKey(url)) {
            NavigationBarColors navigationBarColor = navigationBarColors.get(url);
            if (navigationBarColor != null) {
                textColor = navigationBarColor.getTextColor();
            }
        }
        if (textColor == -0x7fffffff) {
            String navigationBarTextStyle = appConfig.getNavigationBarTextStyle(getContext(), url);

            if ("black".equals(navigationBarTextStyle)) {
                navigationBarTextStyle = "#000000";
            } else if ("white".equals(navigationBarTextStyle)) {
                navigationBarTextStyle = "#ffffff";
            }

            textColor = ColorUtil.parseColor(navigationBarTextStyle);
        }
        return textColor;
    }

    /**
     * 更新返回首页按钮
     */
    public final void updateHomeButton(String url) {
        // The home button shows only with the default style, on a non-root path and on a page
        // without a tab bar, and then when the page is active or the config enables it for url;
        // every other case hides it.
        String resolveStyle = resolveNavigationStyle(url);
        boolean visible = false;
        int textColor = resolveNavigationBarTextColor(url);
        if (TextUtils.equals(resolveStyle, "default") && !appConfig.isRootPath(url)) {
            if (tabBarView == null) {
                if (topPageChecker.isActivePage(this)) {
                    visible = true;
                } else if (appConfig.isEnableHomeButton(url)) {
                    visible = true;
                }
            }
        }

        if (visible) {
            setHomeButtonVisible(textColor);
        } else {
            hideHomeButton();
        }
    }

    /**
     * When UIConfig always shows back in the default bar, the button is left as is. The active
     * page hides it unless its HTML layer can go back; any other page shows it, tinted from
     * textColor when one is given.
     */
    public final void updateBackButton(Integer textColor) {
        FinAppConfig.UIConfig uiConfig = finAppConfig.getUiConfig();
        if (uiConfig != null && uiConfig.isAlwaysShowBackInDefaultNavigationBar()) {
            return;
        }
        if (this.topPageChecker.isActivePage(this) && !this.canGoBackInHtml()) {
            this.navigationBar.hideBackButton();
        } else {
            Integer color = null;
            if (textColor != null) {
                boolean lightColor = ColorUtil.isLightColor(textColor);
                color = getNavigationBarButtonColor(lightColor);
            }
            this.navigationBar.showBackButton(getContext(), color);
        }
    }

    public void setHomeButtonVisible(int textColor) {
        navigationBar.updateButtons(null, Boolean.TRUE, textColor);
    }

    /**
     * 解析导航栏的背景色
     */
    public int resolveNavigationBarBackground(String url) {
        // Same not-found marker as the text color. Configured strings white, or any non-null value
        // not starting with #, become #ffffff, black becomes #000000, and the parsed value goes
        // through composeColor with white, as in animateNavigationBar.
        @ColorInt int backgroundColor = -0x7fffffff;
        if (navigationBarColors != null && navigationBarColors.containsKey(url)) {
            NavigationBarColors navigationBarColor = navigationBarColors.get(url);
            if (navigationBarColor != null) {
                backgroundColor = navigationBarColor.getBackgroundColor();
            }
        }

        if (backgroundColor == -0x7fffffff) {
            String backgroundColorStr = appConfig.getNavigationBarBackgroundColor(getContext(), url);
            if ("black".equals(backgroundColorStr)) {
                backgroundColorStr = "#000000";
            } else if ("white".equals(backgroundColorStr) || (backgroundColorStr != null && !backgroundColorStr.startsWith("#"))) {
                backgroundColorStr = "#ffffff";
            }
            int rgba = ColorUtil.parseRGBA(backgroundColorStr);
            backgroundColor = ColorUtil.composeColor(rgba, Color.WHITE);
        }
        return backgroundColor;
    }

    /**
     * The text color is classed as light or dark, and the matching UIConfig pair colors the title
     * and the back button.
     */
    private void setNavigationBarTextStyle(int textColor) {
        if (ColorUtil.isLightColor(textColor)) {
            navigationBar.setTitleTextColor(getNavigationBarTitleColor(true));
            navigationBar.setLeftBtnColor(getNavigationBarButtonColor(true));
        } else {
            navigationBar.setTitleTextColor(getNavigationBarTitleColor(false));
            navigationBar.setLeftBtnColor(getNavigationBarButtonColor(false));
        }
    }

    /**
     * Falls back to white for light and black for dark when UIConfig gives no color; getUiConfig
     * is read without a null check here.
     */
    @ColorInt
    public final int getNavigationBarTitleColor(boolean lightColor) {
        FinAppConfig.UIConfig uiConfig = finAppConfig.getUiConfig();
        if (lightColor) {
            Integer lightColorInt = uiConfig.getNavigationBarTitleLightColor();
            return lightColorInt == null ? Color.WHITE : lightColorInt;
        } else {
            Integer darkColorInt = uiConfig.getNavigationBarTitleDarkColor();
            return darkColorInt == null ? Color.BLACK : darkColorInt;
        }
    }

    @ColorInt
    public final int getNavigationBarButtonColor(boolean lightColor) {
        FinAppConfig.UIConfig uiConfig = finAppConfig.getUiConfig();
        if (lightColor) {
            Integer lightColorInt = uiConfig.getNavigationBarBackBtnLightColor();
            return lightColorInt == null ? Color.WHITE : lightColorInt;
        } else {
            Integer darkColorInt = uiConfig.getNavigationBarBackBtnDarkColor();
            return darkColorInt == null ? Color.BLACK : darkColorInt;
        }
    }

    private void setNavigationBarBackgroundColor(String url) {
        int backgroundColor = resolveNavigationBarBackground(url);
        navigationBar.setBackgroundColor(backgroundColor);
    }

    /**
     * No-op before any core exists; only the current core's page web view is affected.
     */
    public void setDisableScroll(boolean disableScroll) {
        if (currentPageCore == null) {
            return;
        }
        currentPageCore.pageWebView.setDisableScroll(disableScroll);
    }

    /**
     * The parsed color goes to the current core and, when its refresh header is a View, to the
     * header too, so the pull-down area matches the page.
     */
    public void setBackgroundColor(String backgroundColor) {
        if (currentPageCore == null) {
            return;
        }
        int rgb = ColorUtil.parseRGB(backgroundColor);
        this.currentPageCore.setBackgroundColor(rgb);
        RefreshHeader header = this.currentPageCore.refreshLayout.getHeader();
        if (header instanceof View) {
            ((View) header).setBackgroundColor(rgb);
        }
    }

    /**
     * Only a DefaultRefreshHeader is styled. Its text color is parsed from textStyle; the spinner
     * gets a light pair only for the exact string #99ffffff and a gray pair for any other value.
     */
    public void setBackgroundTextStyle(String textStyle) {
        if (currentPageCore == null) {
            return;
        }
        RefreshHeader header = this.currentPageCore.refreshLayout.getHeader();
        if (!(header instanceof DefaultRefreshHeader)) {
            return;
        }
        DefaultRefreshHeader indicator = (DefaultRefreshHeader) header;
        indicator.getTextView().setTextColor(ColorUtil.parseColor(textStyle));
        ChrysanthemumView progressView = indicator.getChrysanthemumView();
        if (TextUtils.equals(textStyle, "#99ffffff")) {
            progressView.setColors(Color.parseColor("#1affffff"), Color.parseColor("#99ffffff"));
        } else {
            progressView.setColors(Color.parseColor("#1a888888"), Color.parseColor("#cc888888"));
        }
    }

    /**
     * Skipped without config, on non-phones and on any view that is not top of the stack, so only
     * the top page drives orientation.
     */
    private void setRequestedOrientation(String url) {
        if (appConfig == null) return;
        if (!mOrientationSupported) {
            return;
        }
        if (!topPageChecker.isTopPage(this)) {
            FLog.d(TAG, "setRequestedOrientation isTopPage false");
            return;
        }

        // A non-empty orientationOverride wins over the page's configured orientation. Float mode
        // then requests full user rotation; otherwise landscape gives user landscape, auto gives
        // user rotation, and any other value locks portrait.
        String navigationBarPageOrientation = TextUtils.isEmpty(orientationOverride) ? appConfig.getPageOrientation(url) : orientationOverride;

        boolean floatModel = finAppConfig.isFloatModel();
        if (floatModel) {
            homeActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_FULL_USER);
        } else {
            switch (navigationBarPageOrientation) {
                case "landscape":
                    homeActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_USER_LANDSCAPE);
                    break;
                case "auto": {
                    homeActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_USER);
                    break;
                }
                default: {
                    homeActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                }
            }
        }
    }

    public void setTabBarItem(String index,
                              String text,
                              String iconPath,
                              String selectedIconPath) {
        if (tabBarView == null) {
            return;
        }
        tabBarView.setItem(index, text, iconPath, selectedIconPath);
    }

    /** setTabBarStyle of the page's tab bar. */
    public void setTabBarStyle(String color, String selectedColor, String backgroundColor, String borderStyle) {
        if (tabBarView == null) {
            return;
        }
        tabBarView.setStyle(color, selectedColor, backgroundColor, borderStyle);
    }

    public void updateTabItem(int index, String icon, String activeIcon, String text) {
        if (tabBarView == null) {
            return;
        }
        tabBarView.updateItem(index, icon, activeIcon, text);
    }

    public final int getWebViewIdOf(WebViewIdHolder holder) {
        return holder != null ? holder.getViewId() : 0;
    }

    /**
     * Taps without item info are ignored. Before tabBarReady the tab is only selected and
     * onTabItemTap sent to the service. Afterwards a switchTab API event is dispatched: its
     * handler shows the page and notifies, and if no handler took the event the callback does the
     * same.
     */
    @Override
    public void onTabItemTap(int index, @Nullable TabItemInfo tabItemInfo) {
        if (tabItemInfo == null) {
            return;
        }

        String url = tabItemInfo.pagePath;
        if (!tabBarReady) {
            // 小程序还未就绪
            if (tabBarView != null) {
                tabBarView.selectTab(url, index);
                sendTabItemTap(index, tabItemInfo);
            }
            return;
        }

        homeActivity.finAppletContainer.dispatchApiEvent(new FinAppletApiEvent("switchTab", url, false, true, new EventHandler() {
            @Override
            public EventHandler.HandleResult handle(@NotNull FinAppletApiEvent event) {
                showPageByPath(url, "switchTab", index);
                sendTabItemTap(index, tabItemInfo);
                return EventHandler.HandleResult.WAIT_FOR_SIGNAL;
            }
        }), new Function1<Boolean, Unit>() {
            @Override
            public Unit invoke(Boolean isHandled) {
                if (!isHandled) {
                    showPageByPath(url, "switchTab", index);
                    sendTabItemTap(index, tabItemInfo);
                }
                return null;
            }
        });
    }

    /**
     * Only DOMContentLoaded is handled. A core opened as appLaunch requests its orientation here,
     * since applyPageConfig skipped it for that open type.
     */
    @Override
    public void onPublish(@NotNull PageCore view, String event, String message, String viewIds) {
        FLog.d(TAG, String.format("view@%s publish(), event=%s, params=%s, viewIds=%s", getWebViewIdOf(view.getPageWebView()), event, message, viewIds));
        if ("custom_event_DOMContentLoaded".equals(event)) {
            FLog.d(TAG, "custom_event_DOMContentLoaded");
            if ("appLaunch".equals(view.getOpenType())) {
                setRequestedOrientation(currentPagePath);
            }
            // One second later tabBarReady is set and, when the selected tab differs from the
            // normalized current path, switchTab is dispatched so the shown page follows taps made
            // before readiness. Each DOMContentLoaded before the first timer fires posts its own
            // timer, because the flag is only set when a timer runs.
            if (!tabBarReady) {
                postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        tabBarReady = true;
                        if (tabBarView != null) {
                            TabItemView currentTabItemView = tabBarView.getCurrentTabItemView();
                            if (currentTabItemView != null) {
                                String pagePath = currentTabItemView.getPagePath();
                                if (!TextUtils.equals(pagePath, appConfig.getPath(currentPagePath, true))) {
                                    homeActivity.finAppletContainer.dispatchApiEvent(new FinAppletApiEvent("switchTab", pagePath, false, false, new EventHandler() {
                                        @Override
                                        public EventHandler.HandleResult handle(@NotNull FinAppletApiEvent event) {
                                            PageView.this.switchTab(pagePath);
                                            return EventHandler.HandleResult.WAIT_FOR_SIGNAL;
                                        }
                                    }), new Function1<Boolean, Unit>() {
                                        @Override
                                        public Unit invoke(Boolean isHandled) {
                                            PageView.this.switchTab(pagePath);
                                            return null;
                                        }
                                    });
                                }
                            }
                        }
                    }
                }, 1000L);
            }
        }
    }

    public void switchTab(String url) {
        showPage(url, "switchTab");
    }

    /**
     * Forwards to invokeNativeView on the current core; dropped without a current core.
     */
    public void sendSubscribeCallback(String callbackId, ICallback callback) {
        if (currentPageCore == null) {
            return;
        }
        currentPageCore.invokeNativeView(callbackId, callback);
    }

    /**
     * No-op when the layout has no fl_cover view.
     */
    public void setCoverVisibility(boolean visible) {
        if (coverView == null) {
            return;
        }
        if (visible) {
            coverView.setVisibility(View.VISIBLE);
        } else {
            coverView.setVisibility(View.GONE);
        }
    }

    /**
     * Sends index, pagePath with a trailing .html removed, and text to the service layer with the
     * current web view id. Example: pages/home.html is sent as pages/home.
     */
    public final void sendTabItemTap(int index, @NonNull TabItemInfo tabItemInfo) {
        JSONObject params = new JSONObject();
        String pagePath = StringsKt.removeSuffix(tabItemInfo.pagePath, ".html");
        try {
            params.put("index", index);
            params.put("pagePath", pagePath);
            params.put("text", tabItemInfo.text);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        notifyServiceSubscribe("onTabItemTap", params.toString(), getWebViewId());
    }

    /**
     * navigationStyleOverride decides alone when set; otherwise the capsule hides only for the
     * resolved style hide.
     */
    public void updateCapsuleVisibility(String resolveStyle) {
        if (!TextUtils.isEmpty(navigationStyleOverride)) {
            if ("hide".equals(navigationStyleOverride)) {
                capsuleView.setVisibility(View.GONE);
            } else {
                capsuleView.setVisibility(View.VISIBLE);
            }
            return;
        }

        if ("hide".equals(resolveStyle)) {
            capsuleView.setVisibility(View.GONE);
        } else {
            capsuleView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The vConsole is hidden while the current core shows its HTML web view and shown if enabled
     * otherwise; currentPageCore must be set.
     */
    public final void syncVConsoleState(VConsoleManager vConsoleManager) {
        if (this.currentPageCore.isHtmlWebViewVisible()) {
            vConsoleManager.makeInvisible();
        } else {
            vConsoleManager.showIfEnabled();
        }
    }

    /**
     * Inserting an HTML web view restyles the whole bar from the current path without touching the
     * home button, because resolveNavigationStyle now maps custom to default, and hides the
     * vConsole; removing it restores layout, capsule and top layout and shows the vConsole again.
     * Video, live player, live pusher and pull-down events are routed to the sending core or its
     * containers; any other event is ignored.
     */
    @Override
    public void onInvoke(@NotNull PageCore view, String event, String message, String callbackId) {
        FLog.d(TAG, String.format("view@%s invoke(), event=%s, params=%s, callbackIds=%s", getWebViewIdOf(view.getPageWebView()), event, message, callbackId));

        if ("insertHTMLWebView".equals(event)) {
            updateStatusBarStyle();
            applyNavigationBar(currentPagePath, false);
            updateCapsuleState(currentPagePath);
            setTopLayout(currentPagePath);
            if (this.capsuleEnabled) {
                VConsoleManager vConsoleManager = this.homeActivity.finAppletContainer.getVConsoleManager();
                if (vConsoleManager.getVConsoleView().getParent() == pageLayout) {
                    vConsoleManager.makeInvisible();
                }
            }
        } else if ("removeHTMLWebView".equals(event)) {
            setNavigationBarLayout(currentPagePath);
            updateCapsuleVisibility(resolveNavigationStyle(currentPagePath));
            setTopLayout(currentPagePath);
            if (this.capsuleEnabled) {
                VConsoleManager vConsoleManager = this.homeActivity.finAppletContainer.getVConsoleManager();
                if (vConsoleManager.getVConsoleView().getParent() == pageLayout) {
                    vConsoleManager.showIfEnabled();
                }
            }
        } else if ("insertVideoPlayer".equals(event) || "updateVideoPlayer".equals(event)
                || "operateVideoPlayer".equals(event) || "removeVideoPlayer".equals(event)) {
            handleVideoPlayerEvent(view, event, message, callbackId);
        } else if ("showLivePlayer".equals(event)) {
            view.livePlayerContainer.showLivePlayer(message, callbackId);
        } else if ("updateLivePlayer".equals(event)) {
            view.livePlayerContainer.updateLivePlayer(message, callbackId);
        } else if ("removeLivePlayer".equals(event)) {
            view.livePlayerContainer.removeLivePlayer(message, callbackId);
        } else if ("showLivePusher".equals(event)) {
            view.livePusherContainer.showLivePusher(message, callbackId);
        } else if ("updateLivePusher".equals(event)) {
            view.livePusherContainer.updateLivePusher(message, callbackId);
        } else if ("removeLivePusher".equals(event)) {
            view.livePusherContainer.removeLivePusher(message, callbackId);
        } else if ("enablePullDownRefresh".equals(event)) {
            enablePullDownRefresh(message);
        } else if ("disablePullDownRefresh".equals(event)) {
            disablePullDownRefresh(message);
        }
    }

    /** A <video> of the page: its native player in the page's player layer. */
    private void handleVideoPlayerEvent(PageCore view, String event, String message, String callbackId) {
        // Unparsable params are logged and leave playerId empty, so they are answered with the
        // same empty-id failure.
        String playerId = "";
        try {
            playerId = new org.json.JSONObject(message).optString("videoPlayerId");
        } catch (org.json.JSONException e) {
            FLog.e(TAG, event + ": bad params " + message, e);
        }
        if (playerId.isEmpty()) {
            view.invokeCallbackHandler(callbackId, com.syvonix.lib.applet.api.CallbackHandlerKt.apiFailString(event, "videoPlayerId is empty"));
            return;
        }
        com.syvonix.lib.applet.media.video.VideoPlayerContainer container = view.getVideoPlayerContainer();
        // Any event other than the three named ones removes the player; onInvoke sends only the
        // four video events here.
        switch (event) {
            case "insertVideoPlayer":
                container.insertVideoPlayer(playerId, message);
                break;
            case "updateVideoPlayer":
                container.updateVideoPlayer(playerId, message);
                break;
            case "operateVideoPlayer":
                container.operateVideoPlayer(playerId, message);
                break;
            default:
                container.removeVideoPlayer(playerId, message);
                break;
        }
        // Success is reported once the container call returns.
        view.invokeCallbackHandler(callbackId, com.syvonix.lib.applet.api.CallbackHandlerKt.apiOkString(event));
    }

    /**
     * Button style from the resolved text color, button visibility from config, overall visibility
     * from the navigation style or its override, then the shared capsule is re-attached to this
     * bar.
     */
    public final void updateCapsuleState(String url) {
        int orgTextColor = resolveNavigationBarTextColor(url);
        setCapsuleViewButtonStyle(orgTextColor);
        this.capsuleView.setButtonVisibility(!this.appConfig.isHideNavigationBarMoreButton(url), !this.appConfig.isHideNavigationBarCloseButton(url));
        updateCapsuleVisibility(resolveNavigationStyle(url));
        navigationBar.setCapsuleView(capsuleView, null);
    }

    private void setCapsuleViewButtonStyle(int textColor) {
        boolean lightColor = ColorUtil.isLightColor(textColor);
        if (lightColor) {
            this.capsuleView.setButtonStyle("light");
        } else {
            this.capsuleView.setButtonStyle("dark");
        }
    }

    /**
     * 解析导航栏样式
     */
    public final String resolveNavigationStyle(String url) {
        // Config style adjusted by the current core: custom becomes default while its HTML web
        // view is visible, otherwise a fullscreen core forces hide. Without a current core the
        // config value is returned unchanged. The adjustment uses currentPageCore even when url is
        // another page's path.
        String resolveStyle = appConfig.getNavigationStyle(url);
        if (currentPageCore == null) {
            return resolveStyle;
        }

        if (currentPageCore.isHtmlWebViewVisible() && "custom".equals(resolveStyle)) {
            resolveStyle = "default";
        } else if (currentPageCore.isFullscreen()) {
            resolveStyle = "hide";
        }
        return resolveStyle;
    }

    /**
     * Ignored until the page web view is ready. A process handler returning true consumes the
     * click; otherwise the menu is attached on first use and then toggled.
     */
    public void onMoreButtonClicked() {
        if (!currentPageCore.getPageWebView().isPageReady()) {
            return;
        }

        // Close the keyboard before the menu opens
        KeyboardUtils.hideSoftInput(homeActivity, null);

        if (processHandler != null && processHandler.onNavigationBarMoreButtonClicked(homeActivity, appConfig.getAppId())) {
            return;
        }

        showForwardMenuOnAttach();

        moreMenu.toggle();
    }

    public Boolean getShowForwardMenu() {
        MoreMenu f_menu = this.moreMenu;
        return f_menu != null ? f_menu.isShowForwardMenu() : null;
    }

    public final void showForwardMenuOnAttach() {
        if (moreMenuAdded) {
            return;
        }
        moreMenuAdded = true;

        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(-1, -1);
        // -1 is RelativeLayout.TRUE, so the menu is bottom-aligned in pageLayout.
        params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, -1);
        pageLayout.addView(moreMenu, params);

        // The listener reports the HTML layer's URL only while that layer is visible, else null;
        // showing the forward menu in landscape hides the capsule, and hiding it always shows the
        // capsule again.
        moreMenu.setMoreMenuListener(new MoreMenu.MoreMenuListener() {

            @Override
            public String getCurrentUrl() {
                if (currentPageCore == null) {
                    return null;
                }
                HtmlWebLayout htmlWebLayout = currentPageCore.getHtmlWebLayout();
                if (htmlWebLayout.getVisibility() != View.VISIBLE) {
                    return null;
                }
                return htmlWebLayout.getUrl();
            }

            @Override
            public int getWebViewId() {
                return PageView.this.getWebViewId();
            }

            @Nullable
            @Override
            public String getPagePath() {
                return PageView.this.getPagePath();
            }

            @Override
            public void onForwardMenuChanged(boolean isShow) {
                if (isShow) {
                    if (CommonExtKt.getScreenOrientation(homeActivity) == Configuration.ORIENTATION_LANDSCAPE) {
                        capsuleView.hide();
                    }
                } else {
                    capsuleView.show();
                }
            }
        });

        updateMoreMenuLayout(CommonExtKt.getScreenOrientation(getContext()));
    }

    /**
     * Portrait or float mode aligns the menu's top with content_layout; landscape outside float
     * mode removes that rule, leaving only the bottom alignment.
     */
    public final void updateMoreMenuLayout(int orientation) {
        if (!moreMenuAdded) return;

        moreMenu.onOrientationChanged(orientation);

        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) moreMenu.getLayoutParams();
        boolean floatModel = finAppConfig.isFloatModel();
        if (orientation != Configuration.ORIENTATION_PORTRAIT && !floatModel) {
            params.removeRule(RelativeLayout.ALIGN_TOP);
        } else {
            params.addRule(RelativeLayout.ALIGN_TOP, R.id.content_layout);
        }
        moreMenu.setLayoutParams(params);
    }

    /**
     * pageLayout becomes the swipe container's content and a new SwipeBackHelper is attached;
     * onDetachedFromWindow releases this same helper.
     */
    public final void attachContent() {
        setContentView(pageLayout);
        swipeBackHelper = new SwipeBackHelper(this);
        attachSwipeBackHelper(swipeBackHelper);
    }

    public final boolean isCustomTabBarEnabled() {
        return appConfig.isCustomTabBar();
    }

    /**
     * Listeners are kept only on tab pages, each at most once and in insertion order;
     * onDetachedFromWindow clears the list.
     */
    public List<PageEventListener> pageEventListeners = new LinkedList<>();

    public void addPageEventListener(PageEventListener listener) {
        if (!isTabBarPage()) {
            return;
        }
        if (!pageEventListeners.contains(listener)) {
            pageEventListeners.add(listener);
        }
    }

    /** Told about the pages of this view: a switch between tab pages and the page stack's changes. */
    public interface PageEventListener {
        /**
         * All methods default to empty, so listeners override only what they need. PageView calls
         * only onPageSwitch, from showPageByPath when an already loaded tab is shown; currentUrl
         * receives the new path and updateUrl the previous one.
         */
        default void onPageSwitch(@NonNull PageView pageView, @NonNull String currentUrl, @NonNull String updateUrl) {
        }

        default void onPageShow(@NonNull PageView page) {
        }

        default void onPageClose(@NonNull PageView page, @NonNull PageView topPage) {
        }

        default void onPageNavigate(@NonNull PageView page, @NonNull String toUrl, @NonNull String fromUrl) {
        }
    }

}
