/*
 * Fills one shared evaluate-card layout from either a PersonalPublishCommentResult or a
 * PersonalGameCollectBean. Each public bind method maps its bean's fields onto the private
 * bindEvaluateFields extension, which sets the texts, images, stars and dot visibility.
 * bindGameCollect and bindCommentEvaluate first do that full field binding and then call
 * bindCommentVisibility, which only toggles contentText. Implementing classes get all of this as
 * default interface methods.
 */
package com.dalsalor.yiyuan.main.personal.adapter.viewHolder

import androidx.core.view.isVisible

import com.dalsalor.yiyuan.bean.personal.PersonalGameCollectBean
import com.dalsalor.yiyuan.bean.personal.PersonalPublishCommentResult
import com.dalsalor.yiyuan.databinding.LayoutPersonalBaseGameEvaluateBinding
import com.dalsalor.yiyuan.utils.AppUtils
import com.bumptech.glide.Glide

interface PersonalEvaluateBinder {

    /**
     * Reads the publish-comment bean's properties directly. Its replyNumStr is passed as
     * durationStr, so it fills both the duration and the reply-count text.
     */
    fun bindPublishComment(
        binding: LayoutPersonalBaseGameEvaluateBinding,
        dataBean: PersonalPublishCommentResult,
    ) {
        binding.bindEvaluateFields(
            headImg = dataBean.headImg,
            gameIcon = dataBean.gameIcon,
            nickname = dataBean.nickname,
            starNum = dataBean.starNum,
            durationStr = dataBean.replyNumStr,
            gameName = dataBean.gameName,
            scoreStr = dataBean.score,
            tagStr = dataBean.tagStr,
            playStr = dataBean.playNum,
            showViewPoint1 = dataBean.showPoint1(),
            linkStr = dataBean.likeStr,
            showViewPoint2 = dataBean.showPoint2(),
            createTimeShow = dataBean.createTimeShow,
        )
    }

    /**
     * Same mapping as bindPublishComment, but it reads most values through the collect bean's
     * getter-style calls and takes the time from creatTimeShow.
     */
    fun bindGameCollectTime(binding: LayoutPersonalBaseGameEvaluateBinding, dataBean: PersonalGameCollectBean) {
        binding.bindEvaluateFields(
            headImg = dataBean.headImg,
            gameIcon = dataBean.gameIcon,
            nickname = dataBean.nickname,
            starNum = dataBean.starNum,
            durationStr = dataBean.getReplyNumStr(),
            gameName = dataBean.gameName,
            scoreStr = dataBean.getScore(),
            tagStr = dataBean.getTagStr(),
            playStr = dataBean.getPlayNum(),
            showViewPoint1 = dataBean.showPoint1(),
            linkStr = dataBean.getLikeStr(),
            showViewPoint2 = dataBean.showPoint2(),
            createTimeShow = dataBean.creatTimeShow,
        )
    }

    /**
     * Binds every card field and then sets comment visibility. The numeric gameId is turned into a
     * string for that second step.
     */
    fun bindGameCollect(binding: LayoutPersonalBaseGameEvaluateBinding, dataBean: PersonalGameCollectBean) {
        bindGameCollectTime(binding, dataBean)
        binding.bindCommentVisibility(
            picList = dataBean.picList,
            contentStr = dataBean.comment,
            commentId = dataBean.commentId,
            gameName = dataBean.gameName,
            gameId = dataBean.gameId.toString(),
        )
    }

    /**
     * Publish-comment counterpart of bindGameCollect, with the same two steps in the same order.
     */
    fun bindCommentEvaluate(
        binding: LayoutPersonalBaseGameEvaluateBinding,
        dataBean: PersonalPublishCommentResult,
    ) {
        bindPublishComment(binding, dataBean)
        binding.bindCommentVisibility(
            picList = dataBean.picList,
            contentStr = dataBean.comment,
            commentId = dataBean.commentId,
            gameName = dataBean.gameName,
            gameId = dataBean.gameId.toString(),
        )
    }

    /**
     * Writes every shared view of the card. The nullable createTimeShow is handed to the time text
     * view unchanged.
     */
    private fun LayoutPersonalBaseGameEvaluateBinding.bindEvaluateFields(
        headImg: String,
        gameIcon: String,
        nickname: String,
        starNum: Float,
        durationStr: String,
        gameName: String,
        scoreStr: String,
        tagStr: String,
        playStr: String,
        showViewPoint1: Boolean,
        linkStr: String,
        showViewPoint2: Boolean,
        createTimeShow: String?,
    ) {
        // Bold is set again on every bind, so a recycled view always ends up bold.
        nameText.paint.isFakeBoldText = true
        Glide.with(root.context).load(headImg).into(avatar)
        // `this.` selects the binding's view, because the gameIcon parameter shadows it.
        Glide.with(root.context).load(gameIcon).into(this.gameIcon)
        nameText.text = nickname
        starView.setSources(starNum)
        durationText.text = durationStr
        gameNameText.text = gameName
        scoreText.text = scoreStr
        tagText.text = tagStr
        playNumberText.text = playStr
        // durationStr is reused here, so the reply-count text always matches durationText.
        replayNumberText.text = durationStr
        viewPoint1.isVisible = showViewPoint1
        linkNumberText.text = linkStr
        viewPoint2.isVisible = showViewPoint2
        createTimeText.text = createTimeShow
    }

    // Only the comment text decides whether the comment view is shown.
    private fun LayoutPersonalBaseGameEvaluateBinding.bindCommentVisibility(
        picList: String,
        contentStr: String,
        commentId: Int,
        gameName: String,
        gameId: String,
    ) {
        // A blank comment hides the view. This method does not set contentText's text.
        contentText.isVisible = !AppUtils.isBlank(contentStr)
    }
}
