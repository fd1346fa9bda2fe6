/*
 * Single-method listener that receives a built callback message object.
 */
package app.callback;

import com.alipay.sdk.authjs.a_2;

public interface CallbackListener {
    void onCallback(a_2 jsCallbackMessage);
}
