/*
 * Lets the user pick a reward type, type a message, and send both as a reward to the post, to a
 * reply, or to a reply inside a floor. The base dialog's view model supplies the list of reward
 * types, which fills the switch adapter; when that list is empty, sending and typing are turned
 * off. Sending goes through the activity-scoped message view model, and its flow drives the
 * loading view and error toasts. Both click listeners keep a reference to the dialog and read its
 * binding, adapter and reply beans, so they only work after onCreateView has set dataBinding.
 */
package com.dalsalor.yiyuan.main.community.dialog

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Checkable
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import app.util3.MessageUtil
import com.dalsalor.yiyuan.R
import com.dalsalor.yiyuan.base.lastClickTime
import com.dalsalor.yiyuan.bean.community.CommunityDetailBean
import com.dalsalor.yiyuan.bean.community.CommunityDetailReplyBean
import com.dalsalor.yiyuan.bean.community.RewardTypeBean
import com.dalsalor.yiyuan.databinding.DialogCommunityRewardLayoutBinding
import com.dalsalor.yiyuan.main.community.adapter.RewardTypeSwitchAdapter
import com.dalsalor.yiyuan.main.community.helper.CommunityDetailGioHelper
import com.dalsalor.yiyuan.main.community.viewmodel.CommunityMessageViewModel
import com.dalsalor.yiyuan.main.web.WebActivity
import com.dalsalor.yiyuan.utils.extension.collectAtStarted
import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented

class CommunityRewardDialog : CommunityRewardBaseDialog() {

    companion object {
        // 防快速点击间隔
        private const val CLICK_INTERVAL = 500L
    }

    /**
     * Set in onCreateView; initView and both listeners read it afterwards.
     */
    private lateinit var dataBinding: DialogCommunityRewardLayoutBinding

    /**
     * Comes from the activity's ViewModelProvider, so every fragment of the same activity gets the
     * same instance; it is assigned in initView before any click can use it.
     */
    private lateinit var messageViewModel: CommunityMessageViewModel

    /**
     * Both reply beans are read from the base view model on each access, so a click acts on the
     * target current at that moment: both null means the post, both set means a floor reply, and
     * only the header set means a direct reply.
     */
    private val replyHeaderBean: CommunityDetailReplyBean?
        get() = viewModel.replyHeaderBean

    private val replyFloorBean: CommunityDetailReplyBean?
        get() = viewModel.replyFloorBean

    private val detailBean: CommunityDetailBean
        get() = viewModel.detailBean

    /**
     * Built lazily on first use, which is in initView.
     */
    private val switchAdapter by lazy { RewardTypeSwitchAdapter() }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        dataBinding = DialogCommunityRewardLayoutBinding.inflate(inflater, container, false)
        return dataBinding.root
    }

    override fun initView() {
        super.initView()
        messageViewModel = ViewModelProvider(requireActivity())[CommunityMessageViewModel::class.java]
        dataBinding.rvSwitch.adapter = switchAdapter
        // Both listeners use the same 500 ms interval, but each stores its last click time on its
        // own view, so a tap on one does not block the other.
        dataBinding.tvHolder.setOnClickListener(ShareClickListener(dataBinding.tvHolder, CLICK_INTERVAL, this))
        dataBinding.btnSend.setOnClickListener(RewardClickListener(dataBinding.btnSend, CLICK_INTERVAL, this))
        observerListener()
    }

    private fun observerListener() {
        // Only Success changes the view; Loading and any other state are ignored.
        viewModel.getRewardListFlow().collectAtStarted(viewLifecycleOwner) { state ->
            when (state) {
                is RequestWrapperState.Loading -> Unit
                is RequestWrapperState.Error -> MessageUtil.showMessage(state.message)
                is RequestWrapperState.Success -> loadJoypeaView(state.data)
                else -> Unit
            }
        }
        // Tracks the send requests made by RewardClickListener: Loading shows the spinner, and
        // both Success and Error hide it.
        messageViewModel.getMessageFlow().collectAtStarted(viewLifecycleOwner) { state ->
            when (state) {
                is RequestWrapperState.Loading -> showLoadingView()
                is RequestWrapperState.Success -> hideLoadingView()
                is RequestWrapperState.Error -> {
                    hideLoadingView()
                    MessageUtil.showMessage(state.message)
                }
                else -> Unit
            }
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun loadJoypeaView(data: List<RewardTypeBean>) {
        switchAdapter.setList(data)
        switchAdapter.notifyDataSetChanged()
        if (data.isEmpty()) {
            emptyRewardView()
        }
    }

    /**
     * Greys the text and hint, removes focus so the keyboard cannot open, and disables send.
     * Nothing in this class turns them back on if a later list is non-empty.
     */
    private fun emptyRewardView() {
        dataBinding.btnSend.isEnabled = false
        dataBinding.editInput.setTextColor(ContextCompat.getColor(requireContext(), R.color.color_b3b3b3))
        dataBinding.editInput.setHintTextColor(ContextCompat.getColor(requireContext(), R.color.color_b3b3b3))
        dataBinding.editInput.isFocusable = false
        dataBinding.editInput.isFocusableInTouchMode = false
        dataBinding.editInput.setHint(R.string.noJoyPeasNotCrossRead)
    }

    class RewardClickListener(
        private val clickedView: View,
        private val interval: Long,
        private val dialog: CommunityRewardDialog
    ) : View.OnClickListener {
        /**
         * Uses the view captured when the listener was built, not the clicked v. Example with
         * interval 500: clicks at 1000 and 1400 ms are 400 apart, so the second is dropped and
         * lastClickTime stays 1000; a click at 1600 passes. Checkable views are never treated as a
         * fast repeat.
         */
        private fun isFastDoubleClick(clickedView: View, interval: Long): Boolean {
            val time = System.currentTimeMillis()
            if (time - clickedView.lastClickTime <= interval && clickedView !is Checkable) {
                return true
            }
            clickedView.lastClickTime = time
            return false
        }

        @Instrumented
        override fun onClick(v: View) {
            VdsAgent.onClick(this, v)
            if (isFastDoubleClick(clickedView, interval)) return

            // The selected reward is checked before the text, so with no selection the empty-text
            // message never shows.
            val bean = dialog.switchAdapter.getSelectedItem()
            if (bean == null) {
                MessageUtil.showMessage("没有选择打赏币")
                return
            }
            val content = dialog.dataBinding.editInput.text.toString()
            val replyHeaderBean = dialog.replyHeaderBean
            val replyFloorBean = dialog.replyFloorBean
            val detailBean = dialog.detailBean
            if (content.isEmpty()) {
                MessageUtil.showMessage("回复内容不能为空！")
            } else {
                // If only replyFloorBean is set, none of the branches match and no request is
                // made.
                if (replyHeaderBean == null && replyFloorBean == null) {
                    dialog.messageViewModel.rewardByDetailBean(content, detailBean, bean)
                } else {
                    if (replyHeaderBean != null && replyFloorBean != null) {
                        dialog.messageViewModel.rewardByFloorReply(
                            content,
                            detailBean,
                            replyHeaderBean,
                            replyFloorBean,
                            bean
                        )
                    } else if (replyHeaderBean != null) {
                        dialog.messageViewModel.rewardByReply(content, detailBean, replyHeaderBean, bean)
                    }
                }
            }
        }
    }

    class ShareClickListener(
        private val clickedView: View,
        private val interval: Long,
        private val dialog: CommunityRewardDialog
    ) : View.OnClickListener {

        private fun isFastDoubleClick(clickedView: View, interval: Long): Boolean {
            val time = System.currentTimeMillis()
            if (time - clickedView.lastClickTime <= interval && clickedView !is Checkable) {
                return true
            }
            clickedView.lastClickTime = time
            return false
        }

        @Instrumented
        override fun onClick(v: View) {
            VdsAgent.onClick(this, v)
            // Opens the explanation web page first, then reports a click event for the same target
            // the reward button would use.
            if (isFastDoubleClick(clickedView, interval)) return

            //网页
            WebActivity.jump(dialog.context, "https://share.app.example/personal/coin/desc")
            //上报埋点
            val replyHeaderBean = dialog.replyHeaderBean
            val replyFloorBean = dialog.replyFloorBean
            // Uses the same three-way choice as RewardClickListener; a floor reply reports the
            // floor bean, not the header.
            if (replyHeaderBean == null && replyFloorBean == null) {//对整个帖子回复
                CommunityDetailGioHelper.reportEmptyComment() //无回复点击
            } else if (replyHeaderBean != null && replyFloorBean != null) {
                CommunityDetailGioHelper.reportReplyView(replyFloorBean)
            } else if (replyHeaderBean != null) {
                CommunityDetailGioHelper.reportReplyView(replyHeaderBean)
            }
        }
    }

}
