/*
 * Reports a typed result, an error text, or a route switch.
 */
package com.game.sdk.domain;

public interface ArouteCallBack<T> {

    /*****
     *  切换路由
     */
    void switchRoute();

    void onSuccess(T t);

    /*****
     * @param error 错误信息
     */
    void onFail(String error);
}
