/*
 * Carries two messages that default to empty, an amount, three integer flags and a gift code list.
 */
package com.dalsalor.yiyuan.bean.welfare

data class SendMsgDataBean(
    var codeMsg: String = "",
    var errorMsg: String = "",
    var money: Int,
    var sendStatus: Int,
    var showCopy: Int,
    var giftType: Int,
    var giftCodes: ArrayList<GiftCodesBean>
)
