// Stand-in for the NetEase IM SDK (com.netease.nimlib): the IM account a login is made with (with no
// server to check it, the token is not kept).
package com.netease.nimlib.sdk.auth;

import java.io.Serializable;

public class LoginInfo implements Serializable {
    private final String account;

    public LoginInfo(String account, String token) {
        this.account = account;
    }

    public String getAccount() {
        return account;
    }
}
