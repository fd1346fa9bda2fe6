/*
 * Holds four mutable fields that default to empty strings or zero, so it can be built without
 * arguments.
 */
package com.dalsalor.yiyuan.bean.classifyGame

data class DiscoverTypeBean(
    var cartId: String = "",
    var cartType: Int = 0,
    var title: String = "",
    var jumpurl: String = ""
)
