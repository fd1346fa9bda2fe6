/*
 * RecyclerView counterpart of SlideCardItemAdapter, with every input passed to the constructor.
 * onCreateViewHolder inflates a slide card binding into a SlideRvCardItemViewHolder, and
 * onBindViewHolder fills it from dataList. Tapping a card opens its link through DeepLinkRouter
 * and, for orgType 0, reports the click and calls listen; exposure tracking is posted after
 * binding. buildSensorHomeInfoNew picks recommend or choice tracking data by the root fragment
 * class of the view.
 */
package com.dalsalor.yiyuan.main.home.adapter

import android.content.Context
import com.dalsalor.yiyuan.main.download.tracker.helper.TrackHelper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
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

class SlideRvCardItemAdapter(
    var context: Context,
    var dataList: ArrayList<RecommendResultBean.SlideCardListBean>,
    var resultBean: RecommendResultBean,
    var showNewTitle: Boolean,
    var listen: SlideCardListener?,
    var orgType: Int,
    private val cardBean: RecommendResultBean
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount(): Int {
        return dataList.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder is the only place holders are made, and it
        // always makes this type.
        val viewHolder = holder as SlideRvCardItemViewHolder
        val binding: ItemSlideCardContentBinding =
            viewHolder.binding
        val slideCardListBean = dataList[position]
        binding.imageUrl = slideCardListBean.img
        binding.subtitleText = slideCardListBean.mainTitle
        binding.contentText = slideCardListBean.subTitle
        // Every bound property and the click listener are set again on each bind, since recycled
        // holders still carry the previous card's values.
        binding.hideFlag = showNewTitle
        binding.card.setOnClickListener {
            // position is the value captured when this holder was bound; tracking data is null
            // outside the two known fragments.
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

            // Navigation runs for any orgType; the extra report and listen callback only for 0.
            if (orgType == 0) {
                GGSMD.reportSlideCardClick(
                    slideCardListBean.cardId,
                    slideCardListBean.subTitle,
                    slideCardListBean.jumpurl,
                    slideCardListBean.jumpurl,
                    slideCardListBean.linkType,
                    slideCardListBean.jumpurl
                )
                listen?.onTrack(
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

        // Posted because a freshly bound view may not be attached yet, and the tracking lookups
        // walk up through its parents.
        binding.viewCentre.post {
            var gameId: String? = null
            var selGemeOs: String? = null
            // Only link type 2 sends jumpurl as the game id together with gameOs.
            if (slideCardListBean.linkType == 2) {
                gameId = slideCardListBean.jumpurl
                selGemeOs = slideCardListBean.gameOs
            }

            val sensorHomeInfo = buildSensorHomeInfoNew(binding.viewCentre, position)
            // No exposure is sent when the view is under neither fragment.
            if (sensorHomeInfo != null) {
                TrackHelper.trackExposure(
                    binding.viewCentre,
                    sensorHomeInfo,
                    null,
                    gameId,
                    null,
                    selGemeOs
                )
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(context)
        // Inflated with the parent for layout params but not attached; RecyclerView attaches it
        // itself.
        val binding = ItemSlideCardContentBinding
            .inflate(layoutInflater, parent, false)
        return SlideRvCardItemViewHolder(binding)
    }

    fun buildSensorHomeInfoNew(
        view: View,
        index: Int
    ): TrackData? {
        // Tab name and id come from tracking values reachable from the view and may be null.
        val sourceName = TrackHelper.findTrackValue(view, "load_source_1_name") as String?
        val sourceId = TrackHelper.findTrackValue(view, "load_source_1_id") as String?

        val homeCls = TrackSourceHelper.getRootViewClass(view)

        var info: TrackData? = null
        // Recommend tab data uses cardBean, not resultBean, plus the index; choice tab data
        // carries only the index; other roots give null.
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
