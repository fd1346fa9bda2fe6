/*
 * Builds one ViewPager page per chart in chartsInfos, each a card with a title, position-based art
 * and colors, and a RecyclerView of that chart's games. Pages report the tallest list height seen
 * so far through heightChangeListener. A tap on a game opens GameInfoActivity with tracking data
 * and then notifies jumpListener. getItemPosition returns POSITION_NONE, so a data set change
 * rebuilds every page instead of reusing them.
 */
package com.dalsalor.yiyuan.main.home.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager.widget.PagerAdapter
import callback.TrackCallback as JumpCallback
import com.dalsalor.yiyuan.bean.details.RecommendResultBean
import com.dalsalor.yiyuan.bean.growing.GrowingData
import com.dalsalor.yiyuan.databinding.CardRankListLayoutBinding
import com.dalsalor.yiyuan.main.download.tracker.helper.TrackHelper
import com.dalsalor.yiyuan.main.download.tracker.key.TrackData
import com.dalsalor.yiyuan.main.game.activity.GameInfoActivity
import com.dalsalor.yiyuan.utils.extension.ResExpFun
import com.dalsalor.yiyuan.utils.extension.StringExt
import com.norteria.kapaiougdt00.R

/**
 * Pager of rank cards. context, chartsInfos and data are lateinit and are never assigned in this
 * class, so the caller must set them before the adapter is given to a pager.
 */
class RankCardAdapter : PagerAdapter() {

    lateinit var context: Context
    lateinit var chartsInfos: List<RecommendResultBean.RankCardChartsInfo>

    lateinit var data: RecommendResultBean

    /**
     * Largest list height measured across pages; it only grows and is written only by the layout
     * callback.
     */
    var height = 0
        private set

    /**
     * 榜单高度变化监听（新高度，旧高度）
     */
    var heightChangeListener: ((newHeight: Int, oldHeight: Int) -> Unit)? = null
        private set

    /**
     * 页面跳转回调
     */
    var jumpListener: JumpCallback? = null
        private set

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        // Inflated without a parent; the root is added to the container at the end of this method.
        val binding = CardRankListLayoutBinding.inflate(LayoutInflater.from(context))
        val layoutManager = LinearLayoutManager(context)
        val rankCardInfo = chartsInfos[position]
        val gameListInfos = rankCardInfo.gameList
        // The list does not pass its scrolls on to nested-scrolling parents.
        binding.rvRankList.isNestedScrollingEnabled = false
        //获取榜单高度
        binding.rvRankList.viewTreeObserver.addOnGlobalLayoutListener(object :
            ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // Removed first so each page measures only once, after its first layout pass.
                binding.rvRankList.viewTreeObserver.removeOnGlobalLayoutListener(this)
                // Only increases are reported: e.g. with height 0, a 300 px list gives (300, 0),
                // then a 280 px list on the next page gives nothing.
                if (height < binding.rvRankList.height) {
                    val oldHeight = height
                    height = binding.rvRankList.height
                    heightChangeListener?.invoke(height, oldHeight);
                }
            }
        })

        binding.tvRankName.text = rankCardInfo.name

        // Positions 0 and 1 get their own background, icon and title color; position 2 and beyond
        // all share the third style.
        binding.ivRankBg.setImageDrawable(
            when (position) {
                0 -> ResExpFun.getDrawableById(R.drawable.bg_home_rank_1)
                1 -> ResExpFun.getDrawableById(R.drawable.bg_home_rank_2)
                else -> ResExpFun.getDrawableById(R.drawable.bg_home_rank_3)
            }
        )

        binding.ivRankIcon.setImageDrawable(
            when (position) {
                0 -> ResExpFun.getDrawableById(R.drawable.ic_home_rank_1)
                1 -> ResExpFun.getDrawableById(R.drawable.ic_home_rank_2)
                else -> ResExpFun.getDrawableById(R.drawable.ic_home_rank_3)
            }
        )

        binding.tvRankName.setTextColor(
            when (position) {
                0 -> ResExpFun.getColorById(R.color.color_664529)
                1 -> ResExpFun.getColorById(R.color.color_483D66)
                else -> ResExpFun.getColorById(R.color.color_334466)
            }
        )

        val adapter = RankItemGameInfoAdapter(gameListInfos, data)

        // Corner badge for the first three games in a chart; any later rank gets 0.
        adapter.iconProvider = { pos, _ ->
            when (pos) {
                0 -> R.drawable.icon_rank_first_corner
                1 -> R.drawable.icon_rank_second_corner
                2 -> R.drawable.icon_rank_third_corner
                else -> 0
            }
        }
        // Tracking data is built from the tapped view before the jump. Then jumpListener receives
        // the card's type, id, title and jump url with the game id and name prefix.
        adapter.clickListener = { view, gameInfo, position ->
            // 游戏排行的跳转逻辑
            val trackData = buildTrackData(view, data, position)
            GameInfoActivity.jump(
                context,
                gameInfo.gameId,
                GrowingData.createCardData(
                    data.keyId.toString(),
                    data.title,
                    data.type
                ),
                trackData
            )
            jumpListener?.onTrack(
                data.type,
                data.keyId,
                data.title,
                "",
                data.jumpurl,
                2,
                gameInfo.gameId.toString(),
                gameInfo.gameNamePrefix
            )
        }
        binding.rvRankList.adapter = adapter

        binding.rvRankList.layoutManager = layoutManager

        container.addView(binding.root)
        return binding.root
    }

    fun buildTrackData(view: View, data: RecommendResultBean, position: Int): TrackData? {
        // Both values are looked up by key from the tapped view; the casts accept null but need a
        // String if a value is found.
        val firstTrack = TrackHelper.findTrackValue(view, "load_source_1_name")
        val tappedAt = TrackHelper.findTrackValue(view, "load_source_1_id")
        return TrackData.create()
            .withDefaults()
            .withName(data.title)
            .withId("${data.keyId}")
            .withIndex(position)
            .withType("${data.type}")
            .withTabTitle(firstTrack as String?)
            .withTabId(tappedAt as String?)
    }

    override fun getCount(): Int {
        return chartsInfos.size
    }

    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        return view == `object`
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        // Removes the page view, which is the object instantiateItem returned.
        container.removeView(`object` as View)
    }

    override fun getItemPosition(`object`: Any): Int {
        // Marks every page as changed so notifyDataSetChanged destroys and recreates all pages.
        return POSITION_NONE
    }

    /**
     * The property setter is private, so callers set the height listener here.
     */
    fun setHeightChangeListener(listener: (Int, Int) -> Unit) {
        this.heightChangeListener = listener
    }

    fun setJumpListener(listener: JumpCallback) {
        this.jumpListener = listener
    }
}
