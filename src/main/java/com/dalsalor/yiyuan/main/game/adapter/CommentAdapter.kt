/*
 * Shows a list of game comments in a RecyclerView, followed by one extra footer row that reports
 * the loading state. The item count is always one more than the data size, and the last position
 * is the footer, so the view-type checks and the footer refresh all index it by data.size. Each
 * comment row is filled by bindComment: its pictures, user titles, like state, text, and up to two
 * reply previews. The comment text is parsed in a coroutine tied to that row's holder. Taps on the
 * row come back through a single menu callback that routes by numeric id to the listener set with
 * setActionListener, to analytics calls, or to new activities.
 */
package com.dalsalor.yiyuan.main.game.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.text.Html
import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.TextView
import androidx.activity.ComponentActivity
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.recyclerview.widget.RecyclerView
import com.dalsalor.common.utils.GGSMD
import com.dalsalor.yiyuan.bean.details.GameCommentBean
import com.dalsalor.yiyuan.custom.UserTitleRecycleView
import com.dalsalor.yiyuan.databinding.ItemGameinfoCommentBinding
import com.dalsalor.yiyuan.databinding.LayoutNinePalaceGridPictureBinding
import com.dalsalor.yiyuan.databinding.MessageLoadMoreBinding
import com.dalsalor.yiyuan.main.chat.model.emoji.EmojiReplaceUtil
import com.dalsalor.yiyuan.main.community.adapter.viewholder.BaseCommunityPicLogic
import com.dalsalor.yiyuan.main.download.tracker.key.TrackData
import com.dalsalor.yiyuan.main.game.activity.MessageReplayActivity
import com.dalsalor.yiyuan.main.game.help.CommentParseHelper
import com.dalsalor.yiyuan.main.game.help.HtmlImageTrimmer
import com.dalsalor.yiyuan.main.personal.activity.PersonalCenterActivity
import com.dalsalor.yiyuan.utils.AppLogUtil
import com.dalsalor.yiyuan.utils.DimensionUtils
import com.dalsalor.yiyuan.utils.extension.ResExpFun
import com.norteria.kapaiougdt00.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.simple.eventbus.EventBus
import app.callback2.ReplyActionListener
import app.callback2.ReplyMenuListener
import y3.LinkClickableSpan

/**
 * Keeps the caller's list by reference, so comment positions 0 to data.size - 1 map straight onto
 * adapter positions. bindPictures, used by bindImageList, is reached through the
 * BaseCommunityPicLogic type.
 */
class CommentAdapter(private val sActivity: ComponentActivity, private var data: ArrayList<GameCommentBean.Data.DataPage.Result>, val context: Context, val gameId: Int, var gameName: String?, private val scope: LifecycleCoroutineScope) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), BaseCommunityPicLogic {
    /**
     * Footer state read in onBindViewHolder: 0 hides the footer, 1 shows the failure view and 2
     * shows the end view. Any other value matches no branch, so the visibility set by an earlier
     * bind stays as it was.
     */
    private var loadState = 0
    fun setLoadState(loadState: Int) {
        this.loadState = loadState
        // The footer always sits at position data.size, so only that row is rebound. For example,
        // with 10 comments the footer is item 10.
        notifyItemChanged(data.size)
    }

    /**
     * Stays null until setActionListener is called; until then, menu ids 0 (remove) and 3 (like)
     * do nothing because of the safe calls.
     */
    private var actionListener: ReplyActionListener? = null
    fun setActionListener(listener: ReplyActionListener) {
        this.actionListener = listener
    }

    /**
     * Holds at most one running job per row, so rebinding a recycled row stops the old content
     * parse before it can write another comment's text into this view.
     */
    inner class CommentItemVH(val mBinding: ItemGameinfoCommentBinding) :
        RecyclerView.ViewHolder(mBinding.root) {
        private var job: Job? = null
        fun launchJob(block: suspend CoroutineScope.() -> Unit) {
            // The old job is cancelled first, and the new one runs on the lifecycle scope, so it
            // also stops when that lifecycle is destroyed.
            job?.cancel()
            job = scope.launch(block = block)
        }
    }

    override fun getItemCount(): Int {
        // The extra 1 is the footer row, which is present even when the list is empty.
        return data.size + 1
    }

    override fun getItemViewType(position: Int): Int {
        // View type 1 is the footer and 0 is a comment; onCreateViewHolder branches on these same
        // values.
        return if (position == data.size) 1 else 0
    }

    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        super.onViewDetachedFromWindow(holder)
    }

    /**
     * Sets the flag that reveals the owner actions. The menu callback clears it again while
     * returnFlag is set. Returning true consumes the long press, so no click fires after it.
     */
    private fun onCommentLongClick(holder: CommentItemVH, view: View): Boolean {
        holder.mBinding.showOwnerAction = true
        return true
    }

    /**
     * Builds "nickname:comment" and colors the nickname together with its colon. For nickname
     * "Ann" the text is "Ann:hi" and the span covers 0 to 4. This method never assigns view.text;
     * the styled text only reaches the view through EmojiReplaceUtil.
     */
    fun bindSingleReply(comment: String, nickname: String, view: TextView) {
        val contentStr = "$nickname:$comment"
        val spannableString = SpannableString(contentStr)
        //ForegroundColorSpan 为文字前景色，BackgroundColorSpan为文字背景色
        val pinkSpan =
            ForegroundColorSpan(ContextCompat.getColor(context, com.norteria.webgame.R.color.appColor))
        spannableString.setSpan(pinkSpan, 0, nickname.length + 1, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
        EmojiReplaceUtil.replaceEmojiInView(view, spannableString)
    }

    /**
     * Renders "A回复@B:comment" as HTML, with both names in the app color. The HTML result is then
     * wrapped again so that emoji replacement runs over the already-styled text.
     */
    fun bindNestedReply(replyNickname: String?, comment: String, nickname: String?, view: TextView) {
        view.text = Html.fromHtml("<font color='${ResExpFun.getColorById(com.norteria.webgame.R.color.appColor)}'>$nickname</font>回复<font color='${ResExpFun.getColorById(com.norteria.webgame.R.color.appColor)}'>@$replyNickname:</font>$comment")
        EmojiReplaceUtil.replaceEmojiInView(view, SpannableString(view.text))
    }

    /**
     * Splits a comma-separated picture list. Kotlin's split returns one element even for an input
     * with no comma, so "a.jpg" gives a single-entry list. The two flags are passed on unchanged,
     * with a 28dp spacing converted to pixels.
     */
    fun bindImageList(picList: String, binding: LayoutNinePalaceGridPictureBinding, flag: Boolean, b: Boolean) {
        val split = picList.split(",")
        val list = ArrayList<String>()
        list.addAll(split)
        AppLogUtil.logVerbose("Size", "----- ${list.size} $picList $flag $b")
        bindPictures(context, list, DimensionUtils.dpToPx(context, 28), 1, null, binding, flag, b)
    }

    @SuppressLint("SetTextI18n")
    fun bindComment(holder: CommentItemVH, result: GameCommentBean.Data.DataPage.Result) {
        // 绑定图片列表
        bindImageList(result.picList, holder.mBinding.includeImgList, false, false)

        val titleList = result.memberIdentityList
        // The title row is shown only for a non-empty identity list, and its detail listener is
        // keyed by the commenter's user id.
        if (titleList != null && titleList.size > 0) {
            holder.mBinding.titleList.visibility = View.VISIBLE
            holder.mBinding.titleList.setData(result.memberIdentityList)
            holder.mBinding.titleList.setupListener(
                sActivity,
                1,
                6,
                TrackData.create(CommentAdapter::class.java.simpleName, CommentAdapter::class.java.simpleName),
                UserTitleRecycleView.MemberTitleDetailParams(result.userid.toString())
            )

        } else {
            holder.mBinding.titleList.visibility = View.GONE
        }

        // The like icon and the like-count color both follow praiseSelf, so the two always agree
        // when the row is bound.
        if (result.praiseSelf) {
            holder.mBinding.ivAgree.setImageResource(R.drawable.game_info_comment_like_icon_sel)
        } else {
            holder.mBinding.ivAgree.setImageResource(R.drawable.game_info_comment_like_icon_nor)
        }

        // 点赞数文字颜色
        holder.mBinding.tvAgreeNum.setTextColor(if (result.praiseSelf) ContextCompat.getColor(
            context,
            com.norteria.webgame.R.color.appColor
        ) else ContextCompat.getColor(context, R.color.color_FF17171A))

        // 长按弹出菜单
        holder.mBinding.contentLayout.setOnLongClickListener { onCommentLongClick(holder, it) }

        // 头像点击
        holder.mBinding.avatarView.setOnClickListener { openPersonalCenter(result) }
        // 跳转到用户中心页面
        holder.mBinding.reportText.setOnClickListener { openPersonalCenter(result) }

        // 绑定评论内容
        holder.launchJob {
            // The images are trimmed first, using the post's os value, and then the comment is
            // parsed. The cast needs parseComment to return a Spannable, or the job fails with a
            // ClassCastException.
            var content = result.comment
            content = HtmlImageTrimmer.removeRedundantImages(content, result.os)
            val spannableString =
                CommentParseHelper.parseComment(content, result.os) as Spannable
            holder.mBinding.contentText.text =
                HtmlImageTrimmer.trimNewlines(spannableString)
        }
        // The row's data is assigned straight away, while the content text arrives later from the
        // job above.
        holder.mBinding.result = result

        // 显示多于5行时的“查看更多”
        GlobalScope.launch(Dispatchers.Main) {
            // The delay gives the TextView time to lay out the new text before lineCount is read.
            // Before layout, lineCount is 0, so the "see more" flag would stay false.
            delay(300)
            holder.mBinding.publicFlag = holder.mBinding.contentText.lineCount > 5
        }
        // The label is shown only when there are more replies than the two previews. For example,
        // replyNum 5 shows the label, with the text "共5条回复>".
        holder.mBinding.showLabel = result.replyNum.toInt() > 2
        holder.mBinding.dateText.text = "共" + result.replyNum + "条回复>"

        // 有回复，更新. 绑定回复
        if (result.replyList.size >= 1) {
            // replyType 1 is a plain reply and 2 is a reply to another user. Any other type leaves
            // tvReplay1's text as it was.
            if (result.replyList[0].replyType == 1) {
                bindSingleReply(result.replyList[0].comment, result.replyList[0].nickname, holder.mBinding.tvReplay1)
            } else if (result.replyList[0].replyType == 2) {
                bindNestedReply(result.replyList[0].replyNickname, result.replyList[0].comment, result.replyList[0].nickname, holder.mBinding.tvReplay1)
            }
            val listStr = result.replyList[0].picList
            val gridPictureBinding = holder.mBinding.includeImgList1
            bindImageList(listStr, gridPictureBinding, true, false)
        }

        // 有回复，更新. 绑定回复
        if (result.replyList.size == 2) {
            if (result.replyList[1].replyType == 1) {
                bindSingleReply(result.replyList[1].comment, result.replyList[1].nickname, holder.mBinding.tvReplay2)
            } else if (result.replyList[1].replyType == 2) {
                bindNestedReply(result.replyList[1].replyNickname, result.replyList[1].comment, result.replyList[1].nickname, holder.mBinding.tvReplay2)
            }
            val listStr = result.replyList[1].picList
            val gridPictureBinding = holder.mBinding.includeImgList2
            bindImageList(listStr, gridPictureBinding, result.replyList[1].replyType == 1, result.replyList[1].replyType != 1)
        } else {
            bindImageList("", holder.mBinding.includeImgList2, false, true)
        }

        // 菜单操作
        holder.mBinding.actionCallback = object : ReplyMenuListener {
            override fun onClick(id: Int) {
                // While returnFlag is set, only id 0 (delete) is acted on. Every other id just
                // clears showOwnerAction, which the long-press handler had set.
                if (holder.mBinding.returnFlag) {
                    if (id != 0) {
                        holder.mBinding.showOwnerAction = false
                        return
                    }
                }
                when (id) {
                    0 -> {
                        // Analytics is sent only when gameName is non-null, but the removal
                        // request below is sent either way.
                        gameName?.let {
                            GGSMD.trackDeleteReplyClick(
                                gameId.toString(),
                                gameName,
                                result.commentId
                            )
                        }

                        // The position is read when the click happens, so it reflects any moves
                        // made since the row was bound.
                        actionListener?.onRemove(holder.adapterPosition)
                    }
                    1 -> {
                        gameName?.let {
                            GGSMD.reportReadMoreCommentClick(
                                gameId.toString(), gameName,
                                "3"
                            )
                        }

                        // Expands the text in place: it hides the "see more" marker and removes
                        // the line cap.
                        holder.mBinding.publicFlag = false
                        holder.mBinding.contentText.maxLines = Int.MAX_VALUE
                    }
                    2 -> {
                        gameName?.let {
                            GGSMD.reportReadCommentClick(
                                gameId.toString(),
                                gameName,
                                "3"
                            )

                            GGSMD.reportCommentDetailView(
                                gameId.toString(), gameName,
                                result.commentId
                            )
                        }
                        MessageReplayActivity.startGame(
                            context,
                            result.commentId,
                            gameName,
                            1,
                            gameId.toString(),
                            true
                        )
                    }
                    3 -> {
                        // Hands over the count and icon views so the listener can update the like
                        // state directly.
                        actionListener?.onAction(holder.adapterPosition, holder.mBinding.tvAgreeNum, holder.mBinding.ivAgree)
                    }
                    5, 6 -> {
                        // Ids 5 and 6 both open the commenter's profile and then report the click
                        // with the author's auth and frame status.
                        openPersonalCenter(result)
                        GGSMD.reportDetailsCommentUserClick(
                            result.commentId, gameId, gameName,
                            result.openid, result.nickname, result.authType != 0, result.showFrameImg())
                    }
                }
                // This event is posted after every id, known or unknown, except when the
                // returnFlag branch returned early.
                EventBus.getDefault().post("", "close_game_select_type")
            }
        }

        // 点击内容展开全文
        holder.mBinding.contentText.setOnAllSpanClickListener(object : LinkClickableSpan.ClickListener {
            override fun onClick(view: View?) {
                holder.mBinding.contentText.setMaxLine(Int.MAX_VALUE)
                holder.launchJob {
                    var content = result.comment
                    content = HtmlImageTrimmer.removeRedundantImages(content, result.os)
                    val spannableString =
                        CommentParseHelper.parseComment(content, result.os) as Spannable
                    holder.mBinding.contentText.text =
                        HtmlImageTrimmer.trimNewlines(spannableString)
                }
                gameName?.let {
                    GGSMD.reportReadMoreCommentClick(
                        gameId.toString(), gameName,
                        "3"
                    )
                }
                holder.mBinding.publicFlag = false
            }
        })
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Any view type other than 0 gets the loading footer holder.
        val holder = if (viewType == 0) {
            val binding = ItemGameinfoCommentBinding.inflate(LayoutInflater.from(context), parent, false)
            CommentItemVH(binding)
        } else {
            val binding = MessageLoadMoreBinding.inflate(LayoutInflater.from(context), parent, false)
            LoadingItemVH(binding)
        }
        return holder
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is CommentItemVH) {
            bindComment(holder, data[position])
        } else if (holder is LoadingItemVH) {
            // The loading animation is attached again each time the footer is bound, whatever the
            // current loadState.
            val animation = AnimationUtils.loadAnimation(context, R.anim.loading_anim)
            holder.mBinding.rootContainer.animation = animation
            // In state 0 the footer is made INVISIBLE rather than GONE, so it still takes up its
            // space in the layout.
            when (loadState) {
                0 -> {
                    holder.mBinding.rootContainer.visibility = View.INVISIBLE
                }
                1 -> {
                    holder.mBinding.rootContainer.visibility = View.VISIBLE
                    holder.mBinding.loadFailView.visibility = View.VISIBLE
                    holder.mBinding.loadEndView.visibility = View.INVISIBLE
                }
                2 -> {
                    holder.mBinding.rootContainer.visibility = View.VISIBLE
                    holder.mBinding.loadFailView.visibility = View.INVISIBLE
                    holder.mBinding.loadEndView.visibility = View.VISIBLE
                }
            }
        }
    }

    /**
     * Plain holder for the footer; all of its state is set in onBindViewHolder.
     */
    class LoadingItemVH(val mBinding: MessageLoadMoreBinding) : RecyclerView.ViewHolder(mBinding.root)

    companion object

    /**
     * Profiles are opened by the commenter's openid, both from avatar and report-text taps and
     * from menu ids 5 and 6.
     */
    private fun openPersonalCenter(result: GameCommentBean.Data.DataPage.Result){
        PersonalCenterActivity.start(context, result.openid)
    }
}
