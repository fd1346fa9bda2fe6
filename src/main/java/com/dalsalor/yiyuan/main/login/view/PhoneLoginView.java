package com.dalsalor.yiyuan.main.login.view;

import com.dalsalor.yiyuan.bean.login.LoginBean;
import com.dalsalor.yiyuan.bean.login.LoginData;
import com.dalsalor.yiyuan.bean.userinfo.UserData;

/**
 * The phone-code login screen as its presenter sees it.
 */
public interface PhoneLoginView {

    void sendSMSSucc(String response);

    void sendVoiceSucc();

    void loginSucc(LoginData loginData);

    /**
     * Code 1005: the phone has several game accounts, one of them has to be chosen.
     */
    void toBindAct(LoginBean loginBean);

    void getUserInfoSucc(UserData userData);

    void showErrorMsg(String errorMsg);
}
