/*
 * Holds the share fields plus a share result string for collection, with the module fixed at 1017
 * and the event chosen by the caller.
 */
package com.dalsalor.yiyuan.bean.collect.wiki

import com.dalsalor.yiyuan.bean.collect.BaseCollectBean

class WikiShareResultPostBean(
        var game_ID: Int = 0,
        var game_name: String = "",
        var im_ID: String = "",
        var im_name: String = "",
        var contentcard_id: String = "",
        var contentcard_name: String = "",
        var share_result: String = "",
        postEvent: Int
) : BaseCollectBean() {
    init {
        module = 1017
        // postEvent is a plain constructor parameter, so its value is kept only in the inherited
        // event field.
        event = postEvent
    }
}
