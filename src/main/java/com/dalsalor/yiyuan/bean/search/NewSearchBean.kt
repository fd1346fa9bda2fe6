/*
 * Search result page: mutable SearchBean list plus recommend and sort strings.
 */
package com.dalsalor.yiyuan.bean.search

data class NewSearchBean(
    var gameShowVoList: MutableList<SearchBean> = mutableListOf(),
    var recommend: String = "",
    var sort: String = ""
)
