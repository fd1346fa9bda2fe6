/*
 * Adds license caching to the inherited stream-bundle assembly: after the parent fills the bundle,
 * a non-empty "userPhoneId" entry makes the bundle go to PlayerLicenseCache under that id.
 */
package com.zallevan.client.request;

import android.os.Bundle;
import android.text.TextUtils;

import app.license.PlayerLicenseCache;

import org.json.JSONObject;

public class DefaultPlayerRequest extends IRequestV2 {
    @Override
    public void assembleStreamBundle(Bundle bundle, JSONObject response) {
        super.assembleStreamBundle(bundle, response);

        String phoneId = bundle.getString("userPhoneId", "");
        if (!TextUtils.isEmpty(phoneId)) {
            PlayerLicenseCache.getInstance().cacheLicense(phoneId, bundle);
        }
    }

    @Override
    public void recycle() {

    }

}
