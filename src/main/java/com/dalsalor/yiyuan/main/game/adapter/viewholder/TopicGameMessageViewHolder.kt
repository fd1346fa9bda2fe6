/*
 * Binds one topic comment row in a RecyclerView: author tags, emoji-rendered text, like state, an
 * image strip, and previews of up to two replies. setData fills the data-binding variables and
 * hands the text, reply and image work to the private helpers below. It also installs one
 * ItemClickListener that routes taps by flag to the host's CommentActionListener or to other
 * activities. The binding's `poster` flag is shared state: the long-press handler sets it, and the
 * action listener reads and clears it.
 */
package com.dalsalor.yiyuan.main.game.adapter.viewholder

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.text.Html
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import callback.ItemClickListener
import com.dalsalor.yiyuan.bean.details.TopicCommentBean
import com.dalsalor.yiyuan.custom.UserTitleRecycleView
import com.dalsalor.yiyuan.databinding.GameInfoCommentImgBinding
import com.dalsalor.yiyuan.databinding.LayoutTopicCommentReplayBinding
import com.dalsalor.yiyuan.main.chat.model.emoji.EmojiReplaceUtil
import com.dalsalor.yiyuan.main.download.tracker.key.TrackData
import com.dalsalor.yiyuan.main.game.activity.ImageReaderActivity
import com.dalsalor.yiyuan.main.game.activity.MessageReplayActivity
import com.dalsalor.yiyuan.main.game.adapter.GameCommentReplayAdapter
import com.dalsalor.yiyuan.main.game.adapter.GameInfoCommentImgAdapter
import com.dalsalor.yiyuan.main.game.help.CommentParseHelper
import com.dalsalor.yiyuan.main.game.help.HtmlImageTrimmer
import com.dalsalor.yiyuan.main.personal.activity.PersonalCenterActivity
import com.dalsalor.yiyuan.utils.DimensionUtils
import com.dalsalor.yiyuan.utils.extension.DimensionExt
import com.dalsalor.yiyuan.utils.extension.ResExpFun
import com.dalsalor.yiyuan.utils.extension.addItemDecorationCallbacks
import com.bumptech.glide.Glide
import com.norteria.webgame.R
import kotlinx.coroutines.launch
import org.apache.commons.lang.StringUtils
import y3.LinkClickableSpan

/**
 * Holds a single LayoutTopicCommentReplayBinding for its whole life, so every setData call must
 * overwrite whatever the previous item left on it.
 */
class TopicGameMessageViewHolder(
    var mBinding: LayoutTopicCommentReplayBinding,
    private val lifecycleCoroutineScope: LifecycleCoroutineScope
) : RecyclerView.ViewHolder(
    mBinding.root
) {


    /**
     * The widths passed to the image grids are the screen width minus fixed dp margins. For
     * example, on a 1080px-wide screen where 66dp converts to 198px, main-comment images get
     * 882px.
     */
    @SuppressLint("SetTextI18n")
    fun setData(
        item: TopicCommentBean.DataPage.Result,
        activity: Activity,
        actionListener: CommentActionListener?,
        position: Int,
        subjectId: String
    ) {
        val binding = mBinding
        // Reset on each bind so that a long-press flag left by the previously bound item cannot
        // swallow the first tap on this one.
        binding.poster = false
        binding.comment = item
        val contentMaxWidth = DimensionUtils.getScreenWidth(activity) - DimensionUtils.dpToPx(activity, 66)

        bindCommentImages(activity, item.picList, binding.includeImgList, contentMaxWidth)

        // 设置用户标签
        if (item.memberIdentityList != null && item.memberIdentityList.size > 0) {
            // Tags are shown only for a non-null, non-empty identity list. The else branch hides
            // the view so a recycled row does not keep tags from another comment.
            binding.userTitleList.visibility = View.VISIBLE
            binding.userTitleList.setData(item.memberIdentityList)
            binding.userTitleList.setupListener(
                activity, 1, 7, TrackData.create(
                    GameCommentReplayAdapter::class.java.simpleName, GameCommentReplayAdapter::class.java.simpleName
                ), UserTitleRecycleView.MemberTitleDetailParams(item.userid.toString())
            )
        } else {
            binding.userTitleList.visibility = View.GONE
        }


        val content = item.comment
        bindContent(content, binding.tvContent)
        // Returning true consumes the long press. Setting poster makes the next non-zero action
        // tap be ignored once (see the check in onClick below).
        binding.containerLayout.setOnLongClickListener {
            mBinding.poster = true
            true
        }
        binding.tvAgreeNum.setTextColor(
            ContextCompat.getColor(
                activity, if (item.praiseSelf) R.color.appColor else com.norteria.kapaiougdt00.R.color.color_FF17171A
            )
        )
        if (item.praiseSelf) {
            binding.ivAgree.setImageResource(com.norteria.kapaiougdt00.R.drawable.game_info_comment_like_icon_sel)
        } else {
            binding.ivAgree.setImageResource(com.norteria.kapaiougdt00.R.drawable.game_info_comment_like_icon_nor)
        }
        // Only two replies are previewed, so the "more" link appears once there are more than two.
        // For example, replyNum 5 shows the link with the text "共5条回复>".
        binding.showMoreButton = item.replyNum.toInt() > 2
        binding.deleteText.text = "共" + item.replyNum + "条回复>"
        // Tapping any span in the content lifts the line limit. The comment is then re-parsed
        // through CommentParseHelper inside the lifecycle scope, and its newlines are trimmed
        // before it replaces the current text.
        binding.tvContent.setOnAllSpanClickListener(object : LinkClickableSpan.ClickListener {
            override fun onClick(widget: View?) {
                binding.tvContent.setMaxLine(Integer.MAX_VALUE)
                lifecycleCoroutineScope.launch {
                    val htmlImageTrimmer = HtmlImageTrimmer
                    val commentText: Spannable =
                        CommentParseHelper.parseComment(item.comment, item.os) as Spannable
                    val trimmedText = htmlImageTrimmer.trimNewlines(commentText)
                    binding.tvContent.text = trimmedText
                }
            }
        })

        // Reply images sit 20dp further in than the main comment's images, so their grid is
        // narrower.
        val contentMaxWidth2 = DimensionUtils.getScreenWidth(activity) - DimensionUtils.dpToPx(activity, 86)
        // Only indices 0 and 1 are bound, into the tvReplay1 and tvReplay2 slots. Any later
        // replies are not drawn here. replyType 1 renders as "nickname:comment", and replyType 2
        // renders as "nickname回复@target:comment".
        for (i in 0 until item.replyList.size) {

            if (i == 0) {
                if (item.replyList[i].replyType == 1) {
                    bindColoredReply(
                        item.replyList[i].comment,
                        item.replyList[i].nickname,
                        binding.tvReplay1,
                        activity
                    )
                } else if (item.replyList[i].replyType == 2) {
                    bindHtmlReply(
                        item.replyList[i].replyNickname,
                        item.replyList[i].comment,
                        item.replyList[i].nickname,
                        binding.tvReplay1
                    )
                }
                bindCommentImages(activity, item.replyList[i].picList, binding.includeCommentImg1, contentMaxWidth2)
            } else if (i == 1) {
                if (item.replyList[i].replyType == 1) {

                    bindColoredReply(
                        item.replyList[i].comment,
                        item.replyList[i].nickname,
                        binding.tvReplay2,
                        activity
                    )
                } else if (item.replyList[i].replyType == 2) {
                    bindHtmlReply(
                        item.replyList[i].replyNickname,
                        item.replyList[i].comment,
                        item.replyList[i].nickname,
                        binding.tvReplay2
                    )
                }
                bindCommentImages(activity, item.replyList[i].picList, binding.includeCommentImg2, contentMaxWidth2)
            }
        }
        // Flag meanings: 0 is "more", 2 opens the reply page, 3 is like, and 4 or 5 opens the
        // author's profile.
        binding.actionListener = object : ItemClickListener {
            override fun onClick(flag: Int) {
                // A tap right after a long press only clears the flag. Flag 0 is exempt, so "more"
                // still works while poster is set.
                if (binding.poster && flag != 0) {
                    binding.poster = false
                    return
                }
                when (flag) {
                    0 -> {
                        actionListener?.onMoreClick(position)
                    }
                    2 -> {
                        MessageReplayActivity.startFromMessage(activity, item.commentId, subjectId, item.openid)
                    }
                    3 -> {
                        actionListener?.onLikeClick(position, binding.tvAgreeNum, binding.ivAgree)

                    }
                    // Both flags open the author's profile and also report a reply target to the
                    // host.
                    4, 5 -> {
                        PersonalCenterActivity.start(activity, item.openid)
                        actionListener?.onReply(item.commentId, item.openid, item.nickname)
                    }
                }
            }
        }
    }

    /**
     * Colors the nickname together with its colon. For example, nickname "Ann" and comment "hi"
     * give "Ann:hi", with the span covering 0 to 4, i.e. "Ann:". EmojiReplaceUtil then applies the
     * result to the TextView.
     */
    private fun bindColoredReply(replyComment: String, nickName: String, textView: TextView, context: Context) {
        val contentStr = "$nickName:$replyComment"
        val spannableString = SpannableString(contentStr)
        spannableString.setSpan(
            ForegroundColorSpan(ContextCompat.getColor(context, R.color.appColor)),
            0,
            nickName.length + 1,
            Spannable.SPAN_INCLUSIVE_INCLUSIVE
        )
        EmojiReplaceUtil.replaceEmojiTags(textView, spannableString, 0, 0.32f)
    }

    /**
     * Both nicknames are HTML-escaped, so characters such as '<' in a name show literally.
     * replyComment is inserted into the markup as is.
     */
    private fun bindHtmlReply(replyNickName: String, replyComment: String, nickName: String, textView: TextView) {
        textView.text = Html.fromHtml(
            "<font color='${ResExpFun.getColorHex(R.color.appColor)}'>${Html.escapeHtml(nickName)}</font>回复<font color='${
                ResExpFun.getColorHex(
                    R.color.appColor
                )
            }'>@${Html.escapeHtml(replyNickName)}:</font>$replyComment"
        )
    }

    /**
     * Sends the raw comment through emoji replacement, which writes the result into the TextView.
     */
    private fun bindContent(content: String?, contentText: TextView) {
        val spannableString = SpannableString(content)
        EmojiReplaceUtil.replaceEmojiInView(contentText, spannableString)
    }

    /**
     * picList is a comma-separated list of image addresses. An empty string hides the card. Any
     * non-empty string splits into at least one entry: one entry loads into the single ImageView,
     * and more go into a three-column grid. For example, "a,b,c,d" gives size 4, isMoreThanThree
     * true and the badge text "4".
     */
    private fun bindCommentImages(context: Context, picList: String, binding: GameInfoCommentImgBinding, contentMaxWidth: Int) {
        if (StringUtils.isEmpty(picList)) {
            binding.cardviewIvList.visibility = View.GONE
            return
        }
        val imgList = picList.split(",")
        val list: ArrayList<String> = ArrayList()
        list.addAll(imgList)
        if (list.isNotEmpty()) {
            binding.cardviewIvList.visibility = View.VISIBLE
            binding.isSingleImage = list.size == 1
            binding.isMoreThanThree = list.size > 3
            binding.text = list.size.toString()
            if (list.size > 1) {
                val adapter: GameInfoCommentImgAdapter = GameInfoCommentImgAdapter(list, contentMaxWidth)
                val spanCount: Int = 3 //列数
                val space: Int = DimensionExt.dpToPx(4)
                binding.recyclerView.layoutManager = GridLayoutManager(context, 3)
                binding.recyclerView.adapter = adapter
                // Each cell gets a left inset of space*column/3 and a bottom gap on every row but
                // the last. For example, with space 12px and 5 items, position 4 has column 1, so
                // left is 4. Its row (4/3=1) equals the last row ((5-1)/3=1), so bottom is 0.
                // Position 2 gets left 8 and bottom 12.
                binding.recyclerView.addItemDecorationCallbacks { position, itemCount, outRect ->
                    val itemPosition: Int = position
                    val column: Int = itemPosition % spanCount
                    //最后一行
                    val lastLine: Boolean

                    lastLine = ((itemCount - 1) / spanCount == itemPosition / spanCount)
                    outRect.set(
                        space * column / spanCount,
                        0,
                        0,
                        if (lastLine) 0 else space
                    )
                }
            } else {
                if (list.size > 0) {
                    Glide.with(context).load(list[0]).into(binding.imageView)
                }
                // Tapping the single image opens the reader at index 0 with the whole list.
                binding.imageView.setOnClickListener {
                    if (list.size > 0) {
                        ImageReaderActivity.startReader(context, 0, list)
                    }
                }
            }
        }
    }

    /**
     * The host implements these callbacks. onLikeClick receives the count text and icon views so
     * the host can update them in place. The position passed is the one given to setData.
     */
    interface CommentActionListener {
        fun onLikeClick(position: Int, likeCountText: TextView, likeIcon: ImageView)
        fun onReply(commentId: Int, openid: String, nickname: String)
        fun onMoreClick(position: Int)

    }

}
