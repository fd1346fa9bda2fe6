/*
 * Nothing here keeps onlineTotal equal to the size of dataList.
 */
package com.dalsalor.yiyuan.bean.chart

data class NimOnlineUserListBean(
    var onlineTotal: Int = 0,
    var dataList: MutableList<NimOnlineUserBean> = mutableListOf()
)
