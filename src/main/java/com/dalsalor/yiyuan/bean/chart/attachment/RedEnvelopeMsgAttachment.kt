/*
 * Holds a red packet claim record as six text fields. packData and parseData use matching literal
 * keys, so renaming a key on one side only makes that field read back empty. The type defaults to
 * the NORMAL record kind.
 */
package com.dalsalor.yiyuan.bean.chart.attachment

import org.json.JSONObject

/**
 * 领取红包的记录消息（“某某领取了某某的红包”）：红包 [hbId]、轮询 [pollingId]，以及发送者与领取者
 * 的云信账号和昵称。
 */
class RedEnvelopeMsgAttachment(
    var hbId: String? = "",
    var pollingId: String? = "",
    var senderAccount: String? = "",
    var senderName: String? = "",
    var receiverAccount: String? = "",
    var receiverName: String? = "",
    attachmentType: Int = RedPacketRecRecordType.NORMAL.type,
) : CustomAttachment(attachmentType) {

    /**
     * Null fields are dropped from the JSON, because org.json's put removes the key for a null
     * value.
     */
    override fun packData(): JSONObject {
        val data = JSONObject()
        data.put("hbId", hbId)
        data.put("pollingId", pollingId)
        data.put("senderAccount", senderAccount)
        data.put("senderName", senderName)
        data.put("receiverAccount", receiverAccount)
        data.put("receiverName", receiverName)
        return data
    }

    /**
     * Each missing key becomes an empty string, so no field is null after parsing.
     */
    override fun parseData(data: JSONObject) {
        hbId = data.optString("hbId")
        pollingId = data.optString("pollingId")
        senderAccount = data.optString("senderAccount")
        senderName = data.optString("senderName")
        receiverAccount = data.optString("receiverAccount")
        receiverName = data.optString("receiverName")
    }
}
