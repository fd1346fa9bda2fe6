// Stand-in for the NetEase IM SDK (com.netease.nimlib): the pending result of a service call. The
// callback is called once, on the main thread, when the result is there (at once if it already is).
package com.netease.nimlib.sdk;

public interface InvocationFuture<T> {
    void setCallback(RequestCallback<T> callback);
}
