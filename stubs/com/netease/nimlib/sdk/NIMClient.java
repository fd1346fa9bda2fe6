// Stand-in for the NetEase IM SDK (com.netease.nimlib): the entry point. getService returns the
// in-process implementation of a service interface (see com.netease.nimlib.local.LocalIm: messages,
// teams and users of this device, kept in memory; there is no IM server).
package com.netease.nimlib.sdk;

import com.netease.nimlib.local.LocalIm;

public class NIMClient {
    private NIMClient() {
    }

    public static <T> T getService(Class<T> service) {
        return LocalIm.get().service(service);
    }
}
