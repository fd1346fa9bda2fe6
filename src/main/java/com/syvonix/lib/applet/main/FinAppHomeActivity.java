package com.syvonix.lib.applet.main;

import android.app.ActivityManager;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.ValueCallback;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.syvonix.lib.applet.R;
import com.syvonix.lib.applet.client.FinAppConfig;
import com.syvonix.lib.applet.client.FinAppInfo;
import com.syvonix.lib.applet.config.AppConfig;
import com.syvonix.lib.applet.lifecycle.Lifecycle;
import com.syvonix.lib.applet.lifecycle.LifecycleRegistry;
import com.syvonix.lib.applet.modules.appletloadinglayout.IFinAppletLoadingPage;
import com.syvonix.lib.applet.modules.common.CommonKt;
import com.syvonix.lib.applet.modules.log.FLog;
import com.syvonix.lib.applet.page.PageView;
import com.syvonix.lib.applet.page.view.CapsuleView;

import org.json.JSONObject;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * The screen an applet runs in (started by FinAppClient.startApplet with the FinAppInfo as JSON
 * in the "finAppInfo" extra). It owns the applet's container (state, loading page, pages), its
 * lifecycle for the applet's observers, and hands the work to the container's FinAppletLoader:
 * download, service start, pages, and the service's subscribe events.
 */
public class FinAppHomeActivity extends AppCompatActivity implements FinAppContextProvider {

    private static final String TAG = "FinAppHomeActivity";
    public static final String EXTRA_FIN_APP_INFO = "finAppInfo";

    public AppletContainer finAppletContainer;
    public FinAppInfo mFinAppInfo;
    public AppConfig mAppConfig;
    public final LifecycleRegistry lifecycleRegistry = new LifecycleRegistry();
    /** The loading page while a cold start shows it; ColdStartPage clears it when done. */
    @Nullable
    public IFinAppletLoadingPage loadingLayout;
    /** Set when the loading page could not be made ahead: the cold start makes it itself. */
    public boolean loadingLayoutAsyncInflateFailure;
    /**
     * The screen's layout (root: the applet's container and, above it, the capsule), made in
     * onCreate; ColdStartPage takes it once and clears it.
     */
    @Nullable
    public View contentLayout;
    /** The host's watermark over the applet, when its app config enables one. */
    @Nullable
    public View watermarkView;

    private FinAppContext appContext;
    private ProgressDialog stickyWaitingDialog;
    private final Set<Integer> locationUsers = new LinkedHashSet<>();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String json = getIntent().getStringExtra(EXTRA_FIN_APP_INFO);
        FinAppInfo info = json == null ? null : CommonKt.getGSon().fromJson(json, FinAppInfo.class);
        if (info == null || !FinAppEnv.Companion.isInitialized()) {
            FLog.e(TAG, "no applet to run (missing info or SDK not initialised)", null);
            finish();
            return;
        }
        FinAppConfig config = FinAppEnv.Companion.getFinAppConfig();
        mFinAppInfo = info;
        mAppConfig = new AppConfig(info.getAppId(), info.getAppType(), info.getFrameworkVersion(), null);
        mAppConfig.apiServer = info.getFinStoreConfig().getApiServer();
        finAppletContainer = new AppletContainer(this, info, config);
        finAppletContainer.appConfig = mAppConfig;
        appContext = new FinAppContextImpl(this, info, config, mAppConfig);
        AppletRegistry.register(info.getAppId(), this);
        contentLayout = createContentLayout();
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_CREATE);
        finAppletContainer.initAppletView(info);
        finAppletContainer.showLoadingPage();
        finAppletContainer.getAppletLoader().loadApplet(info);
    }

    /** Root (RelativeLayout R.id.root): the container (R.id.container) under the capsule row. */
    private View createContentLayout() {
        RelativeLayout root = new RelativeLayout(this);
        root.setId(R.id.root);
        FrameLayout container = finAppletContainer.containerView;
        container.setId(R.id.container);
        root.addView(container, new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        FrameLayout capsuleLayout = new FrameLayout(this);
        capsuleLayout.setId(R.id.capsuleLayout);
        CapsuleView capsuleView = new CapsuleView(this);
        capsuleView.setId(R.id.capsuleView);
        int rowHeight = finAppletContainer.getNavigationBarHeight();
        capsuleLayout.addView(capsuleView, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, rowHeight));
        root.addView(capsuleLayout, new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return root;
    }

    @NonNull
    @Override
    public FinAppContext getAppContext() {
        return appContext;
    }

    public AppletContainer getFinAppletContainer() { return finAppletContainer; }

    public FinAppInfo getMFinAppInfo() { return mFinAppInfo; }

    public AppConfig getMAppConfig() { return mAppConfig; }

    public LifecycleRegistry getLifecycleRegistry() { return lifecycleRegistry; }

    @Nullable
    public PageView getCurrentPage() {
        return finAppletContainer == null ? null : finAppletContainer.currentPage();
    }

    /**
     * {"userAgent": ...} of the web view the user sees on the current page (its <web-view> while
     * one is shown); null with no page.
     */
    @Nullable
    public JSONObject getCurrentWebViewUserAgent() {
        PageView page = getCurrentPage();
        com.syvonix.lib.applet.page.PageCore core = page == null ? null : page.getCurrentPageCore();
        if (core == null) {
            return null;
        }
        String userAgent = core.isHtmlWebViewVisible() ? core.getHtmlWebViewUserAgent() : core.getCurentPageUserAgent();
        try {
            return new JSONObject().put("userAgent", userAgent);
        } catch (org.json.JSONException e) {
            return null;
        }
    }

    public String getLocalizedString(int resId) {
        return getString(resId);
    }

    // --- service events -----------------------------------------------------------------------

    /** Sends an event to the applet's service script (ServiceJSBridge.subscribeHandler). */
    public void subscribeHandler(String event, String params, int viewId, @Nullable ValueCallback<String> callback) {
        if (finAppletContainer == null) return;
        finAppletContainer.getAppletLoader().invokeServiceSubscribeHandler(event, params, viewId, callback);
    }

    public void notifyServiceSubscribeHandler(String event, String params, int viewId) {
        if (finAppletContainer == null) return;
        finAppletContainer.getAppletLoader().notifyServiceSubscribeHandler(event, params, viewId);
    }

    // --- the applet as the launch states handle it ----------------------------------------------

    /** In float mode the applet screen is a window of the configured size over the host. */
    public void configFloatWindow(View root) {
        FinAppConfig config = finAppletContainer.finAppConfig;
        if (config == null || !config.isFloatModel() || config.getUiConfig() == null) return;
        FinAppConfig.UIConfig.FloatWindowConfig window = config.getUiConfig().getFloatWindowConfig();
        if (window == null || window.width <= 0 || window.height <= 0) return;
        getWindow().setLayout(window.width, window.height);
        root.requestLayout();
    }

    /** Starts the applet screen again (the error dialog's confirm). */
    public void reload() {
        recreate();
    }

    /** Media of the page on top stops (the applet failed). */
    public void pauseMedia() {
        PageView page = getCurrentPage();
        if (page != null && page.currentPageCore != null) {
            page.currentPageCore.pauseMedia();
        }
    }

    public boolean isLoadingShown() {
        IFinAppletLoadingPage page = finAppletContainer == null ? null : finAppletContainer.getLoadingPage();
        return page != null && page.getParent() != null && page.getVisibility() == View.VISIBLE;
    }

    /** Opens the page at path anew, as the only page (after a page error). */
    public void relaunchPage(String path) {
        try {
            finAppletContainer.dispatchEvent("reLaunch", new JSONObject().put("url", path).toString(), false, null);
        } catch (org.json.JSONException e) {
            FLog.e(TAG, "relaunchPage " + path, e);
        }
    }

    // --- location users (background location indicator) -------------------------------------

    public void notifyUsingLocation(int usingId) { locationUsers.add(usingId); }

    public void cancelUsing(int usingId) { locationUsers.remove(Integer.valueOf(usingId)); }

    public boolean isUsingLocation() { return !locationUsers.isEmpty(); }

    // --- waiting dialog ---------------------------------------------------------------------

    public void showStickyWaitingDialog(int messageRes) {
        showStickyWaitingDialog(getString(messageRes));
    }

    public void showStickyWaitingDialog(String message) {
        if (isFinishing()) return;
        if (stickyWaitingDialog == null) {
            stickyWaitingDialog = new ProgressDialog(this);
            stickyWaitingDialog.setCancelable(false);
            stickyWaitingDialog.setCanceledOnTouchOutside(false);
        }
        stickyWaitingDialog.setMessage(message);
        stickyWaitingDialog.show();
    }

    public void dismissStickyWaitingDialog() {
        if (stickyWaitingDialog != null && stickyWaitingDialog.isShowing()) {
            stickyWaitingDialog.dismiss();
        }
    }

    // --- closing ----------------------------------------------------------------------------

    public void closeApplet() { closeApplet(false); }

    /** Ends the applet screen; toBackground keeps the task (the applet stays warm). */
    public void closeApplet(boolean toBackground) {
        if (toBackground) {
            moveTaskToBack(true);
        } else {
            finish();
        }
    }

    /**
     * Brings the applet's task back to the front (after the host's share or menu screen took
     * over); needs the REORDER_TASKS permission, without which the applet stays where it is.
     */
    public void moveTaskToFront() {
        ActivityManager manager = (ActivityManager) getSystemService(ACTIVITY_SERVICE);
        if (manager == null) return;
        try {
            manager.moveTaskToFront(getTaskId(), 0);
        } catch (SecurityException e) {
            FLog.e("FinAppHomeActivity", "moveTaskToFront failed", e);
        }
    }

    // --- lifecycle forwarding ---------------------------------------------------------------

    @Override
    protected void onStart() {
        super.onStart();
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_START);
        if (finAppletContainer != null) finAppletContainer.getAppletLoader().onStart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_RESUME);
        if (finAppletContainer != null) {
            finAppletContainer.setActive(true);
            finAppletContainer.getAppletLoader().onResume();
        }
    }

    @Override
    protected void onPause() {
        if (finAppletContainer != null) {
            finAppletContainer.setActive(false);
            finAppletContainer.getAppletLoader().onPause();
        }
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE);
        super.onPause();
    }

    @Override
    protected void onStop() {
        if (finAppletContainer != null) finAppletContainer.getAppletLoader().onStop();
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
        super.onStop();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (finAppletContainer != null) finAppletContainer.getAppletLoader().onNewIntent(intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (finAppletContainer != null) {
            finAppletContainer.getAppletLoader().onActivityResult(requestCode, resultCode, data, null);
        }
    }

    @Override
    protected void onDestroy() {
        dismissStickyWaitingDialog();
        if (finAppletContainer != null) finAppletContainer.getAppletLoader().onDestroy();
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY);
        if (mFinAppInfo != null) AppletRegistry.unregister(mFinAppInfo.getAppId());
        super.onDestroy();
    }
}
