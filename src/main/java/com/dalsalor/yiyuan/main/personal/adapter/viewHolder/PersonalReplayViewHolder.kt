/*
 * Binds one reply row in the personal reply list: the reply text, which can carry a colored "reply
 * nickname:" prefix, the quoted original content, a picture grid and the click navigation. A click
 * on the whole row calls navigateToSource with jumpToMainPage true. A click on the quoted text
 * goes through ThrottledClickListener and passes false, so no comment jump info and no articleId
 * are forwarded. navigateToSource picks the screen from relaType and then reports the click,
 * tagged with the host activity's self string.
 */
package com.dalsalor.yiyuan.main.personal.adapter.viewHolder

import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.Checkable

import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView

import com.dalsalor.common.utils.GGSMD
import com.dalsalor.yiyuan.app.BTApp
import com.dalsalor.yiyuan.base.getLastClickTime
import com.dalsalor.yiyuan.base.setLastClickTime
import com.dalsalor.yiyuan.bean.community.CommentJumpInfo
import com.dalsalor.yiyuan.bean.personal.PersonalReplayBean
import com.dalsalor.yiyuan.databinding.ItemPersonalReplayLayoutBinding
import com.dalsalor.yiyuan.main.chat.model.emoji.EmojiReplaceUtil
import com.dalsalor.yiyuan.main.community.activity.CommunityDetailActivity
import com.dalsalor.yiyuan.main.community.adapter.viewholder.BaseCommunityPicLogic
import com.dalsalor.yiyuan.main.download.tracker.key.TrackData
import com.dalsalor.yiyuan.main.game.activity.MessageReplayActivity
import com.dalsalor.yiyuan.main.personal.activity.PersonalCenterActivity
import com.dalsalor.yiyuan.utils.AppUtils
import com.dalsalor.yiyuan.utils.DimensionUtils
import com.dalsalor.yiyuan.utils.StringUtils

/**
 * bindPictures calls bindNormalPictures, which comes from BaseCommunityPicLogic.
 */
class PersonalReplayViewHolder(val binding: ItemPersonalReplayLayoutBinding) : RecyclerView.ViewHolder(binding.root),
    BaseCommunityPicLogic {

    private val columnCount = 3

    /**
     * Both click listeners are set again on every bind, so a recycled holder navigates with the
     * bean it currently shows.
     */
    fun bindData(replyBean: PersonalReplayBean, isMore: Boolean) {
        binding.bean = replyBean
        bindContent(binding, replyBean)
        bindPictures(binding, replyBean)
        binding.rootLayout.setOnClickListener {
            navigateToSource(replyBean)
        }
        // A new throttled listener is made on each bind, with an 800 ms gap between accepted
        // clicks.
        binding.replayText.setOnClickListener(ThrottledClickListener(binding.replayText, 800L, this, replyBean))
        // the gap below the item is hidden when isMore is true
        binding.viewItemGap.isVisible = !isMore
    }

    // Ignores clicks that come within intervalMs of the previous one; Checkable views always pass.
    private class ThrottledClickListener(
        private val targetView: View,
        private val intervalMs: Long,
        private val holder: PersonalReplayViewHolder,
        private val bean: PersonalReplayBean,
    ) : View.OnClickListener {
        /**
         * The last click time is read and written through the target view's
         * getLastClickTime/setLastClickTime. Because of this, throttling still holds after a
         * rebind replaces the listener.
         */
        override fun onClick(v: View) {
            val now = System.currentTimeMillis()
            // The elapsed time must be strictly greater than the interval. With an interval of
            // 800, a click 500 ms after the last one is dropped, one exactly 800 ms after is
            // dropped too, and one 900 ms after passes.
            if (now - targetView.getLastClickTime() > intervalMs || targetView is Checkable) {
                targetView.setLastClickTime(now)
                holder.navigateToSource(bean, false)
            }
        }
    }

    /**
     * A blank content hides the text. Otherwise it shows plain emoji text when there is no
     * replyNickname, or the three-colored reply form when there is one.
     */
    private fun bindContent(binding: ItemPersonalReplayLayoutBinding, bean: PersonalReplayBean) {
        if (AppUtils.isBlank(bean.content)) {
            binding.contentText.isVisible = false
        } else {
            binding.contentText.isVisible = true
            if (AppUtils.isBlank(bean.replyNickname)) {
                bindContentText(binding, bean)
            } else {
                val colorSpan = ForegroundColorSpan(
                    ContextCompat.getColor(
                        binding.root.context,
                        com.norteria.webgame.R.color.appColor,
                    ),
                )
                val blackForegroundColorSpan = ForegroundColorSpan(
                    ContextCompat.getColor(
                        binding.root.context,
                        com.norteria.kapaiougdt00.R.color.color_FF333333,
                    ),
                )
                // The reply label comes from the application context. Only its length is used to
                // place the spans.
                val textReply = BTApp.getContext().getString(com.norteria.kapaiougdt00.R.string.string_replay)
                val userNickName = "${bean.replyNickname}:"
                val content = EmojiReplaceUtil.applyEmojiDrawables(binding.root.context,
                    SpannableString(bean.content),
                )
                // This is the end offset of the colored nickname. For example, with a 2-char label
                // and the nickname "Tom:", the value is 6.
                val closeAndOpen = textReply.length + userNickName.length
                // If emoji conversion returns null, nothing is assigned to contentText here.
                if (content != null) {
                    // The string template keeps only content's plain text, so the emoji are
                    // handled again by spanEmojiTags on the built text.
                    val reply = "$textReply$userNickName$content"
                    val builder = SpannableStringBuilder()
                    builder.append(reply)
                    // This equals the length of reply. In the example above, a 5-char content
                    // gives 11.
                    val allLength = content.length + closeAndOpen
                    builder.setSpan(blackForegroundColorSpan, 0, textReply.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    // Only the nickname and its colon take the app color. In the example, that is
                    // the range 2 to 6.
                    builder.setSpan(colorSpan, textReply.length, closeAndOpen, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    builder.setSpan(blackForegroundColorSpan, closeAndOpen, allLength, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    binding.contentText.text = EmojiReplaceUtil.spanEmojiTags(builder)
                }
            }
        }
        // An empty byContent hides the quoted text. Otherwise the quoted text is shown with its
        // emoji applied.
        if (StringUtils.isNotEmpty(bean.byContent)) {
            binding.replayText.isVisible = true
            val byContent = EmojiReplaceUtil.applyEmojiDrawables(binding.root.context,
                SpannableString(bean.byContent),
            )
            binding.replayText.text = byContent
        } else {
            binding.replayText.isVisible = false
        }
    }

    private fun bindPictures(binding: ItemPersonalReplayLayoutBinding, bean: PersonalReplayBean) {
        // The 78 dp size is turned into pixels for the grid cells.
        val size = DimensionUtils.dpToPx(binding.root.context, 78)
        val picList = parsePicList(bean.picList)
        bindNormalPictures(binding.root.context, picList, size, bean.publishType, null, binding.ninePalaceGrid)
    }

    /**
     * A blank input returns an empty list. Otherwise the string is split on commas without
     * trimming, so "a,b" gives [a, b] and "a," gives [a, ""].
     */
    private fun parsePicList(picListString: String): ArrayList<String> {
        val picList = arrayListOf<String>()
        if (AppUtils.isBlank(picListString)) {
            return picList
        }
        picList.addAll(picListString.split(","))
        return picList
    }

    private fun bindContentText(binding: ItemPersonalReplayLayoutBinding, bean: PersonalReplayBean) {
        binding.contentText.text = EmojiReplaceUtil.applyEmojiDrawables(binding.root.context,
            SpannableString(bean.content),
        )
    }

    /**
     * Returns "" unless the host is a PersonalCenterActivity whose selfString() is not null.
     */
    private fun getSelfString(): String {
        var s = ""
        (binding.root.context as? PersonalCenterActivity)?.selfString()?.let {
            s = it
        }
        return s
    }

    /**
     * withId is applied to the content and then to the articleId as text, on top of the default
     * track data.
     */
    private fun buildTrackData(data: PersonalReplayBean) = TrackData.create().withDefaults()
            .withId(data.content)
            .withId(data.articleId.toString())

    /**
     * @param jumpToMainPage 點擊外層時為true
     * 若是false 則是點了 评论远端结构框里面的內容
     * */
    private fun navigateToSource(bean: PersonalReplayBean, jumpToMainPage: Boolean = true) {
        // relaType 0, 1 and 2 each open a screen. Any other value opens nothing, but the report at
        // the end still runs.
        when (bean.relaType) {
            0 -> {//帖子
                val jumpUrl = AppUtils.appendCommunityParams(
                    bean.communityUrl,
                    bean.relaCommentid,
                    bean.gameId,
                    bean.circleId,
                    bean.circleTid,
                )
                val trackData = buildTrackData(bean)
                // The flag is stored as 1 or 0. When there is a second comment, the jump info is
                // built from replyCommentid and articleId; otherwise it is built from articleId, 0
                // and the flag.
                val hasSecondComment = if (bean.hasSecondComment()) 1 else 0
                val jumpInfo = if (bean.hasSecondComment()) CommentJumpInfo(
                    bean.replyCommentid,
                    bean.articleId,
                    hasSecondComment,
                ) else CommentJumpInfo(bean.articleId, 0, hasSecondComment)
                // The jump info is sent only for row clicks. A quoted-text click passes null.
                CommunityDetailActivity.openFromUrl(
                    binding.root.context,
                    jumpUrl,
                    trackData,
                    if (jumpToMainPage) jumpInfo else null,
                )
            }
            1 -> {
                // Branches 1 and 2 differ only in the fourth argument, 1 here and 0 below. A
                // quoted-text click passes 0 in place of articleId.
                MessageReplayActivity.startGame(
                    binding.root.context,
                    bean.relaCommentid.toInt(),
                    bean.gameName,
                    1,
                    bean.gameId,
                    true,
                    if (jumpToMainPage) bean.articleId else 0,
                )
            }
            2 -> {
                MessageReplayActivity.startGame(
                    binding.root.context,
                    bean.relaCommentid.toInt(),
                    bean.gameName,
                    0,
                    bean.gameId,
                    true,
                    if (jumpToMainPage) bean.articleId else 0,
                )
            }
        }
        // Runs after every branch, including when relaType matches none of them.
        GGSMD.reportReplyEnterCardClick(bean.articleId.toString(), getSelfString())
    }
}
