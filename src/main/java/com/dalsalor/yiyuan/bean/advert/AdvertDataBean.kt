/*
 * Holds a typed advertList and an untyped preAdvertList, both mutable and empty by default.
 */
package com.dalsalor.yiyuan.bean.advert

data class AdvertDataBean(
    var advertList: ArrayList<AdvertBean> = arrayListOf(),
    var preAdvertList: ArrayList<Any> = arrayListOf(),
)
