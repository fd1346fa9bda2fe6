/*
 * Shows the shared comment dialog when replying from a message detail and, on submit, sends the
 * reply through MessageDetailViewModel and then reports a submit event. Game replies use panel
 * type 1 with no anonymous option. Community replies use panel type 3 and show the anonymous
 * option, whose choice travels as subItem to both the send call and the event. Both reply paths
 * compute the event's picture count, emoji flag and emoji ids from the submitted content in the
 * same way.
 */
package com.dalsalor.yiyuan.main.message.helper

import android.content.Context
import com.dalsalor.common.utils.GGSMD
import com.dalsalor.yiyuan.bean.message.reply.CommunityCommentReply
import com.dalsalor.yiyuan.bean.message.reply.GameCommentReply
import com.dalsalor.yiyuan.dialog.CommentDialog
import com.dalsalor.yiyuan.main.chat.model.emoji.EmojiXmlLoader
import com.dalsalor.yiyuan.main.message.viewmodel.MessageDetailViewModel
import com.dalsalor.yiyuan.utils.extension.showCommentDialog

class MessageReplyDialogHelper(private val context: Context, private val msgDetailVM: MessageDetailViewModel) {


    /**
     * One dialog is created per helper and reused by every reply, so it is bound to the context
     * given at construction.
     */
    private val commentDialog = CommentDialog(context) //评论弹窗

    /**
     * 回复游戏评论评论
     *
     * @param gameReply GameCommentReply
     * @param placeholder 占位符
     */
    fun gameCommentReply(msgId: Int, inMsgType: String, placeholder: String?, gameReply: GameCommentReply) {
        // Null reply fields are sent as empty strings and a null relaCommentid as -1;
        // relaCommentid must otherwise parse as an Int.
        showReplyDialog(1, placeholder, false) { dialogData ->
            msgDetailVM.sendGameComment(
                    dialogData.content,
                    gameReply.objId ?: "",
                    gameReply.relaCommentid?.toInt() ?: -1,
                    gameReply.replyNickname ?: "",
                    gameReply.objType ?: "",
                    gameReply.relaReplyCommentid ?: "",
                    gameReply.type,
                    dialogData.imgList)

            // The event is reported right after the send call is made, without waiting for the
            // send to finish.
            val picCount = dialogData.imgList.size
            val content = dialogData.content
            val isContainsEmoji = EmojiXmlLoader.getInstance().containsEmoji(content)
            val emojiTag = EmojiXmlLoader.getInstance().extractEmojiIds(content)
            // Game replies have no anonymous option, so the last event argument is always false.
            GGSMD.messageInteractiveReplySubmitClick(msgId, inMsgType, gameReply.relaReplyCommentid,
                    gameReply.relaCommentid, picCount, isContainsEmoji, emojiTag, false)
        }
    }


    /**
     * 回复圈子评论评论
     *
     * @param commReply CommunityCommentReply
     * @param placeholder 占位符
     */
    fun communityCommentReply(msgId: Int, inMsgType: String, placeholder: String?, commReply: CommunityCommentReply) {
        // Unlike the game path, the anonymous choice (subItem) is forwarded to both sendComment
        // and the event.
        showReplyDialog(3, placeholder, true) { dialogData ->
            msgDetailVM.sendComment(
                    dialogData.content,
                    commReply.objId ?: "",
                    commReply.communityId ?: "",
                    commReply.relaArticleId ?: "",
                    commReply.relaReplyArticleId ?: "",
                    commReply.moduleId ?: "",
                    commReply.replyCommentid ?: "",
                    commReply.type ?: "",
                    dialogData.imgList,
                    commReply.circleId ?: "",
                    dialogData.subItem
            )

            val picCount = dialogData.imgList.size
            val content = dialogData.content
            val isContainsEmoji = EmojiXmlLoader.getInstance().containsEmoji(content)
            val emojiTag = EmojiXmlLoader.getInstance().extractEmojiIds(content)
            // The article ids are reported where the game path reports comment ids.
            GGSMD.messageInteractiveReplySubmitClick(msgId, inMsgType, commReply.relaReplyArticleId, commReply.relaArticleId,
                    picCount, isContainsEmoji, emojiTag, dialogData.subItem)
        }
    }

    /**
     * 展示评论弹窗
     *
     * @param panelType 面板类型
     * @param placeholder 占位符
     * @param isShowAnonymous 是否显示匿名选项
     * @param block 提交回调
     */
    fun showReplyDialog(
            panelType: Int,
            placeholder: String?,
            isShowAnonymous: Boolean,
            block: (dialog: CommentDialog.CommitBean) -> Unit) {
        // Passes an empty string as the third dialog argument and forwards each submitted
        // CommitBean unchanged to block.
        commentDialog.showCommentDialog(panelType, placeholder, "", isShowAnonymous) { dialog ->
            block.invoke(dialog)
        }
    }

}
