/*
 * Holds the ticket, return code and random string from a graphic captcha callback.
 */
package com.dalsalor.yiyuan.bean.userinfo

class VerifyMachineBean  (
        var ticket: String = "",   // 验证通过 票据
        var ret: Int = -1,  // 图形验证码方法回调返回值
        var randstr: String = ""
)
