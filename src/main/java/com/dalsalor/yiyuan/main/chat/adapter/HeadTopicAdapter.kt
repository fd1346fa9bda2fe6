/*
 * Lays out top icons in a horizontal list; every icon is bound by HeadTopicViewHolder with the
 * same shared commentBean. Once the adapter is attached, a scroll listener moves a separate header
 * view's left margin in step with horizontal scroll progress, up to 11dp at the end. itemStyle 1
 * fixes each item at 67dp and passes a style flag to the holder. addTopicDecoration spaces items
 * evenly across the screen width.
 */
package com.dalsalor.yiyuan.main.chat.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.dalsalor.yiyuan.bean.chart.SwapCommentBean
import com.dalsalor.yiyuan.bean.chart.community.TopIconBean
import com.dalsalor.yiyuan.databinding.ItemChatCommunityTopBinding
import com.dalsalor.yiyuan.main.chat.adapter.viewholder.HeadTopicViewHolder
import com.dalsalor.yiyuan.main.home.view.TopicDecoration
import com.dalsalor.yiyuan.utils.DimensionUtils
import com.dalsalor.yiyuan.utils.extension.DimensionExt

/**
 * 玩家圈
 */
class HeadTopicAdapter(
    private val commentBean: SwapCommentBean?,
    private val topIcons: List<TopIconBean>,
    private val itemStyle: Int = 0
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var headerView: View? = null

    /**
     * Empty companion; it holds no constants.
     */
    companion object {}

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        // Posting defers adding the listener to the view's message queue, so it runs after the
        // attach call returns.
        recyclerView.post{
            recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                // Kept as a field but recomputed on every scroll callback.
                private var scrollRange = 0
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    // 获取headerView的LayoutParams
                    val layoutParams = headerView?.layoutParams as? ConstraintLayout.LayoutParams ?: return

                    // 计算滚动比例
                    scrollRange = recyclerView.computeHorizontalScrollRange() - recyclerView.computeHorizontalScrollExtent()
                    // The range is 0 when all items fit on screen. Example: offset 150px, range
                    // 300px, 11dp = 33px at density 3 gives a margin of 150*33/300 = 16px.
                    if (scrollRange == 0) return // 防止除零错误

                    // 计算新的leftMargin
                    val newLeft = recyclerView.computeHorizontalScrollOffset() * DimensionUtils.intDpToPxWithContext(11,recyclerView.context) / scrollRange

                    // 设置新的leftMargin
                    layoutParams.leftMargin = newLeft
                    // Setting the params back requests a layout so the new margin takes effect;
                    // the margin is updated only when the header's params are ConstraintLayout
                    // params.
                    headerView?.layoutParams = layoutParams
                }
            })
        }

    }

    override fun getItemCount(): Int = topIcons.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemChatCommunityTopBinding.inflate(LayoutInflater.from(parent.context),parent,false)
        // Only style 1 overrides the inflated width; other styles keep the layout's own width.
        if (itemStyle == 1){
            val layoutParams = binding.root.layoutParams
            layoutParams.width = DimensionExt.instance.dpToPx(67, binding.root.context)
            binding.root.layoutParams = layoutParams
        }
        // Every holder receives the same commentBean from the constructor.
        return HeadTopicViewHolder(commentBean,binding)
    }

    /**
     * The style flag is true only for itemStyle 1, matching the width set in onCreateViewHolder.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as HeadTopicViewHolder).bind(topIcons[position],itemStyle == 1)
    }

    /**
     * Example: screen 1080px, itemWidth 60dp = 180px at density 3, itemCount 5 gives (1080-900)/6
     * = 30px per gap. The decoration is added only when the gap is positive and none exists yet,
     * so repeated calls don't stack.
     */
    fun addTopicDecoration(recyclerView: RecyclerView, itemWidth: Int, itemCount: Int){
        val screenWidth = DimensionUtils.getScreenWidth(recyclerView.context)
        val spaceWidth = (screenWidth - DimensionUtils.intDpToPxWithContext(itemWidth, recyclerView.context) * itemCount) / (itemCount + 1)
        if (spaceWidth > 0 && recyclerView.itemDecorationCount == 0){
            recyclerView.addItemDecoration(TopicDecoration(spaceWidth))
        }
    }

    /**
     * Must be set before scrolling for the margin tracking to do anything; until then the listener
     * returns early.
     */
    fun setHeaderView(headerView: View){
        this.headerView = headerView
    }
}
