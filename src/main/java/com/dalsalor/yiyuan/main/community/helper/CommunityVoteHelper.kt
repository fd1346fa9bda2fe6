/*
 * Fills a post's vote block from a VoteInfoBean and wires its button: status 0 is an open vote, 1
 * a vote the user has cast, and any other status an ended one. A button tap runs vote or
 * cancelVote of NimVoteHelper in the lifecycleScope of the activity behind the context. On
 * success, bindVoteContent calls itself with the returned bean on the same views and callback, so
 * the block redraws in place. bindVote is the short form, whose callback reacts only to results.
 */
package com.dalsalor.yiyuan.main.community.helper

import android.content.Context
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.launch
import app.util3.ToastUtil
import com.dalsalor.yiyuan.bean.base.BaseDataModel
import com.dalsalor.yiyuan.bean.chart.share.VoteInfoBean
import com.dalsalor.yiyuan.databinding.LayoutVoteContentBinding
import com.dalsalor.yiyuan.main.chat.adapter.VoteInfoAdapter
import com.dalsalor.yiyuan.main.chat.helper.NimVoteHelper
import com.dalsalor.yiyuan.utils.DateUtils
import com.dalsalor.yiyuan.utils.extension.ContextExt
import com.dalsalor.yiyuan.utils.extension.ResExpFun
import com.norteria.kapaiougdt00.R

/**
 * 社区帖子投票区绑定：标题、截止时间或参与人数、选项列表和投票/取消投票按钮
 */
object CommunityVoteHelper {

    /**
     * Binds the vote block; after a successful vote or cancel, onVoted (when given) runs so the
     * owner can reload the post.
     */
    fun bindVote(context: Context, voteView: LayoutVoteContentBinding, voteInfo: VoteInfoBean?, onVoted: (() -> Unit)?) {
        // Only onVoteResult is overridden, so onVoted runs after each successful vote or cancel,
        // before the block is rebound with the new data; every other event is dropped.
        bindVoteContent(context, voteView, voteInfo, object : CommunityDetailVoteCallback() {
            override fun onVoteResult(result: BaseDataModel<VoteInfoBean>) {
                onVoted?.invoke()
            }
        })
    }

    /**
     * Binds the vote block and reports its events to callback. A null voteInfo hides the block.
     */
    fun bindVoteContent(
        context: Context,
        voteView: LayoutVoteContentBinding,
        voteInfo: VoteInfoBean?,
        callback: CommunityDetailVoteCallback?
    ) {
        if (voteInfo == null) {
            voteView.root.visibility = View.GONE
            return
        }
        voteView.root.visibility = View.VISIBLE
        voteView.voteTitleText.text = voteInfo.voteTitle
        // 进行中显示截止时间，其余显示参与人数
        if (voteInfo.status == 0) {
            // A deadline of 0 or less leaves the date line empty instead of printing a formatted
            // time.
            voteView.dateText.text = if (voteInfo.deadline > 0) "${DateUtils.formatYmdHm(voteInfo.deadline)}截止" else ""
        } else {
            voteView.dateText.text = "${voteInfo.voteTotal}人参与投票"
        }
        voteView.tvCommit.text = voteInfo.statusStr
        // Only status 0 gets the app-colour button; voted and ended votes both get the grey one.
        if (voteInfo.status == 0) {
            voteView.tvCommit.setTextColor(ResExpFun.getColorById(R.color.btn_content_color))
            voteView.tvCommit.background = ResExpFun.getDrawableById(R.drawable.bg_app_color)
        } else {
            voteView.tvCommit.setTextColor(ResExpFun.getColorById(R.color.color_FF8A8A8F))
            voteView.tvCommit.background = ResExpFun.getDrawableById(R.drawable.shape_radius_4_f3f4f8)
        }

        // A new adapter is built on every bind, so a rebind after voting replaces the earlier
        // adapter together with its option listener.
        val adapter = VoteInfoAdapter(voteInfo, voteInfo.voteOptions, false, VoteInfoAdapter.TYPE_NORMAL) {
            callback?.onOptionSelected(it)
        }
        voteView.rvVote.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        voteView.rvVote.adapter = adapter
        // The show-more line appears only when the options outnumber VoteInfoAdapter.maxItemCount;
        // with exactly that many options it stays hidden.
        voteView.tvShowMore.visibility =
            if (voteInfo.voteOptions.size > VoteInfoAdapter.maxItemCount) View.VISIBLE else View.GONE
        voteView.tvShowMore.setOnClickListener {
            // Expanding is one-way: the line hides itself and the adapter raises its limit, and
            // nothing here collapses the list again.
            voteView.tvShowMore.visibility = View.GONE
            adapter.updateMaxItemCount()
        }
        adapter.setupItemClick(voteInfo, voteView.tvCommit)
        voteView.detailText.setOnClickListener { callback?.onArticleClick() }

        voteView.tvCommit.setOnClickListener {
            // Without an AppCompatActivity behind the context, the tap does nothing at all, not
            // even the callbacks; otherwise the requests run in that activity's lifecycle scope
            // and stop with it.
            val scope = ContextExt.findAppCompatActivity(context)?.lifecycleScope ?: return@setOnClickListener
            when (voteInfo.status) {
                0 -> {
                    // The descriptions are copied before the request, so both onVoteSubmitted
                    // calls report the same list.
                    val descriptions = adapter.getSelectedDescriptions().toMutableList()
                    // This fires before the empty check, so a tap with no option chosen still
                    // reports isVote true with an empty list before the toast.
                    callback?.onVoteSubmitted(true, descriptions)
                    val selectIds = adapter.getSelectedIds()
                    if (selectIds.isEmpty()) {
                        ToastUtil.showMessageOnApp("请选择")
                        return@setOnClickListener
                    }
                    scope.launch {
                        val result = NimVoteHelper.getInstance().vote(voteInfo.voteId, selectIds)
                        if (result.isSuccess) {
                            callback?.onVoteSubmitted(false, descriptions)
                            callback?.onVoteStateChanged(false)
                            callback?.onVoteResult(result)
                            // A null data leaves the old block on screen, although the callbacks
                            // above have already fired.
                            result.data?.let { bindVoteContent(context, voteView, it, callback) }
                        } else {
                            ToastUtil.showMessageOnApp(result.message)
                        }
                    }
                }
                // 已投票：取消投票后可重新投票
                1 -> scope.launch {
                    val result = NimVoteHelper.getInstance().cancelVote(voteInfo.voteId)
                    if (result.isSuccess) {
                        // Cancelling reports onVoteStateChanged(true) and no onVoteSubmitted,
                        // since the user may vote again.
                        callback?.onVoteStateChanged(true)
                        callback?.onVoteResult(result)
                        result.data?.let { bindVoteContent(context, voteView, it, callback) }
                    } else {
                        ToastUtil.showMessageOnApp(result.message)
                    }
                }
                else -> callback?.onArticleClick()
            }
        }
        // Reported at the end of every non-null bind, including each rebind after a vote or
        // cancel.
        callback?.onVoteExposed()
    }
}
