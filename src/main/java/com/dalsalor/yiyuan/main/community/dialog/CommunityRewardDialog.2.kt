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
import com.dalsalor.yiyuan.bean.CommunityDetailBean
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

class CommunityRewardDialog(
    private val detailBean: CommunityDetailBean,
    private val replayHeaderBean: CommunityDetailReplyBean? = null,
    private val replayFloorBean: CommunityDetailReplyBean? = null,
    internal val onSuccess: ((Any?) -> Unit)? = null) : BottomSheetDialogFragment() {

    private val horizontalSpace = 12.dp
    private val verticalSpace = 12.dp
    private val switchAdapter by lazy { RewardTypeSwitchAdapter() }

    private lateinit var dataBinding: DialogCommunityRewardLayoutBinding
    private lateinit var viewModel: CommunityRewardDialogViewModel
    private lateinit var messageViewModel: CommunityMessageViewModel

    override fun onCreateView(inflater:LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        dataBinding = DialogCommunityRewardLayoutBinding.inflate(inflater, container, false)
        // Both view models are scoped to this dialog, so their state is dropped with it rather
        // than shared with the hosting screen.
        viewModel = ViewModelProvider(this)[CommunityRewardDialogViewModel::class.java]
        messageViewModel = ViewModelProvider(this)[CommunityMessageViewModel::class.java]
        return dataBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        configureBottomSheet(view)
        dataBinding.rewardList.adapter = switchAdapter
        dataBinding.rewardList.layoutManager = LinearLayoutManager(dataBinding.rewardList.context, RecyclerView.HORIZONTAL, false)
        dataBinding.rewardList.addItemDecoration(LinearItemDecoration(horizontalSpace, verticalSpace, verticalSpace, 0))
        bindClickListeners()
        observeData()
        loadData()
    }

    private fun configureBottomSheet(rootView: View) {
        dialog?.window?.findViewById<View>(com.game.sdk.R.id.design_bottom_sheet)?.setBackgroundColor(ResExpFun.getColorById(R.color.transparent))
        // The fragment's root sits inside the bottom-sheet container, so its parent is the view
        // BottomSheetBehavior is attached to; this cast throws if the root has no View parent.
        val mDialog = rootView.parent as View
        val bottomSheetBehavior = BottomSheetBehavior.from(mDialog)
        bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
        // Skipping the collapsed state makes a drag down from expanded close the sheet in one step
        // instead of stopping half open.
        bottomSheetBehavior.isSkipCollapsed = true
    }

    private fun bindClickListeners() {
        // The same 800 ms value is passed to both listener factories for the submit button and the
        // helper text.
        dataBinding.submitButton.setOnClickListener(submitClickListener(dataBinding.submitButton, 800L, this))
        dataBinding.rewardHelperText.setOnClickListener(rewardHelperTextClickListener(dataBinding.rewardHelperText, 800L, this))
        dataBinding.loadingView.callback = {
            loadData()
        }
        switchAdapter.setOnItemSelected {reward ->
            if(replayHeaderBean==null && replayFloorBean==null){
                CommunityDetailGioHelper.reportRewardSimple(reward)
            }else{
                // When both beans are given, the floor is reported in place of the header; a floor
                // without a header is never reported.
                if(replayHeaderBean!=null && replayFloorBean!=null){
                    CommunityDetailGioHelper.reportRewardReplyClick(reward, replayFloorBean)
                }else if(replayHeaderBean!=null){
                    CommunityDetailGioHelper.reportRewardReplyClick(reward, replayHeaderBean)
                }
            }
        }
    }

    private fun observeData() {
        viewModel.coinTotal.collectAtStarted(viewLifecycleOwner, Lifecycle.State.STARTED) { balance ->
            updateBalance(balance)
        }
        viewModel.status.collectAtStarted(viewLifecycleOwner, Lifecycle.State.STARTED) { status ->
            applyStatus(status)
        }
        viewModel.rewardTypes.observe(viewLifecycleOwner) {
            switchAdapter.setData(it)
        }
        messageViewModel.detailSharedFlow.collectAtStarted(viewLifecycleOwner, Lifecycle.State.STARTED) { detailBean ->
            this.detailBean.page = detailBean.page
            this.detailBean.user = detailBean.user
            this.detailBean.commentCount = detailBean.commentCount
            this.detailBean.replyList = detailBean.replyList
            this.detailBean.selectTagList = detailBean.selectTagList
            this.detailBean.lastCommentTime = detailBean.lastCommentTime
            this.detailBean.sortOrder = detailBean.sortOrder

            onSuccess?.invoke(detailBean)
            dismiss()
        }

        messageViewModel.commentIdSharedFlow.collectAtStarted(viewLifecycleOwner, Lifecycle.State.STARTED) {
            onSuccess?.invoke(null)
            dismiss()
        }

        messageViewModel.replySharedFlow.collectAtStarted(viewLifecycleOwner, Lifecycle.State.STARTED) { headBean ->
            //找到当前用户给留言楼层回复，并且将最新的回复添加到头部返回给上一个页面
            headBean.replyList?.firstOrNull { it.commentId == replayHeaderBean?.commentId }?.let { childBean ->
                replayHeaderBean?.lastCommentTime = headBean.lastCommentTime
                replayHeaderBean?.replyCount = headBean.replyCount
                // The new reply is inserted at index 0 only when the header already holds a
                // replies list; a null list is left null rather than created.
                replayHeaderBean?.replies ?.let {
                    replayHeaderBean?.replies?.add(0, childBean)
                }
                onSuccess?.invoke(replayHeaderBean)
                dismiss()
            }
        }

        messageViewModel.replyPairSharedFlow.collectAtStarted(viewLifecycleOwner, Lifecycle.State.STARTED) { pairBean ->
            pairBean.first.apply {
                // The reply is appended only when the floor being answered is found among the
                // header's replies; otherwise nothing is copied back and the dialog stays open.
                replayHeaderBean?.replies?.find { it.commentId == replayFloorBean?.commentId }?.let {replyBean ->
                    replayHeaderBean?.replies?.add(this)

                    //找到当前UI留言对象，清楚楼层，并且刷新总楼层数量
                    detailBean.replyList?.removeIf { it.commentId == replayFloorBean?.commentId }
                    val pageBean = detailBean.page
                    // If the page or its total is null, the elvis returns from the let block, so
                    // the comment count, last comment time, onSuccess and dismiss below are all
                    // skipped even though the floor was already removed from replyList.
                    pageBean?.total = detailBean.page?.total?.minus(1)?:return@let

                    detailBean.commentCount = detailBean.commentCount?.minus(1)
                    detailBean.lastCommentTime = pairBean.second.lastCommentTime

                    onSuccess?.invoke(replayHeaderBean)
                    dismiss()
                }
            }
        }
    }

    private fun loadData() {
        // The loading state is shown before the requests start so the retry callback also clears a
        // previous empty or error view straight away.
        applyStatus(StatusType.LOADING)
        viewModel.fetchRewardTypes()
        viewModel.refreshData()
    }

    private fun applyStatus(status: StatusType) {
        when (status) {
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
        val bottom = SpannableString("余额：${balance}源币").apply {
            // The span starts at 3 to skip the three-character label "余额：" and ends at length-2 to
            // leave the two-character unit "源币" uncoloured, so only the balance digits get the
            // colour; e.g. balance 150 gives the string "余额：150源币" with the span over indices 3 to
            // 6.
            setSpan(ForegroundColorSpan(ResExpFun.getColorById(R.color.color_FF191B1B)), 3, length-2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        dataBinding.balanceText.text = bottom
    }

}
