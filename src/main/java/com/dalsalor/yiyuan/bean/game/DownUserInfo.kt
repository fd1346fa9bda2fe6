/*
 * Entry type for GameInfoDownTipsBean's user list: nickname, head image, description strings.
 */
package com.dalsalor.yiyuan.bean.game

data class DownUserInfo(
    var nickname: String = "",
    var headImg: String = "",
    var desc: String = ""
)
