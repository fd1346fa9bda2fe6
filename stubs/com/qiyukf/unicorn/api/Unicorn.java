// Stand-in for QiYu customer service's com.qiyukf.unicorn.api.Unicorn (not served). There is no
// QiYu service on this device: init and logout do nothing, the user info is accepted locally (and
// its callback told so), and the support chat screen opens nothing.
package com.qiyukf.unicorn.api;

import android.content.Context;

public class Unicorn {
    private Unicorn() {
    }

    public static void initSdk() {
    }

    public static void setUserInfo(YSFUserInfo userInfo, RequestCallback<Void> callback) {
        if (callback != null) {
            callback.onSuccess(null);
        }
    }

    public static void openServiceActivity(Context context, String title, ConsultSource source) {
    }

    public static void logout() {
    }
}
