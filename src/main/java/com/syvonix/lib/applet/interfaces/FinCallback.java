package com.syvonix.lib.applet.interfaces;

/**
 * Result of an asynchronous SDK call: progress updates, then one success or one error.
 */
public interface FinCallback<T> {

    void onSuccess(T result);

    void onError(int code, String error);

    void onProgress(int status, String info);
}
