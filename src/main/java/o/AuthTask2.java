/*
 * Sends the built auth params through a DefaultRequestClient and dismisses the shared loading
 * dialog. It then either opens AuthActivity with a target url or returns a resultCode=202 result.
 * The target url lives in AuthHelper's shared state. It is set from the first WapPay action in the
 * response's form.onload script or, failing that, from the redirect uri with resultCode=202.
 * Errors from sending or parsing are swallowed and treated as no response or no action.
 */
package o;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.alipay.sdk.auth.APAuthInfo;
import com.alipay.sdk.auth.AuthActivity;
import com.alipay.sdk.protocol.a_2;

import org.json.JSONObject;

import sdk.parse.ScriptCall;
import request.RequestClient;
import request.RpcResponse;
import transport.DefaultRequestClient;

import java.util.List;

public final class AuthTask2 implements Runnable {
    public final Activity activity;
    public final StringBuilder params;
    public final APAuthInfo authInfo;

    public AuthTask2(Activity activity, StringBuilder params, APAuthInfo authInfo) {
        this.activity = activity;
        this.params = params;
        this.authInfo = authInfo;
    }

    @Override
    public final void run() {
        try {
            RequestClient client = new DefaultRequestClient();
            RpcResponse response = null;
            try {
                // A send failure leaves response null, which leads into the resultCode=202 branch
                // below.
                response = client.send(this.activity, this.params.toString());
            } catch (Throwable t) {
            }
            if (AuthHelper.getLoadingDialog() != null) {
                AuthHelper.getLoadingDialog().dismiss();
                AuthHelper.clearLoadingDialog();
            }
            if (response == null) {
                AuthHelper.setTargetUrl(this.authInfo.getRedirectUri() + "?resultCode=202");
            } else {
                JSONObject json = response.getData();
                List<ScriptCall> parseList = null;
                try {
                    parseList = ScriptCall.parseList(json.optJSONObject("form").optJSONObject("onload"));
                } catch (Exception e) {
                }
                // only the first WapPay action is used
                for (int i = 0; parseList != null && i < parseList.size(); i++) {
                    if (parseList.get(i).kind == a_2.WapPay) {
                        AuthHelper.setTargetUrl(parseList.get(i).args[0]);
                        break;
                    }
                }
                // The check reads the url held in AuthHelper rather than a local, so it sees
                // whatever that shared state holds, including a value set by the loop above.
                if (TextUtils.isEmpty(AuthHelper.getTargetUrl())) {
                    AuthHelper.setTargetUrl(this.authInfo.getRedirectUri() + "?resultCode=202");
                } else {
                    Intent intent = new Intent(this.activity, AuthActivity.class);
                    intent.putExtra("params", AuthHelper.getTargetUrl());
                    intent.putExtra("redirectUri", this.authInfo.getRedirectUri());
                    // On success the method returns here and skips returnResult; the finally block
                    // still runs.
                    this.activity.startActivity(intent);
                    return;
                }
            }
            // Reached only after the url has been set to the redirect uri with resultCode=202, in
            // both the null-response case and the no-action case.
            AuthHelper.returnResult(this.activity, AuthHelper.getTargetUrl());
        } catch (Exception e) {
        } finally {
            // Runs on every exit, including the early return and swallowed exceptions, so the
            // dialog is dismissed even when an exception skipped the earlier dismissal.
            if (AuthHelper.getLoadingDialog() != null) {
                AuthHelper.getLoadingDialog().dismiss();
            }
        }
    }
}
