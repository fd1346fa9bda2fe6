/*
 * Runs the header banner carousel: a ViewPager fed by one of two adapters, chosen by bannerType,
 * plus an optional row of indicators. setData picks the adapter, installs a single page-change
 * listener and moves to a starting page aligned to the data size. It then starts or pauses the
 * BannerLoopHelper, whose observer calls autoScrollNext. currentPosition, canAutoScroll and mSize
 * are shared between the listener, setData and autoScrollNext. Each selected page updates video
 * playback and, for the recommend adapter, reports a banner exposure.
 */
package com.dalsalor.yiyuan.main.home.adapter.viewholder

import android.annotation.SuppressLint
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.dalsalor.common.utils.GGSMD
import com.dalsalor.common.view.ViewPagerCustomDuration
import com.dalsalor.yiyuan.bean.details.RecomTopResult
import com.dalsalor.yiyuan.bean.main.PopBean
import com.dalsalor.yiyuan.main.chat.helper.BannerLoopHelper
import com.dalsalor.yiyuan.main.helper.RecommendBannerPostHelper
import com.dalsalor.yiyuan.main.home.adapter.BannerIndicatorAdapter
import com.dalsalor.yiyuan.main.home.adapter.NewLessHeadBannerAdapter
import com.dalsalor.yiyuan.main.home.adapter.RecomHeadBannerAdapter
import com.dalsalor.yiyuan.main.home.helper.ShareElementJumpHelper
import com.dalsalor.yiyuan.utils.DimensionUtils
import com.dalsalor.yiyuan.utils.extension.ResExpFun
import com.growingio.android.sdk.autoburry.VdsAgent
import com.norteria.kapaiougdt00.R

class HeadBannerViewHolder(
    val rootView: View,
    val loopHelper: BannerLoopHelper?
) : RecyclerView.ViewHolder(rootView) {

    private val viewPager: ViewPagerCustomDuration = rootView.findViewById(R.id.viewPager)

    private val indicatorRecycler: RecyclerView = rootView.findViewById(R.id.rv_i)
    /**
     * This is the starting page and also a marker for "never moved yet". setData aligns it only
     * while it still holds this exact value.
     */
    private var currentPosition = 1073741823
    // 拖动时暂停自动轮播，回到空闲后恢复
    private var canAutoScroll = true

    init {
        // 设置页面变换效果
        viewPager.setPageTransformer(true) { page: View, position: Float ->
            val f = if (position <= 0f) position else -position
            // The result is alpha = 1 - |position|. For example, a page at offset 0.3 or -0.3 gets
            // alpha 0.7, and the centred page stays fully opaque.
            page.alpha = 1 + f
        }
        viewPager.setScrollDuration(300)
    }

    /**
     * Once set, this flag is never cleared, so each holder registers the share-element observer at
     * most once.
     */
    private var observerRegistered = false
    private var mBannerType = 0

    // adapter
    private var newLessAdapter: NewLessHeadBannerAdapter? = null
    private var recomAdapter: RecomHeadBannerAdapter? = null
    /**
     * mSize is the real item count of the chosen adapter. Auto-scrolling happens only when it is
     * greater than 1.
     */
    private var mSize = 0
    @SuppressLint("ClickableViewAccessibility")
    @Suppress("ktlint:standard:max-line-length")
    fun setData(
        rootView: View,
        recomAdapter: RecomHeadBannerAdapter?,
        newLessAdapter: NewLessHeadBannerAdapter?,
        bannerIndicatorAdapter: BannerIndicatorAdapter?,
        data: RecomTopResult?,
        bannerChangeClick: (() -> Unit)?
    ) {
        // Null or empty banner data leaves the holder untouched, including the adapters and loop
        // state from any previous call.
        if (data == null || data.bannerList == null || data.bannerList.size == 0) {
            return
        }
        val showExchange = data.exchangeGame == 1
        // 设置bannerType
        mBannerType = data.bannerType
        // A bannerType of 1 selects the new-user adapter and its realCount. Any other value
        // selects the recommend adapter and its dataSize.
        if (mBannerType == 1) {
            this.newLessAdapter = newLessAdapter
            mSize = newLessAdapter?.realCount() ?: 0
        } else {
            this.recomAdapter = recomAdapter
            mSize = recomAdapter?.dataSize ?: 0
        }
        // 设置adapter
        if (mBannerType == 1) {
            viewPager.adapter = newLessAdapter
        } else {
            viewPager.adapter = recomAdapter
        }
        val linearLayoutManager = LinearLayoutManager(itemView.context)
        linearLayoutManager.orientation = LinearLayoutManager.HORIZONTAL
        // The indicator row is shown only for more than one indicator item. With no indicator
        // adapter, its visibility is left unchanged.
        bannerIndicatorAdapter?.let { adapter ->
            if (adapter.itemCount > 1) {
                indicatorRecycler.visibility = View.VISIBLE
                VdsAgent.onSetViewVisibility(indicatorRecycler, View.VISIBLE)
                indicatorRecycler.layoutManager = linearLayoutManager
                indicatorRecycler.adapter = adapter
            } else {
                indicatorRecycler.visibility = View.GONE
                VdsAgent.onSetViewVisibility(indicatorRecycler, View.GONE)
            }
        }
        // 设置边距
        viewPager.pageMargin = DimensionUtils.intDpToPxWithContext(17, rootView.context)
        // Touches anywhere on the item are forwarded to the pager, so swiping outside its bounds
        // still pages the banner.
        itemView.setOnTouchListener { _, event -> viewPager.dispatchTouchEvent(event) }
        // Clearing first keeps repeated setData calls from stacking listeners.
        viewPager.clearOnPageChangeListeners()
        viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageSelected(position: Int) {
                // Storing the selected page lets autoScrollNext continue from where the user or
                // the loop left off.
                currentPosition = position
                if (!showExchange) {
                    loopHelper?.updateLastTime()
                }
                // Page positions can be far beyond the list size, so the indicator uses the
                // remainder. For example, page 7 with 3 banners selects indicator 1.
                bannerIndicatorAdapter?.selectedPosition = position % data.bannerList.size

                if (mBannerType == 1) {
                    this@HeadBannerViewHolder.newLessAdapter?.updatePlayback(position)
                } else {
                    recomAdapter?.updateVideoPlayback(position)
                    reportBanner(position, data)
                }
                if (showExchange) {
                    getBannerItem(position, data)?.let { GGSMD.trackBannerSlide(it) }
                }
            }

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            override fun onPageScrollStateChanged(state: Int) {
                when (state) {
                    ViewPager.SCROLL_STATE_IDLE -> {
                        // Returning to idle restores the offscreen limit to 1 and re-enables
                        // auto-scroll. The settling state changes neither.
                        viewPager.offscreenPageLimit = 1
                        canAutoScroll = true
                    }

                    ViewPager.SCROLL_STATE_DRAGGING -> {
                        canAutoScroll = false
                    }
                }
            }
        })
        // These early returns happen after the listener is installed, so an empty adapter still
        // has a listener but no starting page or loop. The recommend branch checks dataSize but
        // uses displayCount as the alignment step.
        val lastCount = if (mBannerType == 1) {
            if (newLessAdapter != null && newLessAdapter.realCount() < 1) {
                return
            }
            newLessAdapter?.realCount() ?: 0
        } else {
            if (recomAdapter != null && recomAdapter.dataSize < 1) {
                return
            }
            recomAdapter?.displayCount ?: 0
        }

        if (currentPosition == 1073741823) {
            if (lastCount == 0) {
                return
            }
            // With lastCount 5, 1073741823 % 5 = 3, so the start becomes 1073741820. That page
            // maps to the first data item.
            val remainder = currentPosition % lastCount
            if (remainder != 0) {
                // 对齐到数据的起始位置
                currentPosition -= remainder
            }
        }
        viewPager.setCurrentItem(currentPosition, true)
        loopHelper?.apply {
            // Exchange mode and single-item banners keep the loop paused. Otherwise the idle timer
            // is reset, and each loop tick advances one page.
            when {
                showExchange -> pause()
                mSize > 1 -> {
                    updateLastTime()
                    setObserver {
                        autoScrollNext()
                    }
                    start()
                }
                else -> pause()
            }
        }
        //单个banner点击分享元素动画
        if (data.bannerList.size == 1) {
            observeShareElement()
        }
        if (data.showExchangeGame() && recomAdapter != null) {
            // The click is logged against the banner currently shown before the caller's callback
            // runs.
            recomAdapter.setExchangeClickListener {
                getBannerItem(viewPager.currentItem, data)?.let { GGSMD.trackBannerChangeClick(it) }
                bannerChangeClick?.invoke()
            }
        }
        reportBanner(currentPosition, data)
    }

    private fun getBannerItem(position: Int, data: RecomTopResult): RecomTopResult.BannerListBean? {
        val size = data.bannerList.size
        // The position wraps by the banner list size, so any non-negative page maps to a valid
        // index.
        val index = position % size
        if (index < size) {
            return data.bannerList[index]
        }
        return null
    }

    fun autoScrollNext() {
        if (canAutoScroll && mSize > 1) {
            try {
                // currentPosition is incremented before the move, so each tick advances exactly
                // one page. Any exception from the pager is printed and the tick is skipped.
                viewPager.setCurrentItem(++currentPosition, true)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * This routes the playback update to whichever adapter the last setData call selected.
     */
    fun notifyAdapterSelected(position: Int) {
        if (mBannerType == 1) {
            newLessAdapter?.updatePlayback(position)
        } else {
            recomAdapter?.updateVideoPlayback(position)
        }
    }

    /**
     * 单个banner点击分享元素动画
     */
    private fun observeShareElement() {
        // The pager's context must be an AppCompatActivity, because the cast fails otherwise.
        if (!observerRegistered) {
            observerRegistered = true
            ShareElementJumpHelper.getInstance().popBeanLiveData
                .observe(viewPager.context as AppCompatActivity, object : Observer<PopBean> {
                    override fun onChanged(popBean: PopBean) {
                        // The observer removes itself on its first value, so at most one jump
                        // happens for each registration.
                        ShareElementJumpHelper.getInstance().popBeanLiveData.removeObserver(this)
                        viewPager?.let {
                            // The transition name is set before the jump so the shared-element
                            // animation can match this pager.
                            it.transitionName =
                                ResExpFun.getStringById(R.string.share_banner_element_name)
                            ShareElementJumpHelper.getInstance().jumpToFullAdvertising(it, popBean)
                        }
                    }
                })
        }
    }

    /**
     * 上报当前位置的 banner（id、gameId）
     */
    private fun reportBanner(position: Int, data: RecomTopResult) {
        // A missing item is skipped. Otherwise the banner id and its gameId, converted to a
        // string, are reported.
        val item = getBannerItem(position, data)
        item?.let {
            RecommendBannerPostHelper.onBannerExposed(it.id, it.gameId.toString())
        }
    }
}
