/*
 * Routes incoming JSON objects to a handler chosen by their "type" string and passes handler
 * output on to a listener. Handlers get this dispatcher as their callback, so results they report
 * through onJson reach the listener.
 */
package app.json2;

import android.content.Context;
import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

import jsonhandler.DefaultJsonHandler;

public class JsonDispatcher implements JsonHandler.JsonCallback {

    public final Map<String, JsonHandler> handlers = new HashMap<>();
    public JsonListener listener = null;

    public JsonDispatcher(Context context,JsonListener listener) {
        this.listener = listener;
        initHandlers(context);
    }

    public final void register(JsonHandler handler) {
        // Keyed by the handler's type, so a second handler with the same type replaces the first.
        handlers.put(handler.type, handler);
    }

    public void resetHandlers() {
        for (JsonHandler h : handlers.values()) h.onReset();
    }

    public final void initHandlers(Context context) {
        // Called from the constructor while the map is still empty, so the default handler is
        // always registered.
        if (handlers.isEmpty()){
            register(new DefaultJsonHandler(context,this));
        }
    }

    public void dispatch(JSONObject json) {
        if (json == null) return;
        // optString yields an empty string when "type" is absent, so such objects are ignored, as
        // are types that have no handler.
        String type = json.optString("type");
        if (TextUtils.isEmpty(type)){
            return;
        }
        JsonHandler handler = handlers.get(type);
        if (handler != null){
            handler.handle(json);
        }
    }

    @Override
    public void onJson(JSONObject json) {
        if (listener != null){
            listener.onJson(json);
        }
    }



    public interface JsonListener{
        void onJson(JSONObject json);
    }

}
