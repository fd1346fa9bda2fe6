/*
 * Copies resultStatus, result and memo out of the raw payment map. A null map or a missing key
 * leaves that field null.
 */
package com.dalsalor.yiyuan.bean.recharge

/**
 * 支付宝 payV2 的返回：resultStatus 9000 成功、6001 取消
 */
class PayResult(rawResult: Map<String, String>?) {
    var resultStatus: String? = rawResult?.get("resultStatus")
    var result: String? = rawResult?.get("result")
    var memo: String? = rawResult?.get("memo")

    override fun toString(): String = "resultStatus={$resultStatus};memo={$memo};result={$result}"
}
