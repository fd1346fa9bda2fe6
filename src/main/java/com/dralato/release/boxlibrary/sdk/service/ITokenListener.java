/*
 * Callback pair delivering either a token string or an error message.
 */
package com.dralato.release.boxlibrary.sdk.service;

public interface ITokenListener {
    void onGetTokenListener(String token);
    void onError(String msg);
}
