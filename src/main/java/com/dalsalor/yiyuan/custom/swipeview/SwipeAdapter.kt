/*
 * Feeds a list of card entries to a RecyclerView and binds each one through SwipeHolder, passing
 * it a video player view. Players are kept in a map keyed by videoNumTypeId, so cards that share
 * that id reuse one player instance, and the holder moves it into its own frame. Only the last
 * position gets sound unmuted (when its imgType is 1) and an exposure report; every other position
 * has its player paused. After each bind, a posted task attaches tracking data built from
 * recommendResultBean and from values read off the item's root view.
 */
package com.dalsalor.yiyuan.custom.swipeview

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.dalsalor.common.utils.AnalyticsEvents
import com.dalsalor.yiyuan.base.BindingAdapters
import com.dalsalor.yiyuan.bean.details.RecommendResultBean
import com.dalsalor.yiyuan.custom.mediaplayer.view.YiYuanPlayerView
import com.dalsalor.yiyuan.databinding.NewCardCollectListBinding
import com.dalsalor.yiyuan.main.download.tracker.helper.bindGameTrackData
import com.dalsalor.yiyuan.main.download.tracker.helper.getTrackValue
import com.dalsalor.yiyuan.main.download.tracker.key.TrackData
import com.norteria.kapaiougdt00.R

class SwipeAdapter(
    private var context: FragmentActivity,
    var recommendResultBean: RecommendResultBean,
    @get:JvmName("getMutableDatas") var datas: MutableList<RecommendResultBean.CardGameListBean>,
    private val click: (RecommendResultBean.CardGameListBean) -> Unit
) : RecyclerView.Adapter<SwipeHolder>() {

    /**
     * Entries are only added here, so the map keeps one player per distinct videoNumTypeId for as
     * long as the adapter lives.
     */
    private val playerCache = HashMap<Int, YiYuanPlayerView>()

    /**
     * The position must be a valid index, or removeAt throws. Example: [A, B, C] with position 2
     * becomes [C, A, B]; the final notifyDataSetChanged rebinds every item.
     */
    fun moveItemToTop(position: Int) {
        if (datas.isNotEmpty()) {
            val item = datas.removeAt(position)
            notifyItemMoved(position, 0)
            datas.add(0, item)
            notifyDataSetChanged()
        }
    }

    override fun getItemCount(): Int {
        return datas.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SwipeHolder {
        return SwipeHolder(
            NewCardCollectListBinding.inflate(
                LayoutInflater.from(
                    context
                ), parent, false
            )
        )
    }

    fun getDatas(): List<RecommendResultBean.CardGameListBean> {
        return datas
    }

    /**
     * A cached player only gets its thumbnail and video path reset; a new player also gets its id,
     * a map entry and the activity as lifecycle owner. The lifecycle owner is set once per
     * instance.
     */
    private fun getOrCreatePlayer(
        activity: FragmentActivity,
        initTypeNum: Int,
        videoPic: String,
        videoPath: String
    ): YiYuanPlayerView {
        val dkVideo: YiYuanPlayerView
        if (playerCache.containsKey(initTypeNum)) {
            // 如果缓存中已有播放器，则直接使用
            dkVideo = playerCache[initTypeNum]!!
            dkVideo.setThumbView(videoPic)
            dkVideo.playVideo(videoPath, false)
        } else {
            dkVideo = YiYuanPlayerView(activity).apply {
                id = R.id.dkVideo
            }
            // 缓存播放器实例
            playerCache[initTypeNum] = dkVideo
            dkVideo.setThumbView(videoPic)
            dkVideo.playVideo(videoPath, false)
            dkVideo.setLifecycleOwner(activity)
        }
        return dkVideo
    }

    override fun onBindViewHolder(holder: SwipeHolder, position: Int) {
        val bean = datas[position]

        // 使用缓存中的播放器或者创建新的播放器
        val dkVideo = getOrCreatePlayer(context, bean.videoNumTypeId, bean.videoPicture, bean.video)

        // Example: with three items, position 2 with imgType 1 is unmuted, while positions 0 and 1
        // are paused.
        if (position == datas.size - 1 && datas[datas.size - 1].imgType == 1) {
            dkVideo.setMuted(false)
        } else {
            dkVideo.pauseIfPlaying()
        }

        if (position == datas.size - 1) {
            AnalyticsEvents.reportNewContentCardExposure(
                bean.cardId,
                bean.cardName,
                bean.gameName,
                bean.gameId
            )
        }

        // The last-position flag becomes isShowEndView in the holder.
        holder.bindData(position == datas.size - 1, bean, dkVideo, click)
        holder.mBinding.executePendingBindings()

        val tagTwoView = holder.mBinding.tvTag2
        bindTagView(tagTwoView, bean)
        // The divider follows the second tag, so an elementType outside 0 to 2 hides both views.
        holder.mBinding.tagDivision.visibility = if (tagTwoView.visibility == View.VISIBLE) View.VISIBLE else View.GONE
        // Posting defers the tracking work to a later main-thread message, so it runs after
        // binding returns.
        holder.mBinding.root.post { trackItemClick(holder, bean) }
    }

    private fun trackItemClick(holder: SwipeHolder, bean: RecommendResultBean.CardGameListBean) {
        val data =
            buildTrackData(
                holder.mBinding.root, recommendResultBean.title, recommendResultBean.keyId, recommendResultBean.type
            )
        bindGameTrackData(
            holder.mBinding.root, data, null, bean.gameId, bean.gameName,
            bean.gameOs
        )
    }

    /**
     * The index is always 0, keyId and type are passed as strings, and the tab title and id are
     * read from values stored on the root view.
     */
    private fun buildTrackData(rootView: View, title: String, keyId: Int, type: Int): TrackData =
        TrackData.create().withDefaults().withName(title).withId(keyId.toString())
            .withIndex(0).withType(type.toString())
            .withTabTitle(
                rootView.getTrackValue<String>(
                    "load_source_1_name"
                )
            )
            .withTabId(
                rootView.getTrackValue<String>(
                    "load_source_1_id"
                )
            )


    /**
     * Visibility is reset to VISIBLE first because a recycled view may still be GONE from an
     * earlier bind. Type 0 shows the player count, 1 the reservation count, 2 the open time and
     * server name joined by a space.
     */
    private fun bindTagView(tagView: TextView, cardGameInfo: RecommendResultBean.CardGameListBean) {
        tagView.visibility = View.VISIBLE
        when (cardGameInfo.elementType) {
            0 -> {
                BindingAdapters.bindPlayingCount(tagView, cardGameInfo.playersNum)
            }

            1 -> {
                BindingAdapters.bindReserveNum(tagView, cardGameInfo.reserveNum.toString())
            }

            2 -> {
                tagView.text = cardGameInfo.openServerTimeStr + " " + cardGameInfo.servername
            }

            else -> {
                tagView.visibility = View.GONE
            }
        }
    }

}
