/*
 * This is the response to the SMS-code check. It adds one string field, verification, which stays
 * null until set.
 */
package com.dalsalor.yiyuan.bean.userinfo;

import com.dalsalor.yiyuan.base.BaseResult;

/**
 * 短信验证码校验结果：后续修改密码/换绑使用的凭证
 */
public class CheckBean extends BaseResult {

    private String verification;

    public String getVerification() {
        return verification;
    }

    public void setVerification(String verification) {
        this.verification = verification;
    }
}
