/*
 * Holds one gift code string, which is empty when none is given.
 */
package com.dalsalor.yiyuan.bean.details

data class Gift648Code(
    val giftCode:String = ""
)
