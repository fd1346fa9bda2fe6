/*
 * Holds a video's cover image and player address; bottom spacing is shown by default.
 */
package com.dalsalor.yiyuan.bean.details

data class TopicVideoBean(
        /**封面图片*/
        var cover: String,

        /**播放器地址*/
        var url: String,

        var showBottomSpace: Boolean = true

)
