/*
 * Holds a game and content card pair for collection, with the module fixed at 1017 and the event
 * supplied by the caller.
 */
package com.dalsalor.yiyuan.bean.collect.wiki

import com.dalsalor.yiyuan.bean.collect.BaseCollectBean

class WikiDetailPostBean(
    var game_ID: Int = 0,
    var game_name: String = "",
    var contentcard_id: String = "",
    var contentcard_name: String = "",
    postEvent: Int
) : BaseCollectBean() {
    init {
        module = 1017
        event = postEvent
    }
}
