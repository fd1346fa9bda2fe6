/*
 * Shows one reply as a header and a paged list of its child replies in a bottom sheet, and routes
 * like, reply, reward, delete and admin actions to two view models. onCreateView inflates the
 * bindings and creates both view models. onViewCreated sizes the sheet, binds the header, starts
 * the observers and hands the manager bean to the view model. The callbacks are lateinit objects
 * created by setupListeners, so bindHeader must run before observeViewModel. Most observer results
 * and finished actions end in refreshReplies, which reloads the adapter and asks for pages again.
 */
package com.dalsalor.yiyuan.main.community.dialog

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager

import com.dalsalor.yiyuan.base.BaseExpandFun
import com.dalsalor.yiyuan.bean.CommunityDetailBean
import com.dalsalor.yiyuan.bean.community.CommunityBeanPaging
import com.dalsalor.yiyuan.bean.community.CommunityDetailReplyBean
import com.dalsalor.yiyuan.bean.community.CommunityStatusBean
import com.dalsalor.yiyuan.bean.share.CommunityManagerBean
import com.dalsalor.yiyuan.databinding.CommunityReplyBottomButtonLayoutBinding
import com.dalsalor.yiyuan.databinding.CommunityReplyUserInfoLayoutBinding
import com.dalsalor.yiyuan.databinding.DialogCommunityReplyDetailBinding
import com.dalsalor.yiyuan.dialog.CommentDialog
import com.dalsalor.yiyuan.dialog.CommonTwoOptionDialog
import com.dalsalor.yiyuan.enums.CommunityMoreType
import com.dalsalor.yiyuan.enums.MoreDialogType
import com.dalsalor.yiyuan.main.chat.helper.CommunityMuteHelper
import com.dalsalor.yiyuan.main.community.adapter.CommunityReplyDetailAdapter
import com.dalsalor.yiyuan.main.community.helper.CommunityDetailGioHelper
import com.dalsalor.yiyuan.main.community.helper.ReplyUserInfoType
import com.dalsalor.yiyuan.main.community.helper.BeanCallback
import com.dalsalor.yiyuan.main.community.helper.CommunityReplyBinder
import com.dalsalor.yiyuan.main.community.helper.CommunityDetailCallback
import com.dalsalor.yiyuan.main.community.viewmodel.CommunityMessageViewModel
import com.dalsalor.yiyuan.main.community.viewmodel.CommunityReplyDetailViewModel
import com.dalsalor.yiyuan.main.download.tracker.key.TrackData
import com.dalsalor.yiyuan.utils.DimensionUtils
import com.dalsalor.yiyuan.utils.extension.ResExpFun
import com.dalsalor.yiyuan.utils.extension.collectAtLaunch
import com.dalsalor.yiyuan.utils.extension.collectAtStarted
import com.dalsalor.yiyuan.utils.extension.showCommentDialog
import com.dalsalor.yiyuan.utils.extension.withLoadStateFooter
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

import kotlin.math.min
import com.dalsalor.yiyuan.base.BaseExpandFun.setViewHeight

/**
 * When pointToCommentId is not 0, the list scrolls once to the child reply with that id.
 * onDismissCallback receives replyHeaderBean as it stands at dismissal, which observers may have
 * replaced.
 */
class CommunityReplyDetailDialog(
    private var detailBean: CommunityDetailBean,
    private var replyHeaderBean: CommunityDetailReplyBean,
    private val managerBean: CommunityManagerBean?,
    private val trackData: TrackData?,
    private val pointToCommentId: Long,
    private val onDismissCallback: ((CommunityDetailReplyBean) -> Unit)?
) : BottomSheetDialogFragment() {

    private lateinit var dataBinding: DialogCommunityReplyDetailBinding
    /**
     * Binds the same header root that dataBinding.includeReplyDetailHeader exposes, so both
     * bindings reach the same views.
     */
    private lateinit var userBinding: CommunityReplyUserInfoLayoutBinding
    private lateinit var headerToolBinding: CommunityReplyBottomButtonLayoutBinding

    private lateinit var viewModel: CommunityReplyDetailViewModel
    /**
     * Internal rather than private because the operateReplyByAdmin extension is called on it.
     */
    internal lateinit var messageViewModel: CommunityMessageViewModel

    /**
     * Assigned in setupListeners; the CommunityReplyBinder calls that take it fail if they run
     * before setupListeners.
     */
    private lateinit var headerChildViewCallback: CommunityDetailCallback

    private val pagingAdapter by lazy { CommunityReplyDetailAdapter(trackData) }

    private lateinit var moduleCallback: BeanCallback<CommunityDetailReplyBean>

    /**
     * Lazy because requireContext only works once the fragment is attached; the first comment
     * action creates it.
     */
    private val commentDialog: CommentDialog by lazy { CommentDialog(requireContext()) }

    /**
     * setupListeners runs first so headerChildViewCallback and moduleCallback exist before the
     * binder calls below read them.
     */
    private fun bindHeader() {
        setupListeners()

        CommunityReplyBinder.bindUserInfoSection(replyHeaderBean, userBinding, headerChildViewCallback, createTrackData())
        dataBinding.includeReplyDetailHeader.tvContent.also {
            // The content view is shown only when bindContentText returns non-empty text.
            it.isVisible = CommunityReplyBinder.bindContentText(it, replyHeaderBean).isNotEmpty()
        }
        CommunityReplyBinder.bindPicList(
            replyHeaderBean.picList,
            dataBinding.includeReplyDetailHeader.rvReplyPic,
            CommunityDetailGioHelper.getImageSourceType(replyHeaderBean.articleId.toString(), 2)
        )
        CommunityReplyBinder.bindBottomButtons(
            replyHeaderBean,
            headerToolBinding,
            headerChildViewCallback
        )
        CommunityReplyBinder.bindFunctionalModule(
            dataBinding.includeFunctionalModule,
            replyHeaderBean,
            moduleCallback
        )
    }

    /**
     * A delete needs a second confirmation; cancelling either dialog changes nothing.
     */
    private fun showUserMoreDialog(paging: CommunityBeanPaging) {
        val dialog = CommunityMoreDialog(
            listOf(MoreDialogType.DELETE, MoreDialogType.CANCEL), true
        ) { _, type ->
            if (type == MoreDialogType.DELETE) {
                showDeleteConfirmDialog { confirmed ->
                    if (confirmed) {
                        messageViewModel.deleteReply(paging.replyBean)
                    }
                }
            }
        }
        dialog.show(
            childFragmentManager,
            "_user${paging.replyBean.articleId}}"
        )
    }

    /**
     * The second entry follows the user's current state: if bean.mute is true the menu offers
     * unban, otherwise ban.
     */
    private fun showAdminMoreDialog(paging: CommunityBeanPaging, bean: CommunityStatusBean) {
        val reply = paging.replyBean
        val dialog = CommunityMoreDialog(
            listOf(
                MoreDialogType.SET_TO_HIDE,//设为隐藏
                if (bean.mute) MoreDialogType.SET_TO_UN_BAN else MoreDialogType.SET_TO_BAN, //封禁用户
                MoreDialogType.CANCEL
            ), true
        ) { _, type ->
            messageViewModel.operateReplyByAdmin(paging, reply, type)
        }
        dialog.show(
            childFragmentManager,
            "_admin${reply.articleId}}"
        )
    }

    /**
     * Hide sets the reply's status to 0; ban opens the mute-duration picker, unban sends at once.
     */
    private fun CommunityMessageViewModel.operateReplyByAdmin(paging: CommunityBeanPaging, reply: CommunityDetailReplyBean, type: MoreDialogType) {
        // The else branch returns early, so CANCEL or any other type is never reported below.
        when (type) {
            MoreDialogType.SET_TO_HIDE -> setArticleStatusByReply(reply, 0)
            MoreDialogType.SET_TO_BAN, MoreDialogType.SET_TO_UN_BAN ->
                CommunityMuteHelper.updateMuteState(requireActivity(), reply.articleId.toString(), type == MoreDialogType.SET_TO_BAN)
            else -> return
        }
        // Reached only after a hide, ban or unban action.
        CommunityDetailGioHelper.reportManageAction(paging, type)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        dataBinding = DialogCommunityReplyDetailBinding.inflate(inflater, container, false)
        userBinding = CommunityReplyUserInfoLayoutBinding.bind(dataBinding.includeReplyDetailHeader.root)
        headerToolBinding = dataBinding.includeReplyDetailHeader.includeBottom

        // Both providers use this fragment as owner, so the view models are scoped to the dialog
        // and not shared with the host screen.
        viewModel = ViewModelProvider(this)[CommunityReplyDetailViewModel::class.java]
        messageViewModel = ViewModelProvider(this)[CommunityMessageViewModel::class.java]

        return dataBinding.root
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Uses the current replyHeaderBean, which the getReplyBeans collector may have replaced
        // since the dialog opened.
        CommunityDetailGioHelper.reportReplyReport(replyHeaderBean)
        onDismissCallback?.invoke(replyHeaderBean)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupBottomSheet(view)

        CommunityDetailGioHelper.reportReplyDetail(replyHeaderBean)

        dataBinding.apply {
            // Set once from the initial bean; a later update of replyHeaderBean does not change
            // the title.
            tvTitle.text = "${replyHeaderBean.replayCountStr}条回复"

            // The recycler holds whatever withLoadStateFooter returns, so scrollToPointComment
            // checks that adapter for items but looks positions up through pagingAdapter.
            rvReplyDetail.adapter = pagingAdapter.withLoadStateFooter()
            rvReplyDetail.layoutManager = LinearLayoutManager(rvReplyDetail.context)
            // The header hides its more button; the header's onMoreClick does nothing either way.
            userBinding.ivMore.isVisible = false
        }

        bindHeader()

        // Runs after bindHeader because the getReplyBeans collector rebinds with the callbacks
        // that setupListeners creates.
        observeViewModel()

        viewModel.bindUserManager(managerBean)
    }

    /**
     * The sheet height is 80% of the screen, e.g. 2400 px gives 1920 px. Peek height equals that
     * height and skipCollapsed is set, so the sheet opens fully and has no half state when dragged
     * down.
     */
    private fun setupBottomSheet(view: View) {
        // Clears the sheet container's background so only the inflated layout's own background
        // shows.
        dialog?.window?.findViewById<View>(com.game.sdk.R.id.design_bottom_sheet)
            ?.setBackgroundColor(ResExpFun.getColorById(com.norteria.kapaiougdt00.R.color.transparent))

        val maxHeight = DimensionUtils.getScreenHeight(context) * 0.80F
        view.setViewHeight(maxHeight.toInt())

        // view.parent is the bottom sheet container that holds the behavior; the cast fails if the
        // parent is not a View.
        BottomSheetBehavior.from(view.parent as View).let {
            it.state = BottomSheetBehavior.STATE_EXPANDED
            it.peekHeight = maxHeight.toInt()
            it.skipCollapsed = true
        }
    }

    private fun observeViewModel() {
        // Each manager emission restarts the list through refreshReplies.
        viewModel.getManagerBean().collectAtLaunch(lifecycleScope) {
            refreshReplies()
        }

        val pagingData = viewModel.pagingLiveData
        pagingData.observe(this) {
            // submitData is given the fragment lifecycle, so page loading follows it.
            pagingAdapter.submitData(lifecycle, it)
        }

        viewModel.getReplyBeans().collectAtLaunch(lifecycleScope) {
            // Only the bottom buttons and functional module are rebound; user info, text and
            // pictures keep their first binding.
            replyHeaderBean = it
            CommunityReplyBinder.bindBottomButtons(replyHeaderBean, headerToolBinding, headerChildViewCallback)
            CommunityReplyBinder.bindFunctionalModule(dataBinding.includeFunctionalModule, replyHeaderBean, moduleCallback)
        }

        // These four collectors run only while the view lifecycle is at least STARTED, and each
        // just reloads the list.
        messageViewModel.replySharedFlow.collectAtStarted(viewLifecycleOwner, Lifecycle.State.STARTED) {
            refreshReplies()
        }

        messageViewModel.replyPairSharedFlow.collectAtStarted(viewLifecycleOwner, Lifecycle.State.STARTED) {
            refreshReplies()
        }

        messageViewModel.replyStatusSharedFlow.collectAtStarted(viewLifecycleOwner, Lifecycle.State.STARTED) {
            refreshReplies()
        }

        messageViewModel.deleteReplySharedFlow.collectAtStarted(viewLifecycleOwner, Lifecycle.State.STARTED) {
            refreshReplies()
        }

        // The admin menu opens here, not in onMoreClick. The pair holds the paging item and its
        // status.
        messageViewModel.pagingStatusSharedFlow.collectAtLaunch(viewLifecycleOwner.lifecycleScope) {
            showAdminMoreDialog(it.first, it.second)
        }

        // The page listener is added only when a scroll target was given.
        if (pointToCommentId != 0L) {
            pagingAdapter.addOnPagesUpdatedListener(pageListener)
        }
    }

    /**
     * Kept in a property so removeOnPagesUpdatedListener receives the same instance that was
     * added; a new lambda would not match.
     */
    private val pageListener: () -> Unit = {
        scrollToPointComment()
    }

    private fun setupListeners() {
        // Ignores repeated clicks within 800 ms
        dataBinding.ivClose.setOnClickListener(object : View.OnClickListener {
            // Starts at 0, so the first click always dismisses. Clicks at 1000 ms and 1500 ms
            // close once, because 500 is not above 800.
            private var lastClickTime = 0L

            override fun onClick(v: View) {
                val now = System.currentTimeMillis()
                if (now - lastClickTime > 800L) {
                    lastClickTime = now
                    dismiss()
                }
            }
        })

        // Reply header toolbar listeners
        headerChildViewCallback = object : CommunityDetailCallback {
            override fun onReplyClick(bean: CommunityDetailReplyBean) {
                replyToHeader()
            }

            override fun onLikeClick(bean: CommunityDetailReplyBean) {
                viewModel.praiseCommentHeader(replyHeaderBean)
                CommunityDetailGioHelper.reportPraiseReply(bean, 1)
            }

            override fun onRewardClick(bean: CommunityDetailReplyBean) {
                CommunityDetailGioHelper.reportProtectedReply(bean, 1)
                // Passes null as the third argument, where the child list passes the child bean; a
                // finished reward reloads the list.
                val dialog = CommunityRewardDialog(
                    detailBean,
                    replyHeaderBean,
                    null
                ) {
                    refreshReplies()
                }
                dialog.show(
                    childFragmentManager,
                    "rReward_${replyHeaderBean.articleId}"
                )
            }

            override fun onUserInfoClick(bean: CommunityDetailReplyBean, type: ReplyUserInfoType) {
                if (type == ReplyUserInfoType.ICON) {
                    CommunityDetailGioHelper.reportReplyReadShow(bean, 1)
                }
            }

            override fun onMoreClick(bean: CommunityBeanPaging, type: CommunityMoreType?) {
            }
        }

        // Child
        pagingAdapter.itemClickListener = { bean ->
            CommunityDetailGioHelper.reportPraiseReply(bean, 1)
            commentDialog.showCommentDialog(
                3,
                bean.author?.nickName,
                bean.articleId.toString(),
                true
            ) {
                // Posts the text as a reply to this child bean; refreshReplies runs from the
                // completion lambda.
                messageViewModel.postReplyComment(detailBean, bean, it) { refreshReplies() }
            }
        }

        pagingAdapter.replyHelper = object : CommunityDetailCallback {
            override fun onReplyClick(bean: CommunityDetailReplyBean) {
                CommunityDetailGioHelper.reportPraiseReply(bean, 1)
                commentDialog.showCommentDialog(
                    3,
                    bean.author?.nickName,
                    bean.articleId.toString(),
                    true
                ) {
                    messageViewModel.postReplyComment(detailBean, bean, it) { refreshReplies() }
                }
            }

            override fun onMoreClick(bean: CommunityBeanPaging, type: CommunityMoreType?) {
                when (type) {
                    CommunityMoreType.ME -> showUserMoreDialog(bean)
                    // Only asks for the user's status; the menu comes from the
                    // pagingStatusSharedFlow collector.
                    CommunityMoreType.ADMIN -> messageViewModel.getCommunityStatusByReply(bean)
                    else -> {}
                }
            }

            override fun onLikeClick(bean: CommunityDetailReplyBean) {
                CommunityDetailGioHelper.reportPraiseReply(bean, 1)
                viewModel.praiseComment(bean)
            }

            override fun onRewardClick(bean: CommunityDetailReplyBean) {
                CommunityDetailGioHelper.reportProtectedReply(bean, 1)
                // The header bean and the tapped child are both passed, and the tag uses the
                // child's id.
                val dialog = CommunityRewardDialog(
                    detailBean,
                    replyHeaderBean,
                    bean,
                ) {
                    refreshReplies()
                }
                dialog.show(
                    childFragmentManager,
                    "rReward_${bean.articleId}"
                )
            }

            override fun onUserInfoClick(bean: CommunityDetailReplyBean, type: ReplyUserInfoType) {
                if (type == ReplyUserInfoType.ICON) {
                    CommunityDetailGioHelper.reportReplyReadShow(bean, 1)
                }
            }
        }

        // Reply and like in the functional module both open the reply box for the header; reward
        // praises the header.
        moduleCallback = object : BeanCallback<CommunityDetailReplyBean> {
            override fun onReplyClick(bean: CommunityDetailReplyBean) {
                replyToHeader()
            }

            override fun onLikeClick(bean: CommunityDetailReplyBean) {
                replyToHeader()
            }

            override fun onIconClick(bean: CommunityDetailReplyBean) {
            }

            override fun onRewardClick(bean: CommunityDetailReplyBean) {
                CommunityDetailGioHelper.reportPraiseReply(replyHeaderBean, 1)
                viewModel.praiseCommentHeader(replyHeaderBean)
            }
        }
    }

    // Scrolls to the comment with pointToCommentId once its page is loaded
    private fun scrollToPointComment() {
        val adapter = dataBinding.rvReplyDetail.adapter ?: return
        // Returning while the list is empty keeps the listener, so the next page update tries
        // again.
        if (adapter.itemCount == 0) {
            return
        }

        // Removed before the search, so only the first non-empty update is checked; a target that
        // is not among the loaded items is never scrolled to.
        pagingAdapter.removeOnPagesUpdatedListener(pageListener)

        // Snapshot entries can be null placeholders, hence the safe calls.
        val pointBinder = pagingAdapter.snapshot().firstOrNull {
            it?.replyBean?.articleId == pointToCommentId
        } ?: return

        val pointCommentIndex = pagingAdapter.snapshot().indexOf(pointBinder)

        if (pointCommentIndex != -1) {
            // Clamps to the last adapter item, e.g. index 5 with 3 items scrolls to 2.
            val last = min(pointCommentIndex, pagingAdapter.itemCount - 1)
            // The layout manager keeps the pending position and applies it on its next layout.
            dataBinding.rvReplyDetail.scrollToPosition(last)
        }
    }

    private fun refreshReplies() {
        // Reloads the adapter, then asks the view model for pages keyed by the header id and the
        // scroll target id.
        pagingAdapter.refresh()

        viewModel.requestReplyDetailPages(replyHeaderBean.articleId.toString() to pointToCommentId.toInt())
    }

    /**
     * Opens the comment box addressed to the header's author; a posted comment reloads the list.
     */
    private fun replyToHeader() {
        CommunityDetailGioHelper.reportPraiseReply(replyHeaderBean, 1)
        commentDialog.showCommentDialog(
            3, replyHeaderBean.author?.nickName, replyHeaderBean.articleId.toString(), true
        ) {
            messageViewModel.postReplyComment(detailBean, replyHeaderBean, it) { refreshReplies() }
        }
    }

    private fun createTrackData(): TrackData {
        // The class simple name fills both fields of the tracking data.
        return TrackData.create(
            CommunityReplyDetailDialog::class.java.simpleName,
            CommunityReplyDetailDialog::class.java.simpleName
        )
    }

    private fun showDeleteConfirmDialog(callback: (Boolean) -> Unit) {
        // The callback gets the user's choice; only true leads to deleteReply in
        // showUserMoreDialog.
        CommonTwoOptionDialog(requireContext(), "提示", "删除后将不可恢复，是否确认删除？", "取消", "确定", callback).show()
    }

    companion object
}
