/*
 * Builds one post page from two fragment-scoped view models. CommunityDetailViewModel supplies the
 * post, the comment pages, the follow state and the manager rights, and CommunityMessageViewModel
 * posts comments and reports later changes. onViewCreated joins the content row and the paged
 * comments in one ConcatAdapter and registers every observer and listener. It then calls
 * loadDetail, which asks for the post and the first comment page, and bindDetail fills the header
 * and the bottom bar from the result. Comment actions open dialogs whose results come back through
 * the message flows, which refetch or remove single comment rows.
 */
package com.dalsalor.yiyuan.main.community.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import app.util3.MessageUtil
import com.dalsalor.yiyuan.bean.CommunityDetailBean
import com.dalsalor.yiyuan.bean.community.CommentJumpInfo
import com.dalsalor.yiyuan.bean.community.CommunityBeanPaging
import com.dalsalor.yiyuan.bean.community.CommunityDetailReplyBean
import com.dalsalor.yiyuan.bean.community.CommunityStatusBean
import com.dalsalor.yiyuan.dialog.CommonTwoOptionDialog
import com.dalsalor.yiyuan.enums.CommunityMoreType
import com.dalsalor.yiyuan.enums.MoreDialogType
import com.dalsalor.yiyuan.main.chat.helper.CommunityMuteHelper
import com.dalsalor.yiyuan.main.community.dialog.CommunityMoreDialog
import com.dalsalor.yiyuan.main.community.dialog.CommunityReplyDetailDialog
import com.dalsalor.yiyuan.main.community.dialog.CommunityRewardDialog
import com.dalsalor.yiyuan.main.community.helper.CommunityDetailCallback
import com.dalsalor.yiyuan.main.community.helper.ReplyUserInfoType
import com.dalsalor.yiyuan.utils.extension.collectAtLaunch
import com.dalsalor.yiyuan.databinding.FragmentCommunityDetailBinding
import com.dalsalor.yiyuan.dialog.CommentDialog
import com.dalsalor.yiyuan.main.community.adapter.CommunityDetailAdapter
import com.dalsalor.yiyuan.main.community.adapter.CommunityReplyAdapter
import com.dalsalor.yiyuan.main.community.helper.CommunityDetailGioHelper
import com.dalsalor.yiyuan.main.community.viewmodel.CommunityDetailViewModel
import com.dalsalor.yiyuan.main.community.viewmodel.CommunityMessageViewModel
import com.dalsalor.yiyuan.main.download.tracker.key.TrackData
import com.dalsalor.yiyuan.utils.AppSessionHelper
import com.dalsalor.yiyuan.utils.extension.showCommentDialog
import kotlinx.coroutines.launch

/**
 * 社区帖子详情：顶部作者栏，帖子内容（CommunityDetailContentFragment）与评论列表在同一列表中，
 * 底部为评论、点赞、收藏
 */
class CommunityDetailFragment : Fragment() {

    /**
     * These argument keys are shared by newInstance and the lazy fields that read the values back.
     */
    companion object {
        private const val KEY_ARTICLE_ID = "key_article_Id"
        private const val KEY_IS_ACTIVITY = "key_is_activity"
        private const val KEY_TRACK_DATA = "key_track_data"
        private const val KEY_COMMENT_INFO = "key_comment_info"
        private const val KEY_CLICK_SOURCE = "key_click_source"

        /**
         * @param isActivity true when the page fills an activity; in a dialog the author bar is
         * shown inside the content instead
         * @param info the comment to point at, when opened from a comment or reply
         */
        fun newInstance(
            articleId: String,
            isActivity: Boolean,
            data: TrackData?,
            info: CommentJumpInfo? = null,
            clickSource: Int = -1
        ): CommunityDetailFragment {
            // All values travel in the arguments bundle, so they come back with the fragment when
            // it is recreated.
            return CommunityDetailFragment().apply {
                arguments = Bundle().apply {
                    putString(KEY_ARTICLE_ID, articleId)
                    putBoolean(KEY_IS_ACTIVITY, isActivity)
                    putParcelable(KEY_TRACK_DATA, data)
                    putParcelable(KEY_COMMENT_INFO, info)
                    putInt(KEY_CLICK_SOURCE, clickSource)
                }
            }
        }
    }

    /**
     * Set in onCreateView; since it is lateinit, any use before that throws.
     */
    internal lateinit var binding: FragmentCommunityDetailBinding

    /** Scoped to this fragment, so the content page (a child fragment) shares it. */
    val viewModel by viewModels<CommunityDetailViewModel>()

    /**
     * Its shared flows feed the refetch, delete and admin-menu paths set up in onViewCreated.
     */
    private val messageViewModel by viewModels<CommunityMessageViewModel>()

    /**
     * Each argument is read once, on first access; without arguments the page acts as a dialog
     * page, with no track data and no comment to point at.
     */
    private val articleId: String by lazy { arguments?.getString(KEY_ARTICLE_ID) ?: "" }
    private val isActivity: Boolean by lazy { arguments?.getBoolean(KEY_IS_ACTIVITY) ?: false }
    private val trackData: TrackData? by lazy { arguments?.getParcelable(KEY_TRACK_DATA) }
    private val commentInfo: CommentJumpInfo? by lazy { arguments?.getParcelable(KEY_COMMENT_INFO) }

    /**
     * Its trackData is set in onViewCreated before the adapter is placed in the list, so every
     * bound row carries it.
     */
    private val replyAdapter by lazy { CommunityReplyAdapter() }
    /**
     * Created on first use because it needs the context. One dialog serves both comments on the
     * post and replies to comments.
     */
    private val commentDialog by lazy { CommentDialog(requireContext()) }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentCommunityDetailBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        replyAdapter.trackData = trackData
        binding.rvPosts.layoutManager = LinearLayoutManager(requireContext())
        // The content adapter comes first and the replies after it, so reply index i sits at list
        // position i + 1. The third argument is true only outside an activity, which lets the
        // content show the author bar when the title does not.
        binding.rvPosts.adapter = ConcatAdapter(
            CommunityDetailAdapter(articleId, this, !isActivity, trackData),
            replyAdapter
        )
        binding.refreshLayout.setOnRefreshListener { loadDetail() }
        // Any load-state change of the reply pages stops the spinner, so a refresh can end as soon
        // as the comments report, before the post arrives.
        replyAdapter.addLoadStateListener { binding.refreshLayout.isRefreshing = false }
        bindReplyActions()

        // A null detail means the post could not be loaded; bindDetail reports it and leaves the
        // views as they are.
        viewModel.getDetailLiveData().observe(viewLifecycleOwner) { bindDetail(it) }
        viewModel.getManagerFlow().collectAtLaunch(viewLifecycleOwner.lifecycleScope) {
            viewModel.bindCommunityManager(it)
        }
        // submitData is tied to the view lifecycle, so paging stops with the view.
        viewModel.getPagingData().observe(viewLifecycleOwner) {
            replyAdapter.submitData(viewLifecycleOwner.lifecycle, it)
        }
        // Status 1 means followed; any other value shows the unfollowed label.
        viewModel.getFollowStatusLiveData().observe(viewLifecycleOwner) { status ->
            bindFollow(status == 1)
        }
        viewLifecycleOwner.lifecycleScope.launch {
            // A posted comment reloads the detail and the comments.
            messageViewModel.detailSharedFlow.collect { loadDetail() }
        }
        // A reply under a comment, a reward or a moderation result refetches that comment row.
        messageViewModel.replySharedFlow.collectAtLaunch(viewLifecycleOwner.lifecycleScope) {
            // A null reply is ignored.
            it?.let { viewModel.getCommentReplyNestItem(it) }
        }
        messageViewModel.replyPairSharedFlow.collectAtLaunch(viewLifecycleOwner.lifecycleScope) {
            // Only the first of the pair, the comment, is refetched.
            viewModel.getCommentReplyNestItem(it.first)
        }
        messageViewModel.replyStatusSharedFlow.collectAtLaunch(viewLifecycleOwner.lifecycleScope) {
            // A status change and a delete both take the row out through deleteReplyBean.
            viewModel.deleteReplyBean(it)
        }
        messageViewModel.deleteReplySharedFlow.collectAtLaunch(viewLifecycleOwner.lifecycleScope) {
            viewModel.deleteReplyBean(it)
        }
        // The admin menu opens once the replier's mute status is known, to offer ban or unban.
        messageViewModel.pagingStatusSharedFlow.collectAtLaunch(viewLifecycleOwner.lifecycleScope) {
            // first is the comment row and second is its replier's status.
            showAdminMoreDialog(it.first, it.second)
        }

        binding.functionalModule.tvReply.setOnClickListener { openCommentDialog() }
        binding.functionalModule.llReplyMsgRoot.setOnClickListener {
            // The comment list starts right after the content row.
            (binding.rvPosts.layoutManager as LinearLayoutManager).scrollToPositionWithOffset(1, 0)
        }
        binding.functionalModule.llLikeRoot.setOnClickListener {
            // Taps before the detail has loaded do nothing.
            val bean = viewModel.getDetailLiveData().value ?: return@setOnClickListener
            // The view model is called only when checkLoginOrJump returns true.
            if (AppSessionHelper.checkLoginOrJump(requireContext())) {
                viewModel.commentPraiseDetail(bean)
            }
        }
        binding.functionalModule.llFollowRoot.setOnClickListener {
            val bean = viewModel.getDetailLiveData().value ?: return@setOnClickListener
            if (AppSessionHelper.checkLoginOrJump(requireContext())) {
                // Passes the current state (collectStatus 1 means collected), not the wanted one,
                // and uses id 0 when the post has none.
                viewModel.collectComment(bean.articleId ?: 0L, bean.collectStatus == 1)
            }
        }
        binding.tvFollow.setOnClickListener {
            if (AppSessionHelper.checkLoginOrJump(requireContext())) {
                viewModel.followMember()
            }
        }
        // Runs last, once every observer and listener is registered.
        loadDetail()
    }

    /**
     * Reloads everything the page shows: the post, then the comments in the default order 0,
     * starting at the comment the page was opened for (0 when there is none). Clearing
     * managerRequested makes the next bindDetail ask for the manager codes again.
     */
    private fun loadDetail() {
        viewModel.getDetail(articleId)
        managerRequested = false
        viewModel.getReplyPages(articleId, 0, commentInfo?.commentIdFirst ?: 0)
    }

    /**
     * Also ends a pull-to-refresh, whether or not the post arrived.
     */
    private fun bindDetail(bean: CommunityDetailBean?) {
        binding.refreshLayout.isRefreshing = false
        if (bean == null) {
            MessageUtil.showMessage("帖子不存在或已删除")
            return
        }
        // The flag keeps further detail updates within the same load from asking again.
        if (!managerRequested) {
            managerRequested = true
            viewModel.getManagerCodes(bean.communityId?.toString() ?: "")
        }
        binding.tvTitle.text = bean.communityName
        val author = bean.author
        // In an activity the author bar sits in the title; in a dialog the content shows it.
        binding.avatarView.isVisible = isActivity
        binding.tvName.isVisible = isActivity
        binding.tvName.text = author?.nickName
        binding.avatarView.updateAvatar(author?.userIcon, author?.frameImg)
        // A new listener is made on each bind, so it always carries the current bean.
        binding.avatarView.setOnClickListener(AuthorClickListener(bean, this))
        binding.tvName.setOnClickListener(AuthorClickListener(bean, this))
        bindFollow(bean.focusStatus == 1)
        // The follow button appears only in the activity layout and never on the user's own post
        // (oneself 1).
        binding.tvFollow.isVisible = isActivity && bean.oneself != 1

        with(binding.functionalModule) {
            // praiseSelf 1 means the user liked the post and collectStatus 1 means it is
            // collected; missing counts show 0.
            ivLike.isSelected = bean.praiseSelf == 1
            tvLikeNum.text = bean.likeCountStr ?: "0"
            ivFollow.isSelected = bean.collectStatus == 1
            tvFollowNum.text = (bean.collectTotal ?: 0L).toString()
            tvReplyMsgNum.text = bean.replayCountStr ?: "0"
        }
    }

    private fun bindFollow(followed: Boolean) {
        binding.tvFollow.isSelected = followed
        binding.tvFollow.text = if (followed) "已关注" else "关注"
    }

    /**
     * Comments on the post itself use type 0 with the article id as target, while replyTo uses
     * type 3 with the comment's id.
     */
    private fun openCommentDialog() {
        val bean = viewModel.getDetailLiveData().value ?: return
        if (!AppSessionHelper.checkLoginOrJump(requireContext())) {
            return
        }
        commentDialog.showCommentDialog(0, bean.author?.nickName, articleId, true) { commitBean ->
            messageViewModel.postComment(bean, commitBean, CommunityDetailReplyCommitCallback(commitBean))
        }
    }

    /** The manager rights of the post's community are asked for once per load of the detail. */
    private var managerRequested = false

    /** The comment the page was opened for is pointed at once, after the first page holds it. */
    private var pointedToComment = false

    /**
     * Called before loadDetail, so the pages-updated listener is in place for the first page.
     */
    private fun bindReplyActions() {
        replyAdapter.itemClickListener = { replyTo(it) }
        // A tap on the child replies opens the full reply thread.
        replyAdapter.childReplyClickListener = { openReplyDetail(it, 0L) }
        // 0 for the default order, 1 for the other; the list reloads in that order.
        replyAdapter.headToggleListener = { order -> viewModel.getReplyPages(articleId, order, 0) }
        // Menu, reply, like and reward taps from inside a comment row all come through this
        // callback.
        replyAdapter.replyHelper = object : CommunityDetailCallback {
            override fun onMoreClick(item: CommunityBeanPaging, type: CommunityMoreType?) {
                // Only ME and ADMIN open a menu; any other type, or null, is ignored.
                when (type) {
                    CommunityMoreType.ME -> showUserMoreDialog(item)
                    // The admin menu appears from pagingStatusSharedFlow once the status is fetched.
                    CommunityMoreType.ADMIN -> messageViewModel.getCommunityStatusByReply(item)
                    else -> {}
                }
            }

            override fun onReplyClick(data: CommunityDetailReplyBean) = replyTo(data)

            override fun onLikeClick(data: CommunityDetailReplyBean) {
                // The tap is reported before the view model is asked to like the comment.
                CommunityDetailGioHelper.reportReplyTypeClick(data, 1)
                viewModel.commentPraiseReply(data)
            }

            override fun onRewardClick(data: CommunityDetailReplyBean) {
                // Rewards need the post, so nothing opens before it has loaded. When the dialog
                // finishes, the comment row is refetched to show the new state.
                val detail = viewModel.getDetailLiveData().value ?: return
                CommunityDetailGioHelper.reportProtectedReply(data, 1)
                CommunityRewardDialog(detail, data) { viewModel.getCommentReplyNestItem(data) }
                    .show(childFragmentManager, "reward_${data.articleId}")
            }

            // User-info taps are not handled on this page.
            override fun onUserInfoClick(data: CommunityDetailReplyBean, type: ReplyUserInfoType) {
            }
        }
        // Runs after every page update, so the target comment is found as soon as any loaded page
        // holds it.
        replyAdapter.addOnPagesUpdatedListener { pointToComment() }
    }

    // Highlights the comment the page was opened for; type 1 also opens its thread at the reply.
    private fun pointToComment() {
        // Example: with commentIdFirst 42 and a row at index 3 whose replyBean.articleId is 42,
        // the list scrolls to position 4 and the row is highlighted. If type is also 1 and
        // commentIdSecond is 9, the thread opens pointed at 9.
        val info = commentInfo ?: return
        // loadDetail does not reset pointedToComment, so a refresh does not scroll again. An id of
        // 0 or below means there is nothing to point at.
        if (pointedToComment || info.commentIdFirst <= 0) return
        // Reply rows carry the comment id in replyBean.articleId.
        val index = replyAdapter.snapshot().indexOfFirst { it?.replyBean?.articleId == info.commentIdFirst.toLong() }
        if (index < 0) return
        pointedToComment = true
        // The row at index matched above, so it is not null here.
        val bean = replyAdapter.snapshot()[index]!!.replyBean
        viewModel.pointToCommentCallback(bean)
        (binding.rvPosts.layoutManager as LinearLayoutManager).scrollToPositionWithOffset(index + 1, 0)
        if (info.type == 1 && info.commentIdSecond > 0) openReplyDetail(bean, info.commentIdSecond.toLong())
    }

    /**
     * Needs the loaded post and a logged-in user; the reply is posted against both the post and
     * the comment.
     */
    private fun replyTo(bean: CommunityDetailReplyBean) {
        val detail = viewModel.getDetailLiveData().value ?: return
        if (!AppSessionHelper.checkLoginOrJump(requireContext())) return
        CommunityDetailGioHelper.reportPraiseReply(bean, 1)
        commentDialog.showCommentDialog(3, bean.author?.nickName, bean.articleId.toString(), true) {
            messageViewModel.postReplyComment(detail, bean, it)
        }
    }

    /**
     * A pointToCommentId of 0 opens the thread without a target, as the child-reply tap does.
     */
    private fun openReplyDetail(bean: CommunityDetailReplyBean, pointToCommentId: Long) {
        val detail = viewModel.getDetailLiveData().value ?: return
        // The closed thread hands back its header, whose counts may have changed.
        CommunityReplyDetailDialog(detail, bean, viewModel.getManagerFlow().value, trackData, pointToCommentId) {
            viewModel.uploadDialogCallback(it)
        }.show(childFragmentManager, "replyDetail_${bean.articleId}")
    }

    /**
     * Menu for the user's own comment: delete only, behind a confirmation.
     */
    private fun showUserMoreDialog(paging: CommunityBeanPaging) {
        CommunityMoreDialog(listOf(MoreDialogType.DELETE, MoreDialogType.CANCEL), true) { _, type ->
            if (type != MoreDialogType.DELETE) return@CommunityMoreDialog
            CommunityDetailGioHelper.reportManageAction(paging, type)
            CommonTwoOptionDialog(requireContext(), "提示", "删除后将不可恢复，是否确认删除？", "取消", "确定") { confirmed ->
                CommunityDetailGioHelper.reportFollowToggle(confirmed)
                // Deletes only when the user chose the confirm button.
                if (confirmed) messageViewModel.deleteReply(paging.replyBean)
            }.show()
        }.show(childFragmentManager, "user_${paging.replyBean.articleId}")
    }

    /**
     * status.mute decides whether the second option lifts the ban or sets it.
     */
    private fun showAdminMoreDialog(paging: CommunityBeanPaging, status: CommunityStatusBean) {
        val reply = paging.replyBean
        val types = listOf(
            MoreDialogType.SET_TO_HIDE,
            if (status.mute) MoreDialogType.SET_TO_UN_BAN else MoreDialogType.SET_TO_BAN,
            MoreDialogType.CANCEL
        )
        CommunityMoreDialog(types, true) { _, type ->
            when (type) {
                // Status 0 is passed to hide the comment.
                MoreDialogType.SET_TO_HIDE -> messageViewModel.setArticleStatusByReply(reply, 0)
                MoreDialogType.SET_TO_BAN, MoreDialogType.SET_TO_UN_BAN ->
                    CommunityMuteHelper.updateMuteState(requireActivity(), reply.articleId.toString(), type == MoreDialogType.SET_TO_BAN)
                else -> return@CommunityMoreDialog
            }
            // Reached only for hide, ban and unban, since every other choice returns above.
            CommunityDetailGioHelper.reportManageAction(paging, type)
        }.show(childFragmentManager, "admin_${reply.articleId}")
    }
}
