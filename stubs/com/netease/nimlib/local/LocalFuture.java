// Part of the stand-in for the NetEase IM SDK (com.netease.nimlib): the future of an in-process call.
// The result is known when the call returns, so the callback is called as soon as it is set, on the
// main thread; after abort() it is not called.
package com.netease.nimlib.local;

import com.netease.nimlib.sdk.AbortableFuture;
import com.netease.nimlib.sdk.RequestCallback;

final class LocalFuture<T> implements AbortableFuture<T> {
    static final int CODE_NOT_FOUND = 404;
    static final int CODE_BAD_ARGUMENT = 414;

    private final T value;
    private final int failure;
    private volatile boolean aborted;

    private LocalFuture(T value, int failure) {
        this.value = value;
        this.failure = failure;
    }

    static <T> LocalFuture<T> success(T value) {
        return new LocalFuture<>(value, 0);
    }

    static <T> LocalFuture<T> failed(int code) {
        return new LocalFuture<>(null, code);
    }

    @Override
    public void setCallback(final RequestCallback<T> callback) {
        if (callback == null) {
            return;
        }
        LocalIm.onMain(() -> {
            if (aborted) {
                return;
            }
            if (failure == 0) {
                callback.onSuccess(value);
            } else {
                callback.onFailed(failure);
            }
        });
    }

    @Override
    public boolean abort() {
        aborted = true;
        return true;
    }
}
