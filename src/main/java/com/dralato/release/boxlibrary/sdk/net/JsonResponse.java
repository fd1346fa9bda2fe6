/*
 * Parses the raw body into JSON for requestSuccess. An empty body calls requestError("net work
 * error"), and an unparsable body passes the raw text itself to requestError. Both hooks do
 * nothing unless they are overridden.
 */
package com.dralato.release.boxlibrary.sdk.net;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonResponse implements IHttpResponse {
    @Override
    public final void response(String data) {
        if (TextUtils.isEmpty(data)) {
            requestError("net work error");
        } else {
            try {
                JSONObject json = new JSONObject(data);
                requestSuccess(json);
            } catch (JSONException e) {
                e.printStackTrace();
                requestError(data);
            }
        }
    }

    public void requestSuccess(JSONObject json) {

    }

    public void requestError(String s) {

    }
}
