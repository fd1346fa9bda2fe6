package com.dalsalor.yiyuan.main.community.fragment

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dalsalor.common.utils.GGSMD
import com.dalsalor.yiyuan.base.BTBaseFragment
import com.dalsalor.yiyuan.bean.base.BaseDataListModel
import com.dalsalor.yiyuan.bean.base.BasePageModel
import com.dalsalor.yiyuan.bean.community.CommunityCircleInfo
import com.dalsalor.yiyuan.bean.userinfo.UserData
import com.dalsalor.yiyuan.databinding.FragmentCommunityCircleBinding
import com.dalsalor.yiyuan.main.chat.helper.NimEnterHelper
import com.dalsalor.yiyuan.main.chat.helper.classify.JumpEnterBean
import com.dalsalor.yiyuan.main.chat.helper.classify.NimEnterSourceType
import com.dalsalor.yiyuan.main.community.adapter.CircleItemAdapter
import com.dalsalor.yiyuan.main.community.viewmodel.ArticleVM
import com.dalsalor.yiyuan.manager.NimManager
import com.dalsalor.yiyuan.manager.UserManager
import com.dalsalor.yiyuan.utils.GameClickUtils
import com.dalsalor.yiyuan.utils.AppSessionHelper
import com.dalsalor.yiyuan.utils.extension.DensityUtil
import com.dalsalor.yiyuan.utils.extension.ToastUtil
import com.dalsalor.yiyuan.utils.extension.addItemDecorationCallbacks
import com.dalsalor.yiyuan.utils.extension.runWhenState
import com.dalsalor.yiyuan.utils.extension.setupSwipeColors
import com.dalsalor.yiyuan.utils.report.ArticleExposureUtils
import com.google.android.material.appbar.AppBarLayout
import com.growingio.android.sdk.autoburry.VdsAgent
import kotlinx.coroutines.launch
import callback.OnLoadMoreListener
import org.simple.eventbus.Subscriber
import org.simple.eventbus.ThreadMode

class CommunityCircleFragment : BTBaseFragment() {
    private val articleVM by viewModels<ArticleVM>()
    private val binding: FragmentCommunityCircleBinding by lazy {
        FragmentCommunityCircleBinding.inflate(layoutInflater)
    }
    private var pageNo = 1
    private var pageFailed = false//推荐请求失败
    private var listFailed = false//关注请求失败

    private var followAdapter : CircleItemAdapter? = null

    private var recAdapter : CircleItemAdapter? = null
    private var circleIds: List<String> = listOf()
    private val recList = mutableListOf<CommunityCircleInfo>()
    private val followList = mutableListOf<CommunityCircleInfo>()

    private val itemSpacing: Int = DensityUtil.dpToPx(SPACING_DP)
    private val bottomSpacing: Int = DensityUtil.dpToPx(SPACING_DP)

    private fun pageLoaded(it: BasePageModel<CommunityCircleInfo>) {
        pageFailed = !it.requestSuccess()
        if (it.requestSuccess()) {
            if (!it.hasDataPageInit()) {
                return
            }
            pageNo = it.dataPage.pageNo
            loadMoreListener.updatePage(pageNo)
            val result = it.dataPage.result
            if (recList.size > 0 && it.dataPage.pageNo == 1) {
                recList.clear()
                recAdapter?.notifyDataSetChanged()
            }
            val start = recList.size
            val count = result.size
            recList.addAll(result)
            recAdapter?.notifyItemRangeInserted(start, count)
            recAdapter?.setLoadError(it.dataPage.pageNo >= it.dataPage.totalPages)
        } else {
            ToastUtil.show(it.message)
            showReload()
        }
        binding.refresh.isRefreshing = false
    }

    fun reportRecommend(info: CommunityCircleInfo) {
        if (!info.isReport) {
            info.isReport = true
            if(info.getActShowSpot() != null){
                if(info.getActShowSpot()?.spotType != null  && info.getActShowSpot()?.business != null){
                    GGSMD.trackCircleCardView(
                        "推荐", info.circleId, info.circleName,info.getActShowSpot()?.spotType!!,info.getActShowSpot()?.business!!,info.circleTipType
                    )
                }
            }else{
                GGSMD.trackCircleCardView(
                    "推荐", info.circleId, info.circleName,6,info.circleDesc,info.circleTipType
                )
            }
        }
    }

    private fun reportFollow(it: CommunityCircleInfo) {
        if(it.getActShowSpot() != null){
            if(it.getActShowSpot()?.spotType != null  && it.getActShowSpot()?.business != null){
                GGSMD.trackCircleCardView(
                    "关注", it.circleId, it.circleName, it.getActShowSpot()?.spotType!!, it.getActShowSpot()?.business!!,it.circleTipType)
            }
        }else{
            GGSMD.trackCircleCardView(
                "关注", it.circleId, it.circleName, 6, it.circleDesc, it.circleTipType
            )
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        initView()
        return binding.root
    }


    override fun lazyLoad() {
        super.lazyLoad()
        initData()
    }

    @Subscriber(mode = ThreadMode.MAIN, tag = "nim_leave_room")
    private fun exitRoom(s: String?) {
        articleVM.loadMyInterestCircles()
    }

    private var refreshWhenResumed = false

    @Subscriber(mode = ThreadMode.MAIN, tag = "community_tab_click_circle")
    fun clickCircleTap(type: Int) {
        refreshWhenResumed = true
        viewLifecycleOwner.lifecycleScope.launch {
            notifyNimMessage()
            lifecycle.runWhenState(Lifecycle.State.RESUMED) {
                if (refreshWhenResumed) {
                    refreshWhenResumed = false
                    finallyReset()
                }
            }
        }
    }

    private fun strictfpRefresh() {
        if(AppSessionHelper.hasLoginSession()) {
            articleVM.loadMyInterestCircles()
        }
    }

    fun initFollow() {
        UserManager.getInstance().getUserDataLiveData().observe(viewLifecycleOwner) { userData: UserData? ->
            if(userData != null && followList.isEmpty()) {
                articleVM.loadMyInterestCircles()
            }
            setContentVisible(userData != null)
        }
        setContentVisible(AppSessionHelper.hasLoginSession())
        binding.rvFollow.layoutManager = GridLayoutManager(requireActivity(), 2)
        binding.rvFollow.addItemDecorationCallbacks { position, _, outRect ->
            val left = if (position % 2 == 1) itemSpacing else 0
            outRect.set(left, 0, 0, bottomSpacing)
        }
        followAdapter = CircleItemAdapter(followList, { position ->
            NimEnterHelper.openGamersCircle(
                requireActivity(),
                JumpEnterBean.createForTid(
                    followList[position].circleTid,
                    0,
                    0,
                    NimEnterSourceType.HOME_COMMUNITY_CIRCLE_FOLLOW
                )
            ) // 点击进入
            viewLifecycleOwner.lifecycleScope.launch { notifyNimMessage(true, position) }
        }, true)
        binding.rvFollow.adapter = followAdapter
        binding.llLookMore.setOnClickListener(ViewClickListener(binding.llLookMore, 800L, this))
        strictfpRefresh()
    }

    fun initRec() {
        binding.rvRec.addItemDecorationCallbacks { position, _, outRect ->
            val left = if (position % 2 == 1) itemSpacing else 0
            outRect.set(left, 0, 0, bottomSpacing)
        }
        binding.rvRec.layoutManager = GridLayoutManager(requireActivity(), 2).apply {
            spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int = if (
                    position == 0
                        || position != recList.size
                        || recAdapter?.getItemViewType(position) != 100
                ) 1 else 2
            }
        }
        recAdapter = CircleItemAdapter(
            recList,
            { position ->
                GameClickUtils.onGameClick(recList[position].gameId.toString())
                NimEnterHelper.openGamersCircle(
                requireActivity(),
                JumpEnterBean.createForTid(
                        recList[position].circleTid,
                        0,
                        1,
                        NimEnterSourceType.HOME_COMMUNITY_CIRCLE_RECOMMEND
                    )
                )
            }
        )
        binding.rvRec.adapter = recAdapter
        recAdapter?.setLoadMoreListener(loadMoreListener)
        articleVM.loadUserPackages()
        binding.rvRec.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                exposureUtils.exposureCircle(recyclerView, recList.filterIsInstance<CommunityCircleInfo>(), recAdapter, ArticleItemCallback(this@CommunityCircleFragment))
            }
        })
    }

    fun finallyReset() {// 重新上报当前可见的圈子曝光
        val recListCopy = recList.toMutableList()
        recListCopy.forEach { it.isReport = false }
        if(recListCopy.isNotEmpty()){
            val showArray = exposureUtils.getVisiblePositions(binding.rvRec)
            showArray?.forEach {
                if(it < recListCopy.size){
                    reportRecommend(recListCopy[it])
                }
            }
        }
        val copyFollowList = followList.toMutableList()
        copyFollowList.forEach { reportFollow(it) }
    }

    private suspend fun notifyAllFollow() {
        val idS = followList.map { it.circleTid }
        val notifyList = NimManager.getInstance().queryUnreadTeams(idS)
        if (notifyList.isNotEmpty()) {
            followAdapter?.notifyDataSetChanged()
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    private suspend fun notifyNimMessage(refreshResume: Boolean = false, entryIndex: Int = -1) {
        if (followList.isEmpty()) {
            return
        }
        if (refreshResume) {
            lifecycle.runWhenState(Lifecycle.State.RESUMED) {
                if (entryIndex != -1) {
                    followAdapter?.notifyItemChanged(entryIndex)
                } else {
                    viewLifecycleOwner.lifecycleScope.launch { notifyAllFollow() }
                }
            }
        } else {
            notifyAllFollow()
        }
    }

    private fun implementsLoad(isRefresh : Boolean = false){
        if(isRefresh){
            pageNo = 1
        }
        articleVM.loadRecommendCircles(circleIds, pageNo)
    }

    fun initData() {
        articleVM.packageNames.observe(viewLifecycleOwner, createCircleIdsObserver())
        articleVM.getRecommendCircles().observe(viewLifecycleOwner, createPageObserver())
        articleVM.getMyInterestCircles().observe(viewLifecycleOwner, createFollowObserver())
        binding.refresh.setOnRefreshListener { refreshIfLoggedIn() }
        initFollow()
        initRec()
    }

    fun initView() {
        binding.refresh.setupSwipeColors()
        var refreshEnable = binding.refresh.isEnabled
        binding.appBar.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { _, offset ->
            val enable = offset == 0
            if (refreshEnable != enable) {
                refreshEnable = enable
                binding.refresh.isEnabled = refreshEnable
            }
        })
    }

    private fun setContentVisible(visible: Boolean) {
        binding.setShowLoading(visible)
    }



    private fun showReload() {
        if (pageFailed && listFailed) {
            pageFailed = false
            binding.loading.showError()
            binding.loading.setCallback {
                binding.loading.hide()
                implementsLoad(false)
                strictfpRefresh()
            }
        }
    }

    private val loadMoreListener = object : OnLoadMoreListener {
        // 最近一次加载完成的页码，与当前页码一致时才加载下一页
        var loadingPage = pageNo

        fun updatePage(page: Int) {
            loadingPage = page
        }

        override fun onLoadMore() {
            if (loadingPage != pageNo) {
                return
            }

            if (recAdapter != null) {
                pageNo += 1
                implementsLoad(false)
            }
        }
    }

    val exposureUtils = ArticleExposureUtils()

    private fun createPageObserver(): Observer<BasePageModel<CommunityCircleInfo>> {
        return Observer { pageLoaded(it) }
    }

    private fun refreshIfLoggedIn() {
        strictfpRefresh()
        implementsLoad(true)
        GGSMD.reportRecommendRefreshClick("圈子")
    }

    private fun createCircleIdsObserver(): Observer<List<String>> {
        return Observer {
            circleIds = it
            implementsLoad(false)
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun createFollowObserver(): Observer<BaseDataListModel<CommunityCircleInfo>> {
        return Observer { followLoaded(it) }
    }

    private fun followLoaded(it: BaseDataListModel<CommunityCircleInfo>) {
        listFailed = !it.isSuccess
        if (it.isSuccess) {
            if (it.dataList.isEmpty()) {
                setContentVisible(false)
            } else {
                setContentVisible(true)
                followList.clear()
                followList.addAll(it.dataList.take(FOLLOW_SHOW_COUNT))
                val lookMoreVisibility = if (it.dataList.size > FOLLOW_SHOW_COUNT) View.VISIBLE else View.GONE
                binding.llLookMore.visibility = lookMoreVisibility
                VdsAgent.onSetViewVisibility(binding.llLookMore, lookMoreVisibility)
                followAdapter?.notifyDataSetChanged()
                followList.forEach { follow ->
                    reportFollow(follow)
                }
                viewLifecycleOwner.lifecycleScope.launch { notifyNimMessage(true) }
            }
        } else {
            setContentVisible(false)
            ToastUtil.show(it.message)
            showReload()
        }
    }

    companion object {
        // 关注列表最多展示的数量，超出时显示查看更多入口
        private const val FOLLOW_SHOW_COUNT: Int = 4

        // 列表间距（dp）
        private const val SPACING_DP: Int = 8
    }
}
