/*
 * Records a visitor's browse of a group chat with user and game details, tagged module 1010, event
 * 28.
 */
package com.dalsalor.yiyuan.bean.collect

data class VisitorBrowseBean(
    var GroupchatTID: String = "",
    var userid: String = "",
    var Groupchataccid: String = "",
    var game_ID: Int = 0,
    var game_name: String = ""
):BaseCollectBean() {
    /**
     * Runs after BaseCollectBean's constructor, so these values replace any the base sets.
     */
    init {
        module = 1010
        event = 28
    }
}
