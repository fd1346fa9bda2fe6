/*
 * Binds a horizontally paged row of slide cards inside a ViewPager2. bindSlideCards does nothing
 * when the list is null or empty. Otherwise it sets the title, builds a new SlideRvCardItemAdapter
 * over a copy of the list, and pads the pager's inner RecyclerView so the first page leaves space
 * at the end side and the last page at the start side. A page-change callback keeps that padding
 * in step, and the holder keeps the callback so that a rebind removes the old one before it
 * registers a new one.
 */
package com.dalsalor.yiyuan.main.home.adapter.viewholder

import androidx.core.view.get
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.MarginPageTransformer
import androidx.viewpager2.widget.ViewPager2
import callback.TrackCallback as CardClickListener
import com.dalsalor.yiyuan.bean.details.RecommendResultBean
import com.dalsalor.yiyuan.databinding.ItemSlideCardBinding
import com.dalsalor.yiyuan.main.home.adapter.SlideRvCardItemAdapter
import com.dalsalor.yiyuan.utils.StringUtils
import com.dalsalor.yiyuan.utils.extension.DimensionExt
import com.dalsalor.yiyuan.utils.extension.ResExpFun
import com.norteria.kapaiougdt00.R

/**
 * orgType can be changed and is read on each bind, where it is passed to the adapter.
 */
class SlideCardViewHolder(val binding: ItemSlideCardBinding, var orgType: Int) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Resolved once per holder as a pixel size and reused for both padding sides.
     */
    private val endSpace = ResExpFun.getDimensionPixelSize(R.dimen.home_slide_card_end_space)

    /**
     * Holds the last registered callback; without it, each rebind would add another callback still
     * bound to an older items list.
     */
    private var pageChangeCallback: ViewPager2.OnPageChangeCallback? = null

    fun bindSlideCards(resultBean: RecommendResultBean, listener: CardClickListener?) {
        val context = binding.root.context

        // For a null or empty list the holder keeps whatever title, adapter and callback an
        // earlier bind left.
        if (resultBean.slideCardList != null && resultBean.slideCardList.size != 0) {
            val mainTitleIsShow = resultBean.slideCardList.any {
                !it.mainTitle.isNullOrEmpty()
            }
            with(binding) {
                // apply returns the boolean itself, so the title shows only when it is non-empty;
                // an empty title hides the view and leaves its old text in place.
                titleView.isVisible = StringUtils.isNotEmpty(resultBean.title).apply {
                    if (this) {
                        titleView.text = resultBean.title
                    }
                }
            }

            // The adapter gets a copy of the list, not the bean's own list.
            val items = ArrayList(resultBean.slideCardList)
            val adapter = SlideRvCardItemAdapter(binding.vp.context, items, resultBean, mainTitleIsShow, listener, orgType, resultBean)

            // ViewPager2 keeps its RecyclerView as child 0, and turning off clipToPadding lets
            // pages draw into the padding area.
            val recyclerView = binding.vp.get(0) as? RecyclerView
            recyclerView?.clipToPadding = false
            // Each bind starts with first-page padding: space at the end side.
            applyPagePadding(0)

            // 设置PageTransformer来添加间距
            binding.vp.setPageTransformer(MarginPageTransformer(DimensionExt.dpToPx(14)))
            binding.vp.adapter = adapter

            val pageChanged = object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    // Middle positions leave the padding as it is. With 5 items, selecting 4
                    // switches to start padding, which stays through 3 to 1 until 0 restores end
                    // padding. With 1 item, position 0 takes the first branch, so last-page
                    // padding is never applied.
                    if (position == 0) {
                        applyPagePadding(0)
                    } else if (position == items.size - 1) {
                        applyPagePadding(1)
                    }
                }
            }
            pageChangeCallback?.let { binding.vp.unregisterOnPageChangeCallback(it) }
            pageChangeCallback = pageChanged
            binding.vp.registerOnPageChangeCallback(pageChanged)
        }
    }

    /**
     * A value of 0 pads the end side and 1 pads the start side; any other value changes nothing.
     */
    private fun applyPagePadding(originPosition: Int) {
        val recyclerView = binding.vp.get(0) as? RecyclerView
        recyclerView?.apply {
            when (originPosition) {
                0 -> {
                    setPadding(0, 0, endSpace, 0)
                }
                1 -> {
                    setPadding(endSpace, 0, 0, 0)
                }
            }
        }
    }

}
