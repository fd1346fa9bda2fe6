package com.dalsalor.yiyuan.main.login.view;

import com.dalsalor.yiyuan.bean.login.LoginData;
import com.dalsalor.yiyuan.bean.userinfo.UserData;
import com.dalsalor.yiyuan.bean.userinfo.UserRegcheckBean;

/**
 * The account registration screen as its presenter sees it.
 */
public interface RegisterView {

    void loginSucc(LoginData loginData);

    /**
     * Whether this device may still register, as the server answered.
     */
    void setUserRegcheckBean(UserRegcheckBean userRegcheckBean);

    void getUserInfoSucc(UserData userData);

    void showErrorMsg(String errorMsg);
}
