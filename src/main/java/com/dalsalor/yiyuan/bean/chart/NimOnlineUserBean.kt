/*
 * Online user entry whose display label depends on type.
 */
package com.dalsalor.yiyuan.bean.chart

import com.dalsalor.yiyuan.utils.StringUtils

data class NimOnlineUserBean(
    var headImg: String = "",
    var nickname: String = "",
    var status: Int = 0,
    var accid: String = "",
    var serverId: String = "",
    var serverName: String = "",
    var type: Int = 0
){
    /**
     * Type 0 shows serverName, or 未识别 when StringUtils.isNotEmpty rejects it; any other type shows
     * nickname instead.
     */
    fun showServerName(): String {
        return if (type == 0) {
            if (StringUtils.isNotEmpty(serverName)) {
                serverName
            } else {
                "未识别"
            }
        } else {
            nickname
        }
    }
}
