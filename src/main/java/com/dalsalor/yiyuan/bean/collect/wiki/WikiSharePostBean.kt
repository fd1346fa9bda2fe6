/*
 * Holds game, im and content card fields for collection, with the module fixed at 1017.
 */
package com.dalsalor.yiyuan.bean.collect.wiki

import com.dalsalor.yiyuan.bean.collect.BaseCollectBean

open class WikiSharePostBean(
    var game_ID: Int = 0,
    var game_name: String = "",
    var im_ID: String = "",
    var im_name: String = "",
    var contentcard_id: String = "",
    var contentcard_name: String = ""
) : BaseCollectBean() {
    init {
        module = 1017
        // The event is set here rather than passed in, so a new instance starts with event 7.
        event = 7
    }
}
