// Stand-in for the NetEase IM SDK (com.netease.nimlib): the outcome of an asynchronous call, given
// to InvocationFuture.setCallback; called on the main thread.
package com.netease.nimlib.sdk;

public interface RequestCallback<T> {
    void onSuccess(T param);

    /** code: the failure code (e.g. 404 for an unknown team or member, 414 for a bad argument). */
    void onFailed(int code);

    void onException(Throwable exception);
}
