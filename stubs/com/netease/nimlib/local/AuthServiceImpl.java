// Part of the stand-in for the NetEase IM SDK (com.netease.nimlib): AuthService over LocalIm. There
// is no server to check the token, so a login with an account makes it this device's account.
package com.netease.nimlib.local;

import com.netease.nimlib.sdk.AbortableFuture;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.LoginInfo;

final class AuthServiceImpl implements AuthService {
    private final LocalIm im;

    AuthServiceImpl(LocalIm im) {
        this.im = im;
    }

    @Override
    public AbortableFuture<LoginInfo> login(LoginInfo info) {
        if (info == null || info.getAccount() == null || info.getAccount().isEmpty()) {
            return LocalFuture.failed(LocalFuture.CODE_BAD_ARGUMENT);
        }
        im.setAccount(info.getAccount());
        return LocalFuture.success(info);
    }

    @Override
    public void logout() {
        im.setAccount(null);
    }
}
