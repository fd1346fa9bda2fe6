/*
 * Holds one red point entry, with every field nullable.
 */
package com.dalsalor.yiyuan.bean

data class UserCenterRedPointBean(
    val pointType: Int?,
    val pointNum: Int?,
    val pointMsg: String?,
    val isShowText: Int?,
    val showText: String?,
){
    /**
     * True only when isShowText is exactly 1, so null gives false.
     */
    val isShowTextBoolean get() = isShowText == 1
}
