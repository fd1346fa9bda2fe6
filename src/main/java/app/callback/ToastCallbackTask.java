/*
 * A TimerTask that, when it fires, answers a stored message with a fixed toast result. run builds
 * a new a_2 named "callback" and copies the stored message's sq value into it. It attaches the
 * JSON {"toastCallBack":"true"} as ste and delivers the result through the listener held in the
 * callback's sq field.
 */
package app.callback;

import com.alipay.sdk.authjs.a_2;
import com.alipay.sdk.authjs.sq_2;

import java.util.TimerTask;

import org.json.JSONException;
import org.json.JSONObject;

public final class ToastCallbackTask extends TimerTask {
    public final sq_2 callback;
    public final a_2 message;

    public ToastCallbackTask(sq_2 jsCallback, a_2 jsCallbackMessage) {
        this.callback = jsCallback;
        this.message = jsCallbackMessage;
    }

    @Override
    public final void run() {
        JSONObject jSONObject = new JSONObject();
        try {
            jSONObject.put("toastCallBack", "true");
        } catch (JSONException unused) {
        }
        // A fresh message is built so that the stored one is left unchanged, and only its sq value
        // is carried over.
        a_2 jsCallbackMessage = new a_2("callback");
        jsCallbackMessage.sq = this.message.sq;
        jsCallbackMessage.ste = jSONObject;
        this.callback.sq.onCallback(jsCallbackMessage);
    }
}
