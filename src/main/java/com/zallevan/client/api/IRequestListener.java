package com.zallevan.client.api;

/**
 * Result of a cloud request: the response body on success, the error text on failure, and the
 * progress of an upload or download while it runs.
 */
public interface IRequestListener {

    void onSuccess(String result);

    void onError(String error);

    /**
     * Progress of the request (0 to 1) for the file or trace id; ignored unless overridden.
     */
    default void onProgress(String path, float progress) {
    }
}
