package com.dalsalor.yiyuan.main.login.view;

/**
 * The check of the current phone before a password or phone change: codes are sent, then the
 * checked code gives a verification value.
 */
public interface PasswordResetView {

    void sendSMSSucc(String response);

    void sendVoiceSucc();

    void authSucc(String verification);

    void showErrorMsg(String errorMsg);
}
