// Stand-in for the NetEase IM SDK (com.netease.nimlib): logs this device into the IM with an account
// and its token, and logs it out again (see com.netease.nimlib.local.AuthServiceImpl).
package com.netease.nimlib.sdk.auth;

import com.netease.nimlib.sdk.AbortableFuture;

public interface AuthService {
    AbortableFuture<LoginInfo> login(LoginInfo info);

    void logout();
}
