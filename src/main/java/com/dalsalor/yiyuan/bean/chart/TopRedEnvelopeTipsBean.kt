/*
 * Mutable holder for a status code, a message and a list of RedEnvelopeBean items, defaulting to
 * code 1 and an empty list.
 */
package com.dalsalor.yiyuan.bean.chart

data class TopRedEnvelopeTipsBean(

    var code : Int = 1,
    var dataList : ArrayList<RedEnvelopeBean> = ArrayList(),
    var message : String = ""
)
