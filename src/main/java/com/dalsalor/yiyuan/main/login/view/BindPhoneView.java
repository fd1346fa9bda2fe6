package com.dalsalor.yiyuan.main.login.view;

/**
 * A screen that sends an SMS or voice code to a phone and then binds the phone or sets a new
 * password with it.
 */
public interface BindPhoneView {

    void sendSMSSucc(String response);

    void sendVoiceSucc();

    void fixPWDSucc();

    void showErrorMsg(String errorMsg);
}
