/*
 * Binds one reserve-list game row: it sets spacing, tags and dividers, wires a throttled row click
 * that opens the game detail screen, queues an exposure track, and hooks up the download/reserve
 * button and the H5 tag. Click and exposure tracking share one selection rule: enterType 1 uses
 * home template data, 3 uses reserve click data, and any other value uses the row's name, id and
 * index. Every call to bind resets the recycled view state and replaces all listeners, so it must
 * run on each rebind. handleReserveSuccess runs only after a reservation whose callback reports a
 * trigger.
 */
package com.dalsalor.yiyuan.main.home.adapter.viewholder

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.view.View
import android.widget.Checkable
import androidx.recyclerview.widget.RecyclerView
import com.dalsalor.common.db.entity.DownloadEntity
import com.dalsalor.common.utils.GGSMD
import com.dalsalor.yiyuan.base.H5GameInfo
import com.dalsalor.yiyuan.base.getLastClickTime
import com.dalsalor.yiyuan.base.setLastClickTime
import com.dalsalor.yiyuan.bean.game.HomeReserveGame
import com.dalsalor.yiyuan.bean.growing.GrowingData
import com.dalsalor.yiyuan.databinding.ItemGameReserveBinding
import com.dalsalor.yiyuan.main.download.tracker.helper.TrackStackHelper
import com.dalsalor.yiyuan.main.download.tracker.helper.TrackHelper
import com.dalsalor.yiyuan.main.download.tracker.key.TrackData
import com.dalsalor.yiyuan.main.game.activity.GameInfoActivity
import com.dalsalor.yiyuan.main.home.helper.GameReserveHelper
import com.dalsalor.yiyuan.utils.extension.ContextExt
import com.dalsalor.yiyuan.utils.extension.DimensionExt
import com.dalsalor.yiyuan.utils.extension.setReverse

class GameReserveViewHolder(val binding: ItemGameReserveBinding) :
    RecyclerView.ViewHolder(binding.root) {

    /**
     * Holds the last item given to bind; code outside can read it, but only bind sets it.
     */
    var game: HomeReserveGame? = null
        private set

    @SuppressLint("ClickableViewAccessibility")
    fun bind(
        activity: Activity,
        item: HomeReserveGame,
        enterType: Int,
        isFirstItem: Boolean,
        position: Int,
    ) {
        binding.game = item
        this.game = item
        val itemView = binding.root
        // Sets the top padding to 12dp for position 0 or a row flagged as first, and to 24dp
        // otherwise; the left, right and bottom padding keep their current values.
        val gap =  if (position == 0 || isFirstItem) {
            DimensionExt.dpToPx(12)
        } else {
            DimensionExt.dpToPx(24)
        }
        itemView.setPadding(itemView.paddingLeft, gap, itemView.paddingRight, itemView.paddingBottom)

        // Views are recycled, so each divider is set on every path. Divider 1 shows only with two
        // or more tags; both tag views are cleared first and filled only when their tag exists.
        binding.tagView1.text = ""
        binding.tagView2.text = ""
        if (item.tagList != null && item.tagList.isNotEmpty()) {
            // With a single tag, divider 1 ends up GONE; the next check shows it again only when a
            // second tag exists.
            binding.tagDivider1.visibility = View.GONE
            binding.tagView1.text = item.tagList[0]

            if (item.tagList.size > 1) {
                binding.tagDivider1.visibility = View.VISIBLE
                binding.tagView2.text = item.tagList[1]
            }
        } else {
            binding.tagDivider1.visibility = View.GONE
            binding.tagDivider2.visibility = View.GONE
        }
        // This decides divider 2 for every item and overrides the GONE set in the else branch
        // above. It shows only with at least one tag and a non-empty reserveTotal.
        if (item.tagList != null && item.tagList.size > 0 && item.reserveTotal.isNotEmpty() ) {
            binding.tagDivider2.visibility = View.VISIBLE
        } else {
            binding.tagDivider2.visibility = View.GONE
        }
        val clickView = binding.root
        clickView.setOnClickListener {
            // 800ms 内的重复点击不处理
            val currentTimeMillis = System.currentTimeMillis()
            // Example: with the last click at 1000 ms, a click at 1500 is dropped (500 ≤ 800) and
            // one at 1900 passes (900 > 800). A Checkable root skips the check.
            if (currentTimeMillis - clickView.getLastClickTime() > 800L || clickView is Checkable) {
                clickView.setLastClickTime(currentTimeMillis)
                // Reads bindingAdapterPosition at click time rather than bind's position argument,
                // so the index follows later moves; it can be RecyclerView.NO_POSITION once the
                // holder is detached.
                val trackData = buildTrackData(bindingAdapterPosition, item.gameId.toString(), item.gameName)
                var dataCopy = trackData

                // 根据场景（来源）作特殊处理
                if (enterType == 1) {
                    // enterType 1 and 3 each replace the generic data; any other value keeps it.
                    dataCopy = buildHomeTrackData()
                }

                if (enterType == 3) {
                    dataCopy = buildReserveClickTrack(bindingAdapterPosition)
                }
                GameInfoActivity.jump(
                    activity,
                    item.gameId,
                    GrowingData.createHomeReserveData(item.gameId.toString(), item.gameName),
                    dataCopy
                )
                // Reporting runs after the jump. enterType 1 sends a home card report with fixed
                // arguments, and every other type sends a booking detail report.
                if (enterType == 1) {
                    // 首页
                    GGSMD.reportHomeCardClick(
                        23,
                        0,
                        "首页预约",
                        "",
                        "",
                        2,
                        item.gameId.toString(),
                        item.gameName,
                        2
                    )
                } else {
                    GGSMD.reportBookingGameDetailClick(item)
                }
            }
        }
        // Queued on the view's message queue so it runs after bind returns. It repeats the click
        // handler's data selection, so both must change together.
        binding.root.post {
            val trackData = buildTrackData(bindingAdapterPosition, item.gameId.toString(), item.gameName)
            var dataCopy = trackData

            // 根据场景（来源）作特殊处理
            if (enterType == 1) {
                dataCopy = buildHomeTrackData()
            }

            if (enterType == 3) {
                dataCopy = buildReserveClickTrack(bindingAdapterPosition)
            }
            TrackHelper.trackExposure(
                binding.root,
                dataCopy,
                null,
                item.gameId,
                item.gameName,
                item.gameOs
            )
        }
        // This bind-scope value is a separate object from the click handler's local trackData.
        // Both the reserve callback and the touch listener below capture it.
        val trackData = buildReserveTrack()

        binding.downloadButton.setReverse(
            item.gameId,
            { t: DownloadEntity?, _: Int, _: String? ->
                //上报点击动作
                when (t?.status) {
                    0 -> GGSMD.reportBookingGameDownloadClick(item)
                    1 -> GGSMD.reportGamePauseClick(item)
                    2 -> {
                        GGSMD.reportBookingContinueDownloadClick(item)
                    }

                    7 -> {
                        GGSMD.reportBookingGameInstoreClick(item)
                    }
                }
            },
            trackData,
            item,
            reserveCallBack = { trigger ->
                if(trigger) {
                    // The dialog handling runs only when trigger is true, but the booking click
                    // below is reported either way.
                    handleReserveSuccess(binding.root.context, item)
                }
                // 预约
                GGSMD.reportBookingClick(item)
                if (enterType == 3) {
                    GGSMD.reportGameReserveEvent(item.gameId, item.gameName, "", "7", "20", "",
                        "", trackData)
                }
            }
        )
        // Receives a fresh reserve TrackData, not the trackData captured by the button callbacks.
        binding.h5GameTag.updateState(
            item.status,
            item.reserve,
            item.reserveStatus,
            buildReserveTrack(),
            "预约榜"
        )
        // Only miniGame == 1 passes flag 1; every other value passes 0.
        val isMiniGame = item.miniGame == 1
        binding.h5GameTag.bindGame(
            activity,
            H5GameInfo(item.gameId, item.gameName, item.gameIcon),
            if (isMiniGame) 1 else 0,
            item.h5url,
            item.miniGameAppid,
            item.gameScreens
        )

        // Fires for each MotionEvent the tag receives, not once per tap.
        binding.h5GameTag.setOnTouchListener { v, event ->
            if (enterType == 3) {
                // 预约
                GGSMD.reportGameReserveEvent(
                    item.gameId,
                    item.gameName,
                    "",
                    "7",
                    "20",
                    "",
                    "",
                    trackData
                )
            }
            // Returning false leaves the event unconsumed, so the tag's own click handling still
            // runs.
            false
        }

        // Applies binding.game at once, so a recycled row does not show the previous item until
        // the next frame.
        binding.executePendingBindings()
    }

    /**
     * Generic payload: defaults plus the item's name, its id as a string and the given index.
     */
    private fun buildTrackData(position: Int, id: String, name: String) =
        TrackData.create().withDefaults()
            .withName(name)
            .withId(id)
            .withIndex(position)

    /**
     * Tab title and id come from the current track template, or are empty when there is none.
     */
    private fun buildHomeTrackData(): TrackData =
        TrackData.create("首页", "预约表")
            .withTabTitle(TrackStackHelper.getCurrentTrackTemplate()?.name ?: "")
            .withName("新游列表卡片")
            .withTabId(TrackStackHelper.getCurrentTrackTemplate()?.id ?: "")

    private fun buildReserveClickTrack(position: Int): TrackData {
        return TrackData
            .create()
            .withDefaults()
            .withIndex(position)
            .withTabTitle("新游")
            .withTabId("")
            .withName("预约")
            .withId("")
    }

    private fun buildReserveTrack(): TrackData {
        return TrackData.create().withDefaults().withName("预约")
    }

    /**
     * 处理预约成功
     */
    private fun handleReserveSuccess(context: Context, game: HomeReserveGame) {
        // If the context does not resolve to an AppCompatActivity, nothing runs, including
        // notifyReserved.
        ContextExt.findAppCompatActivity(context)?.let { activity ->
            val gameId = game.gameId
            // True only when the game can enter the room and has not entered it yet.
            val isReserved = game.canEnterRoom() && !game.hasEnterRoom()
            GameReserveHelper.handleReserveSuccess(activity, isReserved, gameId, game.isH5Game) {
                // The callback's boolean picks the sure report (true) or the close report (false).
                if(it) GGSMD.reportBookingSureClick(game) else GGSMD.reportBookingCloseClick(game)
            }
            // Called right after handleReserveSuccess is set up, without waiting for its callback.
            GameReserveHelper.notifyReserved(gameId)
        }
    }
}
