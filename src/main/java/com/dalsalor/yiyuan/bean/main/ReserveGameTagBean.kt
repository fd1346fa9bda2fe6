/*
 * Holds a label id, name and weight; weight is a String here, unlike the Int weight in
 * RankTagBean.DataList.
 */
package com.dalsalor.yiyuan.bean.main

data class ReserveGameTagBean(
    val labelId: Int = 0,
    val labelName: String = "",
    val weight: String = ""
)
