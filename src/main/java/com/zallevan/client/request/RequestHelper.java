package com.zallevan.client.request;

import android.os.Bundle;

import com.zallevan.client.api.IRequestListener;

/**
 * Launcher requests of the cloud service, sent by HttpRequester.
 */
public final class RequestHelper {

    private RequestHelper() {
    }

    public static void requestSetAfkTime(Bundle bundle, IRequestListener listener) {
        HttpRequester.requestSetAfkTime(bundle, listener);
    }
}
