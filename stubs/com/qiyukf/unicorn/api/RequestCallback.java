// Stand-in for QiYu customer service's request callback (not served): the outcome of a
// Unicorn call such as setUserInfo.
package com.qiyukf.unicorn.api;

public interface RequestCallback<T> {
    void onSuccess(T result);

    void onFailed(int code);

    void onException(Throwable exception);
}
