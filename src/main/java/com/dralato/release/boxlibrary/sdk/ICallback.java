package com.dralato.release.boxlibrary.sdk;

import com.dralato.release.boxlibrary.sdk.model.UserInfoModel;

/**
 * The game's callback for the release SDK. Error codes: 1 init, 2 login, 3 pay, 4 create role,
 * 5 game info, 6 logout, 8 pay flow finished.
 */
public interface ICallback {

    void initSuccess();

    void loginSuccess(UserInfoModel userInfoModel);

    void logoutSuccess();

    void paySuccess(String orderId);

    void onError(int code, String msg);
}
