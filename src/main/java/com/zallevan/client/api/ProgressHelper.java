package com.zallevan.client.api;

/**
 * Forwards to IRequestListener's default progress handling, for listeners that override
 * onProgress only to call it.
 */
public final class ProgressHelper {

    private ProgressHelper() {
    }

    public static void request(IRequestListener listener, String path, float progress) {
        // The interface default ignores progress; nothing else is reported here.
    }
}
