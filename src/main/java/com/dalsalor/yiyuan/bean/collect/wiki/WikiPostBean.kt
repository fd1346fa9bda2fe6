/*
 * Holds a game and im pair for collection; the module is fixed at 1017 while the caller picks the
 * event.
 */
package com.dalsalor.yiyuan.bean.collect.wiki

import com.dalsalor.yiyuan.bean.collect.BaseCollectBean

class WikiPostBean(
    var game_ID: Int = 0,
    var game_name: String = "",
    var im_ID: String = "",
    var im_name: String = "",
    postEvent: Int
) : BaseCollectBean() {
    init {
        module = 1017
        event = postEvent
    }
}
