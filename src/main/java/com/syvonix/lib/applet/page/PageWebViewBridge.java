/*
 * Connects a page web view's script bridge to native code. Calls from the page are logged per app
 * and passed to an optional BridgeListener. Results go back by loading a javascript: URL that
 * calls FinChatJSBridge.invokeCallbackHandler. The synchronous invoke answers only "loadJsFiles",
 * reading each requested script from the mini app source directory. publish records two page
 * readiness events on the web view before the listener sees them. The three web-prefixed callbacks
 * have empty bodies.
 */
package com.syvonix.lib.applet.page;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.syvonix.lib.applet.interfaces.IBridge;
import com.syvonix.lib.applet.main.FinAppContext;
import com.syvonix.lib.applet.modules.log.FLog;
import com.syvonix.lib.applet.modules.log.FLogExtKt;
import com.syvonix.lib.applet.main.FinAppHomeActivity;
import com.syvonix.lib.applet.page.view.webview.PageWebView;
import com.syvonix.lib.applet.utils.FileUtils;

import java.io.File;
import java.io.IOException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PageWebViewBridge implements IBridge {
    public PageWebView webView;
    public FinAppContext appContext;

    public PageWebViewBridge(@NonNull PageWebView webView) {
        this.webView = webView;
        // The cast requires the web view's context to be a FinAppHomeActivity; any other context
        // throws ClassCastException here.
        this.appContext = ((FinAppHomeActivity) webView.getContext()).getAppContext();
    }

    public interface BridgeListener {
        void onInvoke(@NonNull PageWebView page, String event, String params, String callbackId);

        void onPublish(@NonNull PageWebView page, String event, String params, String viewId);
    }

    @Override
    public void callback(String callbackId, String result) {
        FLogExtKt.logPageToSdk(appContext.getAppId(), "callback", null, result);
        // callbackId and result are pasted in as raw script text, so result must already be a
        // JavaScript expression; e.g. id 3 and {"a":1} give
        // javascript:FinChatJSBridge.invokeCallbackHandler(3,{"a":1}).
        String format = String.format("javascript:FinChatJSBridge.invokeCallbackHandler(%s,%s)", callbackId, result);
        webView.loadJavaScript(format, null);
    }

    @Override
    public void invoke(String event, String params, String callbackId) {
        FLog.d("PageWebViewBridge", "invoke event=" + event + " params=" + params + " callbackId=" + callbackId);
        FLogExtKt.logPageToSdk(appContext.getAppId(), "invoke", event, params);
        // With no listener set, the call is only logged, and nothing is ever sent back for
        // callbackId.
        if (listener != null) {
            listener.onInvoke(webView, event, params, callbackId);
        }
    }

    @Override
    public void publish(String event, String params, String viewIds) {
        FLog.d("PageWebViewBridge", "publish event=" + event + " params=" + params + " viewIds=" + viewIds);
        FLogExtKt.logPageToSdk(appContext.getAppId(), "publish", event, params);
        // The flags are set before the listener runs, so a listener already sees the updated web
        // view state.
        if ("custom_event_DOMContentLoaded".equals(event)) {
            webView.setDomContentLoaded(true);
        } else if ("custom_event_viewReady".equals(event)) {
            webView.setViewReady(true);
        }
        if (listener != null) {
            listener.onPublish(webView, event, params, viewIds);
        }
    }

    @Nullable
    @Override
    public String invoke(String event, String params) {
        FLog.d("PageWebViewBridge", "invoke event=" + event + " params=" + params);
        FLogExtKt.logPageToSdk(appContext.getAppId(), "invoke", event, params);
        String ret = null;
        if ("loadJsFiles".equals(event)) {
            ret = loadJsFiles(event, params);
        }
        return ret;
    }

    /**
     * Builds {"errMsg":"<methodName>:ok"}; e.g. "loadJsFiles" gives errMsg "loadJsFiles:ok".
     */
    public JSONObject buildOkResult(String methodName) {
        JSONObject okResult = new JSONObject();
        try {
            okResult.put("errMsg", methodName + ":" + "ok");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return okResult;
    }

    public BridgeListener listener;

    public void setListener(BridgeListener listener) {
        this.listener = listener;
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

    /**
     * Expects params such as {"paths":["a.js","b.js"]}. Returns null when params is not JSON, has
     * no "paths" array, or building the result fails; otherwise returns the ok result plus a
     * "scripts" array whose entry i holds paths[i]'s content.
     */
    public final String loadJsFiles(String event, String params) {
        String ret = null;
        try {
            JSONObject paramObject = new JSONObject(params);
            JSONArray paths = paramObject.optJSONArray("paths");
            if (paths == null) {
                return ret;
            }

            String sourcePath = appContext.getAppConfig().getMiniAppSourcePath(webView.getContext());
            JSONArray scripts = new JSONArray();
            for (int i = 0; i < paths.length(); i++) {
                File file = resolveSourceFile(sourcePath, paths.optString(i));
                if (file != null) {
                    scripts.put(FileUtils.readFileContent(file));
                } else {
                    // The empty string keeps scripts index-aligned with paths when a path resolves
                    // outside the source directory.
                    scripts.put("");
                }
            }

            JSONObject jsonObject = buildOkResult(event);
            jsonObject.put("scripts", scripts);
            ret = jsonObject.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return ret;
    }

    /**
     * Canonicalising both sides resolves ".." and symbolic links before the prefix test, so
     * "../x.js" under "/src" becomes "/x.js" and yields null.
     */
    private static File resolveSourceFile(String sourcePath, String relativePath) {
        try {
            File base = new File(sourcePath).getCanonicalFile();
            File file = new File(base, relativePath).getCanonicalFile();
            String basePath = base.getPath();
            // The trailing separator stops a sibling such as "/src2/a.js" from passing the prefix
            // test against "/src".
            if (!basePath.endsWith(File.separator)) {
                basePath = basePath + File.separator;
            }
            if (file.getPath().startsWith(basePath)) {
                return file;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }
}
