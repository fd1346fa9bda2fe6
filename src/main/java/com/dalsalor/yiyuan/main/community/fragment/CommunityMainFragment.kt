/*
 * Hosts three tabbed pages (followed posts, recommended posts and the forum) in a ViewPager2
 * linked to a custom TabLayout, and keeps tab styling, red dots, status bar mode and a forum
 * background in step with the selected page. Setup runs from lazyLoad: initData builds the
 * adapter, mediator and page callback, while initListen and observerForumRedPoint wire LiveData
 * and a flow to the badges. pageChangeCallback is the central path. On each selection it reports
 * stay time and exposure, updates selectedTab and currentPage, then refreshes the background and
 * colours. Greenrobot events select a tab or a forum community, and simple-EventBus tags set the
 * forum background image and its alpha. pageEnterRecord is shared by onPause, onResume and the
 * callback to time how long a page stays shown.
 */
package com.dalsalor.yiyuan.main.community.fragment

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintSet
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.palette.graphics.Palette
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.dalsalor.common.utils.GGSMD
import com.dalsalor.yiyuan.app.BTApp
import com.dalsalor.yiyuan.base.BTBaseTransactionFragment
import com.dalsalor.yiyuan.base.BaseExpandFun
import com.dalsalor.yiyuan.bean.community.TopCommunityBean
import com.dalsalor.yiyuan.custom.tabs.TabLayoutMediator2
import com.dalsalor.yiyuan.databinding.FragmentCommunityMainBinding
import com.dalsalor.yiyuan.enums.RedPoint
import com.dalsalor.yiyuan.main.community.helper.CommunityNewTipHelper
import com.dalsalor.yiyuan.main.community.viewmodel.ArticleVM
import com.dalsalor.yiyuan.main.home.activity.MainActivity
import com.dalsalor.yiyuan.main.home.helper.HomeCommunityToTopHelper
import com.dalsalor.yiyuan.main.home.helper.NavigatorHelper
import com.dalsalor.yiyuan.main.home.viewmodel.InitMainViewModel
import com.dalsalor.yiyuan.main.home.widget.LevelSystemTipView
import com.dalsalor.yiyuan.main.message.activity.MessageCenterActivity
import com.dalsalor.yiyuan.manager.UserManager
import com.dalsalor.yiyuan.utils.AppSessionHelper
import com.dalsalor.yiyuan.utils.StatusBarUtils
import com.dalsalor.yiyuan.utils.StringUtils
import com.dalsalor.yiyuan.utils.extension.ResExpFun
import com.dalsalor.yiyuan.utils.extension.yyRepeatOnLifecycle
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.norteria.kapaiougdt00.R
import imageloader.loadImage
import app.model.CommunityIdModel
import app.model.SelectRecommendTabEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.simple.eventbus.Subscriber
import org.simple.eventbus.ThreadMode
import kotlin.math.max
import kotlin.math.min
import com.dalsalor.yiyuan.base.BaseExpandFun.setViewHeight

/**
 * 社区Fragment
 * 1：关注的帖子
 * 2：推荐的帖子
 * 3：论坛的帖子
 */
class CommunityMainFragment : BTBaseTransactionFragment(){

    /**
     * Companion state is static, so selectedTab and paused outlive any single fragment instance;
     * onPause and onResume write paused.
     */
    companion object {

        /**
         * Page index into tabTitles, written by the page callback on every selection; it starts on
         * the recommend page (1).
         */
        private var selectedTab = 1

        /**
         * This order fixes what each page index means everywhere: the adapter, reports and colour
         * switching all treat index 2 as the forum page.
         */
        private val tabTitles = listOf("关注", "推荐", "论坛")

        fun getTabTitles(): List<String> = tabTitles

        private var paused: Boolean = false

        fun isPaused(): Boolean {
            return paused
        }

        fun setPausedState(state: Boolean) {
            paused = state
        }

        fun newInstance() = CommunityMainFragment()

        fun getSelectedTabIndex() = selectedTab

        fun setSelectedTabIndex(selected : Int) {
            selectedTab = selected
        }
    }

    private val articleViewModel: ArticleVM by viewModels()

    /**
     * Set on ACTION_UP over any tab and cleared in reportTabExposure, so the next selection is
     * classed as a tap rather than a swipe.
     */
    private var userTouched = false

    /**
     * Holds the community id from a CommunityIdModel event that arrives before the forum page
     * exists; it is passed to CommunityForumFragment.newInstance when the adapter creates page 2.
     */
    private var forumCount = 0

    /**
     * Page shown before the latest selection. The callback compares the new position against it
     * before overwriting it at the end.
     */
    private var currentPage = 1

    /**
     * first is the page index and second the entry time in ms; a second of 0L means no timer is
     * running, and reportPageStay then does nothing.
     */
    private var pageEnterRecord: Pair<Int, Long> = Pair(0, 0L) // index, pageEnterTime

    /**
     * Last URL received by setTopBgImg; while empty, the alpha updates from scrollFormBarDistance
     * are skipped.
     */
    private var topBgUrl = ""

    /**
     * Inflated on first access and kept for the fragment's lifetime, so every onCreateView returns
     * the same root view.
     */
    private val binding: FragmentCommunityMainBinding by lazy { FragmentCommunityMainBinding.inflate(layoutInflater) }

    private var firstResume = true

    /**
     * Mirrors whether the follow tab's badge is shown; only setTabRedDot writes it, and reports
     * turn it into "1" or "0".
     */
    private var hasRedDot = false // 关注Tab红点逻辑

    /**
     * Cancelled before each new forum page-view launch, so only the latest forum selection gets
     * reported.
     */
    private var bottomBarPageJob: Job? = null

    /**
     * True only when at least one tab exists and the first tab carries an icon.
     */
    fun hasFollowTab(): Boolean = binding.tabLayout.tabCount > 0 && binding.tabLayout.getTabAt(0)?.icon != null

    /**
     * Reports whole seconds only when the running record belongs to the same index. Example: entry
     * at 10 000 ms and now 12 500 ms gives 2 by integer division; under one second nothing is
     * sent. For the forum page, the forum fragment's selected community goes along, otherwise
     * null.
     */
    private fun reportPageStay(index: Int) {
        val startTime = pageEnterRecord.second
        if (startTime == 0L) return

        val duration = (System.currentTimeMillis() - startTime) / 1000
        if (pageEnterRecord.first == index && duration > 0) {
            GGSMD.reportRecommendStayTime(tabTitles[index],
                duration,
                if (index == 2) {
                    getCurrentForumFragment()?.selectedCommunity
                } else {
                    null
                })
        }
    }

    /**
     * Step order matters: stay time is reported against the old currentPage before it is
     * overwritten, and background and colours are refreshed after, so they read the new page.
     */
    private val pageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)
            setSelectedTabIndex(position)

            // 上报
            if (position != currentPage) {
                reportPageStay(currentPage)
            }
            // A changed page restarts the timer. Reselecting the same page keeps the existing
            // start time unless none is recorded.
            recordPageEnter(position, position != currentPage)

            reportTabExposure(position)

            // Entering the follow tab from another tab clears its badge, but only for a logged-in
            // user.
            if (position == 0 && currentPage != 0 && AppSessionHelper.isLoggedIn()) {
                setTabRedDot(false)
            }

            // Page indexes 0, 1 and 2 are passed on as 1, 2 and 3.
            HomeCommunityToTopHelper.jumpToPosition(
                when(position) {
                    0 -> 1
                    1 -> 2
                    else -> 3
                }, requireActivity())

            applyStatusBarMode(position == 2)

            currentPage = position

            updateTopBackgroundVisibility()
            updateTabColors(position)
        }
    }

    /**
     * 更新顶部背景的显隐(论坛的才显示)
     */
    private fun updateTopBackgroundVisibility() {
        // The forum page loads the stored URL if there is one, and any other page resets to the
        // default drawable. The overlay view is visible only on the forum page.
        if (currentPage == 2) {// 只有在论坛页面显示背景
            if (StringUtils.isNotEmpty(topBgUrl)) {
                binding.ivCommunityBg.loadImage(topBgUrl, false)
            }
        } else {
            binding.ivCommunityBg.setImageDrawable(ResExpFun.getDrawableById(R.drawable.home_main_iv_top_bg))
        }
        binding.vCommunityBg.visibility = if (currentPage == 2) View.VISIBLE else View.GONE
    }

    /**
     * A different index always starts a new timer. For the same index, the start is reset only
     * when none is recorded or needReset is true; a record of (1, t) with a call of (1, false)
     * keeps t.
     */
    private fun recordPageEnter(index: Int, needReset: Boolean) {
        if (pageEnterRecord.first != index) {
            pageEnterRecord = Pair(index, System.currentTimeMillis())
            return
        }

        // 没记录或者需要重定位时，重定位
        if (pageEnterRecord.second == 0L || needReset) {
            pageEnterRecord = Pair(index, System.currentTimeMillis())
        }
    }

    /**
     * Without a prior tab touch, the selection is reported as a slide switch. After a touch, it is
     * reported as a bottom-bar switch and the flag is cleared. "1" is sent only for the follow tab
     * while its red dot shows. Every path ends with a page-view report.
     */
    private fun reportTabExposure(position: Int) {
        if (!userTouched) {
            if (position == 0) {
                if (hasRedDot) {
                    GGSMD.reportAppSlideSwitchClick(
                        tabTitles[0],
                        "1"
                    )
                } else {
                    GGSMD.reportAppSlideSwitchClick(
                        tabTitles[0],
                        "0"
                    )
                }
            } else {
                GGSMD.reportAppSlideSwitchClick(tabTitles[position], "0")
            }
        } else {
            userTouched = false
            when (val title = tabTitles[position]) {
                "关注" -> // 关注的需要计算是否红点
                    if (hasRedDot) {
                        GGSMD.reportBottomBarSwitchClick(title, "1")
                    } else {
                        GGSMD.reportBottomBarSwitchClick(title, "0")
                    }
                else ->
                    GGSMD.reportBottomBarSwitchClick(title, "0")
            }
        }
        postBottomBarPageView(position)
    }

    /*初始化论坛图标小红点*/
    private fun positionMessageBadge() {
        // Returns silently if the last (forum) tab has no view yet. The tab's x plus its width is
        // its right edge in the parent. This becomes the START margin of viewArticlePoint, applied
        // through a cloned ConstraintSet so the other constraints are kept.
        val tabView = binding.tabLayout.getTabAt(tabTitles.size - 1)?.view ?: return
        val tabViewRight = tabView.x + tabView.width//相对于父布局的偏移量
        val set = ConstraintSet()
        set.clone(binding.constraintLayout)
        set.setMargin(binding.viewArticlePoint.id, ConstraintSet.START, tabViewRight.toInt())
        set.applyTo(binding.constraintLayout)
        binding.viewArticlePoint.background = ResExpFun.getDrawableById(R.drawable.shape_message_red)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        //初始化给statusBar 一个高度
        binding.toolbar.setViewHeight(BTApp.getStatusBarHeight(requireActivity()))
        return binding.root
    }
    
    /**
     * Pairs with the register call in onViewCreated, so the Greenrobot subscriptions live only as
     * long as the view.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        EventBus.getDefault().unregister(this)
    }


    /*接收论坛id 进行定位*/
    @Subscribe()
    fun onEvent(event: CommunityIdModel?) {
        // Posted to the pager so it runs after pending layout. The forum tab is selected even for
        // a null event. If the forum page is not created yet, the id is stored for newInstance;
        // otherwise it goes straight to the fragment.
        binding.viewPager.post(Runnable {
            selectTab(2)
            if (event == null) return@Runnable
            val fragment: CommunityForumFragment? = getCurrentForumFragment()
            if (fragment == null) {
                forumCount = event.communityId
            } else {
                fragment.selectCommunity(event.communityId)
            }
        })
    }

    @Subscribe()
    fun onEvent(event: SelectRecommendTabEvent?) {
        // Posted like the forum event, then the recommend page is selected without animation.
        binding.viewPager.post(Runnable {
            selectTab(1)
        })
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Skipped when the fragment is not attached; on becoming visible, it clears the navigation
        // red point and reports the icon click with the current page title.
        if (!isAdded) return
        if (!hidden) {
            refreshNavigationRedPoint()
            GGSMD.reportCommunityIconClick(hasFollowTab(), tabTitles[binding.viewPager.currentItem])
        }
    }

    override fun onPause() {
        super.onPause()
        paused = true

        // 停留上报
        val currentPage = binding.viewPager.currentItem
        reportPageStay(currentPage)

        // 记录进入页面时间
        recordPageEnter(currentPage, true)

        // The forum page switches the status bar back to the mode the other pages use when the
        // fragment is paused.
        if(binding.viewPager.currentItem == 2) {
            applyStatusBarMode(false)
        }
    }

    override fun onResume() {
        super.onResume()
        val verifyCurrentPage = binding.viewPager.currentItem

        paused = false

        // The icon-click report is sent only on the first resume; later showings report from
        // onHiddenChanged.
        if (firstResume) {
            firstResume = false
            GGSMD.reportCommunityIconClick(hasFollowTab(), tabTitles[verifyCurrentPage])
        }

        // Restarts the stay timer for the visible page, then reports a page view and refreshes the
        // message and forum red points.
        recordPageEnter(verifyCurrentPage, true)

        postBottomBarPageView(verifyCurrentPage)

        articleViewModel.loadMessageStatus()
        articleViewModel.queryForumRedPoint()
        org.simple.eventbus.EventBus.getDefault().post(1, "community_tab_hide")

        if (binding.viewPager.currentItem == 2) {
            applyStatusBarMode(true)
        }
        refreshNavigationRedPoint()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        EventBus.getDefault().register(this)
    }

    /**
     * 刷新红点
     */
    private fun refreshNavigationRedPoint() {
        // Works only when hosted by MainActivity. It reads the activity-scoped InitMainViewModel
        // and removes NAVIGATION_COMMUNITY only when red point messages exist.
        val act: MainActivity = context as? MainActivity ?: return
        val vm = ViewModelProvider(act)[InitMainViewModel::class.java]
        vm.redPointMessages.value ?: return
        vm.notifyRedPointRemove(RedPoint.NAVIGATION_COMMUNITY)
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun setupTabTouchListeners() {
        // Posted so the tabs created by the mediator exist. The listener returns false, so the
        // tab's own click handling still runs.
        binding.tabLayout.post(Runnable {
            val count: Int = binding.tabLayout.getTabCount()
            for (i in 0..<count) {
                val tab: com.dalsalor.yiyuan.custom.tabs.TabLayout.Tab? = binding.tabLayout.getTabAt(i)
                if (tab != null) {
                    tab.view.setOnTouchListener(View.OnTouchListener { v: View?, event: MotionEvent? ->
                        if (event != null && event.action == MotionEvent.ACTION_UP) {
                            userTouched = true
                        }
                        false
                    })
                }
            }
        })
    }

    private fun postBottomBarPageView(position: Int, redDotDes: String = "0") {
        // Position 0 always takes its value from hasRedDot, so redDotDes applies only to the other
        // pages.
        val newType = if (position == 0) {
            if (hasRedDot) "1" else "0"
        } else {
            redDotDes
        }

        if (position !=2) {// 只有论坛要查询圈子
            GGSMD.trackPageView(tabTitles[position], newType, null)
        } else {
            bottomBarPageJob?.cancel()
            // Forum page views wait until a community is selected. The lookup runs on the IO
            // dispatcher, and the report runs in the view lifecycle scope, so it is dropped when
            // the view is destroyed.
            bottomBarPageJob = viewLifecycleOwner.lifecycleScope.launch {
                val communityBean = async(Dispatchers.IO) {
                     getRealCurrentShowCommunity()
                }.await()
                GGSMD.trackPageView(tabTitles[position], newType, communityBean)
            }
        }
    }

    private suspend fun getRealCurrentShowCommunity(): TopCommunityBean? {
        // Polls every 50 ms until a forum fragment exists and has a selected community, then
        // returns it.
        while (getCurrentForumFragment()?.selectedCommunity == null) { // 防止取空
            delay(50)
        }
        return getCurrentForumFragment()?.selectedCommunity
    }

    /**
     * 获取关注的红点逻辑
     */
    fun showRedDotIfNeeded() {
        // Only ever turns the follow-tab dot on; clearing happens on page selection.
        if (CommunityNewTipHelper.hasNewTip()) {
            setTabRedDot(true)
        }
    }

    fun observerForumRedPoint() {
        val forumRedPointFlow = articleViewModel.forumRedPointFlow
        val owner = viewLifecycleOwner
        owner.lifecycleScope.launch {
            // Collection runs under yyRepeatOnLifecycle with STARTED. collectLatest shows
            // viewArticlePoint for true and hides it for false.
            owner.lifecycle.yyRepeatOnLifecycle(Lifecycle.State.STARTED) {
                forumRedPointFlow.collectLatest {
                    binding.viewArticlePoint.visibility = if (it) View.VISIBLE else View.GONE
                }
            }
        }
    }

    override fun lazyLoad() {
        super.lazyLoad()
        initData()
        initListen()
        observerForumRedPoint()

        // Captures the login state at setup. When user data flips between null and non-null,
        // initData rebuilds the pages; repeated values of the same kind are ignored.
        var hasLogin = UserManager.getInstance().userData != null
        UserManager.getInstance().getUserDataLiveData().observe(viewLifecycleOwner, Observer {
            if (hasLogin != (it != null)) {
                initData()
            }
            hasLogin = it != null
        })

        // Shows the forum guide tip only while NavigatorHelper reports it was not shown yet.
        if (!NavigatorHelper.getInstance().getIsCommunityGuideShown()) {
            initCircleGuideTip()
        }
    }

    fun selectTab(index: Int) {
        // Jumps without smooth scrolling.
        binding.viewPager.setCurrentItem(index, false)
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun initData() {
        // 重置标签字体与动画
        for (i in 0 until binding.tabLayout.tabCount) {
            binding.tabLayout.getTabAt(i)?.let { tab ->
                com.dalsalor.yiyuan.custom.tabs.TabLayout.updateTabTextStyle(tab, false)
                tab.view.clearAnimation()
            }
        }

        // A new adapter is built on each call, so the pages are recreated. Page 2 receives the
        // stored forumCount.
        binding.viewPager.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount(): Int = getTabTitles().size
            override fun createFragment(position: Int): Fragment {
                return when (position) {
                    0 -> FollowedObjPostFragment.createInstance()
                    1 -> ArticleItemFragment.newInstance(position)
                    else -> CommunityForumFragment.newInstance(forumCount)
                }
            }
        }

        TabLayoutMediator2(binding.tabLayout, binding.viewPager, true) { tab, position ->
            tab.text = tabTitles[position]
        }.attach()

        // 刷新选中颜色
        updateTabColors(currentPage)

        // Restores the last page without animation, and after layout applies the selected-tab
        // scale and positions the forum badge.
        selectTab(currentPage)

        // 定位到保存的 Tab
        binding.tabLayout.post {
            val tab = binding.tabLayout.getTabAt(currentPage)
            tab?.let { animateTabSelection(true, it) }
            positionMessageBadge()
        }

        // 注册页面切换回调
        binding.viewPager.unregisterOnPageChangeCallback(pageChangeCallback)
        binding.viewPager.registerOnPageChangeCallback(pageChangeCallback)

        setupTabTouchListeners()

        showRedDotIfNeeded()
    }

    private fun initCircleGuideTip() {
        // Waits for the tab layout and then the forum tab's custom view, and returns if either is
        // missing. The tip's callback calls shouldShowCommunityGuide.
        binding.tabLayout.post {
            val tab = binding.tabLayout.getTabAt(2) ?: return@post
            val anchor = tab.customView ?: return@post
            anchor.post {
                val parent = requireActivity()

                LevelSystemTipView(parent)
                    .showAt(anchor)
                    .registerCallBack {
                        NavigatorHelper.getInstance().shouldShowCommunityGuide()
                    }

                GGSMD.reportCommunityGuideView()
            }
        }
    }

    /**
     * The flag is inverted on purpose: a full-screen (forum) page passes false to
     * setStatusBarMode, and every other page passes true.
     */
    private fun applyStatusBarMode(isFullScreen: Boolean) {
        if (isFullScreen) {
            StatusBarUtils.setStatusBarMode(requireActivity(), false)
        } else {
            StatusBarUtils.setStatusBarMode(requireActivity(), true)
        }
    }

    /**
     * Returns the first CommunityForumFragment among the child fragments, whichever page is
     * visible, or null when none is attached.
     */
    private fun getCurrentForumFragment(): CommunityForumFragment? {
        for (fragment in childFragmentManager.fragments) {
            if (fragment is CommunityForumFragment) {
                return fragment
            }
        }
        return null
    }

    fun initListen() {

        // The tip LiveData can only turn the follow-tab dot on; see createRedPointObserver.
        CommunityNewTipHelper.tipLiveData.observe(viewLifecycleOwner, createRedPointObserver())

        val messageRedPointLiveData: LiveData<Boolean> = articleViewModel.messageRedPointLiveData
        messageRedPointLiveData.observe(viewLifecycleOwner) { showRedPoint: Boolean ->
            binding.vRedPoint.visibility = if (showRedPoint) View.VISIBLE else View.GONE
        }

        binding.frame.setOnClickListener { v: View ->
            val title = tabTitles.getOrNull(binding.viewPager.currentItem)
            // The current red-point value and tab title go with the click report. The title is null
            // if the index is out of range.
            GGSMD.trackMessageIconClick(messageRedPointLiveData.value, title)
            // Opens the message center with 3 as its second argument.
            MessageCenterActivity.start(activity as Context, 3)
        }

        // Selected tabs scale up and unselected tabs scale back; reselection does nothing.
        binding.tabLayout.addOnTabSelectedListener(object : com.dalsalor.yiyuan.custom.tabs.TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: com.dalsalor.yiyuan.custom.tabs.TabLayout.Tab?) {
                animateTabSelection(true, tab)
            }

            override fun onTabUnselected(tab: com.dalsalor.yiyuan.custom.tabs.TabLayout.Tab?) {
                animateTabSelection(false, tab)
            }

            override fun onTabReselected(tab: com.dalsalor.yiyuan.custom.tabs.TabLayout.Tab?) {}
        })
    }

    private fun createRedPointObserver(): Observer<Boolean> = Observer {
        // A false value is ignored, so the tip LiveData never removes the dot.
        if (it) setTabRedDot(true)
    }

    @Subscriber(mode = ThreadMode.MAIN, tag = "scroll_home_community_forum")
    fun scrollFormBarDistance(alphaOffset: Float) {
        // No background URL means no overlay alpha change.
        if (StringUtils.isEmpty(topBgUrl)) return
        // Maps the offset linearly: 0 gives 0.7 and 1 gives about 0.9.
        binding.vCommunityBg.alpha = 0.7f + 0.19999999f * alphaOffset
    }

    @Subscriber(mode = ThreadMode.MAIN, tag = "select_home_community_forum_bg")
    fun setTopBgImg(url: String) {
        // A repeated URL is ignored; a new one is loaded as a bitmap, shown, and used to tint the
        // overlay.
        if (url == topBgUrl) return
        topBgUrl = url
        Glide.with(binding.ivCommunityBg)
            .asBitmap()
            .load(topBgUrl)
            .into(object : CustomTarget<Bitmap>() {
                override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                    binding.ivCommunityBg.setImageBitmap(resource)
                    // 使用 Palette 提取颜色
                    Palette.from(resource).generate { palette: Palette? ->
                        if (palette != null) {
                            val dominantSwatch = palette.vibrantSwatch
                            // Without a vibrant swatch, the overlay colour stays as it was.
                            if (dominantSwatch != null) {
                                // 获取 Vibrant 颜色
                                val vibrantColor: Int = dominantSwatch.rgb
                                // 转换为 HSV
                                val hsvVibrantColor = FloatArray(3)
                                Color.colorToHSV(vibrantColor, hsvVibrantColor)

                                val vibrantH = hsvVibrantColor[0].toInt()

                                val vibrantS = (hsvVibrantColor[1] * 100).toInt()
                                val vibrantV = (hsvVibrantColor[2] * 100).toInt()

                                // Saturation is remapped to 50 + 0.4·S and clamped to 0..100, so
                                // 80 becomes 82. Value becomes 5 + 0.2·V, so 90 becomes 23, which
                                // gives a dark tint.
                                val srcS = min(
                                    max(50 + vibrantS * 0.4f, 0f),
                                    100f
                                )

                                val srcV = min(
                                    max(5 + vibrantV * 0.2f, 0f),
                                    100f
                                )
                                // Scaled to 0..1 for HSVToColor. The hue keeps only its whole
                                // degrees from the int conversion above.
                                val finalS = srcS / 100;
                                val finalV = srcV / 100;
                                val newHSV = floatArrayOf(vibrantH.toFloat(), finalS, finalV)
                                val octopodaColor = Color.HSVToColor(newHSV)

                                binding.vCommunityBg.setBackgroundColor(octopodaColor)
                            }
                        }
                    }
                }

                override fun onLoadCleared(placeholder: Drawable?) {
                }
            })
    }

    private fun setTabRedDot(hasNewTip: Boolean) {
        // Posted twice so the tab and its view are laid out first.
        binding.tabLayout.post {
            val tab = binding.tabLayout.getTabAt(0) ?: return@post
            tab.view.post {
                // Clearing when no badge exists returns early and leaves hasRedDot unchanged.
                // Setting creates the badge if needed and colours it red.
                if (tab.badge == null && !hasNewTip) return@post
                if (hasNewTip) {
                    tab.orCreateBadge.backgroundColor = ResExpFun.getColorById(R.color.red_EE5251)
                } else {
                    tab.removeBadge()
                }
                hasRedDot = hasNewTip
            }
        }
    }

    /**
     * 切换标签动画
     */
    private fun animateTabSelection(selected: Boolean, tab: com.dalsalor.yiyuan.custom.tabs.TabLayout.Tab?) {
        tab?.let {
            // A selected tab scales to 1.45 over 200 ms, and false scales it back; a null tab is
            // ignored.
            com.dalsalor.yiyuan.custom.tabs.TabLayout.animateTabScale(tab, selected, 1.45f, 200L)
        }
    }

    private fun updateTabColors(selectedPosition: Int) {
        // The forum page uses translucent and solid white text and a white icon; the other pages
        // use dark text and a black icon.
        if (selectedPosition == 2) {
            binding.tabLayout.setTabTextColors(
                ResExpFun.getColorById(R.color.color_80FFFFFF),
                ResExpFun.getColorById(R.color.white)
            )
            binding.rightIcon.imageTintList = ColorStateList.valueOf(ResExpFun.getColorById(R.color.white))
        } else {
            binding.tabLayout.setTabTextColors(
                ResExpFun.getColorById(R.color.color_FF5E5F66),
                ResExpFun.getColorById(R.color.color_FF17171A)
            )
            binding.rightIcon.imageTintList = ColorStateList.valueOf(ResExpFun.getColorById(R.color.black))
        }
    }

}
