/*
 * Builds one slide card page per entry of dataList for a ViewPager, binding image, titles and the
 * hide flag from that entry. The lateinit properties context, dataList, cardBean and resultBean
 * must be set before the pager asks for a count or a page. Tapping a card opens the entry's link
 * through DeepLinkRouter and, when orgType is 0, also reports the click and calls the listener.
 * Once a page is attached, exposure is tracked with data from buildSensorHomeInfoNew.
 */
package com.dalsalor.yiyuan.main.home.adapter

import android.content.Context
import com.dalsalor.yiyuan.main.download.tracker.helper.TrackHelper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import callback.TrackCallback as SlideCardListener
import com.dalsalor.common.utils.GGSMD
import com.dalsalor.yiyuan.bean.details.RecommendResultBean
import com.dalsalor.yiyuan.bean.growing.GrowingData
import com.dalsalor.yiyuan.databinding.ItemSlideCardContentBinding
import com.dalsalor.yiyuan.main.category.fragment.ChoiceGameFragment
import com.dalsalor.yiyuan.main.download.tracker.helper.TrackSourceHelper
import com.dalsalor.yiyuan.main.download.tracker.key.TrackData
import com.dalsalor.yiyuan.main.home.fragment.RecommendFragment
import app.util3.DeepLinkRouter

class SlideCardItemAdapter : PagerAdapter() {

    lateinit var context: Context
    var orgType = 0
    lateinit var cardBean: RecommendResultBean
    lateinit var resultBean: RecommendResultBean
    lateinit var dataList: ArrayList<RecommendResultBean.SlideCardListBean>
    var listener: SlideCardListener? = null
    var showNewTitle = false

    /**
     * Removes the root view that instantiateItem added and returned.
     */
    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        container.removeView(`object` as View)
    }

    override fun getCount(): Int {
        return dataList.size
    }

    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        return view == `object`
    }

    /**
     * Every page counts as gone on notifyDataSetChanged, so all pages are rebuilt from the current
     * dataList.
     */
    override fun getItemPosition(`object`: Any): Int {
        return POSITION_NONE
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val layoutInflater = LayoutInflater.from(context)
        val mBinding = ItemSlideCardContentBinding.inflate(layoutInflater)
        val slideCardListBean = dataList[position]
        mBinding.imageUrl = slideCardListBean.img
        mBinding.subtitleText = slideCardListBean.mainTitle
        mBinding.contentText = slideCardListBean.subTitle
        mBinding.hideFlag = showNewTitle
        mBinding.card.setOnClickListener {
            // Tracking data is built from the tapped view at tap time and is null when the page
            // sits under neither of the two fragments checked below.
            val trackData = buildSensorHomeInfoNew(it, position)
            DeepLinkRouter.jumpByLinkTypeWithGrowing(
                context,
                slideCardListBean.linkType,
                slideCardListBean.jumpurl,
                -1,
                GrowingData.createCardData(
                    slideCardListBean.cardId.toString(),
                    slideCardListBean.subTitle.toString(),
                    13
                ),
                trackData
            )

            // Navigation runs for any orgType; the extra click report and listener callback are
            // sent only for 0.
            if (orgType == 0) {
                GGSMD.reportSlideCardClick(
                    slideCardListBean.cardId,
                    slideCardListBean.subTitle,
                    slideCardListBean.jumpurl,
                    slideCardListBean.jumpurl,
                    slideCardListBean.linkType,
                    slideCardListBean.jumpurl
                )

                // Section type, key id and title come from resultBean, while tracking data uses
                // cardBean.
                listener?.onTrack(
                    this.resultBean.type,
                    this.resultBean.keyId,
                    this.resultBean.title,
                    slideCardListBean.cardId.toString(),
                    slideCardListBean.jumpurl,
                    slideCardListBean.linkType,
                    "",
                    ""
                )
            }
        }

        // Posted so the lookup runs once the page has been added to the container and can reach
        // its tracking values and root fragment through its parents.
        mBinding.viewCentre.post {
            var gameId: String? = null
            var selGemeOs: String? = null
            // Only link type 2 passes jumpurl as the game id together with gameOs; other types
            // send nulls.
            if (slideCardListBean.linkType == 2) {
                gameId = slideCardListBean.jumpurl
                selGemeOs = slideCardListBean.gameOs
            }

            val sensorHomeInfo = buildSensorHomeInfoNew(mBinding.viewCentre, position)
            // Exposure is skipped when the page is under neither known fragment.
            if (sensorHomeInfo != null) {
                TrackHelper.trackExposure(
                    mBinding.viewCentre,
                    sensorHomeInfo,
                    null,
                    gameId,
                    null,
                    selGemeOs
                )
            }
        }
        container.addView(mBinding.root)
        return mBinding.root
    }

    fun buildSensorHomeInfoNew(
        view: View,
        index: Int
    ): TrackData? {
        // Tab name and id are looked up from tracking values reachable from the view; both may be
        // null.
        val sourceName = TrackHelper.findTrackValue(view, "load_source_1_name") as String?
        val sourceId = TrackHelper.findTrackValue(view, "load_source_1_id") as String?

        val homeCls = TrackSourceHelper.getRootViewClass(view)

        var info: TrackData? = null
        // The recommend tab gets full card details plus the page index, the choice tab only the
        // index; any other root class yields null.
        if (homeCls == RecommendFragment::class.java) {
            info = TrackData.recommend().recommendTab()
                .withName(cardBean.title)
                .withId(cardBean.keyId.toString())
                .withType(cardBean.type.toString())
                .withIndex(index)
                .withTabTitle(sourceName)
                .withTabId(sourceId)
        } else if (homeCls == ChoiceGameFragment::class.java) {
            info = TrackData.choice().choiceTab().withIndex(index)
        }

        return info
    }
}
