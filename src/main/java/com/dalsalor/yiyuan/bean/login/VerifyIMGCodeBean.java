/*
 * This is the response to the image-code check. It adds one string, mobile, which stays null until
 * set.
 */
package com.dalsalor.yiyuan.bean.login;

import com.dalsalor.yiyuan.base.BaseResult;

/**
 * 图形验证码校验结果：账号绑定的手机号
 */
public class VerifyIMGCodeBean extends BaseResult {

    private String mobile;

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }
}
