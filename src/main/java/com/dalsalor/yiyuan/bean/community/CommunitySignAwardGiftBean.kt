/*
 * Holds a single code string, which is empty by default.
 */
package com.dalsalor.yiyuan.bean.community

data class CommunitySignAwardGiftBean(
    val code: String = ""
)
