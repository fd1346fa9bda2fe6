// Stand-in for the NetEase IM SDK (com.netease.nimlib): the user profiles this device knows, kept in
// memory by LocalIm (no server to fetch others from).
package com.netease.nimlib.sdk.uinfo;

import com.netease.nimlib.sdk.InvocationFuture;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;

import java.util.List;

public interface UserService {
    List<NimUserInfo> getAllUserInfo();

    NimUserInfo getUserInfo(String account);

    /** The known profiles of these accounts; unknown accounts are left out. */
    InvocationFuture<List<NimUserInfo>> fetchUserInfo(List<String> accounts);
}
