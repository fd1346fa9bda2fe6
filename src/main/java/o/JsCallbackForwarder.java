/*
 * Callback listener that passes each received a_2 message, together with the captured activity, to
 * the static AuthActivity.sq.
 */
package o;

import com.alipay.sdk.auth.AuthActivity;
import com.alipay.sdk.authjs.a_2;

import app.callback.CallbackListener;

public final class JsCallbackForwarder implements CallbackListener {
    public final AuthActivity activity;

    public JsCallbackForwarder(AuthActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCallback(a_2 message) {
        AuthActivity.sq(this.activity, message);
    }
}
