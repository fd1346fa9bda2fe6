/*
 * Receives the decoded route string, or a failure message.
 */
package com.dralato.release.boxlibrary.sdk.networkRoute;

public interface RouteCallBack {

    void onFail(String msg);

    void onSuccess(String s);

}
