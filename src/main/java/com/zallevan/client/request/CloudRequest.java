/*
 * Static pass-throughs with no state: each method hands its bundle and listener unchanged to the
 * matching HttpRequester call.
 */
package com.zallevan.client.request;

import android.os.Bundle;

import com.zallevan.client.api.IRequestListener;

/**
 * Log-upload requests of the cloud service, sent by HttpRequester.
 */
public final class CloudRequest {

    private CloudRequest() {
    }

    public static void requestLogUploadObsUrl(Bundle bundle, IRequestListener listener) {
        HttpRequester.requestLogUploadObsUrl(bundle, listener);
    }

    public static void requestReportObsLogRecord(Bundle bundle, IRequestListener listener) {
        HttpRequester.requestReportObsLogRecord(bundle, listener);
    }
}
