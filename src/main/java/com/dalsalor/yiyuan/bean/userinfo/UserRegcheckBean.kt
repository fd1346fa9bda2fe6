/*
 * Holds a registration check flag as an Int plus an app id string.
 */
package com.dalsalor.yiyuan.bean.userinfo

class UserRegcheckBean {

    var regCheck: Int = 0
    var appId: String = ""

}
