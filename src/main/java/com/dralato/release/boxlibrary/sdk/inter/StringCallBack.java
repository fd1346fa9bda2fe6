/*
 * Callback receiving a string result on success or a failure message.
 */
package com.dralato.release.boxlibrary.sdk.inter;

public interface StringCallBack {

    void onSuccess(String result);

    void onFail(String msg);
}
