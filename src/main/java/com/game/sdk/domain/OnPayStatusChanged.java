package com.game.sdk.domain;

/**
 * Pay result callback; see PayResult for the result codes.
 */
public interface OnPayStatusChanged {

    void onPayStatusChanged(PayResult payResult);
}
