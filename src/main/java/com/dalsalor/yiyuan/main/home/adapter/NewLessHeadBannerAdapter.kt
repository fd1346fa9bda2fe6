/*
 * Feeds a ViewPager with banner pages that loop endlessly. With two or more banners the pager is
 * told it has Int.MAX_VALUE pages, and each pager position is folded onto bannerList by modulo.
 * Each list slot gets one video or image holder, which is created once, cached and reused; its
 * view is moved back into the container on every instantiate. updatePlayback plays only the
 * selected video, and releaseAll frees every cached holder.
 */
package com.dalsalor.yiyuan.main.home.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import app.callback3.BannerHolder
import com.dalsalor.yiyuan.bean.details.RecomTopResult
import com.dalsalor.yiyuan.main.home.adapter.viewholder.ImageBannerViewHolder
import com.dalsalor.yiyuan.main.home.adapter.viewholder.VideoBannerViewHolder

class NewLessHeadBannerAdapter(
    mContext: Context,
    dataList: List<RecomTopResult.BannerListBean>,
    recommendListAdapter: RecommendListAdapter
) : PagerAdapter() {

    private val context: Context = mContext
    private val originalList: List<RecomTopResult.BannerListBean> = dataList
    private val recommendListAdapter: RecommendListAdapter = recommendListAdapter

    /**
     * 实际显示的列表：
     * - 当仅有2个元素时，复制列表以生成4项数据用于左右滑动循环，始终视为多元素（返回 Int.Max）
     * - 其余情况保留原始列表的内容
     */
    private val bannerList: MutableList<RecomTopResult.BannerListBean> = ArrayList()

    /**
     * 缓存key -> BannerHolder的缓存
     * key 由 数据位置+数据ID 组成
     */
    private val bannerCache: HashMap<String, BannerHolder> = HashMap()

    /**
     * With exactly two banners the list is doubled, e.g. [A, B] becomes [A, B, A, B], so the
     * looping pager has four slots to cycle through.
     */
    init {
        if (originalList.size == 2) {
            bannerList.addAll(originalList)
            bannerList.addAll(originalList)
        } else {
            bannerList.addAll(originalList)
        }
    }

    override fun getCount(): Int {
        if (originalList.isEmpty()) {
            return 0
        }

        if (originalList.size == 1) {
            // 只有1个元素时，只返回1个
            return 1
        }

        //多个元素则可以左右循环滑动
        return Int.MAX_VALUE
    }

    override fun isViewFromObject(view: View, obj: Any): Boolean {
        return view === obj
    }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        // 不移除view以保持缓存
    }

    @SuppressLint("SetTextI18n")
    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        // Folds the huge pager position onto the list, e.g. with three banners position 7 maps to
        // index 1.
        val realPosition = position % bannerList.size

        val bannerBean = bannerList[realPosition]
        // The key combines slot and id, so the duplicated items at slots 0 and 2 in the two-banner
        // case get separate holders.
        val cacheKey = getCacheKey(realPosition)
        var holder = bannerCache[cacheKey]

        if (holder != null) {
            // 复用已有view，确保父容器正确
            holder.bind(bannerBean, recommendListAdapter, realPosition)

            // On reuse a video is auto-played only when there is a single original banner; with
            // several banners, playback is left to updatePlayback.
            if (holder is VideoBannerViewHolder && originalCount() == 1) {
                holder.playVideo()
            }

            val view = holder.getView()
            // 先从旧父容器移除
            view.detachFromParent()
            container.addView(view)
            return view
        }

        // 创建新的holder并缓存
        holder = if (bannerBean.isVideoBanner) {
            VideoBannerViewHolder(container)
        } else {
            ImageBannerViewHolder(container)
        }

        holder.bind(bannerBean, recommendListAdapter, realPosition)
        // Only the very first holder created, and only when it is a video in slot 0, starts
        // playing here.
        if (bannerCache.isEmpty() && holder is VideoBannerViewHolder && realPosition == 0) {
            // 初次缓存：仅首个为视频时自动播放
            holder.playVideo()
        }

        bannerCache[cacheKey] = holder
        val view = holder.getView()
        view.tag = holder
        container.addView(view)
        return view
    }

    /**
     * 为了处理数据仅2个而生成左右滑动循环，需要获得正确的实际显示数量
     */
    fun realCount(): Int {
        return bannerList.size
    }

    private fun originalCount(): Int {
        return originalList.size
    }

    private fun getCacheKey(realPosition: Int): String {
        return "key_${realPosition}_${bannerList[realPosition].id}"
    }

    fun releaseAll() {
        for (holder in bannerCache.values) {
            holder.release()
        }
    }

    private fun View.detachFromParent() {
        val parent = this.parent
        if (parent is ViewGroup) {
            parent.removeView(this)
        }
    }

    /**
     * 基于当前选中位置统一控制播放/暂停
     * - 仅当前页播放，其它页暂停
     */
    fun updatePlayback(selectedPosition: Int) {
        // An empty list makes realCount() zero and the modulo throw, so this needs at least one
        // banner.
        val selectedRealPos = selectedPosition % realCount()
        val selectedKey = getCacheKey(selectedRealPos)
        for ((key, holder) in bannerCache) {
            if (holder is VideoBannerViewHolder) {
                if (key == selectedKey) {
                    holder.playVideo()
                } else {
                    holder.pauseVideo()
                }
            }
        }
    }

}
