/*
 * Pairs a module number with its OptionBean list, which default to zero and an empty list.
 */
package com.dalsalor.yiyuan.bean.init

data class MyOptionsBean(
    val module:Int = 0,

    val contentList: List<OptionBean> = ArrayList()
)
