/*
 * This is the login or registration response. The payload sits in a LoginData under data, which
 * stays null until set.
 */
package com.dalsalor.yiyuan.bean.login;

import com.dalsalor.yiyuan.base.BaseResult;

/**
 * 登录/注册结果
 */
public class LoginBean extends BaseResult {

    private LoginData data;

    public LoginData getData() {
        return data;
    }

    public void setData(LoginData data) {
        this.data = data;
    }
}
