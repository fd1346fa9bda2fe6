/*
 * Records a user's group chat id, game id and name, and an Int speak status, tagged module 1010,
 * event 27.
 */
package com.dalsalor.yiyuan.bean.collect

data class UserInNimBean(
    var GroupchatID: String = "",
    var game_ID: Int = 0,
    var game_name: String = "" ,
    var speakStatus:Int = 0
):BaseCollectBean() {
    init {
        module = 1010
        event = 27
    }
}
