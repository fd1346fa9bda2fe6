/*
 * Reports role results; success and error both pass a RolecallBack.
 */
package com.game.sdk.domain;

public interface OnRoleListener {

    void onSuccess(RolecallBack rolecallback);

    void onError(RolecallBack rolecallback);
}
