/*
 * Routes incoming JSON messages to handlers chosen by their "action" field, and builds outgoing
 * requests for AcsManager. The constructor fills the handler table with built-in actions for
 * sensors, location, logging, room permissions, frame aspect and profile reload. setActionHandler
 * can then add, replace or remove entries. dispatchMessage takes plain JSON, and
 * dispatchFileMessage takes "filename;json" and adds the file name to the JSON. Both log any
 * exception instead of throwing it. The static helpers each wrap an action name and payload into a
 * JSONObject and pass it to applyConfigJson.
 */
package extend;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;

import app.camera.Callback;

import com.cylara.acsdk.adapter.AcsConfigEx;
import com.cylara.acsdk.adapter.AcsInputEx;
import com.cylara.acsdk.adapter.AcsManager;
import com.cylara.acsdk.core.MediaInfo;
import com.cylara.acsdk.core.Slot;

import display.FrameAspectStore;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

import sensor.SensorControl;

import app.util.CryptoUtil;
import util.LogUtil;

/**
 * Handlers are looked up by exact action string, and a message with an unknown action is ignored.
 */
public final class ExtendHandler {

    public final Context context;
    public final Handler handler;
    /**
     * Holds one handler per action. A later put for the same action replaces the earlier handler.
     */
    public final Map<String, Callback<JSONObject>> handlers = new HashMap<>();

    public ExtendHandler(Context context, Handler handler) {
        this.context = context;
        this.handler = handler;
        // Built-ins are registered during construction, so any later setActionHandler call can
        // override or remove them.
        registerHandlers();
    }

    public void setActionHandler(String action, Callback<JSONObject> handler){
        // A null handler removes the action, which also disables a built-in handler for it.
        if (handler == null){
            handlers.remove(action);
            return;
        }
        handlers.put(action, handler);
    }

    public void dispatchFileMessage(String msg){
        try {
            // The message must split into exactly two parts. A JSON text containing ';' gives more
            // parts and is dropped silently, while "name;" gives one part because trailing empty
            // strings are removed. For example, "a.txt;{\"action\":\"appMessage\"}" yields the
            // file name "a.txt".
            String[] text = msg.split(";");
            if (text != null && text.length == 2){
                JSONObject json = new org.json.JSONObject(text[1]);
                // The file name is added before the lookup so the handler can read it. Any
                // "filename" already in the JSON is overwritten.
                json.put("filename", text[0]);
                // A message without "action" makes getString throw JSONException, which ends in
                // the catch below.
                Callback<JSONObject> handler = handlers.get(json.getString("action"));
                if (handler != null){
                    handler.deliver(json);
                }
            }
        } catch (Exception e) {
            // Exceptions thrown from inside a handler are logged here as well, including those
            // passed through rethrow.
            LogUtil.error("ExtendHandler", e.toString());
            e.printStackTrace();
        }
    }

    public void dispatchMessage(String msg){
        try {
            // Malformed JSON or a missing "action" throws, and the error is only logged.
            JSONObject json = new org.json.JSONObject(msg);
            Callback<JSONObject> handler = handlers.get(json.getString("action"));
            if (handler != null){
                handler.deliver(json);
            }
        } catch (Exception e) {
            LogUtil.error("ExtendHandler", e.toString());
            e.printStackTrace();
        }
    }

    public final void registerHandlers(){
        // 传感器注册
        handlers.put(DYNAMIC_SENSOR_REGISTER, new Callback<JSONObject>() {
            @Override
            public void deliver(JSONObject event) {
                SensorControl.registerFromJson(event);
            }
        });

        // 传感器取消注册
        handlers.put(DYNAMIC_SENSOR_UNREGISTER, new Callback<JSONObject>() {
            @Override
            public void deliver(JSONObject event) {
                // The unregister action is routed to handleConfig rather than to a separate
                // unregister call.
                SensorControl.handleConfig(event);
            }
        });

        // 位置上报
        handlers.put(LOCATION_EVENT, new Callback<JSONObject>() {
            @Override
            public void deliver(JSONObject event) {
                // Location events are sent through the Handler given to the constructor.
                SensorControl.send(handler, event);
            }
        });


        handlers.put("appMessage", new Callback<JSONObject>() {
            @Override
            public void deliver(JSONObject event) {
                LogUtil.info("ExtendHandler", event.toString());
            }
        });

        handlers.put("platformMessage", new Callback<JSONObject>() {
            @Override
            public void deliver(JSONObject event) {
                LogUtil.info("ExtendHandler", event.toString());
            }
        });

        handlers.put("roomUpdateInfo", new Callback<JSONObject>() {
            @Override
            public void deliver(JSONObject event) {
                try {
                    // The slot's userId identifies the local user among the listed members.
                    Slot slotInfo = AcsManager.getInstance().getSlotInfo();
                    //更新成员信息
                    JSONArray members = event.getJSONArray("members");
                    for(int i = 0; i < members.length(); i ++) {
                        JSONObject obj = members.getJSONObject(i);
                        // "uid" is used only when the "userId" key is absent.
                        String userId = obj.optString("userId", obj.optString("uid"));
                        // Only the entry of the local user can change input control. The other
                        // members are skipped.
                        if (!TextUtils.isEmpty(userId) && userId.equals(slotInfo.userId)) {
                            JSONObject jsonObject = obj.optJSONObject("permissions");
                            if (jsonObject != null) {
                                // 1 enables input and 0 disables it. A missing value (-1) or any
                                // other number leaves the current setting unchanged.
                                int control = jsonObject.optInt("control", -1);
                                if (control == 1) {
                                    AcsInputEx.setControllable(true);
                                } else if (control == 0) {
                                    AcsInputEx.setControllable(false);
                                }
                            }
                            // The loop stops at the first match, so later duplicates of the same
                            // user are ignored.
                            return;
                        }
                    }
                } catch (Throwable throwable) {
                    // rethrow lets a checked JSONException escape deliver, which cannot declare
                    // it. For example, a message without a "members" array ends up logged by the
                    // dispatch method's catch.
                    throw rethrow(throwable);
                }
            }
        });

        // Answers to setFrameAspect requests come back under the same action name and are applied
        // here.
        handlers.put("setFrameAspect", (Callback<JSONObject>) json -> applyFrameAspect(json));

        // A profile change message decodes and reloads the profile through reloadProfile.
        handlers.put("changeProfileJson", (Callback<JSONObject>) json -> {
            reloadProfile(json);
        });
    }

    public static void startGame(String pkg) {
        try {
            JSONObject request = new JSONObject();
            request.put("action", "_cp_startGame");
            // The package is optional. An empty or null pkg sends the action alone.
            if (!TextUtils.isEmpty(pkg)) {
                request.put("pkg", pkg);
            }
            AcsManager.getInstance().applyConfigJson(request);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void reboot(){
        try {
            // Any failure while sending the reboot request is swallowed without logging.
            JSONObject request = new JSONObject("{\"action\":\"reboot\"}");
            AcsManager.getInstance().applyConfigJson(request);
        } catch (Exception e) {}
    }

    public static void sendToCloudApp(String msg){
        try {
            JSONObject req = new JSONObject();
            req.put("action", "_sdk2cloudapp");
            req.put("message", msg);
            AcsManager.getInstance().applyConfigJson(req);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void sendIntArray(int array[]) {
        // The array is passed unchanged to grantRoomControl.
        AcsManager.getInstance().grantRoomControl(array);
    }

    public static void sendExtraMessage(JSONObject data) {
        try {
            JSONObject req = new JSONObject();
            req.put("action", "_extraMessage");
            req.put("data", data);
            AcsManager.getInstance().applyConfigJson(req);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void setFrameAspectByRatio(int width, int height) {
        // The width and height are converted by MediaInfo and sent through setFrameAspect.
        int frameAspect = MediaInfo.translateFrameAspect(width, height);
        setFrameAspect(frameAspect);
    }

    public static void setFrameAspect(int frameAspect) {
        try {
            JSONObject req = new JSONObject();
            req.put("action","setFrameAspect");
            // Known aspects are sent by name, others as the raw number
            if (frameAspect < 15) {
                req.put("value", MediaInfo.codecName(frameAspect));
            } else {
                // For example, 20 is sent as the string "20".
                req.put("value", String.valueOf(frameAspect));
            }

            AcsManager.getInstance().applyConfigJson(req);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void applyFrameAspect(JSONObject json) {
        try {
            // Only a response with result true is applied. False is ignored, and a missing
            // "result" throws JSONException, which is rethrown.
            if (json.getBoolean("result")) {
                String value = json.getString("value");
                int aspect = MediaInfo.parseValue(value);
                // Zero or negative parsed values are rejected before anything is stored. The
                // exception reaches the dispatch method's catch, where it is logged.
                if (aspect <= 0) {
                    throw new RuntimeException("Illegal @frameAspect:" + aspect);
                }
                // The aspect is stored locally first, then profile 2 is requested from AcsManager.
                FrameAspectStore.setFrameAspect(aspect);
                AcsManager.getInstance().requestProfile(2);
            }
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    public static void reloadProfile(JSONObject json) {
        String profileJson = json.optString("profileJson");
        // A missing or empty profileJson is turned into null before the native reload.
        if (TextUtils.isEmpty(profileJson)){
            profileJson = null;
        } else {
            // The text is Base64-decoded, and the bytes are turned into a String with the
            // platform's default charset.
            profileJson = new String(CryptoUtil.base64Decode(profileJson));
        }
        AcsConfigEx.nativeReloadProfileJson(profileJson);
        AcsManager.getInstance().requestProfile(2);
    }

    // Rethrows any throwable, checked or not, without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable throwable) throws T {
        // The cast to T is erased, so the original throwable is thrown unchanged. The
        // RuntimeException return type is never produced and only lets callers write "throw
        // rethrow(t)" to satisfy the compiler's flow checks.
        throw (T) throwable;
    }

    /**
     * These intent-style strings are keys in the handler table, so incoming "action" values must
     * match them exactly.
     */
    private final static String DYNAMIC_SENSOR_REGISTER = "android.intent.action.DYNAMIC_SENSOR_REGISTER";
    private final static String DYNAMIC_SENSOR_UNREGISTER = "android.intent.action.DYNAMIC_SENSOR_UNREGISTER";
    private final static String LOCATION_EVENT = "android.intent.action.LOCATION_EVENT";
}
