/*
 * Binds game comment rows for a paged list. Each bind resets the row, shows member title badges
 * and a picture grid, colours the like icon and count from the item's praise state, and parses the
 * comment HTML in a coroutine on the supplied scope. That parse job is stored on the row's root
 * view tag so the next bind of the same recycled row can cancel it. Row clicks arrive as numeric
 * action types through an ItemActionListener. Likes are handed to the ReplyActionListener
 * registered with setListener, and other actions report analytics, open screens or post EventBus
 * messages.
 */
package com.dalsalor.yiyuan.main.game.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import com.dalsalor.common.utils.GGSMD
import com.dalsalor.yiyuan.base.MVVMBaseQuickAdapter
import com.dalsalor.yiyuan.base.MVVMBaseViewHolder
import com.dalsalor.yiyuan.bean.details.GameCommentBean
import com.dalsalor.yiyuan.custom.UserTitleRecycleView
import com.dalsalor.yiyuan.databinding.ItemGameinfoCommentBinding
import com.dalsalor.yiyuan.databinding.LayoutNinePalaceGridPictureBinding
import com.dalsalor.yiyuan.main.community.adapter.viewholder.BaseCommunityPicLogic
import com.dalsalor.yiyuan.main.download.tracker.key.TrackData
import com.dalsalor.yiyuan.main.game.activity.MessageReplayActivity
import com.dalsalor.yiyuan.main.game.help.CommentParseHelper
import com.dalsalor.yiyuan.main.game.help.HtmlImageTrimmer
import com.dalsalor.yiyuan.main.personal.activity.PersonalCenterActivity
import com.dalsalor.yiyuan.utils.DimensionUtils
import com.chad.library.adapter.base.module.LoadMoreModule
import com.norteria.kapaiougdt00.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.simple.eventbus.EventBus
import app.callback2.ItemActionListener
import app.callback2.ReplyActionListener
import y3.LinkClickableSpan

/**
 * gameId and gameName are mutable and are read when a click happens, not when the row is bound, so
 * changing them affects later clicks on rows already shown.
 */
class GameCommentAdapter(
    private val sActivity: ComponentActivity,
    data: ArrayList<GameCommentBean.Data.DataPage.Result>,
    private var commentType: Int,
    var gameId: Int,
    var gameName: String,
    private val scope: LifecycleCoroutineScope
) : MVVMBaseQuickAdapter<GameCommentBean.Data.DataPage.Result, MVVMBaseViewHolder<ItemGameinfoCommentBinding>>(
    data
), LoadMoreModule, BaseCommunityPicLogic {

    /**
     * Stays null until setListener is called; until then, action type 3 does nothing.
     */
    private var listener: ReplyActionListener? = null

    fun setListener(listener: ReplyActionListener) {
        this.listener = listener
    }

    @SuppressLint("SetTextI18n")
    override fun bindItem(
        holder: MVVMBaseViewHolder<ItemGameinfoCommentBinding>,
        item: GameCommentBean.Data.DataPage.Result
    ) {
        // Rows are recycled, so the owner-action state is reset on every bind instead of being
        // carried over from a previous item.
        holder.mBinding.showOwnerAction = false

        // Badges appear only for a non-null, non-empty identity list; otherwise the list is set to
        // GONE so a recycled row does not keep the previous user's badges.
        if (item.memberIdentityList != null && item.memberIdentityList.isNotEmpty()) {
            holder.mBinding.titleList.visibility = View.VISIBLE
            holder.mBinding.titleList.setData(item.memberIdentityList)
            // The tracking data uses the adapter's simple class name for both fields, and the
            // detail params carry the comment author's userid as a string.
            holder.mBinding.titleList.setupListener(
                sActivity,
                1,
                5,
                TrackData.create(
                    GameCommentAdapter::class.java.simpleName,
                    GameCommentAdapter::class.java.simpleName
                ),
                UserTitleRecycleView.MemberTitleDetailParams(
                    memberId = item.userid.toString()
                )
            )
        } else {
            holder.mBinding.titleList.visibility = View.GONE
        }

        DimensionUtils.getScreenWidth(context)
        DimensionUtils.dpToPx(context, 28)
        val pictures = item.picList
        // An empty picList string returns early inside loadPictures, so the grid is not rebound
        // for that item.
        loadPictures(pictures, holder.mBinding.includeImgList)

        holder.mBinding.hideReply = true
        holder.mBinding.item = item

        // 等待文本排版完成后再判断是否超过5行
        GlobalScope.launch(Dispatchers.Main) {
            delay(300)
            holder.mBinding.publicFlag =
                holder.mBinding.contentText.lineCount > 5
        }

        // The icon and the count colour both follow praiseSelf: the app accent colour when the
        // user liked the comment, and the fixed dark colour otherwise.
        if (item.praiseSelf) {
            holder.mBinding.ivAgree.setImageResource(R.drawable.game_info_comment_like_icon_sel)
        } else {
            holder.mBinding.ivAgree.setImageResource(R.drawable.game_info_comment_like_icon_nor)
        }
        holder.mBinding.tvAgreeNum.setTextColor(
            if (item.praiseSelf) {
                ContextCompat.getColor(
                    context,
                    com.norteria.webgame.R.color.appColor
                )
            } else {
                ContextCompat.getColor(context, R.color.color_FF17171A)
            }
        )
        // 取消该条目上一次的解析任务
        (holder.mBinding.root.getTag(R.id.last_job) as? Job)?.cancel()
        // The images are trimmed from the raw comment first, the result is parsed using item.os,
        // and extra newlines are removed last.
        val job = scope.launch {
            holder.mBinding.contentText.text = HtmlImageTrimmer.trimNewlines(
                CommentParseHelper.parseComment(
                    HtmlImageTrimmer.removeRedundantImages(item.comment, item.os),
                    item.os
                )
            )
        }

        // Saving the job here is what lets the cancel above find it on the next bind.
        holder.mBinding.root.setTag(R.id.last_job, job)

        // The listener captures this holder and item. Type 1 expands the text, 2 opens the reply
        // screen, 3 forwards a like, 4 posts a comment event, and 5 or 6 open the author's
        // profile.
        holder.mBinding.actionListener = object : ItemActionListener {
            override fun onClick(actionType: Int) {
                when (actionType) {
                    1 -> {
                        GGSMD.reportReadMoreCommentClick(
                            gameId.toString(),
                            gameName,
                            "1"
                        )
                        // Expanding clears the flag and lifts the line limit, so the full text
                        // stays visible until the row is bound again.
                        holder.mBinding.publicFlag = false
                        holder.mBinding.contentText.maxLines = Int.MAX_VALUE
                    }
                    2 -> { // 点击打开回复界面
                        GGSMD.reportReadCommentClick(
                            gameId.toString(),
                            gameName,
                            "1"
                        )
                        GGSMD.reportCommentDetailView(
                            gameId.toString(),
                            gameName,
                            item.commentId
                        )
                        MessageReplayActivity.startGame(
                            context,
                            item.commentId,
                            gameName,
                            1,
                            gameId.toString(),
                            true
                        )
                    }

                    3 -> {
                        // The position is read when the click happens, so it reflects any moves in
                        // the list since the row was bound.
                        listener?.onAction(
                            holder.adapterPosition,
                            holder.mBinding.tvAgreeNum,
                            holder.mBinding.ivAgree
                        )
                    }

                    4 -> {
                        EventBus.getDefault().post("", "to_game_comment")
                    }

                    5, 6 -> {
                        // 进入用户主页
                        PersonalCenterActivity.start(context, item.openid)
                        // The author counts as authenticated whenever authType is any value other
                        // than 0.
                        GGSMD.trackDetailCommentUserClick(
                            item.commentId,
                            gameId,
                            gameName,
                            item.openid,
                            item.nickname,
                            item.authType != 0,
                            item.showFrameImg()
                        )
                    }
                }
                // This runs after every action type, including unmatched ones.
                EventBus.getDefault().post("", "close_game_select_type")
            }
        }

        // Tapping any span expands the comment. The text is parsed again in the activity's
        // lifecycleScope, and this job is not stored under last_job, so a later bind does not
        // cancel it.
        holder.mBinding.contentText.setOnAllSpanClickListener(object : LinkClickableSpan.ClickListener {
            override fun onClick(v: View?) {
                holder.mBinding.contentText.setMaxLine(Int.MAX_VALUE)
                sActivity.lifecycleScope.launch {
                    holder.mBinding.contentText.text = HtmlImageTrimmer
                        .trimNewlines(
                            CommentParseHelper.parseComment(
                                HtmlImageTrimmer
                                    .removeRedundantImages(item.comment, item.os),
                                item.os
                            )
                        )
                }

                GGSMD.reportReadMoreCommentClick(
                    gameId.toString(),
                    gameName,
                    "1"
                )

                holder.mBinding.publicFlag = false
            }
        })
    }

    /**
     * The string is split on commas, so "a.jpg,b.jpg" gives two entries. A 28 dp value converted
     * to pixels and a 0 are passed along with the list to the shared grid logic.
     */
    private fun loadPictures(pictures: String, binding: LayoutNinePalaceGridPictureBinding) {
        if (pictures.isEmpty()) {
            return
        }
        val parts = pictures.split(",")
        val pictureList = ArrayList<String>()
        pictureList.addAll(parts)
        bindNormalPictures(context, pictureList, DimensionUtils.dpToPx(context, 28), 0, null, binding)
    }

    /**
     * attachToRoot is false because the RecyclerView adds the item view to the parent itself.
     */
    override fun inflateBinding(parent: ViewGroup): ViewBinding =
        ItemGameinfoCommentBinding.inflate(LayoutInflater.from(context), parent, false)

}
