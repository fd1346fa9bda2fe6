/*
 * Groups a list of game details under one time label and integer flag.
 */
package com.dalsalor.yiyuan.bean.game

import java.util.ArrayList

data class NewGameTopicBean(
    var upTimeStr: String = "",
    var isTop: Int = 0,
    var dataList: ArrayList<NewGameDetailBean> = ArrayList(),
)
