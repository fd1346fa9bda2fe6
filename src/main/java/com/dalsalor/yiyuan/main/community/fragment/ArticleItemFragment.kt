/*
 * Shows one scrollable community feed in a RecyclerView whose dataList mixes article beans with
 * whole lists that act as header rows (banners, top icons, hot searches); the integer type picks
 * which feed loads and which extras appear. After the base class calls lazyLoad, initView sets up
 * refresh gating and scroll-to-top hooks, and initData builds the adapter, decoration and LiveData
 * observers and then asks ArticleVM for page 1. Results come back through the observers, which
 * rewrite dataList and notify the adapter, while pageNo and the load-more listener's loadedPage
 * together gate paging. The scroll listener drives exposure reporting, the swipe-refresh enabled
 * state and the title fade, and for type 2 it hides the navigator after sustained scrolling.
 */
package com.dalsalor.yiyuan.main.community.fragment

import android.annotation.SuppressLint
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ItemDecoration
import androidx.recyclerview.widget.RecyclerView.OnScrollListener
import com.dalsalor.common.utils.GGSMD
import com.dalsalor.yiyuan.base.BTBaseFragment
import com.dalsalor.yiyuan.bean.base.BaseDataListModel
import com.dalsalor.yiyuan.bean.base.BaseDataModel
import com.dalsalor.yiyuan.bean.base.BasePageModel
import com.dalsalor.yiyuan.bean.chart.community.TopIconBean
import com.dalsalor.yiyuan.bean.community.ArticleInfoBean
import com.dalsalor.yiyuan.bean.community.ArticleQuantityBean
import com.dalsalor.yiyuan.bean.community.BannerInfoBean
import com.dalsalor.yiyuan.bean.community.CommunityCircleInfo
import com.dalsalor.yiyuan.bean.community.HotSearchBean
import com.dalsalor.yiyuan.bean.community.LinkBeanInfo
import com.dalsalor.yiyuan.databinding.FragmentCommunityArticleBinding
import com.dalsalor.yiyuan.main.chat.activity.GamersCircleActivity
import com.dalsalor.yiyuan.main.chat.helper.BannerLoopHelper
import com.dalsalor.yiyuan.main.chat.helper.CommunityTrackHelper
import com.dalsalor.yiyuan.main.chat.viewmodel.ChatCommunityViewModel
import com.dalsalor.yiyuan.main.community.activity.CommunityDetailActivity
import com.dalsalor.yiyuan.main.community.activity.EditPostActivity
import com.dalsalor.yiyuan.main.community.adapter.ArticleItemAdapter
import com.dalsalor.yiyuan.main.community.helper.CommunityGioHelper
import com.dalsalor.yiyuan.main.community.viewmodel.ArticleVM
import com.dalsalor.yiyuan.main.download.tracker.key.TrackData
import com.dalsalor.yiyuan.main.home.activity.MainActivity
import com.dalsalor.yiyuan.main.home.helper.HomeCommunityToTopHelper
import com.dalsalor.yiyuan.utils.AppSessionHelper
import com.dalsalor.yiyuan.utils.DimensionUtils
import com.dalsalor.yiyuan.utils.TaskUtils
import com.dalsalor.yiyuan.utils.extension.DimensionExt
import com.dalsalor.yiyuan.utils.extension.ResExpFun
import com.dalsalor.yiyuan.utils.extension.StringExt
import com.dalsalor.yiyuan.utils.extension.ToastExt
import com.dalsalor.yiyuan.utils.extension.initLayoutManager
import com.dalsalor.yiyuan.utils.extension.repeatOnState
import com.dalsalor.yiyuan.utils.extension.setupSwipeColors
import com.dalsalor.yiyuan.utils.report.ArticleExposureUtils
import com.norteria.kapaiougdt00.R
import callback.LoadMoreListener
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.simple.eventbus.EventBus
import org.simple.eventbus.Subscriber
import org.simple.eventbus.ThreadMode
import app.model.TypeModel
import kotlin.math.abs

class ArticleItemFragment : BTBaseFragment() {

    companion object {

        /**
         * Held in the companion, so every instance shares this one flag. Only the type 1 scroll
         * listener writes it, and it is true until then.
         */
        private var sFirstLoad = true

        fun isFirstLoad(): Boolean {
            return sFirstLoad
        }

        fun setFirstLoad(firstLoad: Boolean) {
            sFirstLoad = firstLoad
        }

        /**
         * Packs every setting into the arguments Bundle under the file-private keys, which
         * onCreateView reads back.
         */
        fun newInstance(
            type: Int,
            communityId: Int = 0,
            moduleId: Int = 0,
            orderType: Int = 0,
            gameId: Int = 0,
            circleId: String = "",
            enableRefresh: Boolean = true
        ): Fragment {
            return ArticleItemFragment().apply {
                arguments = Bundle().apply {
                    putInt(EXTRA_TYPE, type)
                    putInt(EXTRA_COMMUNITY_ID, communityId)
                    putInt(EXTRA_COMMUNITY_MODULE, moduleId)
                    putInt(EXTRA_ORDER, orderType)
                    putInt(EXTRA_GAME_ID, gameId)
                    putString(EXTRA_GAME_CIRCLE_ID, circleId)
                    putBoolean(EXTRA_REFRESH, enableRefresh)
                }
            }
        }
    }

    /**
     * Passed to the exposure helper in initExposure. Only onArticleClick does work there.
     */
    interface ArticleClickListener {
        fun onArticleClick(data: ArticleInfoBean)

        fun onCircleClick(data: CommunityCircleInfo)
    }

    /**
     * Inflated lazily and kept for the fragment's whole life, so every onCreateView returns the
     * same root view.
     */
    private val binding: FragmentCommunityArticleBinding by lazy {
        FragmentCommunityArticleBinding.inflate(layoutInflater)
    }
    private var adapter: ArticleItemAdapter? = null
    /**
     * Holds article beans alongside header rows. Each header row is a whole List stored as a
     * single entry. The adapter is built over this same list, so each change here needs a matching
     * notify call.
     */
    internal val dataList = ArrayList<Any>()
    /**
     * Page last requested. The page observer overwrites it with the server's page number.
     */
    private var pageNo = 1
    internal var type = 0
    private var communityId = 0
    private var moduleId = 0
    private var orderType = 0
    private var gameId = 0
    private var circleId = ""
    private var enableRefresh = true

    /**
     * loadedPage starts at 0 and pageNo at 1, so load-more is ignored until page 1 arrives. For
     * example, once page 2 has loaded both are 2: one onLoadMore raises pageNo to 3, and later
     * calls return early until page 3 is recorded.
     */
    private val loadMoreListener = object : LoadMoreListener {

        private var loadedPage = 0

        override fun onLoadMore() {
            if (loadedPage != pageNo) {
                return
            }
            // Nothing is requested before initData has created the adapter.
            adapter?.let {
                pageNo++
                requestData()
            }
        }

        fun setLoadedPage(page: Int) {
            this.loadedPage = page
        }
    }
    private val articleViewModel: ArticleVM by viewModels()
    internal val chatViewModel: ChatCommunityViewModel by activityViewModels()
    /**
     * Set by requestData and cleared by the page observer, so it is true while a request is in
     * flight. updateRefreshState clears the spinner only while it is false.
     */
    private var dataLoaded = false

    private var bannerLoopHelper: BannerLoopHelper? = null

    /**
     * Pixel offset from computeVerticalScrollOffset, refreshed on every scroll step. It feeds the
     * title fade, refresh gating and the scroll-to-top records.
     */
    private var scrollOffset: Int = 0

    /**
     * Mirrors chatViewModel.appBarAtTopLive for type 2. Refresh can be enabled only while this is
     * true and scrollOffset is 0.
     */
    private var isHeaderVisible: Boolean = false

    private var hotSearchList: List<HotSearchBean>? = null

    /**
     * Index into the whole dataList, so header rows before the article count too.
     */
    internal var selectedIndex: Int = -1

    private var exposureUtils: ArticleExposureUtils? = null

    /**
     * Computed once, on first use. That happens after onCreateView has read type, and later
     * changes to the gamers circle switch are not seen.
     */
    private val isForumPage: Boolean by lazy {
        type == 2 && !CommunityGioHelper.isGamersCircleOpen()
    }

    /**
     * changeNavigator cancels this before launching a new job, so only the newest navigator change
     * can still land.
     */
    private var navigatorJob: kotlinx.coroutines.Job? = null

    private var scrollListener: RecyclerView.OnScrollListener? = null

    /**
     * Time in milliseconds when the current type 2 drag started being timed, or 0 when none is
     * timed.
     */
    private var scrollTime: Long = 0

    /**
     * Event from a community_refresh_article post. It is kept until the next page result, which
     * answers it on close_fresh_bar.
     */
    private var pendingEvent: TypeModel? = null

    /**
     * Set by a type 1 scroll-to-top tap, so the next idle check restores full title alpha whatever
     * the first item's visibility.
     */
    private var pendingScrollReset = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The elvis defaults apply only when there is no Bundle at all. A Bundle that lacks
        // EXTRA_REFRESH gives false from getBoolean.
        type = arguments?.getInt(EXTRA_TYPE) ?: 0
        communityId = arguments?.getInt(EXTRA_COMMUNITY_ID) ?: 0
        moduleId = arguments?.getInt(EXTRA_COMMUNITY_MODULE) ?: 0
        orderType = arguments?.getInt(EXTRA_ORDER) ?: 0
        gameId = arguments?.getInt(EXTRA_GAME_ID) ?: 0
        circleId = arguments?.getString(EXTRA_GAME_CIRCLE_ID) ?: ""
        enableRefresh = arguments?.getBoolean(EXTRA_REFRESH) ?: true
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // Uses the same lazily held binding, so the listener is removed from the RecyclerView it
        // was added to.
        scrollListener?.let {
            binding.rv.removeOnScrollListener(it)
        }
        bannerLoopHelper?.stop()
    }

    /**
     * initView runs before initData, so refresh is already capped by enableRefresh when the first
     * request goes out.
     */
    override fun lazyLoad() {
        super.lazyLoad()
        initView()
        initData()
    }

    private fun initExposure(isUserScroll: Boolean = false) {
        // Returns early until initData creates the helper. Only ArticleInfoBean entries are handed
        // over, so header lists never count as exposures.
        val exposureUtils = this.exposureUtils ?: return
        val allArticleData = dataList.filterIsInstance<ArticleInfoBean>()

        exposureUtils.exposureArticle(
            lifecycle = viewLifecycleOwner.lifecycle,
            rv = binding.rv,
            data = allArticleData,
            articleItemAdapter = adapter,
            isFirstInGame = isUserScroll,
            gioListener = object : ArticleClickListener {
                override fun onArticleClick(data: ArticleInfoBean) {
                    reportArticle(data)
                }

                override fun onCircleClick(data: CommunityCircleInfo) {
                    // No-op
                }
            }
        )
    }

    private fun refreshExposure(checkVisible: Boolean = false) {
        // The checkVisible path passes the RecyclerView, and the scroll listener calls it 2000 ms
        // after scrolling stops. The other path passes only the view model, adapter and type, and
        // it runs as soon as scrolling stops.
        if (checkVisible) {
            exposureUtils?.exposePendingArticles(binding.rv, articleViewModel, adapter, type)
        } else {
            exposureUtils?.reportExposures(articleViewModel, adapter, type)
        }
    }

    private fun reportArticle(data: ArticleInfoBean) {
        // isReport makes this fire once per article, until reSetIsReport clears the flags.
        if (data.isReport)
            return
        data.isReport = true
        CommunityGioHelper.reportArticleRelease(
            type,
            communityId.toString(),
            gameId.toString(),
            circleId,
            moduleId.toString(),
            data
        )
    }

    /**
     * Delayed reset of scrollTime after a type 2 scroll settles. It is cancelled and replaced on
     * each idle state.
     */
    private var scrollJob: kotlinx.coroutines.Job? = null

    // ======================== 数据加载 ========================

    private fun initData() {
        // 初始化 bannerLoopHelper（需要在 adapter 之前初始化）
        bannerLoopHelper = context?.let { ctx ->
            StringExt.findAppCompatActivity(ctx)?.let { activity ->
                BannerLoopHelper(activity.lifecycleScope)
            }
        }
        // Tied to the fragment's own lifecycle rather than the view's. start is called through
        // repeatOnState at RESUMED, and onDestroy calls stop.
        lifecycleScope.launch {
            lifecycle.repeatOnState(Lifecycle.State.RESUMED) {
                bannerLoopHelper?.start()
            }
        }
        // The callbacks close over type and the ids, so reports and detail opens carry this feed's
        // context. The article callback records selectedIndex after starting the detail screen.
        adapter = ArticleItemAdapter(
            data = dataList,
            enterType = type,
            hotSearchBack = { data ->
                CommunityGioHelper.reportHotSearchComment(
                    type,
                    communityId.toString(),
                    gameId.toString(),
                    circleId,
                    moduleId.toString(),
                    data
                )

            },
            likeCallBack = { articleBean ->
                articleViewModel.praiseArticle(articleBean.articleId)
                val sourceType = CommunityGioHelper.mapSourceType(type)
                CommunityGioHelper.communityClickNum(sourceType, articleBean.articleId.toString())
            },
            articleCallBack = {
                openArticleDetail(it.articleId)
                selectedIndex = dataList.indexOf(it)
            },
            loopHelper = bannerLoopHelper
        )
        binding.rv.initLayoutManager() // 初始化
        binding.rv.adapter = adapter
        binding.rv.addItemDecoration(object : ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                super.getItemOffsets(outRect, view, parent, state)

                parent.adapter?.let { adapter ->

                    val itemCount = adapter.itemCount
                    val pos = parent.getChildAdapterPosition(view)

                    // Example for type 1 with three items: position 0 gets 14dp sides, a 4dp top
                    // and a 0 bottom; position 1 gets an 8dp top and a 0 bottom; position 2 gets
                    // an 8dp top and a 4dp bottom. Type 2 has no side inset and uses 6dp tops. A
                    // lone item gets 4dp at top and bottom.
                    val padding = DimensionExt.dpToPx(4, requireContext())
                    val paddingT = if (type == 2) DimensionExt.dpToPx(6, requireContext()) else DimensionExt.dpToPx(8, requireContext())
                    val paddingHor = if (type == 2) 0 else DimensionExt.dpToPx(14, requireContext())
                    if (pos < itemCount) {
                        if (pos == 0) {
                            // Indexed assignment on Rect calls set(left, top, right, bottom), so
                            // the value after "=" is the bottom offset.
                            outRect[paddingHor, padding, paddingHor] = if (itemCount == 1) padding else 0
                        } else if (pos == itemCount - 1) {
                            outRect[paddingHor, paddingT, paddingHor] = padding
                        } else {
                            outRect[paddingHor, paddingT, paddingHor] = 0
                        }
                    }
                }
            }

            override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
                // Only type 2 draws dividers, and only when more than two children are attached.
                // Each line is lineH tall, sits lineVer above the child's top, is inset by
                // paddingHor on both sides, and starts from the second child.
                if (type == 2) {
                    val paint = Paint()
                    paint.color = ResExpFun.getColorById(R.color.color_FFE1E1E5)
                    val lineH = DimensionUtils.floatDpToPxWithContext(0.5f, requireContext())
                    val size = parent.childCount
                    val paddingHor = ResExpFun.getDimensionPixelSize(R.dimen.article_item_padding_hor, requireContext())
                    val lineVer = DimensionExt.dpToPx(6, requireContext())
                    if (size > 2) {
                        var skipNext = false
                        for (i in 1 until size) {
                            // Meeting item type 100 ends drawing for all later children. After
                            // item type 10001, that row and the next one get no line.
                            if (adapter?.getItemType(i) == 100) {
                                return
                            }
                            if (skipNext) {
                                skipNext = false
                                continue
                            }
                            if (adapter?.getItemType(i) == 10001) {
                                skipNext = true
                                continue
                            }
                            val childAt = parent.getChildAt(i)
                            if (childAt != null) {
                                val bound = Rect(
                                    childAt.left + paddingHor,
                                    childAt.top - lineVer,
                                    childAt.right - paddingHor,
                                    childAt.top - lineVer + lineH
                                )
                                c.drawRect(bound, paint)
                            }
                        }
                    }
                }
            }
        })
        // Type 0 only observes here, because requestData sends no request for it. Type 1 also
        // loads banners, and the banner observer then requests top icons. Type 2 adds hot searches
        // and order changes from the shared chat view model.
        when (type) {
            0 -> {
                articleViewModel.getArticleList().observe(viewLifecycleOwner, getPageObserver())
            }
            1 -> {
                articleViewModel.getRecommendArticles().observe(viewLifecycleOwner, getPageObserver())
                articleViewModel.getBanners().observe(viewLifecycleOwner, getBannerObserver())
                articleViewModel.topIcons.observe(viewLifecycleOwner, getIconObserver())
                articleViewModel.loadBanners()
            }
            2 -> {
                articleViewModel.getCommunityArticles().observe(viewLifecycleOwner, getPageObserver())
                chatViewModel.orderType.observe(viewLifecycleOwner, getOrderObserver())
                articleViewModel.getHotSearch().observe(viewLifecycleOwner, getHotSearchObserver())
                articleViewModel.loadHotSearch(communityId, moduleId)
                // Applies the current value at once. The observer below keeps isHeaderVisible in
                // step afterwards and re-evaluates refresh.
                if (chatViewModel.appBarAtTopLive.value == true) {
                    isHeaderVisible = true
                    setRefreshEnabled(true)
                }
                chatViewModel.appBarAtTopLive.observe(viewLifecycleOwner) {
                    isHeaderVisible = it
                    updateRefreshEnabled()
                }
            }
        }
        articleViewModel.getPraiseResult().observe(viewLifecycleOwner, getPraiseObserver())
        articleViewModel.quantityLiveData.observe(viewLifecycleOwner, getArticleQuantityObserver())

        // Page 1 is requested before the load-more listener is attached. Even once it is attached,
        // onLoadMore waits until loadedPage matches pageNo.
        requestData()
        adapter?.setLoadMoreListener(loadMoreListener)

        exposureUtils = ArticleExposureUtils()
        scrollListener = object : OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // When the list settles, exposures are reported at once and again 2000 ms later
                // for items still on screen.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    checkFirstItemVisible()
                    refreshExposure(false)
                    TaskUtils.postDelayed2({ refreshExposure(checkVisible = true) }, 2000)
                }

                // Resetting scrollTime now, and again 200 ms later, makes the next drag start a
                // fresh 300 ms window.
                if (type == 2) {
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        scrollJob?.cancel()
                        scrollJob = viewLifecycleOwner.lifecycleScope.launch {
                            delay(200)
                            scrollTime = 0
                        }
                        scrollTime = 0
                    }
                }
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)

                // Runs on every scroll step. For type 2 it always disables refresh, and
                // updateRefreshEnabled below may re-enable it when the header is visible at offset
                // 0.
                updateRefreshState(recyclerView)

                TaskUtils.removeCallbacks2 { refreshExposure(checkVisible = true) }


                if (type == 1) {
                    setFirstLoad(exposureUtils!!.isFirstItemVisible(recyclerView))
                }
                scrollOffset = recyclerView.computeVerticalScrollOffset()
                initExposure()
                // Offsets are recorded under position 2 for type 1 and under 3 for the forum page.
                // initView's positionLive observers answer the same numbers by scrolling this list
                // to the top.
                if (type == 1) {
                    HomeCommunityToTopHelper.recordPosition(
                        position = 2,
                        scrollHeight = scrollOffset.toLong()
                    )
                }
                if (isForumPage) {
                    HomeCommunityToTopHelper.recordPosition(
                        position = 3,
                        scrollHeight = scrollOffset.toLong()
                    )
                }

                updateTitleAlpha()

                // Example: the first moving callback at time t stamps scrollTime. A callback at t
                // plus 350 ms hides the navigator if it is visible. An idle state in between
                // restarts the clock.
                if (type == 2) {
                    // 记录开始滑动的时间
                    if (dy != 0) {
                        if (scrollTime == 0L) {
                            scrollTime = System.currentTimeMillis()
                        }
                        // 如果滑动时间超过一定阈值，隐藏导航栏
                        if (System.currentTimeMillis() - scrollTime > 300 && chatViewModel.navigatorVisibleLive.value == true) {
                            changeNavigator(false)
                        }
                    }
                    updateRefreshEnabled()
                }
            }
        }
        scrollListener?.let {
            binding.rv.addOnScrollListener(it)
        }

        binding.refresh.setupSwipeColors()
        // A pull reloads from page 1 with the current order. Type 1 sends its refresh reports
        // first.
        binding.refresh.setOnRefreshListener {
            if (type == 1) {
                GGSMD.reportRecommendRefreshClick("推荐")
                CommunityTrackHelper.reportRefresh()
            }
            reloadCurrent()
        }
    }

    private fun initView() {
        if (type == 2) {
            binding.rv.setBackgroundColor(ResExpFun.getColorById(R.color.white))
        }

        // setRefreshEnabled also requires enableRefresh, so a fragment created with it false never
        // turns refresh on.
        setRefreshEnabled(enableRefresh)

        observeReserverListener()

        if (type == 1) {
            binding.ivArticlePublish.visibility = View.VISIBLE
            binding.ivArticlePublish.setOnClickListener {
                // The editor opens only when checkLoginOrJump returns true.
                if (!AppSessionHelper.checkLoginOrJump(requireActivity())) {
                    return@setOnClickListener
                }
                EditPostActivity.start(requireActivity(), true)
                CommunityTrackHelper.trackPageView(null, "社区广场-推荐")
            }
            CommunityTrackHelper.trackPageView(null, "社区广场-推荐")

            // Reacts only to value 2. pendingScrollReset makes the next idle check put the title
            // alpha back to 1 after the jump.
            HomeCommunityToTopHelper.positionLive.observe(viewLifecycleOwner) {
                it?.takeIf { position ->
                    position == 2
                }?.let {
                    pendingScrollReset = true
                    HomeCommunityToTopHelper.scrollToTop(binding.rv)

                    GGSMD.reportAppBottomBarTopClick(type)
                }
            }
            binding.emptyLogin.background = null
            binding.flRoot.background = ColorDrawable(ResExpFun.getColorById(R.color.color_FFF7F7FA))
        }

        if (isForumPage) {
            // The forum page listens for 3 instead and leaves pendingScrollReset alone.
            HomeCommunityToTopHelper.positionLive.observe(viewLifecycleOwner) {
                it?.takeIf { position ->
                    position == 3
                }?.let {
                    HomeCommunityToTopHelper.scrollToTop(binding.rv)
                }
            }
        }
    }

    private fun requestData() {
        // The result comes back only through getPageObserver, which clears this flag. Order type
        // and ids are sent only for type 2.
        dataLoaded = true
        when (type) {
            1 -> {
                articleViewModel.loadRecommendArticles(pageNo)
            }

            2 -> {
                articleViewModel.loadCommunityArticles(
                    communityId,
                    moduleId,
                    orderType,
                    pageNo
                )
            }
        }
    }

    private fun openArticleDetail(articleId: Int) {
        // Track data depends on the hosting activity, and any other host passes null.
        val trackData = when (requireActivity()) {
            is GamersCircleActivity -> TrackData.create().fromCommunity()
            is MainActivity -> TrackData.create().fromCommunity().withLocalPageName("社区首页")
            else -> null
        }
        val sourceType = CommunityGioHelper.mapSourceType(type)
        CommunityDetailActivity.start(
            requireActivity(),
            articleId.toString(),
            trackData,
            clickSource = sourceType
        )
        CommunityGioHelper.communityClickNum(sourceType, articleId.toString())
    }

    private fun hasBanner(): Boolean {
        // A banner row is recognised when dataList[0] is a non-empty List whose first element is a
        // BannerInfoBean. Banners are only ever placed at index 0.
        if (dataList.isNotEmpty()) {
            val list = dataList[0] as? List<*>
            if (list != null && list.isNotEmpty()) {
                return list[0] is BannerInfoBean
            }
        }
        return false
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun getPageObserver(): Observer<BasePageModel<ArticleInfoBean>> {
        // Page 1 removes the article entries but keeps the header lists, then appends. For
        // example, with a banner row and an icon row present, a page 1 of 10 articles is inserted
        // at positions 2 to 11. setLoadError gets true once the page reaches totalPages, and also
        // on failure.
        return Observer {
            if (it.requestSuccess()) {
                pageNo = it.dataPage.pageNo
                loadMoreListener.setLoadedPage(pageNo)
                val result = it.dataPage.result
                if (it.dataPage.pageNo == 1) {
                    clearArticleItems()
                    adapter?.notifyDataSetChanged()
                }
                val start = dataList.size
                val count = result.size
                dataList.addAll(result)
                adapter?.notifyItemRangeInserted(start, count)
                adapter?.setLoadError(it.dataPage.pageNo >= it.dataPage.totalPages)
            } else {
                adapter?.setLoadError(true)
                ToastExt.showToast(it.message)
            }
            // Shown only when dataList has no entry at all, header rows included.
            binding.empty.visibility = if (dataList.isEmpty()) View.VISIBLE else View.GONE
            if (dataList.isEmpty()) {
                binding.empty.setLoginVisible(false)
                binding.empty.setMessage("暂无数据")
            }
            // Any page 1 result, whether it succeeded or failed, restarts exposure tracking, stops
            // the spinner and schedules a report 2000 ms later.
            if (pageNo == 1) {
                initExposure(true)
                viewLifecycleOwner.lifecycleScope.launch {
                    binding.refresh.isRefreshing = false
                }
                TaskUtils.postDelayed2({ refreshExposure() }, 2000)
            }
            // A failed later page steps pageNo back, so it stays the last page that loaded.
            if (!it.requestSuccess() && pageNo > 1) {
                pageNo--
            }
            // Marks the request as finished, so the next scroll in updateRefreshState may stop a
            // leftover spinner.
            dataLoaded = false
            // Answers a pending community_refresh_article event with a Boolean that is true when
            // its type is 0. The event is then dropped, so later pages post nothing.
            pendingEvent?.let { event ->
                EventBus.getDefault().post(event.type == 0, "close_fresh_bar")
                pendingEvent = null
            }
        }
    }

    private fun getBannerObserver(): Observer<BaseDataListModel<BannerInfoBean>> {
        // Replaces any banner row at index 0 with the new list as one entry. A single banner is
        // reported straight away. Top icons are requested after every banner result, including
        // failures.
        return Observer {
            if (it.isSuccess() && it.dataList.isNotEmpty()) {
                if (hasBanner()) {
                    dataList.removeAt(0)
                }
                dataList.add(0, it.dataList)
                adapter?.notifyItemInserted(0)
                if (it.dataList.size == 1) {
                    val bean = it.dataList[0]
                    CommunityGioHelper.postCommunityBannerBehavior(bean.id, 1)
                    CommunityGioHelper.reportBanner(bean)
                }
            }
            articleViewModel.loadTopIcons()
        }
    }

    private fun getIconObserver(): Observer<BaseDataListModel<TopIconBean>> {
        return Observer {
            if (it.isSuccess() && it.dataList.isNotEmpty()) {
                // 查找已有图标列表的位置
                var index = -1
                dataList.forEachIndexed { i, item ->
                    (item as? List<*>)?.let { list ->
                        if (list.isNotEmpty() && list[0] is TopIconBean) {
                            index = i
                        }
                    }
                }
                if (index != -1) {
                    dataList.removeAt(index)
                    dataList.add(index, it.dataList)
                    adapter?.notifyItemInserted(index)
                } else {
                    val position = if (hasBanner()) 1 else 0
                    dataList.add(position, it.dataList)
                    adapter?.notifyItemInserted(position)
                }
            }
        }
    }

    private fun getHotSearchObserver(): Observer<BaseDataListModel<HotSearchBean>> {
        return Observer {
            // Each successful result adds another row at index 0 and shifts every entry down by
            // one.
            if (it.isSuccess() && it.dataList.isNotEmpty()) {
                hotSearchList = it.dataList
                dataList.add(0, hotSearchList!!)
                adapter?.notifyItemInserted(0)
            }
        }
    }

    private fun getPraiseObserver(): Observer<BaseDataModel<LinkBeanInfo>> {
        return Observer { result ->
            if (result.isSuccess()) {
                // Updates the first article whose id matches. The Any() payload reaches the
                // adapter's payload list instead of a null, full-rebind request.
                val bean = dataList.filterIsInstance<ArticleInfoBean>()
                    .firstOrNull { it.articleId == result.data.articleId }
                bean?.let {
                    it.praiseSelf = result.data.type
                    it.likeCountStr = result.data.likeShowStr
                    adapter?.notifyItemChanged(dataList.indexOf(it), Any())
                }
            } else {
                ToastExt.showToast(result.message)
            }
        }
    }

    private fun getArticleQuantityObserver(): Observer<Pair<Int, ArticleQuantityBean>> {
        return Observer {
            // The Int is a position in the whole dataList, header rows included. Out-of-range
            // positions and non-article entries are ignored.
            val position = it.first
            if (position >= dataList.size) {
                return@Observer
            }
            val item = dataList[position]
            if (item is ArticleInfoBean) {
                item.viewNumStr = it.second.viewNumStr
                adapter?.notifyItemChanged(position, Any())
            }
        }
    }

    private fun updateTitleAlpha(vague: Boolean = false) {
        // Fades the title over the first 300 px: offset 0 gives alpha 1, 150 gives 0.5, and
        // anything above 300 gives 0. vague forces 1 whatever the offset.
        if (scrollOffset > 300f || vague) {
            if (vague) {
                binding.emptyLogin.alpha = 1f
            } else {
                binding.emptyLogin.alpha = 0f
            }
        } else {
            var percent =
                scrollOffset / 300f
            if (percent < 0) {
                percent = 0f
            }
            if (percent > 1f) {
                percent = 1f
            }
            val alpha = 1f - percent
            binding.emptyLogin.alpha = abs(alpha)
        }
    }

    private fun changeNavigator(visible: Boolean) {
        // launchWhenResumed holds the post until the view lifecycle is resumed. Cancelling first
        // leaves only the newest value pending.
        navigatorJob?.cancel()
        navigatorJob = viewLifecycleOwner.lifecycleScope.launchWhenResumed {
            chatViewModel.navigatorVisibleLive.postValue(visible)
        }
    }

    private fun updateRefreshEnabled() {
        // Leaves refresh untouched during a refresh so the spinner is not cut off. Otherwise
        // refresh is enabled exactly when the header is visible and the offset is 0.
        if (binding.refresh.isRefreshing) {
            return
        }
        if (isHeaderVisible && scrollOffset == 0) {
            if (!binding.refresh.isEnabled) {
                setRefreshEnabled(true)
            }
        } else if (binding.refresh.isEnabled) {
            setRefreshEnabled(false)
        }
    }

    /**
     * Removes only ArticleInfoBean entries and keeps the banner, icon and hot search rows. Callers
     * notify the adapter.
     */
    fun clearArticleItems() {
        if (dataList.isNotEmpty()) {
            dataList.removeAll { it is ArticleInfoBean }
        }
    }

    private fun reloadCurrent() {
        reload(orderType)
    }

    private fun setRefreshEnabled(enabled: Boolean) {
        // Every enable path goes through here, so enableRefresh from the arguments caps all of
        // them.
        binding.refresh.isEnabled = enabled && enableRefresh
    }

    private fun updateRefreshState(recyclerView: RecyclerView?) {
        // Type 2 always disables refresh here and relies on updateRefreshEnabled instead.
        if (type == 2) {
            setRefreshEnabled(false)
            return
        }
        // With no request outstanding, a leftover spinner is stopped on scroll.
        if (!dataLoaded) {
            if (binding.refresh.isRefreshing) {
                binding.refresh.isRefreshing = false
            }
        }
        // Refresh is enabled only when the first attached child is at layout position 0 with its
        // top at or below the list's top edge, and an empty list enables it. For example, after 10
        // px of scroll the first child's top is -10, so refresh turns off.
        val firstChild = recyclerView?.takeIf {
            it.childCount > 0
        }?.getChildAt(0)
        firstChild?.let {
            val childPosition = recyclerView.getChildLayoutPosition(firstChild)
            if (type != 2) {
                setRefreshEnabled(childPosition == 0 && firstChild.top >= 0)
            }
        } ?: setRefreshEnabled(true)
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun reload(order: Int) {
        // A loadedPage of 0 blocks load-more until page 1 returns. Type 2 keeps its hot search
        // row. Other types clear every entry, and type 1 then reloads banners, whose observer
        // re-requests top icons.
        pageNo = 1
        loadMoreListener.setLoadedPage(0)
        orderType = order
        if (type == 2) {
            clearArticleItems()
        } else {
            dataList.clear()
        }
        adapter?.notifyDataSetChanged()
        if (type == 1) {
            articleViewModel.loadBanners()
        }
        requestData()
    }

    private fun ArticleItemFragment.observeReserverListener() {
        // Each time the fragment reaches RESUMED refresh is switched on, still capped by
        // enableRefresh. For type 2 the next scroll may switch it off again.
        lifecycleScope.launch {
            lifecycle.repeatOnState(Lifecycle.State.RESUMED) {
                setRefreshEnabled(true)

            }
        }
    }

    private fun getOrderObserver(): Observer<Int> {
        // LiveData delivers its current value on observe. An order that differs from the one in
        // the arguments reloads immediately, and an equal one does nothing.
        return Observer {
            if (orderType != it) {
                orderType = it
                binding.refresh.isRefreshing = true
                reload(orderType)
            }
        }
    }

    private fun checkFirstItemVisible() {
        // Checks the view at adapter position 0 with getLocalVisibleRect. It counts as shown
        // unless it is clipped at the top (top above 0, bottom at full height) or clipped at the
        // bottom (top 0, bottom short of full height). If that view is not laid out, it counts as
        // not shown.
        val layoutManager = binding.rv.layoutManager
        // 获取第一个items
        val firstItem = layoutManager?.findViewByPosition(0)

        val firstItemShown = firstItem?.let {
            val h = it.height
            Rect().let { rect ->
                it.getLocalVisibleRect(rect)
                !(rect.top > 0 && rect.left == 0 && rect.bottom == h) &&
                    !(rect.top == 0 && rect.left == 0 && rect.bottom < h)
            }
        } ?: false
        // A shown first item, or a pending scroll-to-top, restores the title alpha to 1 and
        // consumes the flag.
        if (firstItemShown || pendingScrollReset) {
            updateTitleAlpha(true)
            pendingScrollReset = false
        }
    }

    @Subscriber(tag = "community_refresh_article", mode = ThreadMode.MAIN)
    fun clickFollowTap(event: TypeModel) {
        reloadCurrent()
        pendingEvent = event
    }

    @Subscriber(tag = "community_tab_hide", mode = ThreadMode.MAIN)
    fun reSetIsReport(index: Int) {
        dataList.filterIsInstance<ArticleInfoBean>().forEach {
            it.isReport = false
        }
    }

}

/**
 * Bundle keys shared by newInstance and onCreateView, and visible only in this file.
 */
private const val EXTRA_ORDER = "key_order_type"
private const val EXTRA_TYPE = "key_type"
private const val EXTRA_COMMUNITY_ID = "key_community_id"
private const val EXTRA_COMMUNITY_MODULE = "key_module_id"
private const val EXTRA_GAME_ID = "key_game_id"

private const val EXTRA_GAME_CIRCLE_ID = "key_circle_id"

private const val EXTRA_REFRESH = "key_enable_refresh"
