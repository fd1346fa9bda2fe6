package com.dalsalor.yiyuan.bean.chart.attachment

import com.dalsalor.yiyuan.bean.details.GameInfoResult
import org.json.JSONObject

/**
 * 游戏分享卡片（custom_type 11）。[link] 装的是游戏 id；[gameInfo] 不随消息发送，而是展示时按
 * link 向服务器取回后填入（见 NimManager.getNimGameInfo）。
 */
class GameInfoAttachment(
    title: String? = "",
    img: String? = "",
    link: String? = "",
    from_type: Int = 0,
    senderPlatformId: String? = "",
) : AttachmentBase(title, "", img, link, from_type, CustomAttachParser.LINK_TYPE_GAME_INFO, senderPlatformId) {

    /** Game details fetched for display; local only. */
    var gameInfo: GameInfoResult.DataBean? = null

    override fun parseOtherData(data: JSONObject) {}

    override fun packOtherData(basePackData: JSONObject): JSONObject = basePackData
}
