/*
 * Carries the logged-in account id and its cpToken as public fields.
 */
package com.game.sdk.domain;

public class LogincallBack {
    public String userId; // 账户ID
    public String cpToken;// user认证
}
