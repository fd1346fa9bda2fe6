/*
 * Hot-key search entry; id and name fixed, image and recommend type mutable.
 */
package com.dalsalor.yiyuan.bean.search

data class HotKeyBean(
    val id: Int = 0,
    val name: String = "",
    var img: String = "",
    var recommendType: Int = 0,
)
