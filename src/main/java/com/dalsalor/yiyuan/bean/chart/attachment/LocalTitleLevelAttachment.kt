/*
 * Builds a local-only marker whose packed data is always an empty JSON object and whose parse
 * ignores its input.
 */
package com.dalsalor.yiyuan.bean.chart.attachment

import org.json.JSONObject

/**
 * 本地插入的“头衔主页入口”提示（custom_type 60001），只在本机消息列表里显示，不带数据。
 */
class LocalTitleLevelAttachment : CustomAttachment(CustomAttachParser.LEVEL_TITLE_ENTRANCE) {

    override fun packData(): JSONObject = JSONObject()

    override fun parseData(data: JSONObject) {}
}
