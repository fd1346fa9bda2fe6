/*
 * Declares the host-side operations the web game relies on: login state, user and device strings,
 * page jumps and closing.
 */
package com.norteria.webgame.domin

interface ServiceListener {

    //返回登录信息
    fun auth(): Boolean

    //登录
    fun login(): Boolean

    /**
     * 退出登录
     */
    fun logout()

    val user : String

    //关闭页面
    fun backToApp()

    val device : String

    /**
     * 功能跳转
     */
    fun jumpAppPager(jumpJson : String) : Boolean

    fun killProcess()

    fun finishAct(act : String)
}
