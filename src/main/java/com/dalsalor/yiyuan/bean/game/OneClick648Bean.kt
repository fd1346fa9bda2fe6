/*
 * Holds display text and a gift code; success depends only on errorMessage being empty, so
 * defaults count as success.
 */
package com.dalsalor.yiyuan.bean.game

data class OneClick648Bean(
    var title: String = "",
    var icon: String = "",
    var content: String = "",
    var errorMessage: String = "",
    val  giftCode:String=""
) {
    val isSuccess: Boolean
        get() = errorMessage.isEmpty()
}
