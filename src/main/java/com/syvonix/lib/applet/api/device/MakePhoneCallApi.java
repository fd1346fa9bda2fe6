/*
 * Serves the applet call makePhoneCall by opening the system dialer with the given number filled
 * in. A missing or empty number fails the call.
 */
package com.syvonix.lib.applet.api.device;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.syvonix.lib.applet.api.BaseApi;
import com.syvonix.lib.applet.interfaces.ICallback;

import org.json.JSONObject;

/**
 * 拨打电话
 */
public class MakePhoneCallApi extends BaseApi {

    public MakePhoneCallApi(Context context) {
        super(context);
    }

    @Override
    public String[] apis() {
        return new String[]{"makePhoneCall"};
    }

    @Override
    public void invoke(String callbackId, JSONObject param, ICallback callback) {
        // optString returns an empty string for a missing key, so the emptiness check also covers
        // an absent phoneNumber.
        String phoneNumber = param.optString("phoneNumber");
        if (!TextUtils.isEmpty(phoneNumber)) {
            Intent intent = new Intent();
            // ACTION_DIAL only shows the dialer; the user still has to place the call.
            intent.setAction(Intent.ACTION_DIAL);
            intent.setData(Uri.parse("tel:" + phoneNumber));
            getContext().startActivity(intent);
            // Success is reported as soon as the dialer is started, with no payload and before the
            // user acts.
            callback.onSuccess(null);
        } else {
            callback.onFail();
        }
    }

}
