/*
 * Binds a paged card carousel inside a list row, in one of two modes fixed at construction. Game
 * cards go through XYFLAdapter, or subject cards through NewGameExpressAdapter when isReport is
 * true. The first bind copies the bean's list into a holder-owned ArrayList and hands it to a new
 * adapter. Later binds refill that same list and notify the adapter. A page-change listener,
 * re-added on each bind, posts the selected index on EventBus, shifts the pager margins so edge
 * pages look centered, and reports an exposure for the selected subject card.
 */
package com.dalsalor.yiyuan.main.home.adapter.viewholder

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import callback.TrackCallback as CardCallback
import com.dalsalor.common.utils.AnalyticsEvents
import com.dalsalor.yiyuan.bean.details.RecommendResultBean
import com.dalsalor.yiyuan.custom.CatchViewPage
import com.dalsalor.yiyuan.main.home.adapter.NewGameExpressAdapter
import com.dalsalor.yiyuan.main.home.adapter.XYFLAdapter
import com.dalsalor.yiyuan.utils.DimensionUtils
import com.dalsalor.yiyuan.utils.StringUtils
import com.dalsalor.yiyuan.utils.extension.SpanExt
import com.norteria.kapaiougdt00.R
import org.simple.eventbus.EventBus

class NewGameFuLiViewHolder(view: View, isReport: Boolean) : RecyclerView.ViewHolder(view) {

    var viewPager: CatchViewPage = view.findViewById(R.id.viewPager)
    private var titleView: TextView = view.findViewById(R.id.xyfl_title)
    private var titleLayout: LinearLayout = view.findViewById(R.id.ll_title)
    /**
     * Index of the last page (list size minus one). The page listener skips margin changes when it
     * is 0, that is, for a single page.
     */
    private var maxIndex = 0

    private var cardGameList: ArrayList<RecommendResultBean.CardGameListBean>? = null
    private var cardSubjectList: ArrayList<RecommendResultBean.CardSubjectListBean>? = null

    private var isReport: Boolean = false

    private var expressAdapter: NewGameExpressAdapter? = null
    private var xyflAdapter: XYFLAdapter? = null

    init {
        this.isReport = isReport
    }


    fun bind(
        position: Int,
        data: RecommendResultBean,
        callback: CardCallback?
    ) {
        // Because && binds tighter than ||, this reads as isReport and (list null or empty). In
        // that case the pager keeps whatever it showed before.
        if (isReport && data.cardSubjectList == null || isReport && data.cardSubjectList.size == 0) {
            return
        }
        val context = itemView.context
        viewPager.pageMargin = DimensionUtils.intDpToPxWithContext(10, context)
        viewPager.id = position + 1
        // Keeps up to three pages on each side of the current one attached instead of recreating
        // them while swiping.
        viewPager.offscreenPageLimit = 3

        // The mode never changes for a holder, so the refill branch below can rely on the list and
        // adapter of the same mode created here. Otherwise the !! operators would throw.
        if (viewPager.adapter == null) {
            if (!isReport) {
                cardGameList = ArrayList(data.cardGameList)
                maxIndex = cardGameList!!.size - 1
                xyflAdapter = XYFLAdapter(context, cardGameList, data.keyId, data.title, data.type, callback)
                viewPager.adapter = xyflAdapter
            } else {
                cardSubjectList = ArrayList(data.cardSubjectList)
                maxIndex = cardSubjectList!!.size - 1
                expressAdapter = NewGameExpressAdapter(
                    context,
                    cardSubjectList!!,
                    data.keyId,
                    data.title,
                    callback,
                    data
                )
                viewPager.adapter = expressAdapter
            }
        } else {
            if (!isReport) {
                // The list instance passed to the adapter on the first bind is cleared and
                // refilled rather than replaced, then the adapter is notified.
                cardGameList!!.clear()
                cardGameList!!.addAll(data.cardGameList)
                xyflAdapter!!.notifyDataSetChanged()
            } else {
                cardSubjectList!!.clear()
                cardSubjectList!!.addAll(data.cardSubjectList)
                expressAdapter!!.notifyDataSetChanged()
            }
        }
        // These params are captured by the listener below and changed there. The cast requires the
        // pager's parent to be a LinearLayout.
        val layoutParams = viewPager.layoutParams as LinearLayout.LayoutParams
        if (StringUtils.isNotEmpty(data.title)) {
            SpanExt.applyBold(titleView, true)
            titleView.text = data.title
            titleLayout.visibility = View.VISIBLE
        } else {
            titleLayout.visibility = View.GONE
        }

        // Removing earlier listeners first stops the ones from previous binds, which capture older
        // data and margins, from firing alongside the new one.
        viewPager.clearOnPageChangeListeners()
        //设置页面切换监听事件，根据是否是首页或尾页调整左右边距
        //以达到居中效果
        viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            override fun onPageSelected(position: Int) {
                // Subscribers registered for the content_card_pager_select_index tag receive the
                // new page index.
                EventBus.getDefault()
                    .post(position, "content_card_pager_select_index")
                // Example with 4 pages, maxIndex 3: page 0 gets 23 dp left and 35 dp right. Page 3
                // gets 35 dp left and 23 dp right. Pages 1 and 2 get 29 dp on each side. Only
                // selection changes call this, so the margins set before the first swipe stay in
                // place until then.
                if (maxIndex != 0) {
                    if (position == maxIndex) {
                        layoutParams.leftMargin = DimensionUtils.intDpToPxWithContext(35, context)
                        layoutParams.rightMargin = DimensionUtils.intDpToPxWithContext(23, context)
                    } else if (position == 0) {
                        layoutParams.leftMargin = DimensionUtils.intDpToPxWithContext(23, context)
                        layoutParams.rightMargin = DimensionUtils.intDpToPxWithContext(35, context)
                    } else {
                        layoutParams.leftMargin = DimensionUtils.intDpToPxWithContext(29, context)
                        layoutParams.rightMargin = DimensionUtils.intDpToPxWithContext(29, context)
                    }
                }
                // Setting the params again requests a new layout, so the changed margins take
                // effect.
                viewPager.layoutParams = layoutParams
                // 埋点上报
                if (data.cardSubjectList != null && position < data.cardSubjectList.size) {
                    val cardSubjectLis = data.cardSubjectList[position]
                    if (cardSubjectLis != null) {
                        AnalyticsEvents.reportTopicCardExposure(
                            data.title, data.keyId,
                            data.jumpurl, cardSubjectLis.title
                        )
                    }
                }
            }

            override fun onPageScrollStateChanged(state: Int) {}
        })
    }
}
