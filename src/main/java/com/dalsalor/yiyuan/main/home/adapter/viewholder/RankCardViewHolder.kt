/*
 * Binds a recommendation card that shows a bean's chart list as horizontally paged cards in a
 * ViewPager2. When the list is null or empty, bind hides the row and stops. Otherwise it installs
 * a RankRvCardAdapter, a 14dp gap between pages and a padded inner RecyclerView so a neighbouring
 * card peeks in. A page-change callback moves the 36dp padding to the correct side and reports an
 * exposure for each selected card. The callback is kept in a field so the next bind on this
 * recycled holder can unregister it first.
 */
package com.dalsalor.yiyuan.main.home.adapter.viewholder

import android.view.View
import androidx.core.view.get
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.MarginPageTransformer
import androidx.viewpager2.widget.ViewPager2
import callback.TrackCallback as RankCardCallback
import com.dalsalor.common.utils.GGSMD
import com.dalsalor.yiyuan.bean.details.RecommendResultBean
import com.dalsalor.yiyuan.databinding.ItemRankCardBinding
import com.dalsalor.yiyuan.main.home.adapter.RankRvCardAdapter
import com.dalsalor.yiyuan.utils.extension.DimensionExt

class RankCardViewHolder(val mBinding: ItemRankCardBinding): RecyclerView.ViewHolder(mBinding.root){


    enum class RankListType {
        MAX,
        MIN
    }

    /**
     * Set before the empty check, so it holds the last bound bean even when the card is hidden.
     */
    var recommendResultBean: RecommendResultBean? = null

    // 当前已注册的翻页回调，重新绑定时先注销
    private var registeredPageCallback: ViewPager2.OnPageChangeCallback? = null


    /**
     * 固定分页滑动gap
     */
    private fun applyPagePadding(position: Int) {
        // Argument 0 pads the right edge and 1 pads the left edge; any other value leaves the
        // padding unchanged.
        val paddingPx = DimensionExt.dpToPx(36)
        (mBinding.vp[0] as? RecyclerView)?.let { rv ->
            when (position) {
                0 -> rv.setPadding(0, 0, paddingPx, 0)       // 第一页：右侧留白
                1 -> rv.setPadding(paddingPx, 0, 0, 0)       // 最后一页：左侧留白
            }
        }
    }

    private fun trackChart(cardName: String, chartId: String, chartName: String) {
        GGSMD.reportChartCardExposure(cardName, chartId, chartName)
    }

    fun bind(recommendResultBean: RecommendResultBean, callback: RankCardCallback?){
        this.recommendResultBean = recommendResultBean
        val cardChartsList = recommendResultBean.cardChartsList
        if (cardChartsList.isNullOrEmpty()){
            mBinding.root.visibility = View.GONE
            return
        }
        mBinding.root.visibility = View.VISIBLE
        val rankRvCardAdapter = RankRvCardAdapter(mBinding.root.context, recommendResultBean.cardChartsList, recommendResultBean, callback)
        // 1) 内部 RecyclerView 不裁剪 padding
        mBinding.vp[0].apply {
            // Child 0 of the ViewPager2 is its inner RecyclerView; turning off clipToPadding lets
            // the neighbouring page draw inside the 36dp padding instead of being cut off.
            if (this is RecyclerView) {
                clipToPadding = false
                applyPagePadding(0)
            }
        }
        // 2) 中间留缝
        mBinding.vp.setPageTransformer(MarginPageTransformer(DimensionExt.dpToPx(14)))
        mBinding.vp.adapter = rankRvCardAdapter

        val pageChangeCallback: ViewPager2.OnPageChangeCallback =
            object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    // Branches are tried in order, so with a single card position 0 matches the
                    // first branch. Middle pages keep whatever padding the previous page set.
                    when (position) {
                        0 -> applyPagePadding(0)
                        recommendResultBean.cardChartsList.size - 1 -> {
                            applyPagePadding(1)
                        }
                    }
                    recommendResultBean.apply {
                        trackChart(cardName = cardChartsList[position].name, recommendResultBean.keyId.toString(), recommendResultBean.title)
                    }
                }
            }
        // Without this unregister, each rebind would add another callback and report the same page
        // more than once.
        registeredPageCallback?.let { mBinding.vp.unregisterOnPageChangeCallback(it) }
        mBinding.vp.registerOnPageChangeCallback(pageChangeCallback)
        registeredPageCallback = pageChangeCallback

        // 上报首个榜单位
        if (cardChartsList.size == 1){
            recommendResultBean.apply {
                trackChart(cardName = cardChartsList[0].name, recommendResultBean.keyId.toString(), recommendResultBean.title)
            }
        }
    }
}
