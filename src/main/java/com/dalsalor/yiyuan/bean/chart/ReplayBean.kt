/*
 * Mutable reply data for a message, with two checks that read its fields.
 */
package com.dalsalor.yiyuan.bean.chart

import android.text.TextUtils

data class ReplayBean(var linkUrl: String? = "",
                      var nickName: String? = "",
                      var txtContent: String? = "",
                      var imgContent: String? = "",
                      var imgDetailUrl: String? = "",
                      var id: String? = "",
                      var replayMessageType:Int=0,//回复消息类型
                      var replayMessageId :String="",//回复消息id
                      var replayImgIcon :String="",//回复消息img
                      var enterType :Int=0,//回复者进群类型
                      var replayTopicMessageId :String="",//被回复消息的话题消息id
                      var localMessageId: String="",) {

    /**
     * Reports a reply only when nickName is non-null and non-empty.
     */
    fun haveReplay() = !nickName.isNullOrEmpty()

    /**
     * A null or empty imgContent counts as text, since TextUtils.isEmpty treats both alike.
     */
    fun isText() = TextUtils.isEmpty(imgContent)
}
