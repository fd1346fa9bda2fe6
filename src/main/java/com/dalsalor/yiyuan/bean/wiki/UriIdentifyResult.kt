/*
 * Wraps an optional UriIdentify payload with a string code, message and popup type.
 */
package com.dalsalor.yiyuan.bean.wiki

data class UriIdentifyResult(
    var code: String = "",
    var data: UriIdentify? = null,
    var message: String = "",
    var popupWindowType :String = "" //0:礼包兑换券, 1:折扣卷, 2:代金卷/无门槛
)
