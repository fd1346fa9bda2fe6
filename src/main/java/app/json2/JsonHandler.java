/*
 * Base for handlers that process one JSON type and report their results back through a callback.
 */
package app.json2;

import org.json.JSONObject;

public abstract class JsonHandler {

    /**
     * Dispatcher map key; subclasses set it.
     */
    public String type ;
    public JsonCallback callback;

    public JsonHandler(JsonCallback callback) {
        this.callback = callback;
    }


    public abstract void handle(JSONObject json);

    public void onReset(){}


    public interface JsonCallback{
        void onJson(JSONObject json);
    }


}
