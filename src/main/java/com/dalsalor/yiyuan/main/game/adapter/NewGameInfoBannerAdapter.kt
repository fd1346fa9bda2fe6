/*
 * Builds the pages of a game's banner carousel from a mixed list: GameVideoBannerBean entries and
 * plain items whose string form is an image URL. getItemViewType picks a page type for each
 * position, onCreateViewHolder inflates the matching layout, and onBindViewHolder hands the holder
 * its image or video, the fixed bannerHeight and the banner listener. One lazily created player is
 * handed to every video holder. Both setters change only pages typed or bound after the call,
 * since the adapter reads those fields each time.
 */
package com.dalsalor.yiyuan.main.game.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dalsalor.yiyuan.bean.game.GameVideoBannerBean
import com.dalsalor.yiyuan.custom.mediaplayer.view.YiYuanPlayerView
import com.dalsalor.yiyuan.databinding.ItemGameInfoNewBannerVideoBinding
import com.dalsalor.yiyuan.databinding.LayoutGameInfoLandBannerImgBinding
import com.dalsalor.yiyuan.databinding.LayoutGameInfoPortraitBannerBinding
import com.dalsalor.yiyuan.main.game.adapter.viewholder.GameInfoBannerLandsViewHolder
import com.dalsalor.yiyuan.main.game.adapter.viewholder.GameInfoBannerPortraitViewHolder
import com.dalsalor.yiyuan.main.game.adapter.viewholder.GameInfoVideoBannerViewHolder
import com.dalsalor.yiyuan.main.game.fragment.GameInfoFragment
import x0.BannerListener

/**
 * 游戏详情顶部轮播：视频页（共用一个播放器）、横图页与竖图页。图片的横竖由 setDefaultViewType 决定，
 * 所有页面高度相同。
 */
class NewGameInfoBannerAdapter(
    private val context: Context,
    private val dataList: List<Any>,
    private val bannerHeight: Int
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var fragment: GameInfoFragment? = null
    /**
     * Stays null until setBannerListener is called, and holders are then given null.
     */
    private var bannerListener: BannerListener? = null
    /**
     * Page type for every item that is not a GameVideoBannerBean; starts as TYPE_LAND.
     */
    private var defaultViewType = TYPE_LAND

    /** 所有视频页共用的播放器，首次绑定视频时创建 */
    private val playerView: YiYuanPlayerView by lazy { YiYuanPlayerView(context) }

    fun setBannerListener(listener: BannerListener) {
        bannerListener = listener
    }

    /**
     * 0 为横图，1 为竖图
     */
    fun setDefaultViewType(viewType: Int) {
        // The value is stored without a check; any value that is neither TYPE_PORTRAIT nor
        // TYPE_VIDEO falls to the landscape layout in onCreateViewHolder.
        defaultViewType = viewType
    }

    override fun getItemCount(): Int = dataList.size

    override fun getItemViewType(position: Int): Int {
        val item = dataList[position]
        // A video material without a playable url only shows its cover, as a landscape image.
        return if (item is GameVideoBannerBean) {
            // Only bannerType 2 makes a video page; a bean with bannerType 1, for example, becomes
            // a landscape page that shows videoTumImg through imageUrl.
            if (item.bannerType == 2) TYPE_VIDEO else TYPE_LAND
        } else {
            defaultViewType
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // The else branch also serves TYPE_LAND.
        return when (viewType) {
            TYPE_VIDEO -> GameInfoVideoBannerViewHolder(ItemGameInfoNewBannerVideoBinding.inflate(inflater, parent, false))
            TYPE_PORTRAIT -> GameInfoBannerPortraitViewHolder(LayoutGameInfoPortraitBannerBinding.inflate(inflater, parent, false))
            else -> GameInfoBannerLandsViewHolder(LayoutGameInfoLandBannerImgBinding.inflate(inflater, parent, false))
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = dataList[position]
        when (holder) {
            is GameInfoVideoBannerViewHolder -> {
                val bean = item as GameVideoBannerBean
                // Every video holder gets the same playerView instance, and this read creates it
                // if nothing has read it yet.
                holder.setData(position, playerView, bean.videoTumImg, bean.videoUrl, bannerHeight, bannerListener)
            }
            is GameInfoBannerPortraitViewHolder -> holder.bind(position, imageUrl(item), bannerHeight, bannerListener)
            is GameInfoBannerLandsViewHolder -> holder.bind(position, imageUrl(item), bannerHeight, bannerListener)
        }
    }

    /**
     * Beans give their cover image; any other item is turned into text with toString, so a String
     * URL passes through unchanged.
     */
    private fun imageUrl(item: Any): String = if (item is GameVideoBannerBean) item.videoTumImg else item.toString()

    /** Player of each video page, by adapter position; all video pages share one player. */
    fun getPlayerViews(): Map<Int, YiYuanPlayerView> =
        (0 until itemCount).filter { getItemViewType(it) == TYPE_VIDEO }.associateWith { playerView }

    /**
     * View type codes; 0 and 1 are also the values setDefaultViewType expects.
     */
    companion object {
        const val TYPE_LAND = 0
        const val TYPE_PORTRAIT = 1
        const val TYPE_VIDEO = 2
    }
}
