/*
 * Pairs a result list of AdvertBean with a canShowFloat flag that defaults to false.
 */
package com.dalsalor.yiyuan.bean.advert

data class AdvertListBean(
    var result: ArrayList<AdvertBean> = arrayListOf(),
    var canShowFloat: Boolean = false
)
