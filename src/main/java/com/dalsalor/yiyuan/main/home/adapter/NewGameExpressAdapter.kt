/*
 * Feeds a ViewPager with one page per subject in dataList. instantiateItem inflates each page
 * fresh and binds it to its subject. The page's click handler reports the click, through GGSMD or
 * the optional listener, then opens GameTopicActivity with the subject's jumpurl. Once the page is
 * laid out, it reports an exposure. buildTrackData chooses the tracking payload from the fragment
 * class at the root of the view, so the same pages report differently on the recommend and choice
 * screens and send no exposure anywhere else.
 */
package com.dalsalor.yiyuan.main.home.adapter

import android.content.Context
import com.dalsalor.yiyuan.main.download.tracker.helper.TrackHelper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import callback.TrackCallback as ExpressClickListener
import com.dalsalor.common.utils.GGSMD
import com.dalsalor.yiyuan.bean.details.RecommendResultBean
import com.dalsalor.yiyuan.databinding.ItemHomeExpressBinding
import com.dalsalor.yiyuan.main.category.fragment.ChoiceGameFragment
import com.dalsalor.yiyuan.main.download.tracker.helper.TrackSourceHelper
import com.dalsalor.yiyuan.main.download.tracker.key.TrackData
import com.dalsalor.yiyuan.main.game.activity.GameTopicActivity
import com.dalsalor.yiyuan.main.home.fragment.RecommendFragment

/**
 * 首页推荐--新游卡片adapter
 *
 * @param context 上下文
 * @param dataList 卡片数据
 * @param cardId 整个卡片的ID
 * @param cardName 卡片名称
 * @param listener 卡片点击事件
 */
class NewGameExpressAdapter(
    var context: Context,
    var dataList: ArrayList<RecommendResultBean.CardSubjectListBean>,
    var cardId: Int,
    var cardName: String,
    private val listener: ExpressClickListener?,
    private val data: RecommendResultBean
) : PagerAdapter() {


    /**
     * The object here is the root view that instantiateItem added and returned, so removing it
     * undoes that add.
     */
    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        container.removeView(`object` as View)

    }

    override fun getCount(): Int {
        return dataList.size
    }

    /**
     * POSITION_NONE makes the ViewPager destroy and rebuild every page on notifyDataSetChanged, so
     * changes to dataList reach pages already shown.
     */
    override fun getItemPosition(`object`: Any): Int {
        return POSITION_NONE
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        // Inflated without a parent; the container gets the view a few lines below, at addView.
        val binding = ItemHomeExpressBinding.inflate(LayoutInflater.from(context))

        binding.setData(dataList[position])

        binding.clickArea.setOnClickListener {
            // With no listener the click only goes through GGSMD.reportHomeCardContentClick; with one, the listener
            // receives the card data instead. In both cases the topic page then opens.
            if (listener == null) {
                GGSMD.reportHomeCardContentClick(
                    cardId.toString() + "",
                    cardName,
                    1,
                )
            } else {
                listener.onTrack(
                    data.type,
                    cardId,
                    cardName,
                    "",
                    dataList[position].jumpurl,
                    1,
                    "",
                    "",
                )
            }

            // The track data is built from the clicked view at click time; outside
            // RecommendFragment and ChoiceGameFragment it is null.
            GameTopicActivity.start(context, dataList[position].jumpurl, buildTrackData(it, data, position))
        }
        // The view must be in the container before it is returned, because isViewFromObject
        // matches pages by this same root view.
        container.addView(binding.root)

        // 曝光埋点需等视图布局完成后再取来源信息
        binding.viewCentre.post {
            // The exposure is sent only when buildTrackData returns a payload.
            buildTrackData(binding.viewCentre, data, position)?.let { trackData ->
                TrackHelper.trackExposure(binding.viewCentre, trackData, null, "", null, null)
            }
        }

        return binding.root
    }

    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        return view == `object`
    }

    /**
     * Reads the tab name and id from the view tree through TrackHelper.findTrackValue, then
     * matches the root view class. For example, at position 2 under RecommendFragment this gives a
     * recommend payload with index 2, the card's title, keyId, type and tab title and id; under
     * ChoiceGameFragment it gives a choice-tab payload with index 2 only.
     */
    private fun  buildTrackData(view: View, data: RecommendResultBean?, position: Int): TrackData? {
        val sourceName = TrackHelper.findTrackValue(view, "load_source_1_name") as String?
        val sourceId = TrackHelper.findTrackValue(view, "load_source_1_id") as String?
        val clazz = TrackSourceHelper.getRootViewClass(view)
        return when {
            clazz == RecommendFragment::class.java -> {
                TrackData.recommend()
                    .withDefaults()
                    .withName(data?.title)
                    .withId(data?.keyId.toString())
                    .withIndex(position)
                    .withType(data?.type.toString())
                    .withTabTitle(sourceName)
                    .withTabId(sourceId)
            }
            clazz == ChoiceGameFragment::class.java -> {
                TrackData.choice().choiceTab().withIndex(position)
            }
            else -> {
                null
            }
        }
    }
}
