/*
 * Adapts token results to the login listener: a received token becomes the user's sessionId before
 * LoginSuccess, and errors pass straight to LoginFail.
 */
package com.dralato.release.boxlibrary.sdk.platform;

import com.dralato.release.boxlibrary.sdk.model.UserInfoModel;
import com.dralato.release.boxlibrary.sdk.service.ITokenListener;
import com.dralato.release.boxlibrary.sdk.service.LoginService;

public class TokenListener implements ITokenListener {

    private UserInfoModel userInfoModel;
    private LoginService.GameLoginListener gameLoginListener;

    public TokenListener(UserInfoModel userInfoModel, LoginService.GameLoginListener gameLoginListener) {
        this.userInfoModel = userInfoModel;
        this.gameLoginListener = gameLoginListener;
    }

    @Override
    public void onError(String errorMsg) {
        gameLoginListener.LoginFail(errorMsg);
    }

    @Override
    public void onGetTokenListener(String token) {
        // The session id is set first, so LoginSuccess receives the model already carrying the
        // token.
        userInfoModel.sessionId = token;
        gameLoginListener.LoginSuccess(userInfoModel);
    }
}
