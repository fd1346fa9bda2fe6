/*
 * Groups a list of emoji details with the pack's url and name.
 */
package com.dalsalor.yiyuan.bean.chart.emoji

data class OnLineEmojiBean(
    var dataList: ArrayList<OnLineEmojiDetailBean> = arrayListOf(),
    var packUrl: String = "",
    var packName: String = ""
)
