/*
 * Serves the applet call setEnableDebug, which turns the current applet's debug mode on or off.
 * invoke reads the requested flag and hands it to changeDebugMode. That method refuses the change
 * when the applet has no id or when the host config fixes the debug mode. Otherwise it switches
 * WebView content debugging on the UI thread and compares the request with the per-applet value
 * kept by AppDebugStore. An unchanged value reports success at once, while a changed value is
 * stored, announced with a toast, and followed by finishing the running applet after a delay.
 */
package com.syvonix.lib.applet.api.debug;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.syvonix.lib.applet.R;
import com.syvonix.lib.applet.api.BaseApi;
import com.syvonix.lib.applet.api.CallbackHandlerKt;
import com.syvonix.lib.applet.client.FinAppConfig;
import com.syvonix.lib.applet.util.AsyncTasksKt;
import com.syvonix.lib.applet.interfaces.ICallback;
import com.syvonix.lib.applet.ipc.AidlServer;
import com.syvonix.lib.applet.main.FinAppHomeActivityExt;
import com.syvonix.lib.applet.main.FinAppContext;
import com.syvonix.lib.applet.main.FinAppHomeActivity;
import com.syvonix.lib.applet.tbs.WebView;
import com.syvonix.lib.applet.utils.ThreadUtils;
import com.growingio.android.sdk.autoburry.VdsAgent;

import kotlin.jvm.functions.Function1;

import app.debug.AppDebugStore;

import kotlin.Unit;

import org.json.JSONObject;

public class SetEnableDebugApi extends BaseApi {

    /**
     * Supplies the applet id, applet type and host config that decide whether the debug mode may
     * change.
     */
    public FinAppContext finAppContext;

    public SetEnableDebugApi(Context context, FinAppContext finAppContext) {
        super(context);
        this.finAppContext = finAppContext;
    }

    @Override
    public String[] apis() {
        return new String[]{"setEnableDebug"};
    }

    @Override
    public void invoke(String apiName, JSONObject param, ICallback callback) {
        // optBoolean returns false when the key is missing or not a boolean, so a call without
        // enableDebug asks to turn debugging off.
        boolean enable = param.optBoolean("enableDebug");
        changeDebugMode(apiName, enable, callback);
    }

    /**
     * Can also be called directly with an API name, which is echoed in the success and failure
     * results built by CallbackHandlerKt.
     */
    public final void changeDebugMode(final String apiName, final boolean enable, final ICallback callback) {
        final String appId = finAppContext.getAppId();
        // Without an id there is no key for AppDebugStore, so the call fails with no message
        // before any config check.
        if (appId == null) {
            callback.onFail();
            return;
        }
        // Order matters: the release-only forbid rule is checked first, and only for applets whose
        // type is "release"; the three host-config refusals each end the call before WebView
        // debugging or the stored flag is touched.
        if (TextUtils.equals(finAppContext.getFinAppInfo().getAppType(), "release") &&
                finAppContext.getFinAppConfig().getAppletDebugMode() == FinAppConfig.AppletDebugMode.appletDebugModeForbiddenRelease) {
            callback.onFail(CallbackHandlerKt.apiFail(apiName, "App has set release forbidden, could not change"));
            return;
        }

        if (finAppContext.getFinAppConfig().getAppletDebugMode() == FinAppConfig.AppletDebugMode.appletDebugModeEnable) {
            callback.onFail(CallbackHandlerKt.apiFail(apiName, "App has set force enable, could not change"));
            return;
        }

        if (finAppContext.getFinAppConfig().getAppletDebugMode() == FinAppConfig.AppletDebugMode.appletDebugModeForbidden) {
            callback.onFail(CallbackHandlerKt.apiFail(apiName, "App has set force forbidden, could not change"));
            return;
        }

        // WebView debugging is switched on the UI thread, only once the host config allows it.
        AsyncTasksKt.runOnUiThread(getContext(), new Function1<Context, Unit>() {
            @Override
            public Unit invoke(Context context) {
                WebView.Companion.setWebContentsDebuggingEnabled(enable);
                return null;
            }
        });
        // The stored flag is scoped to this applet id, so each applet keeps its own debug setting.
        final AppDebugStore appDebugStore = new AppDebugStore(getContext(), appId);
        // Requesting the state that is already stored succeeds without a toast or finishing the
        // applet; WebView debugging has still been set just above.
        if (enable == appDebugStore.isDebugEnabled()) {
            callback.onSuccess(CallbackHandlerKt.apiOk(apiName));
        } else {
            // This branch never calls the callback; the new value is persisted before the toast
            // and the delayed finish.
            appDebugStore.setDebugEnabled(enable);
            if (enable) {
                Toast toast = Toast.makeText(getContext(), getContext().getString(R.string.fin_applet_debug_mode,
                        getContext().getString(R.string.fin_applet_debug_mode_enable)), Toast.LENGTH_SHORT);
                toast.show();
                // Passes the toast that was just shown to VdsAgent as well.
                VdsAgent.showToast(toast);
            } else {
                Toast toast = Toast.makeText(getContext(), getContext().getString(R.string.fin_applet_debug_mode,
                        getContext().getString(R.string.fin_applet_debug_mode_disable)), Toast.LENGTH_SHORT);
                toast.show();
                VdsAgent.showToast(toast);
            }
            // Finish the running applet after a short delay
            ThreadUtils.getMainHandler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Assumes the API was built with a FinAppHomeActivity as its context; any
                    // other context makes this cast throw when the delayed task runs.
                    final FinAppHomeActivity activity = (FinAppHomeActivity) getContext();
                    // The activity is finished only inside the callback given to
                    // invokeAidlServerApi for finishRunningApplet.
                    FinAppHomeActivityExt.invokeAidlServerApi(activity, "finishRunningApplet", new Function1<AidlServer, Object>() {
                        @Override
                        public Object invoke(AidlServer server) {
                            activity.finish();
                            return null;
                        }
                    });
                }
            }, 1500);
        }
    }
}
