/*
 * Holds a feedback suggestion text and voucher details, all nullable.
 */
package com.dalsalor.yiyuan.bean

data class GuessYouLikeFeedbackBean (
    val suggestDesc: String?,
    val voucher: Int?,
    val voucherDesc: String?,
    val voucherValidity: String?,
    val voucherValue: String?,
) {

}
