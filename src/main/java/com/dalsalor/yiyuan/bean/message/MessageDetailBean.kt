/*
 * Models a message-detail response as nested data classes: an outer wrapper with a status code and
 * text, the message itself, and an action whose optional arguments carry jump targets. The only
 * logic is two predicates on those arguments, which callers reach through a nullable args field.
 */
package com.dalsalor.yiyuan.bean.message

data class MessageDetailBean(
        var code: Int,
        var data: Data,
        var message: String) {
    /**
     * clickOrigin defaults to 0, so it may be left out when building this class.
     */
    data class Data(var action: Action,
                    var content: String,
                    var createTime: Long,
                    var id: Int,
                    var msgType: Int,
                    var profile: String,
                    var title: String,
                    var mid: Int,
                    var msgListType: Int,
                    var clickOrigin: Int = 0) {
        /**
         * args is nullable, so callers must null-check it before using the predicates below.
         */
        data class Action(var args: ActionBean?, var type: Int) {
            /**
             * hasAitInfo is true only if tid is non-empty and messageId is non-null; tid "" gives
             * false. hasSecondComment needs objType 3 and jumpArticleType 1 together; with the
             * default jumpArticleType of 0 it is false.
             */
            data class ActionBean(var gameid: Int,
                                  var gametab: Int,
                                  var gameName: String,
                                  var sendUserName: String?,
                                  var link_id: Int,
                                  var url: String,
                                  var tid: String?,
                                  var messageId: Long?,
                                  var commentId: Int,
                                  var objId: String,
                                  var objType: Int,
                                  var replyType: Int,
                                  var articleId: String,
                                  var applyResultId: Int = 0,
                                  var jumpArticleType: Int = 0,
                                  var replyCommentId: Int = 0,//回复的评论id
                                  var replySecondCommentId: Int = 0,//回复的二级评论id
                                  val jumpGameCommentId: Int = 0) {
                /*** 是否有@信息 */
                fun hasAitInfo() = !tid.isNullOrEmpty() && messageId != null

                /*** 是否有二级回复 */
                fun hasSecondComment() = objType == 3 && jumpArticleType == 1
            }
        }
    }
}
