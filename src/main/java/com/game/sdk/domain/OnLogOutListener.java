/*
 * Reports a logout result, with an error text on failure.
 */
package com.game.sdk.domain;

public interface OnLogOutListener {
    void onSuccess();

    void onFail(String errorMsg);
}
