/*
 * Pages through the games being played in a PagerAdapter. Each page's PlayingGameHolder is cached
 * under a key built from its position and gameId. When a page is instantiated again, the cached
 * holder is rebound and its root view is re-attached instead of being built anew. onPageSelected
 * looks up the holder for the selected page and sends an exposure event once the launch button has
 * been posted.
 */
package com.dalsalor.yiyuan.main.user.adapter

import android.os.SystemClock
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.ComponentActivity
import androidx.viewpager.widget.PagerAdapter
import com.dalsalor.common.utils.AnalyticsEvents
import com.dalsalor.yiyuan.bean.game.PlayingGameData
import com.dalsalor.yiyuan.main.download.tracker.helper.ExposureTrackHelper
import com.dalsalor.yiyuan.main.user.adapter.viewholder.PlayingGameHolder
import com.dalsalor.yiyuan.utils.JumpReportCache

class PlayingGameAdapter(
    private var activity: ComponentActivity,
    private var data: ArrayList<PlayingGameData>
) : PagerAdapter() {
    /**
     * Time of the last accepted onPageSelected call, on the uptimeMillis clock. Page 0 uses it to
     * drop repeats.
     */
    private var lastClickTime: Long = 0
    /**
     * The holder handled by the most recent instantiateItem call. onPageSelected does nothing
     * while this is still null.
     */
    private var currentHolder: PlayingGameHolder? = null

    /**
     * Copy of the list that the pages are built from. updateData replaces its contents, but `data`
     * itself is left unchanged.
     */
    private var displayList: MutableList<PlayingGameData> = ArrayList()
    
    // 缓存Holder实例，避免重复创建
    private val holderCache = HashMap<String, PlayingGameHolder>()

    init {
        displayList.addAll(data)
    }

    /**
     * Only the view leaves the container. Its holder stays in holderCache, so returning to the
     * page reuses it.
     */
    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        container.removeView(`object` as View)
        // 不清理Holder缓存，复用实例
    }

    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        // instantiateItem returns the page's root view as the page object, so an identity check is
        // enough here.
        return view === `object`
    }

    override fun getCount(): Int {
        return data.size
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        return try {
            // Nothing to show: adds a bare TextView and returns it as the page object.
            if (displayList.isEmpty()) {
                val emptyView = TextView(container.context)
                container.addView(emptyView)
                return emptyView
            }
            // Each key has the form "key_<position>_<gameId>". For example, position 3 showing
            // game 1234 gives "key_3_1234". A holder is reused only when both values match, so a
            // different game at the same position gets a new holder.
            val realPosition = position
            val bean = displayList[realPosition]
            val key = createKey(realPosition)
            
            // 尝试从缓存中获取Holder实例
            val existingHolder = holderCache[key]
            
            if (existingHolder != null) {
                // 复用已有Holder，只需要重新绑定数据
                currentHolder = existingHolder
                existingHolder.bindData(bean, realPosition)
                val view = existingHolder.getRootView()
                // A cached view may still have a parent, and ViewGroup.addView throws when the
                // child already has one, so the view is detached first.
                detachFromParent(view)
                container.addView(view)
                return view
            } else {
                // 创建新的Holder实例
                val holder = PlayingGameHolder(activity, container)
                holder.bindData(bean, realPosition)
                holderCache[key] = holder
                currentHolder = holder
                val view = holder.getRootView()
                // Tags the view with its holder so that code holding only the view can get back to
                // it.
                view.tag = holder
                container.addView(view)
                return view
            }
        } catch (e: Exception) {
            e.printStackTrace()
            val emptyView = TextView(container.context)
            container.addView(emptyView)
            return emptyView
        }
    }


    private fun detachFromParent(view: View) {
        val parent = view.parent
        if (parent != null && parent is ViewGroup) {
            parent.removeView(view)
        }
    }

    private fun createKey(realPosition: Int): String {
        return "key_${realPosition}_${displayList[realPosition].gameId}"
    }

    /**
     * 滑动到当前页
     */
    fun onPageSelected(i: Int) {
        // The check reads as null holder OR (page 0 AND less than 1000 ms since the last accepted
        // call). For example, if a call is accepted at 5000 ms, a call for page 0 at 5600 ms is
        // dropped, but a call for page 2 at 5600 ms goes through.
        if (currentHolder == null || i == 0 && SystemClock.uptimeMillis() - lastClickTime < 1000) {
            return
        }
        lastClickTime = SystemClock.uptimeMillis()
        
        // This runs for every accepted call, before the holder lookup and the exposure tracking
        // below.
        JumpReportCache.getInstance().reportAll(i);

        try {
            // Looks up the holder cached for page i, since the last instantiated page can be a
            // neighbour of page i when the pager preloads pages.
            val holder = if (i >= 0 && i < displayList.size) holderCache[createKey(i)] else null
            if (holder != null) {
                val trackData = holder.createTrackData()
                val list = data
                if (list.size > i) {
                    // Posting to the launch button defers the report until that view has handled
                    // its pending work. The game fields for the event are read from `data` by
                    // index.
                    holder.binding.launchButton.post {
                        // Page 0 sends a named game-view event directly. Every other page reports
                        // exposure through ExposureTrackHelper, using the launch button as the
                        // exposed view.
                        if (i == 0) {
                            AnalyticsEvents.sendTrackEvent(
                                "new_gameload_game_view",
                                trackData.buildGameJson(
                                    data[i].gameId.toString(),
                                    data[i].gameName,
                                    data[i].gameOs
                                ),
                                "新游戏下载安装-游戏曝光"
                            )
                        } else {
                            ExposureTrackHelper.reportViewExposure(
                                holder.binding.launchButton,
                                trackData,
                                null,
                                data[i].gameId,
                                data[i].gameName,
                                data[i].gameOs
                            )
                        }
                    }
                }
            }
        } catch (e: Exception) {

            e.printStackTrace()
        }
    }


    /**
     * Changes only displayList. Holders cached for positions that now hold other games stay in the
     * cache under their old keys.
     */
    fun updateData(data: ArrayList<PlayingGameData>) {
        displayList.clear()
        displayList.addAll(data)
        notifyDataSetChanged()
    }
}
