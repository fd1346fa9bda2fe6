/*
 * Records a text span's start and end indices, a deletable flag and its content.
 */
package com.dalsalor.yiyuan.bean.game

data class ImageSpannableBean(
        var startIndex:Int = 0,
        var endIndex:Int = 0,
        var canDel:Boolean = false,
        var content:String = ""
)
