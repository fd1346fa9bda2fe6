package com.game.sdk.domain;

/**
 * Callback for the result of ObviNex initialisation.
 */
public interface ObviNexInitListener {
    //初始化成功
    void success();

    //初始化失败
    void fail();
}
