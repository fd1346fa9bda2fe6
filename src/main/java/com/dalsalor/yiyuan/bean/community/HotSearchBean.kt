package com.dalsalor.yiyuan.bean.community

/**
 * Pairs a title and a color string with a comment id, which default to empty strings and zero.
 */
data class HotSearchBean (
    val color:String = "",
    val title:String = "",
    val commentId:Int = 0
)
