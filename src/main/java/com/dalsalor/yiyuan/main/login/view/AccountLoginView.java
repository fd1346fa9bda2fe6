package com.dalsalor.yiyuan.main.login.view;

import com.dalsalor.yiyuan.bean.login.LoginBean;
import com.dalsalor.yiyuan.bean.login.LoginData;
import com.dalsalor.yiyuan.bean.userinfo.UserData;

/**
 * The account and password login screen as its presenter sees it.
 */
public interface AccountLoginView {

    void loginSucc(LoginData loginData);

    /**
     * Code 1005: the account has to be bound to one of its game accounts first.
     */
    void bindAccount(LoginBean loginBean);

    void getUserInfoSucc(UserData userData);

    void showErrorMsg(String errorMsg);
}
