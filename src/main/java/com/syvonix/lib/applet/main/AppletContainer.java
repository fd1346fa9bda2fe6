package com.syvonix.lib.applet.main;

import android.app.Activity;
import android.content.res.Configuration;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.syvonix.lib.applet.client.FinAppConfig;
import com.syvonix.lib.applet.client.FinAppInfo;
import com.syvonix.lib.applet.client.FinStoreConfig;
import com.syvonix.lib.applet.config.AppConfig;
import com.syvonix.lib.applet.main.events.EventQueueManager;
import com.syvonix.lib.applet.main.events.FinAppletApiEvent;
import com.syvonix.lib.applet.main.loader.FinAppletLoader;
import com.syvonix.lib.applet.modules.appletloadinglayout.FinAppletDefaultLoadingPage;
import com.syvonix.lib.applet.modules.appletloadinglayout.IFinAppletLoadingPage;
import com.syvonix.lib.applet.page.PageView;
import com.syvonix.lib.applet.page.view.vconsole.VConsoleManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The state of the applet running in one FinAppHomeActivity: what it was started with, its paths
 * once downloaded, its loading page, its loader and its stack of pages (the last one is on top).
 * The loader (FinAppletLoader) drives it: initialize → prepare → pages pushed as they open.
 */
public class AppletContainer {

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
    private boolean prepared;
    private boolean relaunch;
    private boolean active;

    public AppletContainer(@NonNull FinAppHomeActivity activity, @NonNull FinAppInfo finAppInfo,
                           @NonNull FinAppConfig finAppConfig) {
        this.activity = activity;
        this.finAppInfo = finAppInfo;
        this.finAppConfig = finAppConfig;
        this.containerView = new FrameLayout(activity);
    }

    public FinAppInfo getFinAppInfo() { return finAppInfo; }

    public FinAppConfig getFinAppConfig() { return finAppConfig; }

    public AppConfig appConfig() { return appConfig; }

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
        if (info != null) {
            finAppInfo = info;
        }
        if (containerView.getParent() == null) {
            activity.setContentView(containerView);
        }
    }

    /** The applet's info after it was fetched or updated. */
    public void updateAppInfo(FinAppInfo info) {
        if (info != null) {
            finAppInfo = info;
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

    public void closeProcess(String sessionId) {
        Activity a = activity;
        a.finish();
    }
}
