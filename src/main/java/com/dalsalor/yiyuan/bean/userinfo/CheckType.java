/*
 * The constants are lowercase, so name() and valueOf use exactly phone and pwd.
 */
package com.dalsalor.yiyuan.bean.userinfo;

/**
 * 验证当前手机号后要做的事：换绑手机或修改密码
 */
public enum CheckType {
    phone,
    pwd
}
