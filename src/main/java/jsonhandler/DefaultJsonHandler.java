package jsonhandler;

import android.content.Context;

import org.json.JSONObject;

import app.json2.JsonHandler;

/**
 * The handler a JsonDispatcher starts with: messages of type "default" go on to the callback
 * unchanged.
 */
public class DefaultJsonHandler extends JsonHandler {
    public static final String TYPE = "default";

    public final Context context;

    public DefaultJsonHandler(Context context, JsonCallback callback) {
        super(callback);
        this.context = context;
        this.type = TYPE;
    }

    @Override
    public void handle(JSONObject json) {
        if (callback != null) {
            callback.onJson(json);
        }
    }
}
