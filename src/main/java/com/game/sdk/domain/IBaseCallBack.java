package com.game.sdk.domain;

/**
 * Result callback of the SDK's network tasks: onSuccess gets the parsed bean, onFail the message
 * to show.
 */
public interface IBaseCallBack<T> {

    void onSuccess(T t);

    void onFail(String msg);
}
