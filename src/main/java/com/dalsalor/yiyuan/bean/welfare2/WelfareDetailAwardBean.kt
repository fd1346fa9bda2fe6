/*
 * Holds award details as immutable fields, each defaulting to empty, so construction needs no
 * arguments.
 */
package com.dalsalor.yiyuan.bean.welfare2

data class WelfareDetailAwardBean(

    val limit: String = "",
    val awardHeader: String = "",
    val awardList: List<WelfareAwardBean> = listOf(),
    val awardContent: String = "",
    val imageTips: String = "",
    val image: String = ""
)
