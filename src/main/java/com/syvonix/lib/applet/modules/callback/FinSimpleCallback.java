package com.syvonix.lib.applet.modules.callback;

import com.syvonix.lib.applet.interfaces.FinCallback;

/**
 * A {@link FinCallback} whose callers only care about some of the answers: every answer does
 * nothing until overridden.
 */
public abstract class FinSimpleCallback<T> implements FinCallback<T> {

    @Override
    public void onSuccess(T result) {
    }

    @Override
    public void onError(int code, String error) {
    }

    @Override
    public void onProgress(int status, String info) {
    }
}
