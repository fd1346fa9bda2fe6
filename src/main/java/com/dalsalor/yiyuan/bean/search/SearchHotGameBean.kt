/*
 * Read-only grouping of search results under an id and name; every field defaults to zero or
 * empty.
 */
package com.dalsalor.yiyuan.bean.search

data class SearchHotGameBean (
    val id: Int = 0,
    val name: String = "",
    val gameList: List<SearchBean> = emptyList(),
)
