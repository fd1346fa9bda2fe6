/*
 * Drives a looping banner ViewPager with an indicator row. setData installs the pager adapter and
 * starts near the middle of a huge virtual page range. With more than one banner it also builds
 * the indicator and starts the loop helper. The page listener maps virtual positions to real
 * indices through getRealPosition, updates the indicator, and reports exposure only when community
 * tab 1 is selected, the community screen is not paused and ArticleItemFragment.isFirstLoad()
 * holds. A manual swipe also reports a slide. currentPosition and dragging are shared between the
 * listener and the loop observer. Dragging stops the loop, and any other scroll state restarts it
 * when there is more than one banner.
 */
package com.dalsalor.yiyuan.main.community.adapter.viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import app.util3.DeepLinkRouter
import com.dalsalor.common.utils.GGSMD
import com.dalsalor.yiyuan.bean.community.BannerInfoBean
import com.dalsalor.yiyuan.databinding.ItemArticleBannerBinding
import com.dalsalor.yiyuan.main.chat.helper.BannerLoopHelper
import com.dalsalor.yiyuan.main.community.adapter.ArticleItemAdapter
import com.dalsalor.yiyuan.main.community.adapter.BannerIndicatorAdapter
import com.dalsalor.yiyuan.main.community.adapter.BannerPagerAdapter
import com.dalsalor.yiyuan.main.community.fragment.ArticleItemFragment
import com.dalsalor.yiyuan.main.community.fragment.CommunityMainFragment
import com.dalsalor.yiyuan.main.community.helper.CommunityGioHelper
import com.dalsalor.yiyuan.main.download.tracker.key.TrackData
import com.dalsalor.yiyuan.utils.extension.DimensionExt
import com.dalsalor.yiyuan.utils.extension.setNestedScrollEnabled

class BannerViewHolder(
    val binding: ItemArticleBannerBinding,
    val loopHelper: BannerLoopHelper?
) : RecyclerView.ViewHolder(binding.root) {
    /**
     * This is a virtual pager position, not an index into bannerList.
     */
    var currentPosition = 0
    var bannerList : List<BannerInfoBean>? = null
    var indicatorAdapter: BannerIndicatorAdapter? = null
    /**
     * Set when the user starts a drag, and cleared only inside the exposure-report branch below.
     */
    private var dragging = false

    private val pageChangeCallBack = object : ViewPager.OnPageChangeListener {

        override fun onPageScrolled(
            position: Int,
            positionOffset: Float,
            positionOffsetPixels: Int
        ) {

        }
        override fun onPageSelected(position: Int) {
            // Repeated callbacks for the same page return here, so exposure is not reported twice.
            if (currentPosition == position) return
            currentPosition = position
            (binding.viewPager.adapter as? BannerPagerAdapter)?.let { pagerAdapter ->
                val realPosition = pagerAdapter.getRealPosition(position)
                bannerList?.get(realPosition)?.let { selectedBanner ->
                    // 获取当前选中的标签位置进行判断
                    val selectedCommunityTab = CommunityMainFragment.getSelectedTabIndex()
                    // 检查是否在社区指定tab下,如果不在，不上报banner曝光
                    // 检查社区Fragment是否可见,如果不可见，不上报banner曝光
                    if (selectedCommunityTab == 1 &&
                        !CommunityMainFragment.isPaused() &&
                        ArticleItemFragment.isFirstLoad()) {
                        // The behaviour code is 1 here, while a banner click in setData sends 2.
                        CommunityGioHelper.postCommunityBannerBehavior(selectedBanner.id, 1)
                        // 埋点banner展示
                        CommunityGioHelper.reportBanner(selectedBanner)
                        // 拖拽是指手动滑动Banner，而非被动滑动，避免定时滑动上报问题
                        if (dragging) {
                            GGSMD.reportRecommendBannerSlideClick(
                                selectedBanner.bannerName,
                                CommunityGioHelper.mapLinkType(selectedBanner.linkType),
                                selectedBanner.jumpurl
                            )
                            dragging = false
                        }

                    }
                }
                binding.viewPager.setCurrentItem(position, false)
                indicatorAdapter?.updateSelection(realPosition)
            }
            // The loop timer restarts on every selection, whether automatic or manual.
            loopHelper?.updateLastTime()
        }
        override fun onPageScrollStateChanged(state: Int) {
            // 拖动时暂停轮询，释放后重新启动
            if (state == ViewPager.SCROLL_STATE_DRAGGING) {
                dragging = true
                loopHelper?.stop()
            } else {
                // The elvis binds tighter than the comparison, so a null list counts as size 0 and
                // the loop does not restart.
                if (bannerList?.size ?: 0 > 1) {
                    loopHelper?.start()
                }
            }
        }
    }


    /**
     * The observer always advances one page from currentPosition, which onPageSelected keeps
     * current.
     */
    private fun initBannerLooper() {
        loopHelper?.apply {
            start()
            setObserver {
                binding.viewPager.setCurrentItem(currentPosition + 1, true)
            }
        }
        loopHelper?.updateLastTime()
    }

    fun setData(dataList: List<BannerInfoBean>) {
        // 初始化ViewPager
        val bannerPagerAdapter = BannerPagerAdapter(data = dataList) { position ->
            dataList[position].let {
                DeepLinkRouter.jumpByLinkType(
                    binding.root.context,
                    it.linkType,
                    it.jumpurl,
                    0,
                    getTrackData()
                )
                // The click first routes through the deep link with this holder's track data, then
                // reports behaviour 2.
                CommunityGioHelper.postCommunityBannerBehavior(it.id, 2)
            }

        }
        binding.viewPager.pageMargin = DimensionExt.dp(14)
        binding.viewPager.adapter = bannerPagerAdapter

        // 特殊处理：无限轮播
        val initialPosition = if (dataList.size > 1) {
            // This rounds down to a multiple of the list size, leaving room to swipe both ways.
            // With 4 banners, Int.MAX_VALUE / 2 is 1073741823, the remainder is 3, and the start
            // is 1073741820.
            Int.MAX_VALUE / 2 - (Int.MAX_VALUE / 2 % dataList.size)
        } else {
            0
        }
        // The position is set and the page moved before the listener is attached, so this first
        // jump sends no exposure report.
        currentPosition = initialPosition
        binding.viewPager.setCurrentItem(initialPosition, false)
        // Clearing first keeps listeners from stacking when setData runs again on a reused holder.
        binding.viewPager.clearOnPageChangeListeners()
        binding.viewPager.addOnPageChangeListener(pageChangeCallBack)
        bannerList = dataList
        val isLooper = dataList.size > 1
        binding.flI.visibility = if (isLooper) View.VISIBLE else View.GONE
        // A single banner hides the indicator and does not start the loop here.
        if (isLooper) {
            val bannerIndicatorAdapter =
                BannerIndicatorAdapter(dataList.mapIndexed { index, _ -> index == 0 }.toMutableList())
            indicatorAdapter = bannerIndicatorAdapter
            binding.rvI.setNestedScrollEnabled(true)
            binding.rvI.adapter = bannerIndicatorAdapter
            // 启动轮询服务
            initBannerLooper()
        }
    }

    private fun getTrackData(): TrackData {
        // The track data is labelled with the adapter's and this holder's simple class names.
        return TrackData.create(ArticleItemAdapter::class.java.simpleName, BannerViewHolder::class.java.simpleName)
    }
}
