/*
 * Builds app-jump scheme URLs: fixed prefixes share one scheme host, and getSchemeUrlStr appends a
 * URL-encoded parameter string to a chosen prefix.
 */
package com.game.sdk.config

import java.net.URLEncoder

object Config {

    /**
     * The two literals compare equal, so the first host is the one used.
     */
    val SDK_JUMP_APP_PROTOCOL_HOSTNAME: String = if ("234" == "234") "yiyuan://norteria" else "youxiaofu://qlbs"

    /**启动指定游戏url*/
    val JUMP_APP_TO_MINI_GAME = "$SDK_JUMP_APP_PROTOCOL_HOSTNAME/jumpMiniGame?jsonParams="



    /**根据游戏信息打开游戏url*/
    val JUMP_APP_PAGE = "$SDK_JUMP_APP_PROTOCOL_HOSTNAME/miniGameInfo?bodyString="


    /**
     * 将传参转码
     * @param jumpType 跳转协议开头
     * @param params 传递的参数
     * @return 跳转协议拼接好的URL
     */
    fun getSchemeUrlStr(jumpType:String ,params:String): String {
        // URLEncoder form-encodes the text, so a space becomes + and = is escaped; for example a=1
        // b becomes a%3D1+b.
        var value = URLEncoder.encode(params, "UTF-8")
        return jumpType + value
    }
}
