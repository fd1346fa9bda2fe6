// Stand-in for DSBridge-Android's DWebView (wendu.dsbridge): a WebView that speaks the bridge
// protocol of the public dsbridge.js. Pages call native methods of the objects registered with
// addJavascriptObject through the injected "_dsbridge" object; native code calls the page's
// registered handlers with callHandler (through evaluateJavascript), and the page's answers come
// back to the OnReturnValue given.
package wendu.dsbridge;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.Log;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DWebView extends WebView {

    private static final String TAG = "DWebView";
    private static final String BRIDGE_NAME = "_dsbridge";
    private static final String INTERNAL_NAMESPACE = "_dsb";

    private final Map<String, Object> javaScriptNamespaceInterfaces = new HashMap<>();
    private final Map<Integer, OnReturnValue<?>> handlerMap = new HashMap<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private int callId = 0;
    /** Calls made before the page's dsbridge.js reported itself ready; null once it has. */
    private List<String> pendingCalls = new ArrayList<>();

    public DWebView(Context context) {
        super(context);
        init();
    }

    public DWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public DWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public DWebView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    private void init() {
        getSettings().setJavaScriptEnabled(true);
        super.addJavascriptInterface(new Object() {
            @JavascriptInterface
            public String call(String methodName, String argStr) {
                return dispatch(methodName, argStr);
            }
        }, BRIDGE_NAME);
        javaScriptNamespaceInterfaces.put(INTERNAL_NAMESPACE, new InternalApi());
    }

    /** Registers object's @JavascriptInterface methods for the page under namespace ("" for none). */
    public void addJavascriptObject(Object object, String namespace) {
        if (namespace == null) namespace = "";
        if (object != null) javaScriptNamespaceInterfaces.put(namespace, object);
    }

    public void callHandler(String method, Object[] args) {
        callHandler(method, args, null);
    }

    /**
     * Calls the page handler method (registered with dsBridge.register) with args; its return value
     * is given to handler on the main thread.
     */
    public synchronized void callHandler(String method, Object[] args, OnReturnValue<?> handler) {
        int id = callId++;
        if (handler != null) handlerMap.put(id, handler);
        JSONArray data = new JSONArray();
        if (args != null) {
            for (Object arg : args) data.put(arg == null ? JSONObject.NULL : arg);
        }
        JSONObject message = new JSONObject();
        try {
            message.put("method", method);
            message.put("callbackId", id);
            message.put("data", data.toString());
        } catch (JSONException e) {
            Log.w(TAG, "callHandler " + method, e);
            return;
        }
        String script = "window._handleMessageFromNative(" + message + ")";
        if (pendingCalls != null) {
            pendingCalls.add(script);
        } else {
            evaluate(script);
        }
    }

    @Override
    public void loadUrl(String url) {
        if (url != null && !url.startsWith("javascript:")) resetBridge();
        super.loadUrl(url);
    }

    @Override
    public void loadUrl(String url, Map<String, String> additionalHttpHeaders) {
        if (url != null && !url.startsWith("javascript:")) resetBridge();
        super.loadUrl(url, additionalHttpHeaders);
    }

    @Override
    public void reload() {
        resetBridge();
        super.reload();
    }

    /** A new page must report itself ready again before handler calls are sent to it. */
    private synchronized void resetBridge() {
        if (pendingCalls == null) pendingCalls = new ArrayList<>();
    }

    private synchronized void flushPendingCalls() {
        List<String> calls = pendingCalls;
        pendingCalls = null;
        if (calls != null) {
            for (String script : calls) evaluate(script);
        }
    }

    private void evaluate(String script) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            evaluateJavascript(script, null);
        } else {
            mainHandler.post(() -> evaluateJavascript(script, null));
        }
    }

    /**
     * A call from the page: methodName is "namespace.method" (or "method"), argStr the JSON
     * {"data": argument, "_dscbstub": callback name for an asynchronous call}. Returns the JSON
     * {"code": 0, "data": result}, code -1 when no such method exists. An asynchronous call gets the
     * same result through its callback.
     */
    private String dispatch(String methodName, String argStr) {
        JSONObject ret = new JSONObject();
        try {
            ret.put("code", -1);
            int dot = methodName.lastIndexOf('.');
            String namespace = dot < 0 ? "" : methodName.substring(0, dot);
            String name = dot < 0 ? methodName : methodName.substring(dot + 1);
            Object target = javaScriptNamespaceInterfaces.get(namespace);
            if (target == null) {
                Log.w(TAG, "no Java object registered for namespace '" + namespace + "' (" + methodName + ")");
                return ret.toString();
            }
            JSONObject args = argStr == null || argStr.isEmpty() ? new JSONObject() : new JSONObject(argStr);
            Object data = args.opt("data");
            String callback = args.optString("_dscbstub", null);

            Method sync = findMethod(target, name, Object.class);
            if (sync != null) {
                Object result = sync.invoke(target, data);
                ret.put("code", 0);
                ret.put("data", result == null ? JSONObject.NULL : result);
                if (callback != null) {
                    // An asynchronous call of a synchronous method still gets its answer.
                    sendToCallback(callback, result);
                }
                return ret.toString();
            }
            Method noArg = findMethod(target, name);
            if (noArg != null) {
                Object result = noArg.invoke(target);
                ret.put("code", 0);
                ret.put("data", result == null ? JSONObject.NULL : result);
                return ret.toString();
            }
            Log.w(TAG, "no @JavascriptInterface method " + methodName);
        } catch (InvocationTargetException e) {
            Log.w(TAG, "call " + methodName + " failed", e.getCause());
        } catch (Exception e) {
            Log.w(TAG, "call " + methodName + " failed", e);
        }
        return ret.toString();
    }

    private static Method findMethod(Object target, String name, Class<?>... parameterTypes) {
        try {
            Method method = target.getClass().getMethod(name, parameterTypes);
            if (method.isAnnotationPresent(JavascriptInterface.class)) {
                method.setAccessible(true);
                return method;
            }
        } catch (NoSuchMethodException ignored) {
            // not declared with these parameters
        }
        return null;
    }

    /** Gives value to the page's callback function named by _dscbstub, then drops the function. */
    private void sendToCallback(String callbackName, Object value) {
        JSONObject wrapped = new JSONObject();
        try {
            wrapped.put("data", value == null ? JSONObject.NULL : value);
        } catch (JSONException e) {
            return;
        }
        String name = JSONObject.quote(callbackName);
        evaluate("(function(){var f=window[" + name + "];if(f){f(" + wrapped + ".data);delete window[" + name + "];}})()");
    }

    /** What dsbridge.js calls in its "_dsb" namespace and this bridge answers: the page is ready, a handler answered. */
    private class InternalApi {

        @JavascriptInterface
        public Object dsinit(Object args) {
            flushPendingCalls();
            return null;
        }

        /** The page's answer to a callHandler call: {"id", "data", "complete"}. */
        @JavascriptInterface
        public Object returnValue(Object args) {
            if (!(args instanceof JSONObject)) return null;
            JSONObject json = (JSONObject) args;
            int id = json.optInt("id", -1);
            boolean complete = json.optBoolean("complete", true);
            Object data = json.opt("data");
            OnReturnValue<?> handler;
            synchronized (DWebView.this) {
                handler = complete ? handlerMap.remove(id) : handlerMap.get(id);
            }
            if (handler != null) {
                Object value = data == JSONObject.NULL ? null : data;
                mainHandler.post(() -> deliver(handler, value));
            }
            return null;
        }
    }

    @SuppressWarnings("unchecked")
    private static void deliver(OnReturnValue<?> handler, Object value) {
        ((OnReturnValue<Object>) handler).onValue(value);
    }
}
