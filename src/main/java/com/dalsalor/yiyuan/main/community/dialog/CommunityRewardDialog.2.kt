/*
 * A bottom sheet where the user picks a reward type, writes a message and rewards a post, a reply
 * or a floor under a reply. CommunityRewardDialogViewModel loads the reward types and the coin
 * balance, and reports a status that drives the loading view. CommunityMessageViewModel sends the
 * reward and answers on one of four shared flows. Any emission on those flows is passed to
 * onSuccess and closes the dialog. The detail flow also writes its fields back into the detailBean
 * the caller passed in.
 */
package com.dalsalor.yiyuan.main.community.dialog

import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.util3.MessageUtil
import com.dalsalor.yiyuan.base.clickWithTrigger
import com.dalsalor.yiyuan.bean.CommunityDetailBean
import com.dalsalor.yiyuan.main.web.WebActivity
import com.dalsalor.yiyuan.utils.extension.collectAtStarted
import com.dalsalor.yiyuan.bean.community.CommunityDetailReplyBean
import com.dalsalor.yiyuan.custom.LoadingView.StatusType
import com.dalsalor.yiyuan.custom.decoration.LinearItemDecoration
import com.dalsalor.yiyuan.databinding.DialogCommunityRewardLayoutBinding
import com.dalsalor.yiyuan.main.community.adapter.RewardTypeSwitchAdapter
import com.dalsalor.yiyuan.main.community.helper.CommunityDetailGioHelper
import com.dalsalor.yiyuan.main.community.viewmodel.CommunityMessageViewModel
import com.dalsalor.yiyuan.main.community.viewmodel.CommunityRewardDialogViewModel
import com.dalsalor.yiyuan.utils.extension.DimensionExt.dp
import com.dalsalor.yiyuan.utils.extension.ResExpFun
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.norteria.kapaiougdt00.R

/**
 * detailBean is changed in place when the detail flow emits. Which reply beans are non-null
 * decides both the reward target and the analytics call.
 */
class CommunityRewardDialog(
    private val detailBean: CommunityDetailBean,
    private val replayHeaderBean: CommunityDetailReplyBean? = null,
    private val replayFloorBean: CommunityDetailReplyBean? = null,
    internal val onSuccess: ((Any?) -> Unit)? = null) : BottomSheetDialogFragment() {

    /**
     * Both spacings are converted with the dp extension once and passed to the reward list's item
     * decoration.
     */
    private val horizontalSpace = 12.dp
    private val verticalSpace = 12.dp
    /**
     * Created on first access in onViewCreated; it holds the selection that submit reads.
     */
    private val switchAdapter by lazy { RewardTypeSwitchAdapter() }

    /**
     * Assigned in onCreateView; touching it before then throws.
     */
    private lateinit var dataBinding: DialogCommunityRewardLayoutBinding
    private lateinit var viewModel: CommunityRewardDialogViewModel
    private lateinit var messageViewModel: CommunityMessageViewModel

    override fun onCreateView(inflater:LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        dataBinding = DialogCommunityRewardLayoutBinding.inflate(inflater, container, false)
        // Scoped to this fragment through ViewModelProvider(this), so the view models outlive a
        // recreated view but not the dialog.
        viewModel = ViewModelProvider(this)[CommunityRewardDialogViewModel::class.java]
        messageViewModel = ViewModelProvider(this)[CommunityMessageViewModel::class.java]
        return dataBinding.root
    }

    /**
     * The list and the listeners are set before observeData, and loadData runs last, so the first
     * LOADING state and any results land on a wired view.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        configureBottomSheet(view)
        dataBinding.rvReward.adapter = switchAdapter
        dataBinding.rvReward.layoutManager = LinearLayoutManager(dataBinding.rvReward.context, RecyclerView.HORIZONTAL, false)
        dataBinding.rvReward.addItemDecoration(LinearItemDecoration(horizontalSpace, verticalSpace, verticalSpace, 0))
        bindClickListeners()
        observeData()
        loadData()
    }

    private fun configureBottomSheet(rootView: View) {
        // Clears the sheet container's background so only the inflated layout's own background
        // shows.
        dialog?.window?.findViewById<View>(com.game.sdk.R.id.design_bottom_sheet)?.setBackgroundColor(ResExpFun.getColorById(R.color.transparent))
        // The inflated root's parent is the view that BottomSheetBehavior is attached to; the cast
        // throws if the parent is missing.
        val mDialog = rootView.parent as View
        val bottomSheetBehavior = BottomSheetBehavior.from(mDialog)
        bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
        // With skipCollapsed set, a dismissing swipe goes straight to hidden instead of stopping
        // at the collapsed height.
        bottomSheetBehavior.skipCollapsed = true
    }

    private fun bindClickListeners() {
        // submit only validates and dispatches; the outcome arrives later through the flows
        // collected in observeData.
        dataBinding.tvSubmit.clickWithTrigger(800L) { submit() }
        dataBinding.tvRewardHelper.clickWithTrigger(800L) {
            WebActivity.jump(it.context, "https://share.app.example/personal/coin/desc")
        }
        // The loading view's retry reruns both fetches.
        dataBinding.loadingView.callback = object : Function0<Unit> {
            override fun invoke() = loadData()
        }
        // Analytics for a selection follows the same target rule as submit: when both reply beans
        // are set, the floor bean is reported.
        switchAdapter.onItemSelected = { reward ->
            if(replayHeaderBean==null && replayFloorBean==null){
                CommunityDetailGioHelper.reportRewardSimple(reward)
            }else{
                if(replayHeaderBean!=null && replayFloorBean!=null){
                    CommunityDetailGioHelper.reportRewardReplyClick(reward, replayFloorBean)
                }else if(replayHeaderBean!=null){
                    CommunityDetailGioHelper.reportRewardReplyClick(reward, replayHeaderBean)
                }
            }
        }
    }

    private fun observeData() {
        // Each collector is tied to viewLifecycleOwner, so it ends with the view rather than with
        // the fragment.
        viewModel.coinTotal.collectAtStarted(viewLifecycleOwner, Lifecycle.State.STARTED) { balance ->
            updateBalance(balance)
        }
        viewModel.status.collectAtStarted(viewLifecycleOwner, Lifecycle.State.STARTED) { status ->
            applyStatus(status)
        }
        // Every LiveData update replaces the adapter's data with the fetched reward types.
        viewModel.rewardTypes.observe(viewLifecycleOwner) {
            switchAdapter.setData(it)
        }
        // Each reward target answers on its own flow; the caller reloads what the reward changed.
        messageViewModel.detailSharedFlow.collectAtStarted(viewLifecycleOwner, Lifecycle.State.STARTED) { detailBean ->
            this@CommunityRewardDialog.detailBean.page = detailBean?.page
            this@CommunityRewardDialog.detailBean.user = detailBean?.user
            this@CommunityRewardDialog.detailBean.commentCount = detailBean?.commentCount
            this@CommunityRewardDialog.detailBean.replyList = detailBean?.replyList
            this@CommunityRewardDialog.detailBean.selectTagList = detailBean?.selectTagList
            this@CommunityRewardDialog.detailBean.lastCommentTime = detailBean?.lastCommentTime
            this@CommunityRewardDialog.detailBean.sortOrder = detailBean?.sortOrder

            onSuccess?.invoke(detailBean)
            dismiss()
        }

        // A comment id emission carries no bean, so onSuccess receives null.
        messageViewModel.commentIdSharedFlow.collectAtStarted(viewLifecycleOwner, Lifecycle.State.STARTED) {
            onSuccess?.invoke(null)
            dismiss()
        }

        messageViewModel.replySharedFlow.collectAtStarted(viewLifecycleOwner, Lifecycle.State.STARTED) { headBean ->
            onSuccess?.invoke(headBean)
            dismiss()
        }

        messageViewModel.replyPairSharedFlow.collectAtStarted(viewLifecycleOwner, Lifecycle.State.STARTED) { pairBean ->
            onSuccess?.invoke(pairBean)
            dismiss()
        }
    }

    /**
     * Sends the reward with its message: neither reply bean rewards the post, both reward the floor
     * under the header, the header alone rewards that reply.
     */
    private fun submit() {
        // The reward is checked before the message. A message made only of spaces passes, because
        // the check is isEmpty and not isBlank.
        val reward = switchAdapter.getSelectedItem()
        if (reward == null) {
            MessageUtil.showMessage("没有选择打赏币")
            return
        }
        val content = dataBinding.editInput.text.toString()
        if (content.isEmpty()) {
            MessageUtil.showMessage("回复内容不能为空！")
            return
        }
        when {
            // The when has no else branch, so a case that matches none of the conditions sends
            // nothing.
            replayHeaderBean == null && replayFloorBean == null -> messageViewModel.rewardByDetailBean(content, detailBean, reward)
            replayHeaderBean != null && replayFloorBean != null ->
                messageViewModel.rewardByFloorReply(content, detailBean, replayHeaderBean, replayFloorBean, reward)
            replayHeaderBean != null -> messageViewModel.rewardByReply(content, detailBean, replayHeaderBean, reward)
        }
    }

    private fun loadData() {
        // The loading view is shown at once. The view model's status flow later replaces it with
        // HIDE, EMPTY or ERROR.
        applyStatus(StatusType.LOADING)
        viewModel.fetchRewardTypes()
        viewModel.fetchCoinTotal()
    }

    private fun applyStatus(status: StatusType) {
        when (status) {
            // HIDE also sets the view to GONE, so it stops taking up space over the content.
            StatusType.HIDE -> {
                dataBinding.loadingView.hide()
                dataBinding.loadingView.visibility = View.GONE
            }

            StatusType.LOADING -> {
                dataBinding.loadingView.showLoading()
                dataBinding.loadingView.visibility = View.VISIBLE
            }

            StatusType.EMPTY -> {
                dataBinding.loadingView.showEmpty("无打赏类型可选！", null)
                dataBinding.loadingView.visibility = View.VISIBLE
            }

            StatusType.ERROR -> {
                dataBinding.loadingView.showError()
                dataBinding.loadingView.visibility = View.VISIBLE
            }
        }
    }

    private fun updateBalance(balance: Long) {
        // The span runs from after the three-character prefix to before the two-character suffix,
        // so only the number is colored. For example, a balance of 150 gives a string of length 8,
        // and the span 3..6 covers exactly "150".
        val bottom = SpannableString("余额：${balance}源币").apply {
            setSpan(ForegroundColorSpan(ResExpFun.getColorById(R.color.color_FF191B1B)), 3, length-2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        dataBinding.tvRewardNum.text = bottom
    }

}
