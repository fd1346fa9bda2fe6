/*
 * Wraps one openid string, empty by default, as a data holder.
 */
package com.dalsalor.yiyuan.bean.chart

data class OpenIdBean(
    var openid:String = ""
)
