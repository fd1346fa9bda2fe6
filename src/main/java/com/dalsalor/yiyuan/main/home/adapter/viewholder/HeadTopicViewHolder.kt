/*
 * Binds the home page's horizontal topic strip. It fills a horizontal list from the subject list,
 * shows the indicator card only for more than four subjects, and sends item clicks to a deep link
 * plus an analytics event. The first bind builds the adapter and, after layout, a
 * HeadTopicScrollListener that moves the indicator; later binds only swap the adapter's data.
 * scheduleAnimation waits one second, then plays a forward-and-back scroll preview driven by two
 * value animators that share scrollOffset with their own scroll listener.
 */
package com.dalsalor.yiyuan.main.home.adapter.viewholder

import android.animation.AnimatorSet
import com.dalsalor.yiyuan.main.download.tracker.helper.TrackHelper
import android.animation.ValueAnimator
import android.content.Context
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dalsalor.common.utils.AnalyticsEvents
import com.dalsalor.yiyuan.bean.details.RecomTopResult
import com.dalsalor.yiyuan.main.download.tracker.helper.TrackSourceHelper
import com.dalsalor.yiyuan.main.download.tracker.key.TrackData
import com.dalsalor.yiyuan.main.home.adapter.RecomTopicAdapter
import com.dalsalor.yiyuan.main.home.fragment.RecommendFragment
import com.norteria.kapaiougdt00.R
import app.theme.applyViewPackageStyle
import app.util3.DeepLinkRouter
import app.util3.SafeListAccess

class HeadTopicViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    val rootView: View = view
    val recyclerView: RecyclerView = view.findViewById(R.id.rv_list)
    val viewIndicator: View = view.findViewById(R.id.view_indicator)
    val cardIndicator: View = view.findViewById(R.id.card_indicator)

    /**
     * Subject count above which the indicator card is shown; it is also passed to the adapter's
     * item spacing setup.
     */
    private var indicatorThreshold = 4
    var adapter: RecomTopicAdapter? = null
    /**
     * Updated on every non-empty bind and left as it was by an empty bind.
     */
    private var boundSubjects: List<RecomTopResult.SubjectListBean>? = null

    /**
     * Running sum of the dx values seen by the preview listener, so it tracks how far the list has
     * moved since that listener was added.
     */
    private var scrollOffset = 0

    private fun setupScrollAnimation(recyclerView: RecyclerView) {
        // 添加滚动监听以更新滚动偏移量
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {    //dx: 水平滚动的距离，dy: 垂直滚动的距离，正值表示向下/右滚动，负值表示向上/左滚动
                super.onScrolled(recyclerView, dx, dy)
                scrollOffset += dx
            }
        })

        // 从0到300的滚动动画
        val scrollForwardAnimator = ValueAnimator.ofInt(0, 300).apply {
            addUpdateListener { animation ->
                val value = animation.animatedValue as Int
                // Turns the animator's absolute target into a relative step: at value 120 with
                // scrollOffset 80, the list is asked to scroll 40 px more.
                recyclerView.smoothScrollBy(value - scrollOffset, 0)
            }
            duration = 500 // 动画时长 500ms
        }

        // 从300到0的滚动动画
        val scrollBackwardAnimator = ValueAnimator.ofInt(300, 0).apply {
            addUpdateListener { animation ->
                val value = animation.animatedValue as Int
                if (value >= 0) {
                    // Mirrors the forward pass, stepping the list back toward offset 0.
                    recyclerView.smoothScrollBy(value - scrollOffset, 0)
                }
            }
            duration = 500 // 动画时长 500ms
        }

        // 组合动画
        val animatorSet = AnimatorSet().apply {
            play(scrollForwardAnimator).before(scrollBackwardAnimator) // 先执行正向滚动，再执行反向滚动
        }
        animatorSet.start()
    }

    /**
     * 开启自动滚动
     */
    fun scheduleAnimation() {
        // 延迟1s后再开始动画
        recyclerView.postDelayed({
            startScrollAnimation(this)
        }, 1_000)
    }

    fun setHeadTopicVHData(dataBean: RecomTopResult?) {
        // Null, missing or empty data hides the indicator and returns before the adapter or
        // boundSubjects is touched, so the list keeps what it showed before.
        if (dataBean == null || dataBean.subjectList == null || dataBean.subjectList.size == 0) {
            cardIndicator.visibility = View.GONE
            return
        }

        // With the threshold of 4, five subjects show the card and four hide it.
        if (dataBean.subjectList.size > indicatorThreshold) {
            cardIndicator.visibility = View.VISIBLE
        } else {
            cardIndicator.visibility = View.GONE
        }

        boundSubjects = dataBean.subjectList

        // Only the first bind creates the layout manager, adapter, click listener and indicator
        // listener, so these are not added again on rebinds.
        if (adapter == null) {
            val context = itemView.context
            val layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            adapter = RecomTopicAdapter(context, dataBean.subjectList)
            recyclerView.layoutManager = layoutManager
            recyclerView.adapter = adapter
            adapter!!.addItemSpacing(recyclerView, indicatorThreshold)

            // The click listener resolves a position against the most recently bound subject list.
            adapter!!.setOnItemClickListener { _, _, position ->
                val subjects = boundSubjects ?: dataBean.subjectList
                if (SafeListAccess.at(subjects, position).isPresent()) {
                    // Read only after the position check passes.
                    val bean: RecomTopResult.SubjectListBean = subjects[position]
                    val itemView = this@HeadTopicViewHolder.itemView
                    // Track data is null unless the holder sits under RecommendFragment; it is
                    // handed to the router with the link fields.
                    val data = buildTrackData(itemView, bean, position)

                    DeepLinkRouter.jumpByLinkType(
                        context,
                        bean.linkType,
                        bean.jumpurl,
                        bean.subjectType,
                        data
                    )

                    AnalyticsEvents.trackHomeIconClick(
                        bean.id,
                        position,
                        bean.title,
                        bean.linkType,
                        bean.jumpurl,
                        bean.jumpurl,
                        bean.reportExt
                    )
                }
            }

            // 列表布局完成后再绑定指示器的滚动监听
            recyclerView.post { attachScrollListener(this, context) }
        } else {
            // Later binds reuse the existing adapter and its listeners and only swap its data.
            adapter!!.replaceData(dataBean.subjectList)
        }

        applyViewPackageStyle(rootView)
    }

    fun buildTrackData(view: View, data: RecomTopResult.SubjectListBean, position: Int): TrackData? {
        // Tab name and id are looked up by key starting from the given view; either may be null.
        val value = TrackHelper.findTrackValue(view, "load_source_1_name") as String?
        val tabId = TrackHelper.findTrackValue(view, "load_source_1_id") as String?

        val rootViewClass = TrackSourceHelper.getRootViewClass(view)
        // Only a root view class of RecommendFragment yields track data; any other root gives
        // null.
        return if (rootViewClass == RecommendFragment::class.java) {
            TrackData.create()
                .withDefaults()
                .withName(data.title)
                .withIndex(position)
                .withTabTitle(value)
                .withTabId(tabId)
        } else null
    }

    companion object {
        /**
         * 绑定让指示器跟随列表滚动的监听
         */
        fun attachScrollListener(holder: HeadTopicViewHolder, context: Context) {
            // Each call registers another listener; in this class it is reached only from the
            // first bind.
            val scrollListener: RecyclerView.OnScrollListener = HeadTopicScrollListener(holder, context)
            holder.recyclerView.addOnScrollListener(scrollListener)
        }

        /***
         * 开始预览动画
         */
        fun startScrollAnimation(holder: HeadTopicViewHolder) {
            // Each call adds another offset listener and starts a new animator set.
            holder.setupScrollAnimation(holder.recyclerView)
        }
    }
}
