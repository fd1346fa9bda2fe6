package com.game.sdk.domain;

/**
 * Login result for the game: the account and token on success, a code and message on failure.
 */
public interface OnLoginListener {

    void loginSuccess(LogincallBack logincallBack);

    void loginError(LoginErrorMsg loginErrorMsg);
}
