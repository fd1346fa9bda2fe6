/*
 * Shows a community page inside a chat screen: a collapsing header with top icons, notices, admin
 * avatars and a sign-in button, above tabs whose pages are ArticleItemFragment instances. Ids come
 * from the SwapCommentBean argument, read in onCreateView. lazyLoad then runs initView before
 * initData, which registers LiveData observers and Flow collectors on the activity-scoped
 * ChatCommunityViewModel and then fires its load calls. A successful top-config response leads to
 * initModel, which loads sort orders and only then builds the tabs, so the selected order is fixed
 * before any page is created. The header scroll offset becomes titleBarAlpha, which is exposed
 * through VerticalScrollProgress and announced over EventBus.
 */
package com.dalsalor.yiyuan.main.chat.fragment

import android.animation.AnimatorSet
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.core.net.toUri
import androidx.core.view.doOnLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.dalsalor.yiyuan.app.BTApp
import com.dalsalor.yiyuan.base.BTBaseFragment
import com.dalsalor.yiyuan.bean.base.BaseDataListModel
import com.dalsalor.yiyuan.bean.base.BaseDataModel
import com.dalsalor.yiyuan.bean.chart.PreEnterRoomInfo
import com.dalsalor.yiyuan.bean.chart.SwapCommentBean
import com.dalsalor.yiyuan.bean.chart.community.CircleAdminBean
import com.dalsalor.yiyuan.bean.chart.community.CommunityModule
import com.dalsalor.yiyuan.bean.chart.community.CommunityTopConfigBean
import com.dalsalor.yiyuan.bean.chart.community.TopIconBean
import com.dalsalor.yiyuan.bean.community.OrderList
import com.dalsalor.yiyuan.databinding.ActNimChartCommunityBinding
import com.dalsalor.yiyuan.databinding.PopArticleTypeListBinding
import com.dalsalor.yiyuan.enums.CommunitySignStatus
import com.dalsalor.yiyuan.main.chat.adapter.ArticleTypeAdapter
import com.dalsalor.yiyuan.main.chat.adapter.CommunityNoticeAdapter
import com.dalsalor.yiyuan.main.chat.adapter.HeadTopicAdapter
import com.dalsalor.yiyuan.main.chat.helper.CommunityTrackHelper
import com.dalsalor.yiyuan.main.chat.viewmodel.ChatCommunityViewModel
import com.dalsalor.yiyuan.main.community.fragment.ArticleItemFragment
import com.dalsalor.yiyuan.main.download.tracker.key.TrackData
import com.dalsalor.yiyuan.main.helper.PageVisibleTimer
import com.dalsalor.yiyuan.main.home.view.VerticalItemDecoration
import com.dalsalor.yiyuan.main.web.WebActivity
import com.dalsalor.yiyuan.utils.DimensionUtils
import com.dalsalor.yiyuan.utils.TabStyleUtils
import com.dalsalor.yiyuan.utils.extension.DimensionExt
import com.dalsalor.yiyuan.utils.extension.ResExpFun
import com.dalsalor.yiyuan.utils.extension.horizontalLayout
import com.dalsalor.yiyuan.utils.extension.setupSwipeColors
import com.dalsalor.yiyuan.utils.extension.verticalLayout
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.norteria.kapaiougdt00.R
import app.model.TypeModel
import kotlinx.coroutines.launch
import org.simple.eventbus.EventBus
import org.simple.eventbus.Subscriber
import org.simple.eventbus.ThreadMode
import app.titlebar.VerticalScrollProgress
import kotlin.math.abs

/**
 * Nim聊天室 游戏圈
 */
class ChatCommunityFragment: BTBaseFragment(), VerticalScrollProgress {


    /**
     * Scoped to the host activity, so other fragments of the same activity share this instance and
     * the state it has loaded.
     */
    private val chatViewModel by activityViewModels<ChatCommunityViewModel>()
    /**
     * Inflated lazily and held for the fragment's life, so every onCreateView call returns the
     * same root view.
     */
    internal val binding: ActNimChartCommunityBinding by lazy {
        ActNimChartCommunityBinding.inflate(layoutInflater)
    }
    private var popupWindow: PopupWindow? = null
    /**
     * tid, circleId and commentId start empty or zero and are overwritten from commentBean in
     * onCreateView. commentId is the id passed to the sign, load and article calls.
     */
    private var tid = ""
    private var circleId = ""
    private var commentId = 0
    /**
     * Read once from the arguments; it is 0 when the fragment was created without arguments.
     */
    private val enterModel by lazy { arguments?.getInt("enter_model") ?: 0 }
    internal val commentBean by lazy {
        arguments?.getParcelable<SwapCommentBean>("swap_comment")
    }
    /**
     * Header collapse progress, computed as the AppBar offset divided by 300 px. It starts at 1
     * and is reset to 0 whenever a top-config response arrives.
     */
    private var titleBarAlpha = 1f
    /**
     * The entry marked selected sets the order type given to newly created tab pages and the label
     * shown in countText.
     */
    private var orderList: List<OrderList> = emptyList()
    /**
     * Follows the fragment lifecycle. Its totalDuration is reported raw to the server and divided
     * by 1000 for tracking.
     */
    private val pageTimer = PageVisibleTimer(lifecycle)
    private var animatorSet: AnimatorSet? = null
    /**
     * Last top-config payload, assigned even when the response failed. It supplies gameId to new
     * pages and the module used for order tracking.
     */
    private var topConfig: CommunityTopConfigBean? = null
    internal var communityModules: List<CommunityModule>? = null
    private var gameId: Int? = null

    companion object {
        /**
         * Stores the bean and the enter mode under the same keys that commentBean and enterModel
         * read back.
         */
        fun newInstance(commentBean: SwapCommentBean, enterModel: Int) : ChatCommunityFragment {
            val f = ChatCommunityFragment()
            val bundle = Bundle()
            bundle.putParcelable("swap_comment", commentBean)
            bundle.putInt("enter_model", enterModel)
            f.arguments = bundle
            return f
        }
    }

    /**
     * Returns the title-bar progress computed in the header offset listener, which may exceed 1
     * once the header has scrolled past 300 px.
     */
    override fun getVerticalScrollProgress(): Float {
        return titleBarAlpha
    }

    /**
     * initView runs first, so the refresh control and click listeners exist before initData's
     * observers start writing to the binding.
     */
    override fun lazyLoad() {
        initView()
        initData()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Each field keeps its current value when commentBean is absent, so the ids survive a view
        // being recreated without the argument.
        tid = commentBean?.tid ?: tid
        circleId = commentBean?.circleId ?: circleId
        commentId = commentBean?.commentId ?: commentId
        gameId = commentBean?.gameId ?: gameId
        return binding.root
    }

    /**
     * The popup and the animation belong to the view, so they are dismissed and cancelled together
     * with it.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        popupWindow?.dismiss()
        animatorSet?.cancel()
    }

    override fun onPause() {
        super.onPause()
        // Reports the cumulative visible time on every pause, not just the time since the last
        // resume.
        reportPageTime(pageTimer.totalDuration.toString())
        CommunityTrackHelper.trackDuration(commentBean, pageTimer.totalDuration / 1000)
    }

    /**
     * Main-thread EventBus subscriber for tag close_fresh_bar. Only a false payload stops the
     * spinner; true is ignored.
     */
    @Subscriber(mode = ThreadMode.MAIN, tag = "close_fresh_bar")
    private fun closeRefreshBar(show: Boolean) {
        if (!show) {
            binding.refresh.isRefreshing = false
        }
    }

    /**
     * Each emission of objectState opens the sign page in repair mode. Collection runs only while
     * the fragment is STARTED and restarts on each start.
     */
    fun observeLaunchReSign() {
        val flow = chatViewModel.objectState
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                flow.collect {
                    openSignPage(true)
                }
            }
        }
    }

    fun reportPageTime(time: String) {
        // The report needs the bean's commentId and gameId, so nothing is sent when there is no
        // bean.
        if (commentBean == null) return
        chatViewModel.reportCommunityStatTime(
            commentBean!!.commentId.toString(),
            time,
            commentBean!!.gameId.toString()
        )
    }

    /**
     * Pushes each sign config into the data-bound layout. onSignClick later reads this flow's
     * current value directly rather than the binding.
     */
    fun observeSignButtonStatus() {
        val flow = chatViewModel.signConfigFlow
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                flow.collect { config ->
                    binding.signConfig = config
                }
            }
        }
    }

    /**
     * Only the first element of each emitted pair reaches the layout.
     */
    fun observeSignResult() {
        val flow = chatViewModel.signInfoResult
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                flow.collect { result ->
                    binding.signInfo = result.first
                }
            }
        }
    }

    /**
     * A failed sign opens the plain sign page, without the repair flag.
     */
    fun observeSignFailed() {
        val flow = chatViewModel.signFailedFlow
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                flow.collect {
                    openSignPage()
                }
            }
        }
    }

    /**
     * Stores the modules for page-change tracking. If the list is empty, it hides the tabs, pager,
     * order selector and refresh icon, and returns without setting an adapter.
     */
    fun setupTabs(modules: List<CommunityModule>) {
        communityModules = modules
        val tabTitle = modules.map { it.moduleName }
        if (tabTitle.isEmpty()) {
            binding.tabLayout.visibility = View.GONE
            binding.vp.visibility = View.GONE
            binding.flSelectedType.visibility = View.GONE
            binding.ivArticleRefresh.visibility = View.GONE
            return
        }
        // Pages are created on demand by position. The order type is read at creation time, so a
        // page built after a new selection uses that order; it falls back to 1 when nothing is
        // selected.
        binding.vp.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount(): Int {
                return tabTitle.size
            }

            override fun createFragment(position: Int): Fragment {
                val module = modules[position]
                val orderType = orderList.find { it.selected }?.orderType ?: 1
                return ArticleItemFragment.newInstance(
                    2,
                    commentId,
                    module.moduleId.toInt(),
                    orderType,
                    topConfig?.gameId ?: 0,
                    circleId
                )
            }
        }
        // The true flag lets the mediator rebuild the tabs when the adapter changes. Tab titles
        // come from the list captured above.
        TabLayoutMediator(binding.tabLayout, binding.vp, true) { tab, i ->
            tab.text = tabTitle[i]
        }.attach()
    }

    fun refreshTitleBar() {
        // The event carries no state; subscribers to this tag receive only the signal.
        EventBus.getDefault().post("", "refresh_gamers_circle_title_bar")
    }

    /**
     * 打开签到页面
     */
    fun openSignPage(repairSign: Boolean = false) {
        // Appends communityId set to commentId and, for a repair, repairSign=1. For example,
        // commentId 42 with repair gives the query communityId=42&repairSign=1.
        val uri = "https://share.community.example/community/sign".toUri()
        val uiBuilder = uri.buildUpon()
        uiBuilder.appendQueryParameter("communityId", commentId.toString())
        if (repairSign) {
            uiBuilder.appendQueryParameter("repairSign", "1")
        }
        WebActivity.jump(requireContext(), uiBuilder.toString())
    }

    fun pageTrackData(): TrackData {
        return TrackData.circle().page()
    }

    fun signTrackData(): TrackData {
        return TrackData.community().button()
            .withName("签到")
    }

    private fun onSignClick(view: View) {
        // The status comes from the flow's current value, not a fresh request. SIGN signs in
        // directly through the view model, RE_SIGN opens the repair page, and any other status
        // opens the plain page.
        when (CommunitySignStatus.fromStatus(chatViewModel.signConfigFlow.value.todaySignStatus)) {
            CommunitySignStatus.SIGN -> {
                chatViewModel.communitySign(commentId)
            }

            CommunitySignStatus.RE_SIGN -> {
                openSignPage(true)
            }

            else -> {
                openSignPage()
            }
        }
    }

    fun showArticleTypePopup() {
        // Builds a new popup on every call and replaces the stored reference. The background is
        // white with 4 dp corners and 4 dp elevation.
        popupWindow = PopupWindow(requireActivity())
        val drawable = GradientDrawable()
        drawable.cornerRadius = DimensionExt.dpToPx(4).toFloat()
        drawable.shape = GradientDrawable.RECTANGLE
        drawable.setColor(ResExpFun.getColorById(R.color.white))
        popupWindow?.setBackgroundDrawable(drawable)
        popupWindow?.isOutsideTouchable = true
        popupWindow?.elevation = DimensionExt.dpToPx(4).toFloat()
        val popBinding = PopArticleTypeListBinding.inflate(LayoutInflater.from(requireActivity()))
        popupWindow?.contentView = popBinding.root


        // The callback gets the clicked index. It marks only that entry selected, applies it, then
        // tracks it together with the module of the current page.
        val typeAdapter = ArticleTypeAdapter(orderList) {
            popupWindow?.dismiss()
            orderList.forEachIndexed { index, orderList1 ->
                orderList1.selected = index == it
            }
            val selected = orderList[it]
            // The module is looked up by the current pager index. getOrNull yields null when the
            // config has no module at that index.
            val module = topConfig?.communityModule?.getOrNull(binding.vp.currentItem)
            onOrderSelected(selected)
            CommunityTrackHelper.trackOrderClick(commentBean, module, selected)
        }
        popBinding.rv.apply {
            verticalLayout()
            addItemDecoration(VerticalItemDecoration(DimensionExt.dpToPx(16)))
            adapter = typeAdapter
        }


        val location = IntArray(2)
        binding.countText.getLocationOnScreen(location)
        // Drop down below the order text, shifted to the left
        popupWindow?.showAsDropDown(
            binding.countText,
            DimensionExt.dpToPx(-20),
            DimensionExt.dpToPx(4),
            Gravity.START or Gravity.BOTTOM
        )
    }

    /**
     * postValue hands the order type to the view model's observers. The label changes at once, but
     * pages already created keep the order type they were built with.
     */
    fun onOrderSelected(order: OrderList) {
        chatViewModel.orderType.postValue(order.orderType)
        binding.countText.text = order.desc
    }

    fun initRefresh() {
        // The spinner offsets start 50 dp and end 74 dp below the status bar. For example, a 72 px
        // status bar at 3x density gives 222 px and 294 px.
        binding.refresh.setupSwipeColors()
        val i = BTApp.getStatusBarHeight(requireActivity())
        binding.refresh.setProgressViewOffset(
            false,
            i + DimensionUtils.intDpToPxWithContext(50, requireContext()),
            i + DimensionUtils.intDpToPxWithContext(74, requireContext())
        )
        // Pulling to refresh goes through onRefresh, the same path as the broadcast below.
        binding.refresh.setOnRefreshListener { onRefresh() }
    }

    internal fun onRefresh() {
        // Broadcasts TypeModel(1, 2) under tag community_refresh_article, then records tracking
        // action 2.
        EventBus.getDefault().post(
            TypeModel(1, 2),
            "community_refresh_article"
        )
        CommunityTrackHelper.trackCommentAction(commentBean, 2)
    }

    fun topIconObserver(): Observer<BaseDataListModel<TopIconBean>> {
        return Observer {
            onTopListLoaded(it)
        }
    }

    /**
     * A success with an empty list clears the loading and refreshing flags and leaves the list
     * untouched. A failure changes nothing.
     */
    private fun onTopListLoaded(it: BaseDataListModel<TopIconBean>) {
        if (it.isSuccess()) {
            if (it.dataList.isEmpty()) {
                binding.refreshing = false
                binding.setLoading(false)
                return
            }
            binding.setLoading(true)
            val headTopicAdapter = HeadTopicAdapter(commentBean, it.dataList)
            binding.rvTopList.horizontalLayout(true)
            binding.rvTopList.adapter = headTopicAdapter
            // The spacing values 46 and 5 are passed to the adapter's decoration helper as they
            // are.
            headTopicAdapter.addTopicDecoration(
                binding.rvTopList,
                46,
                5
            )
            // The indicator appears only when there are more than five icons. Six icons set
            // refreshing to true and attach viewIndicator; five or fewer set it to false.
            if (it.dataList.size > 5) {
                binding.refreshing = true
                headTopicAdapter.setHeaderView(binding.viewIndicator)
            } else {
                binding.refreshing = false
            }
        }
    }

    fun circleAdminObserver(): Observer<BaseDataListModel<CircleAdminBean>> {
        return Observer {
            onCircleAdminLoaded(it)
        }
    }

    /**
     * The admin row is hidden on failure or an empty list. Up to the first three admins fill the
     * avatar bindings.
     */
    private fun onCircleAdminLoaded(it: BaseDataListModel<CircleAdminBean>) {
        if (it.isSuccess()) {
            val hasAdmin = it.dataList.isNotEmpty()
            binding.llCircleAdmin.visibility = if (hasAdmin) View.VISIBLE else View.GONE
            if (hasAdmin) {
                val dataList = it.dataList
                // Up to three avatars are shown; missing second and third slots get an empty
                // string so the binding hides them.
                val secondHeadImg = if (dataList.size > 1) dataList[1].headImg else ""
                val thirdHeadImg = if (dataList.size > 2) dataList[2].headImg else ""
                binding.setSubtitle(dataList[0].headImg)
                binding.setDescription(secondHeadImg)
                binding.setTitle(thirdHeadImg)
                // Clicks go through a listener built with the row, 800 ms and this fragment.
                binding.llCircleAdmin.setOnClickListener(
                    CircleAdminClickListener(binding.llCircleAdmin, 800L, this)
                )
            }
        } else {
            binding.llCircleAdmin.visibility = View.GONE
        }
    }

    fun topConfigObserver(): Observer<BaseDataModel<CommunityTopConfigBean>> {
        return Observer {
            onTopConfigLoaded(it)
        }
    }

    private fun onTopConfigLoaded(it: BaseDataModel<CommunityTopConfigBean>) {
        // Stored before the success check, so setupTabs and order tracking see whatever data came
        // back.
        topConfig = it.data
        if (it.isSuccess()) {
            val communityTopConfig = it.data.notice
            // A non-empty notice list gets a vertical adapter, spacing and the bottom spacer; an
            // empty one hides the list.
            if (it.data.notice.isNotEmpty()) {
                val communityNoticeAdapter = CommunityNoticeAdapter(commentBean, communityTopConfig)
                binding.rvAd.apply {
                    verticalLayout()
                    setAdapter(communityNoticeAdapter)
                    addItemDecoration(
                        VerticalItemDecoration(
                            DimensionExt.dpToPx(10),
                            DimensionExt.dpToPx(16),
                            DimensionExt.dpToPx(16)
                        )
                    )
                    binding.vBottomSpace.visibility = View.VISIBLE
                }
            } else {
                binding.rvAd.visibility = View.GONE
            }

            // Binds the whole config to the header, and header clicks go to a listener holding
            // this same config.
            binding.setTopConfig(it.data)
            binding.frameTop.setOnClickListener(
                TopConfigClickListener(
                    binding.frameTop,
                    800L,
                    this,
                    it.data
                )
            )

            // Tabs are only ever built through this path, and only after a successful config.
            initModel(it.data.communityModule)
        }
        // Alpha is reset to 0 and announced whether or not the response succeeded.
        titleBarAlpha = 0f
        refreshTitleBar()
    }

    /**
     * Tabs are set up only when a successful, non-empty order list arrives. The entry with
     * nowOrderType is preselected, otherwise the first: [A, B(now), C] selects B, and with no
     * nowOrderType A is selected.
     */
    fun initModel(communityModule: List<CommunityModule>) {
        chatViewModel.commentOrdersLive.observe(viewLifecycleOwner) { data ->
            if (data.isSuccess() && data.dataList.isNotEmpty()) {
                val list = data.dataList
                val selected = list.find { it.nowOrderType }
                if (selected != null) {
                    selected.selected = true
                } else {
                    list[0].selected = true
                }
                orderList = list
                binding.countText.text =
                    orderList.find { it.selected }?.desc ?: ""
                setupTabs(communityModule)
            }
        }
        // The request is made after the observer is registered, so the response reaches it.
        chatViewModel.loadCommentOrders()
    }

    /**
     * Observers are registered before the load calls so that responses find them. tid is used only
     * for the admin request.
     */
    fun initData() {
        chatViewModel.syveBex.observe(viewLifecycleOwner, topIconObserver())
        chatViewModel.communityTopConfigLive.observe(
            viewLifecycleOwner,
            topConfigObserver()
        )
        chatViewModel.circleAdminsLive.observe(viewLifecycleOwner, circleAdminObserver())
        chatViewModel.loadTopIcons(commentId)
        chatViewModel.loadCommunityConfigInfo(commentId, circleId)
        chatViewModel.loadCircleAdminRoleLimit(tid)
        observeSignButtonStatus()
        observeSignResult()
        observeSignFailed()
        observeLaunchReSign()
    }

    fun initView() {
        adjustHeaderHeight(DimensionExt.dpToPx(50) + BTApp.getStatusBarHeight(requireContext()))
        initRefresh()
        // The offset is zero or negative as the header collapses, and alpha is |offset| / 300: an
        // offset of -150 gives 0.5. A value above 1 is skipped while the stored alpha is already
        // above 1, so after one such value is stored, later ones are ignored until the value is 1
        // or less again.
        binding.appBar.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { _, i ->
            (abs(i) / 300f).takeIf { d -> d <= 1 || titleBarAlpha <= 1 }?.let { f ->
                titleBarAlpha = f
                refreshTitleBar()
            }
            // Swipe refresh is enabled only at offset 0, so a pull does not compete with header
            // scrolling.
            chatViewModel.setAppBarAtTop(abs(i) == 0)
            binding.refresh.apply {
                isEnabled = abs(i) == 0
            }
        })
        // Reports the header as at the top once it has been laid out, independent of the offset
        // callback.
        binding.appBar.doOnLayout {
            chatViewModel.setAppBarAtTop(true)
        }
        binding.backIcon.setOnClickListener(EditPostClickListener(binding.backIcon, 800L, this))
        binding.flSelectedType.setOnClickListener(
            CommunityModuleClickListener(
                binding.flSelectedType,
                800L,
                this
            )
        )
        // The mode switch is tracked only when a bean exists, using the enter mode name.
        commentBean?.let { commentBean ->
            CommunityTrackHelper.trackModeSwitch(
                commentBean,
                PreEnterRoomInfo.getPostEnterTypeName(enterModel)
            )
        }
        binding.roundAvatar.setOnClickListener(
            ThrottledClickListener(
                binding.roundAvatar,
                800L,
                this
            )
        )
        binding.ivArticleRefresh.setOnClickListener(
            RefreshArticleClickListener(
                binding.ivArticleRefresh,
                800L,
                this
            )
        )
        binding.vp.registerOnPageChangeCallback(object :
            ViewPager2.OnPageChangeCallback() {
            // Tracks a click and a show for the module at the new position. communityModules is
            // the same list the adapter was built from, so the indices match.
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                communityModules?.let {
                    val module = it[position]
                    CommunityTrackHelper.trackModuleClick(commentBean, module)
                    CommunityTrackHelper.trackModuleShow(commentBean, module)
                }
            }
        })
        // Passes text sizes 15f and 14f to the tab style helper.
        TabStyleUtils.applyCustomTabTextStyles(binding.tabLayout, 15f, 14f)
        binding.signButton.setOnClickListener{
            onSignClick(it)
        }
    }

    /**
     * Posted so the height is applied after the toolbar is attached. initView passes 50 dp plus
     * the status bar height.
     */
    fun adjustHeaderHeight(height: Int) {
        binding.toolbar.post {
            val params = binding.toolbar.layoutParams
            params.height = height
            binding.toolbar.layoutParams = params
        }
    }

}
