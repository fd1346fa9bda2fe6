/*
 * Holds a titled, mutable list of related search results, plus a type code that defaults to 1.
 */
package com.dalsalor.yiyuan.bean.search

data class SearchHotAboutBean (
    var title: String = "", // 标题名称
    var type: Int = 1,
    var gameAbout1List: ArrayList<SearchBean> = arrayListOf(), // 关联游戏
)
