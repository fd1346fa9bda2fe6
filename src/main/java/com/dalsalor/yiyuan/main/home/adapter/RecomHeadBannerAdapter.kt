/*
 * Feeds a looping head banner ViewPager from the banner list of a RecomTopResult, picking a video
 * or image holder for each banner. Holders are cached by index and banner id, and the cache is not
 * emptied when the pager destroys a page, so instantiateItem reuses a holder, rebinds it and moves
 * its view back into the container. A huge page count combined with position modulo the item count
 * makes the pager appear endless. The host switches videos through updateVideoPlayback and frees
 * them with releaseBanners.
 */
package com.dalsalor.yiyuan.main.home.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.viewpager.widget.PagerAdapter
import app.callback3.BannerHolder
import com.dalsalor.yiyuan.bean.details.RecomTopResult
import com.dalsalor.yiyuan.main.home.adapter.viewholder.BannerImageViewHolder
import com.dalsalor.yiyuan.main.home.adapter.viewholder.BannerVideoViewHolder
import com.dalsalor.yiyuan.utils.extension.DimensionExt
import com.dalsalor.yiyuan.utils.extension.ViewExt
import com.norteria.kapaiougdt00.R

class RecomHeadBannerAdapter(
    private val mContext: Context,
    private val recommendTopResult: RecomTopResult,
    private val recommendListAdapter: RecommendListAdapter
) : PagerAdapter() {

    private var items: MutableList<RecomTopResult.BannerListBean> = mutableListOf()

    /**
     * Read on first use; init below depends on this being declared above it, because the dataList
     * getter has no backing field and forwards here.
     */
    private val dataListLazy = lazy { recommendTopResult.bannerList }

    // 按 key 缓存已创建的 banner holder
    private val mBannerCache: HashMap<String, BannerHolder> = hashMapOf()

    init {
        // Two banners are stored twice, e.g. A and B become A, B, A, B at indexes 0 to 3, and
        // because bannerKey includes the index each copy gets its own holder and view.
        if (dataList.size == 2) {
            // 2张图要展示4张，方便循环
            items.addAll(dataList)
            items.addAll(dataList)
        } else {
            items.addAll(dataList)
        }
    }

    var clickListener: (() -> Unit)? = null

    private val dataList get() = dataListLazy.value

    override fun getCount(): Int {
        return when {
            // With zero pages instantiateItem is never called, so position % items.size never
            // divides by zero; a single banner does not loop.
            dataList.isEmpty() -> 0
            dataList.size == 1 -> 1
            else -> Int.MAX_VALUE
        }
    }

    override fun isViewFromObject(view: View, obj: Any): Boolean = view === obj

    fun setExchangeClickListener(listener: () -> Unit) {
        clickListener = listener
    }

    @SuppressLint("SetTextI18n")
    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        // 可以选择多布局
        val realPosition = position % items.size
        // Page positions run up to Int.MAX_VALUE, so the index wraps, e.g. page 7 with 3 items
        // uses index 1.
        val bannerBean = items[realPosition]

        val bannerKey = bannerKey(realPosition)
        val bannerHolder = mBannerCache[bannerKey]
        val itemView: View
        if (bannerHolder != null) {
            bannerHolder.bindData(bannerBean, recommendListAdapter, realPosition)
            // A reused video holder starts here only when there is a single banner; with several,
            // updateVideoPlayback decides which one plays.
            if (bannerHolder is BannerVideoViewHolder && dataSize == 1) {
                bannerHolder.playVideo()
            }
            itemView = bannerHolder.getView()
            // destroyItem never removes views, so a cached view may still sit in a parent, and
            // addView throws for a child that already has one.
            detachFromParent(itemView)
            container.addView(itemView)
            return itemView
        } else {
            val viewHolder: BannerHolder = if (bannerBean.isVideoBanner) {
                BannerVideoViewHolder(container)
            } else {
                BannerImageViewHolder(container)
            }
            viewHolder.getView().findViewById<ImageView>(R.id.iv_exchangeGame)?.apply {
                this.visibility = if (recommendTopResult.showExchangeGame()) View.VISIBLE else View.GONE
                // The listener is read at click time, so one set later through
                // setExchangeClickListener still applies.
                ViewExt.setClickListener(this, { clickListener?.invoke() }, DimensionExt.dpToPx(4))
            }
            viewHolder.bind(bannerBean, recommendListAdapter, realPosition)
            // Only the first holder created autoplays, and only if it is a video at index 0.
            if (mBannerCache.isEmpty()) {
                if (viewHolder is BannerVideoViewHolder && realPosition == 0) {
                    viewHolder.playVideo()
                }
            }
            mBannerCache[bannerKey] = viewHolder
            itemView = viewHolder.getView()
            itemView.tag = viewHolder
            container.addView(itemView)
            return itemView
        }
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        /**
         * 这里不需要remove，也不需要清理观察者，因为是缓存到一个hashmap中，instantiateItem 可以直接从hashmap中取
         */
    }

    val dataSize: Int
        get() = dataList.size

    private fun detachFromParent(view: View) {
        view.parent?.let {
            if (it is ViewGroup) {
                it.removeView(view)
            }
        }
    }

    /**
     * Plays the cached video holder whose key matches the page and stops every other cached video;
     * holders not created yet are untouched.
     */
    fun updateVideoPlayback(position: Int) {
        val realPosition = position % items.size
        val playKey = bannerKey(realPosition)
        mBannerCache.forEach {
            val bannerHolder = it.value
            if (bannerHolder is BannerVideoViewHolder) {
                if (it.key == playKey) {
                    bannerHolder.playVideo()
                } else {
                    bannerHolder.stopVideo()
                }
            }
        }
    }

    fun releaseBanners() {
        mBannerCache.forEach {
            it.value.release()
        }
    }

    val displayCount: Int get() = items.size

    /**
     * For example index 1 with banner id 42 gives key_1_42; realPosition must be below items.size.
     */
    private fun bannerKey(realPosition: Int): String {
        return "key_${realPosition}_${items[realPosition].id}"
    }
}
