// Part of the stand-in for the NetEase IM SDK (com.netease.nimlib): UserService and
// UserServiceObserve over LocalIm's user profiles.
package com.netease.nimlib.local;

import com.netease.nimlib.sdk.InvocationFuture;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.uinfo.UserService;
import com.netease.nimlib.sdk.uinfo.UserServiceObserve;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;

import java.util.List;

/**
 * Reads profiles from LocalIm's in-memory store. fetchUserInfo reads that same store, where the
 * SDK asks its server.
 */
final class UserServiceImpl implements UserService, UserServiceObserve {
    private final LocalIm im;

    UserServiceImpl(LocalIm im) {
        this.im = im;
    }

    @Override
    public List<NimUserInfo> getAllUserInfo() {
        return im.allUsers();
    }

    @Override
    public NimUserInfo getUserInfo(String account) {
        return im.user(account);
    }

    @Override
    public InvocationFuture<List<NimUserInfo>> fetchUserInfo(List<String> accounts) {
        if (accounts == null) {
            return LocalFuture.failed(LocalFuture.CODE_BAD_ARGUMENT);
        }
        return LocalFuture.success(im.users(accounts));
    }

    @Override
    public void observeUserInfoUpdate(Observer<List<NimUserInfo>> observer, boolean register) {
        LocalIm.register(im.userObservers, observer, register);
    }
}
