/*
 * Shows a mixed RecyclerView list of game entries and activity entries on top of LoadAdapter,
 * choosing the row kind from the runtime class of each element. The host passes each visible range
 * to reportVisibleRange. That method compares it with the range, direction and report key kept
 * from the previous call, then hands chosen positions to reportItem. reportItem sends an exposure
 * event through GGSMD with the room id and name from NimManager. Because this class never clears
 * its reported-position lists, each position is reported at most once per kind for the adapter's
 * lifetime. updateReserve changes one game entry in place and redraws the whole list.
 */
package com.dalsalor.yiyuan.main.chat.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.dalsalor.common.utils.GGSMD
import com.dalsalor.yiyuan.bean.classifyGame.ActivesTypeBean
import com.dalsalor.yiyuan.bean.classifyGame.ClassifyGameClickListener
import com.dalsalor.yiyuan.bean.classifyGame.GameInfoBean
import com.dalsalor.yiyuan.databinding.ClassActivityTypeItemBinding
import com.dalsalor.yiyuan.databinding.ClassGameTypeItemBinding
import com.dalsalor.yiyuan.main.category.adapter.LoadAdapter
import com.dalsalor.yiyuan.main.chat.adapter.viewholder.GameRecommendHolder
import com.dalsalor.yiyuan.main.chat.adapter.viewholder.PopularActivitiesHolder
import com.dalsalor.yiyuan.manager.NimManager
import com.dalsalor.yiyuan.utils.AppLogUtil

/**
 * 分区数据
 */
class GameClassifyAdapter(val activity: Activity, private var dataList: List<Any>) :
    LoadAdapter<RecyclerView.ViewHolder>() {
    /**
     * Handed to every game holder on bind; until setClickListener is called, holders receive null.
     */
    private var clickListener: ClassifyGameClickListener? = null

    /**
     * View type codes produced by getItemType and matched in createItemViewHolder.
     */
    companion object {
        private const val GAME_STATE = 1
        private const val ACTIVE_STATE = 2
    }

    /**
     * First and last positions from the previous reportVisibleRange call; both stay -1 until a
     * call passes the bounds check.
     */
    private var firstVisiblePosition = -1

    private var lastVisiblePosition = -1

    /**
     * Direction of the last report that actually sent an event: 0 for the forward branch, 1 for
     * the backward branch, 2 for the trailing branch.
     */
    private var reportDirection = -1

    /**
     * Key of the previous call; while the same key repeats, the first two branches are skipped and
     * only the trailing branch can run.
     */
    private var lastReportKey = -1

    /**
     * Sets reserve only when the element at position is a GameInfoBean, but the whole list redraws
     * either way.
     */
    fun updateReserve(position:Int, reserve: Int){
        if (dataList.size < 0){
            return
        }
        for (index in dataList.indices){
            if(index == position && dataList[index] is GameInfoBean){
                (dataList[index] as GameInfoBean).reserve = reserve
            }
        }
        notifyDataSetChanged()
    }

    /**
     * 已上报的游戏位置
     */
    private val reportedGamePositions = ArrayList<Int>()

    /**
     *  已上报活动位置
     */
    private val reportedActivityPositions = ArrayList<Int>()
    
    /**
     * Item count reported to LoadAdapter, taken straight from the current list.
     */
    override fun getDataCount(): Int = dataList.size

    /**
     * Any element that is not a GameInfoBean, such as an ActivesTypeBean, maps to ACTIVE_STATE.
     */
    override fun getItemType(position: Int): Int {
        val data = dataList[position]
        return if (data is GameInfoBean) {
            GAME_STATE
        } else ACTIVE_STATE
    }

    override fun createItemViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            GAME_STATE -> {
                GameRecommendHolder(ClassGameTypeItemBinding.inflate(LayoutInflater.from(parent.context),parent,false))
            }
            else -> PopularActivitiesHolder(ClassActivityTypeItemBinding.inflate(LayoutInflater.from(parent.context),parent,false))
        }
    }

    fun setClickListener(clickListener: ClassifyGameClickListener) {
        this.clickListener = clickListener
    }

    /**
     * The last-item flag is true only at the final index; with 5 items only position 4 gets true.
     * The casts rely on getItemType having matched the holder to the element class.
     */
    override fun bindItem(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is GameRecommendHolder){
            holder.bindGame(activity,position,position == dataList.size - 1,dataList[position] as GameInfoBean,clickListener)
        }else if (holder is PopularActivitiesHolder){
            holder.bind(position == dataList.size - 1, dataList[position] as ActivesTypeBean);
        }
    }

    /**
     * 上报可见范围
     */
    fun reportVisibleRange(firstPosition: Int, lastPosition: Int, reportKey: Int) {
        // Exceptions are logged rather than thrown; if one occurs before the field updates below,
        // the previous range is kept.
        try {
            // Both ends must be below the list size, otherwise nothing is reported and the stored
            // range stays as it was.
            if (dataList.size > firstPosition && lastPosition < dataList.size) {
                // Example: previous range 0..3, new range 2..6, a new key and a last direction
                // other than 0 report positions 2..6 with direction 0. The first call always lands
                // here for keys 0 and 1, because the stored values start at -1.
                if (firstVisiblePosition <= firstPosition && lastVisiblePosition <= lastPosition && reportDirection != 0 && lastReportKey != reportKey) {
                    //需要上报后续的数据
                    for (i in firstPosition..lastPosition) {
                        reportItem(i, reportKey, 0)
                    }
                } else if (firstPosition < firstVisiblePosition && reportDirection != 1 && lastReportKey != reportKey) {
                    //向前滑动后上报前面数据
                    for (i in firstPosition..firstVisiblePosition) {
                        reportItem(i, reportKey, 1)
                    }
                } else if (lastVisiblePosition < lastPosition) {
                    // Example: previous range 0..3, new range 1..5 with the same key reports 3..5
                    // with direction 2.
                    for (i in lastVisiblePosition..lastPosition) {
                        reportItem(i, reportKey, 2)
                    }
                }
                // The range and key are stored whichever branch ran, even if none did.
                firstVisiblePosition = firstPosition
                lastVisiblePosition = lastPosition
                lastReportKey = reportKey
            }
        }catch (e: Exception){
            AppLogUtil.logError("GameClassifyAdapter", "\u4e0b\u6807\u9519\u8bef = $e")
        }
    }

    /**
     * 上报指定位置
     */
    private fun reportItem(position: Int, reportKey: Int,direction: Int) {
        // reportKey picks the event: 0 for game exposure, 1 for activity exposure. Any other key
        // sends nothing.
        if (position > dataList.size) return
        try {
            when (reportKey) {
                //游戏位曝光
                0 -> {
                    // The position is recorded before the event is sent, so later scrolls skip it.
                    // contains is a linear scan of the list.
                    if (!reportedGamePositions.contains(position)) {
                        reportedGamePositions.add(position)
                        val game = dataList[position] as GameInfoBean
                        GGSMD.trackImGameTcExposure(
                            NimManager.getInstance().roomId,
                            NimManager.getInstance().roomName,
                            game.gameId,
                            game.gameName
                        )
                        // Updated only when a new position is sent, so ranges whose positions were
                        // all reported before leave the direction unchanged.
                        reportDirection = direction
                    }
                }
                //活动运营位
                1 -> {
                    if (!reportedActivityPositions.contains(position)) {
                        reportedActivityPositions.add(position)
                        val activities = dataList[position] as ActivesTypeBean
                        GGSMD.reportImActivityExposure(
                            NimManager.getInstance().roomId,
                            NimManager.getInstance().roomName,
                            activities.id
                        )
                        reportDirection = direction
                    }
                }
            }
        } catch (e: Exception) {
            // Failures are logged and not rethrown, so the remaining positions in the caller's
            // loop are still attempted.
            AppLogUtil.logError("GameClassifyAdapter", "\u4e0a\u62a5\u9519\u8bef = $e")
        }
    }



}
