package com.dalsalor.yiyuan.main.login.view;

import com.dalsalor.yiyuan.bean.login.VerifyIMGCodeBean;

/**
 * The image-captcha step of password recovery.
 */
public interface CaptchaVerifyView {

    /**
     * The captcha passed; the answer holds the phone bound to the account.
     */
    void verifyImgSucc(VerifyIMGCodeBean verifyIMGCodeBean, String username);

    void showErrorMsg(String errorMsg);
}
