package com.game.sdk.utils;

import com.game.sdk.bean.BaseInfoBean;
import com.game.sdk.bean.UserInfoBean;

/**
 * Process-wide holder of the host's base info (game id, device, channel) and of the logged-in SDK
 * user; both stay null until set.
 */
public class UserLoginUtils {
    private static volatile UserLoginUtils userLoginUtils;
    private BaseInfoBean baseInfoBean = null;
    private UserInfoBean userInfoBean = null;

    private UserLoginUtils() {
    }

    public static UserLoginUtils getInstance() {
        if (userLoginUtils == null) {
            synchronized (UserLoginUtils.class) {
                if (userLoginUtils == null) {
                    userLoginUtils = new UserLoginUtils();
                }
            }
        }
        return userLoginUtils;
    }

    public BaseInfoBean getBaseInfoBean() {
        return baseInfoBean;
    }

    public void setBaseInfoBean(BaseInfoBean baseInfoBean) {
        this.baseInfoBean = baseInfoBean;
    }

    public UserInfoBean getUserInfoBean() {
        return userInfoBean;
    }

    public void setUserInfoBean(UserInfoBean userInfoBean) {
        this.userInfoBean = userInfoBean;
    }
}
