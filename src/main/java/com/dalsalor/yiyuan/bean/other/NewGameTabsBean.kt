/*
 * Describes one tab by id, name, description and a tagType code.
 */
package com.dalsalor.yiyuan.bean.other

data class NewGameTabsBean(
    var tagId: Int = 0,
    var tagName: String = "",
    // 标签类型
    var tagType: Int = 1,
    // 描述
    val tagDesc: String = ""
){
    /**
     * The tagType codes run from 1 to 4, so the default tagType of 1 equals TYPE_RECENT_UPDATE.
     */
    companion object{
        // "最近更新"的类型
        const val TYPE_RECENT_UPDATE = 1

        // "最近测试"的类型
        const val TYPE_RECENT_TEST = 2

        // "最近开服"的类型
        const val TYPE_RECENT_OPEN_SERVER = 3

        // "最近上架"的类型
        const val TYPE_RECENT_ONLINE = 4
    }
}
