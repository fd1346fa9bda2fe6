/*
 * Single callback that hands a WebLeftTitleStyle to whoever implements it.
 */
package com.dalsalor.yiyuan.main.web.callback

import com.dalsalor.yiyuan.bean.web.WebLeftTitleStyle

/**
 * 左上角标题样式回调
 */
interface TitleStyleListen {

    fun onTitleStyle(style: WebLeftTitleStyle)

}
