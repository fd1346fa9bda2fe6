/*
 * This is the game-SDK login response; the token sits inside a nested DataBean under data.
 */
package com.dalsalor.yiyuan.bean.sdklogin;

import com.dalsalor.yiyuan.base.BaseResult;

/**
 * 游戏 SDK 登录令牌（小游戏、云游戏启动时使用）
 */
public class TokenBean extends BaseResult {

    /**
     * It is null until set, so getData().getToken() throws while data is unset.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private String token;

        public String getToken() {
            return token;
        }

        public void setToken(String token) {
            this.token = token;
        }
    }
}
