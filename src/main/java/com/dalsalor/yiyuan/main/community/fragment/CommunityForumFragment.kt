/*
 * Drives the forum tab of the community square from two view models. CommunityForumVM loads the
 * forum list and the new-message prompt, and the activity-scoped ChatCommunityViewModel loads the
 * per-forum data. lazyLoad wires the views, then sets the observers, then requests the list.
 * refreshForumList chooses a forum, and onCommunitySelected sends out the per-forum requests whose
 * observers fill the header. The module tabs are built only once both the top config and the order
 * types are present, and choosing another order rebuilds them. Scroll progress, the header image
 * and refresh requests go out through EventBus.
 */
package com.dalsalor.yiyuan.main.community.fragment

import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.core.net.toUri
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.dalsalor.yiyuan.bean.base.BaseDataModel
import com.dalsalor.yiyuan.bean.chart.SwapCommentBean
import com.dalsalor.yiyuan.bean.chart.community.CommunityModule
import com.dalsalor.yiyuan.bean.chart.community.CommunitySignConfigBean
import com.dalsalor.yiyuan.bean.chart.community.CommunityTopConfigBean
import com.dalsalor.yiyuan.bean.community.ForumCommunityBean
import com.dalsalor.yiyuan.bean.community.OrderList
import com.dalsalor.yiyuan.bean.community.TopCommunityBean
import com.dalsalor.yiyuan.base.BTBaseFragment
import com.dalsalor.yiyuan.databinding.FragmentCommunityForumBinding
import com.dalsalor.yiyuan.databinding.PopArticleTypeListBinding
import com.dalsalor.yiyuan.dialog.home.EditTopForumCommunityDialog
import com.dalsalor.yiyuan.enums.CommunitySignStatus
import com.dalsalor.yiyuan.main.chat.adapter.ArticleTypeAdapter
import com.dalsalor.yiyuan.main.chat.adapter.CommunityNoticeAdapter
import com.dalsalor.yiyuan.main.chat.adapter.HeadTopicAdapter
import com.dalsalor.yiyuan.main.chat.viewmodel.ChatCommunityViewModel
import com.dalsalor.yiyuan.main.community.activity.EditPostActivity
import com.dalsalor.yiyuan.main.community.adapter.ForumCommunityTopAdapter
import com.dalsalor.yiyuan.main.community.dialog.CommunitySignDialog
import com.dalsalor.yiyuan.main.community.viewmodel.CommunityForumVM
import com.dalsalor.yiyuan.main.home.view.VerticalItemDecoration
import com.dalsalor.yiyuan.main.web.WebActivity
import com.dalsalor.yiyuan.utils.AppSessionHelper
import com.dalsalor.yiyuan.utils.extension.DimensionExt
import com.dalsalor.yiyuan.utils.extension.ResExpFun
import com.dalsalor.yiyuan.utils.extension.horizontalLayout
import com.dalsalor.yiyuan.utils.extension.setupSwipeColors
import com.dalsalor.yiyuan.utils.extension.verticalLayout
import com.dalsalor.yiyuan.utils.extension.yyRepeatOnLifecycle
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.norteria.kapaiougdt00.R
import app.model.TypeModel
import app.util3.MessageUtil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import org.simple.eventbus.EventBus
import kotlin.math.abs

/**
 * 社区广场-论坛：顶部是置顶与推荐的论坛，选中一个论坛后展示它的置顶配置、签到、群聊入口，
 * 以及按模块分页的帖子列表
 */
class CommunityForumFragment : BTBaseFragment() {

    companion object {
        private const val KEY_COMMUNITY_ID = "community_id"

        /**
         * @param communityId 进入时要选中的论坛，0 时选中列表里的第一个
         */
        fun newInstance(communityId: Int): CommunityForumFragment {
            return CommunityForumFragment().apply {
                arguments = Bundle().apply { putInt(KEY_COMMUNITY_ID, communityId) }
            }
        }
    }

    /**
     * Inflated once per fragment instance and returned again by every onCreateView call.
     */
    internal val binding: FragmentCommunityForumBinding by lazy {
        FragmentCommunityForumBinding.inflate(layoutInflater)
    }
    /**
     * Shared at activity scope, unlike forumTopVM, which lives with this fragment.
     */
    private val chatViewModel by activityViewModels<ChatCommunityViewModel>()
    internal val forumTopVM by viewModels<CommunityForumVM>()

    /** 当前选中的论坛 */
    var selectedCommunity: TopCommunityBean? = null
        private set

    /** 置顶与推荐的论坛列表 */
    var forumCommunity: ForumCommunityBean? = null

    /** 选中论坛的置顶配置 */
    var topConfig: CommunityTopConfigBean? = null
        private set

    /**
     * Forum id to select at the next list refresh; 0 means keep the current choice. It is cleared
     * after each refresh.
     */
    private var pendingCommunityId = 0
    /**
     * Sort orders for the posts; empty until loaded, and while it is empty no tabs are built.
     */
    private var orderList: List<OrderList> = emptyList()
    /**
     * Modules of the selected forum, one tab each, kept so the tabs can be rebuilt after an order
     * change.
     */
    private var communityModules: List<CommunityModule>? = null
    /**
     * Last popup shown, kept so onDestroyView can dismiss it.
     */
    private var popupWindow: PopupWindow? = null

    fun chatViewModelOf(): ChatCommunityViewModel = chatViewModel

    /** 选中论坛的统计信息，未选中论坛时为 null */
    fun swapCommentOf(): SwapCommentBean? = selectedCommunity?.let {
        // roomId is passed as a String.
        SwapCommentBean(it.communityId, it.tid, it.roomId.toString(), it.circleId, it.communityName, it.gameId)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Read before any list arrives, so the first refreshForumList selects this forum.
        pendingCommunityId = arguments?.getInt(KEY_COMMUNITY_ID) ?: 0
        return binding.root
    }

    /**
     * Views are wired before the observers are set and the list is requested.
     */
    override fun lazyLoad() {
        initView()
        initData()
    }

    /**
     * Dismisses the order popup so it does not outlive the view it is anchored to.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        popupWindow?.dismiss()
    }

    private fun initView() {
        // Lets the layout's data binding follow the view lifecycle.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.refresh.setupSwipeColors()
        // A pull reloads the forum list and posts a refresh event for the article lists.
        binding.refresh.setOnRefreshListener {
            forumTopVM.loadForumCommunityList()
            EventBus.getDefault().post(TypeModel(1, 2), "community_refresh_article")
        }
        binding.rvCommunity.horizontalLayout(true)
        // The title fades in as the header scrolls away; the main page follows with its background.
        binding.appBarLayout.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { layout, offset ->
            val range = layout.totalScrollRange
            // Fraction of the header scrolled away, from 0 to 1: a range of 200 with an offset of
            // -50 gives 0.25. A zero range gives 0 instead of dividing by zero.
            val progress = if (range == 0) 0f else abs(offset).toFloat() / range
            EventBus.getDefault().post(progress, "scroll_home_community_forum")
            // Pull-to-refresh works only while the header is fully expanded.
            binding.refresh.isEnabled = offset == 0
        })
        binding.llCommunityList.setOnClickListener {
            // Needs the loaded forum list.
            val forum = forumCommunity ?: return@setOnClickListener
            EditTopForumCommunityDialog(requireContext(), forum, TopRecListUpdater(this)).show()
        }
        binding.flSearch.setOnClickListener(TopicSearchClickListener(binding.flSearch, 800L, this))
        binding.flGroup.setOnClickListener(ImClickListener(binding.flGroup, 800L, this))
        binding.llScrollTitle.setOnClickListener(WebJumpClickListener(binding.llScrollTitle, 800L, this))
        binding.flSign.setOnClickListener { onSignClick() }
        binding.flSelectedType.setOnClickListener { showArticleTypePopup() }
        binding.ivArticlePublish.setOnClickListener {
            // Posting needs a selected forum and a login. The editor gets the modules loaded so
            // far, which may still be null.
            val community = selectedCommunity ?: return@setOnClickListener
            if (!AppSessionHelper.checkLoginOrJump(requireActivity())) return@setOnClickListener
            EditPostActivity.start(
                requireActivity(),
                false,
                circleId = community.circleId,
                communityId = community.communityId.toString(),
                communityModules = communityModules
            )
        }
    }

    private fun initData() {
        forumTopVM.forumLiveData.observe(viewLifecycleOwner) { onForumListLoaded(it) }
        forumTopVM.promptLiveData.observe(viewLifecycleOwner) { prompt ->
            binding.tvNewMsg.visibility = if (prompt == null) View.GONE else View.VISIBLE
            binding.tvNewMsg.text = prompt?.second ?: ""
        }
        chatViewModel.communityTopConfigLive.observe(viewLifecycleOwner) { onTopConfigLoaded(it) }
        chatViewModel.syveBex.observe(viewLifecycleOwner) {
            // The top icons show only for a successful, non-empty result while a forum is
            // selected; otherwise the row is hidden.
            val community = selectedCommunity
            if (it.isSuccess() && it.dataList.isNotEmpty() && community != null) {
                binding.rvTopList.visibility = View.VISIBLE
                binding.rvTopList.horizontalLayout(true)
                binding.rvTopList.adapter = HeadTopicAdapter(swapCommentOf(), it.dataList)
            } else {
                binding.rvTopList.visibility = View.GONE
            }
        }
        chatViewModel.circleAdminsLive.observe(viewLifecycleOwner) {
            // A failed result counts as no admins. Slots two and three get an empty image when
            // there are fewer admins than that.
            val admins = if (it.isSuccess()) it.dataList else emptyList()
            binding.llContent.visibility = if (admins.isEmpty()) View.GONE else View.VISIBLE
            binding.rvAdmin0.root.visibility = if (admins.isNotEmpty()) View.VISIBLE else View.GONE
            binding.setAdmin2(admins.getOrNull(1)?.headImg ?: "")
            binding.setAdmin3(admins.getOrNull(2)?.headImg ?: "")
        }
        chatViewModel.commentOrdersLive.observe(viewLifecycleOwner) { data ->
            if (data.isSuccess() && data.dataList.isNotEmpty()) {
                val list = data.dataList
                // The server-marked order wins; otherwise the first one is the default.
                (list.find { it.nowOrderType } ?: list[0]).selected = true
                orderList = list
                binding.tvSelectedType.text = list.find { it.selected }?.desc ?: ""
                // Tabs are built now if the modules arrived first.
                communityModules?.let { setupTabs(it) }
            }
        }
        // Each collector runs in its own coroutine on the view lifecycle scope, so all of them
        // stop with the view.
        viewLifecycleOwner.lifecycleScope.launch {
            SignButtonStatusLifecycle(viewLifecycleOwner, Lifecycle.State.STARTED, chatViewModel.signConfigFlow, this@CommunityForumFragment)()
        }
        viewLifecycleOwner.lifecycleScope.launch {
            SignFailedLifecycle(viewLifecycleOwner, Lifecycle.State.STARTED, chatViewModel.signFailedResult, this@CommunityForumFragment)()
        }
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.lifecycle.yyRepeatOnLifecycle(Lifecycle.State.STARTED) {
                // collectLatest cancels the handling of an older message when a newer one arrives.
                chatViewModel.messageResult.collectLatest { SignFailedRefresh(this, this@CommunityForumFragment)(it) }
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.lifecycle.yyRepeatOnLifecycle(Lifecycle.State.STARTED) {
                // Each result is an info and awards pair; with no forum selected, the dialog is
                // not shown.
                chatViewModel.signInfoResult.collectLatest { (info, awards) ->
                    val community = selectedCommunity ?: return@collectLatest
                    CommunitySignDialog(requireContext(), community.communityId, topConfig?.communityType ?: 0, info, awards).show()
                }
            }
        }
        observeLaunchReSign(viewLifecycleOwner, Lifecycle.State.STARTED, chatViewModel.objectState)
        // Requested last, after every observer is registered.
        forumTopVM.loadForumCommunityList()
    }

    private fun onForumListLoaded(model: BaseDataModel<ForumCommunityBean>) {
        // The spinner stops whether or not the load worked; on failure the previous list stays.
        binding.refresh.isRefreshing = false
        val data = model.data
        if (!model.isSuccess || data == null) {
            MessageUtil.showMessage(model.message)
            return
        }
        forumCommunity = data
        refreshForumList(data)
    }

    /**
     * 刷新顶部的论坛列表；已选中的论坛仍在列表里时保持选中，否则选中待定位的论坛或第一个
     */
    fun refreshForumList(forum: ForumCommunityBean?) {
        // Pinned forums come first, then recommended ones; either may be missing.
        val list = (forum?.topList ?: emptyList()) + (forum?.recommendList ?: emptyList())
        // Example: with pending 0 and forum 5 selected, 5 is kept if it is still listed, and
        // otherwise the first forum is chosen. A pending 8 overrides both when 8 is listed.
        val targetId = when {
            pendingCommunityId != 0 -> pendingCommunityId
            else -> selectedCommunity?.communityId ?: 0
        }
        val target = list.find { it.communityId == targetId } ?: list.firstOrNull()
        // Only the target bean ends up marked, and none is marked when the list is empty.
        list.forEach { it.hasSelected = it === target }
        // A new adapter is set on every refresh. A tap moves the mark, redraws all rows and
        // selects that forum, even when it was already selected.
        binding.rvCommunity.adapter = ForumCommunityTopAdapter(list) { pos ->
            list.forEach { it.hasSelected = false }
            list[pos].hasSelected = true
            binding.rvCommunity.adapter?.notifyDataSetChanged()
            onCommunitySelected(list[pos])
        }
        // Cleared after one use, so later refreshes keep the user's own choice.
        pendingCommunityId = 0
        // Per-forum data is reloaded only when the chosen forum differs from the current one.
        if (target != null && target.communityId != selectedCommunity?.communityId) {
            onCommunitySelected(target)
        }
    }

    /**
     * 定位到某个论坛；列表未加载时在加载后定位
     */
    fun selectCommunity(communityId: Int) {
        // Stored first, so a list that has not arrived yet applies it when it does.
        pendingCommunityId = communityId
        if (forumCommunity != null) {
            refreshForumList(forumCommunity)
        }
    }

    /**
     * The results of these requests arrive through the observers set in initData.
     */
    private fun onCommunitySelected(community: TopCommunityBean) {
        selectedCommunity = community
        binding.setForumName(community.communityName)
        // Published to the activity-scoped view model.
        chatViewModel.selectedCommunityId.value = community.communityId
        chatViewModel.loadCommunityConfigInfo(community.communityId, community.circleId)
        chatViewModel.loadTopIcons(community.communityId)
        chatViewModel.loadCircleAdminRoleLimit(community.tid)
        forumTopVM.loadPrompt(community.tid)
    }

    private fun onTopConfigLoaded(model: BaseDataModel<CommunityTopConfigBean>) {
        // topConfig is replaced even by a failed result, so it can become null while the old views
        // stay on screen.
        topConfig = model.data
        val config = model.data
        if (!model.isSuccess || config == null) return
        binding.setConfig(config)
        // Sends the header image out so the main page can follow with its background.
        EventBus.getDefault().post(config.headerImg, "select_home_community_forum_bg")
        if (config.notice.isNotEmpty()) {
            binding.rvAd.visibility = View.VISIBLE
            binding.rvAd.verticalLayout()
            binding.rvAd.adapter = CommunityNoticeAdapter(swapCommentOf(), config.notice)
            // The list view is reused across forums, so the spacing is added only once.
            if (binding.rvAd.itemDecorationCount == 0) {
                binding.rvAd.addItemDecoration(VerticalItemDecoration(DimensionExt.dpToPx(10)))
            }
        } else {
            binding.rvAd.visibility = View.GONE
        }
        communityModules = config.communityModule
        // The tabs need the order types; they are built once those arrive.
        if (orderList.isEmpty()) {
            chatViewModel.loadCommentOrders()
        } else {
            setupTabs(config.communityModule)
        }
    }

    /**
     * Needs a selected forum; with no modules, the tabs, the pages and the order picker are
     * hidden.
     */
    private fun setupTabs(modules: List<CommunityModule>) {
        val community = selectedCommunity ?: return
        if (modules.isEmpty()) {
            binding.tabLayout.visibility = View.GONE
            binding.vp.visibility = View.GONE
            binding.flSelectedType.visibility = View.GONE
            return
        }
        binding.tabLayout.visibility = View.VISIBLE
        binding.vp.visibility = View.VISIBLE
        binding.flSelectedType.visibility = View.VISIBLE
        // A new FragmentStateAdapter on each call discards the old pages, so every module page is
        // created again.
        binding.vp.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount(): Int = modules.size

            override fun createFragment(position: Int): Fragment {
                // Read when each page is created; 1 is used when no order is selected.
                val orderType = orderList.find { it.selected }?.orderType ?: 1
                return ArticleItemFragment.newInstance(
                    2,
                    community.communityId,
                    modules[position].moduleId.toInt(),
                    orderType,
                    community.gameId,
                    community.circleId
                )
            }
        }
        // A mediator is attached for each new adapter; true lets it refresh the tabs when the
        // adapter's data changes.
        TabLayoutMediator(binding.tabLayout, binding.vp, true) { tab, i ->
            tab.text = modules[i].moduleName
        }.attach()
    }

    private fun showArticleTypePopup() {
        // There is nothing to pick before the orders load.
        if (orderList.isEmpty()) return
        val popup = PopupWindow(requireActivity())
        popupWindow = popup
        val drawable = GradientDrawable()
        drawable.cornerRadius = DimensionExt.dpToPx(4).toFloat()
        drawable.setColor(ResExpFun.getColorById(R.color.white))
        popup.setBackgroundDrawable(drawable)
        // A touch outside closes it.
        popup.isOutsideTouchable = true
        val popBinding = PopArticleTypeListBinding.inflate(LayoutInflater.from(requireActivity()))
        popup.contentView = popBinding.root
        popBinding.rv.verticalLayout()
        popBinding.rv.adapter = ArticleTypeAdapter(orderList) { index ->
            popup.dismiss()
            // Exactly one order ends up selected.
            orderList.forEachIndexed { i, order -> order.selected = i == index }
            binding.tvSelectedType.text = orderList[index].desc
            // Also published to the activity-scoped view model.
            chatViewModel.orderType.value = orderList[index].orderType
            // Pages are rebuilt so every module reads the new order.
            communityModules?.let { setupTabs(it) }
        }
        // Opens below the order picker, shifted 20dp left and 4dp down.
        popup.showAsDropDown(binding.flSelectedType, DimensionExt.dpToPx(-20), DimensionExt.dpToPx(4), Gravity.START or Gravity.BOTTOM)
    }

    private fun onSignClick() {
        val community = selectedCommunity ?: return
        if (!AppSessionHelper.checkLoginOrJump(requireActivity())) return
        // SIGN signs in place; RE_SIGN opens the page in repair mode; other statuses open the plain page.
        when (CommunitySignStatus.fromStatus(chatViewModel.signConfigFlow.value.todaySignStatus)) {
            CommunitySignStatus.SIGN -> chatViewModel.communitySign(community.communityId)
            CommunitySignStatus.RE_SIGN -> openSignPage(true)
            else -> openSignPage()
        }
    }

    /**
     * 打开签到页面
     */
    fun openSignPage(repairSign: Boolean = false) {
        // Does nothing without a selected forum. The page gets the forum id and, for a repair, an
        // extra repairSign flag.
        val community = selectedCommunity ?: return
        val builder = "https://share.community.example/community/sign".toUri().buildUpon()
        builder.appendQueryParameter("communityId", community.communityId.toString())
        if (repairSign) {
            builder.appendQueryParameter("repairSign", "1")
        }
        WebActivity.jump(requireContext(), builder.toString())
    }
}

/**
 * 签到按钮状态：每次收到签到配置时刷新论坛页的签到入口
 */
internal fun observeSignButtonStatusValue(scope: CoroutineScope, fragment: CommunityForumFragment, value: Any?) {
    (value as? CommunitySignConfigBean)?.let { fragment.applySignButtonStatus(it) }
}
