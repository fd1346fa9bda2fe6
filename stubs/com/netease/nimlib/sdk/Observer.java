// Stand-in for the NetEase IM SDK (com.netease.nimlib, not served in a usable version): an observer
// registered with one of the *Observe services; onEvent runs on the main thread.
package com.netease.nimlib.sdk;

public interface Observer<T> {
    void onEvent(T t);
}
