package com.syvonix.lib.applet.main;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.ValueCallback;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.syvonix.lib.applet.client.FinAppConfig;
import com.syvonix.lib.applet.client.FinAppInfo;
import com.syvonix.lib.applet.config.AppConfig;
import com.syvonix.lib.applet.lifecycle.Lifecycle;
import com.syvonix.lib.applet.lifecycle.LifecycleRegistry;
import com.syvonix.lib.applet.modules.appletloadinglayout.IFinAppletLoadingPage;
import com.syvonix.lib.applet.modules.common.CommonKt;
import com.syvonix.lib.applet.modules.log.FLog;
import com.syvonix.lib.applet.page.PageView;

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

    private FinAppContext appContext;
    private ProgressDialog stickyWaitingDialog;
    private final Set<String> locationUsers = new LinkedHashSet<>();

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
        finAppletContainer = new AppletContainer(this, info, config);
        finAppletContainer.appConfig = mAppConfig;
        appContext = new FinAppContextImpl(this, info, config, mAppConfig);
        AppletRegistry.register(info.getAppId(), this);
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_CREATE);
        finAppletContainer.initAppletView(info);
        finAppletContainer.showLoadingPage();
        finAppletContainer.getAppletLoader().loadApplet(info);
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

    // --- location users (background location indicator) -------------------------------------

    public void notifyUsingLocation(String usingId) { locationUsers.add(usingId); }

    public void cancelUsing(String usingId) { locationUsers.remove(usingId); }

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
