/*
 * Shows paged recent-server-opening games, each row filling a data-bound layout plus a
 * service-time line, a mixed-server label and a divider. newServerMode and category decide the
 * tracking data and the click report. Tracking data is rebuilt at click time, so changing these
 * fields also affects rows already on screen.
 */
package com.dalsalor.yiyuan.main.home.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.dalsalor.common.utils.GGSMD
import com.dalsalor.yiyuan.bean.category.CategoryGameBean
import com.dalsalor.yiyuan.databinding.ItemOpenServiceLayoutBinding
import com.dalsalor.yiyuan.main.download.tracker.helper.ScreenInfoHelper
import com.dalsalor.yiyuan.main.download.tracker.helper.TrackStackHelper
import com.dalsalor.yiyuan.main.download.tracker.key.TrackData
import com.dalsalor.yiyuan.main.game.activity.GameInfoActivity
import com.dalsalor.yiyuan.utils.DimensionUtils

class RecentOpenServerAdapter :
    PagingDataAdapter<CategoryGameBean, RecentOpenServerAdapter.GameViewHolder>(COMPARATOR) {

    var newServerMode = false

    var category = "全部"

    companion object {
        /**
         * Both checks always return false, so the diff never matches an old item to a new one, and
         * every update treats rows as replaced rather than changed.
         */
        private val COMPARATOR = object : DiffUtil.ItemCallback<CategoryGameBean>() {
            override fun areItemsTheSame(
                oldItem: CategoryGameBean,
                newItem: CategoryGameBean
            ): Boolean = false

            override fun areContentsTheSame(
                oldItem: CategoryGameBean,
                newItem: CategoryGameBean
            ): Boolean = false
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): GameViewHolder {
        val binding = ItemOpenServiceLayoutBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return GameViewHolder(binding)
    }

    override fun onBindViewHolder(holder: GameViewHolder, position: Int) {
        // Null items, which are unloaded paging placeholders, are left unbound.
        val bean = getItem(position) ?: return
        with(holder.binding) {

            val padding = DimensionUtils.intDpToPxWithContext(12, root.context)

            // Every row gets 12dp top and bottom padding except the last row, whose bottom padding
            // is 0. With itemCount 5, position 4 gets a bottom padding of 0.
            root.setPadding(root.paddingLeft, padding, root.paddingRight, if (position == itemCount - 1) 0 else padding)
            setCategoryGame(bean)
            // Applies the bound bean to the views now instead of on the next frame, before the
            // manual changes below.
            executePendingBindings()

            if (bean.serviceTime.isNotEmpty()) {
                descriptionText.visibility = View.VISIBLE
                descriptionText.text = bean.serviceTime
            } else {
                descriptionText.visibility = View.GONE
            }

            if (bean.showGameMixServer()) {
                labelText.visibility = View.VISIBLE
                labelText.text = bean.gameMixServer
            } else {
                labelText.visibility = View.GONE
            }

            // The divider shows only when both the service time and the mixed-server label are
            // visible.
            if (descriptionText.visibility != View.GONE && labelText.visibility != View.GONE) {
                footerDivider.visibility = View.VISIBLE
            } else {
                footerDivider.visibility = View.GONE
            }

            root.setOnClickListener {
                GameInfoActivity.jumpSimple(it.context, bean.gameId, buildTrackData())
                reportClick(bean)
            }
        }
        // Bind-time tracking info is attached to the row root with game type "0".
        ScreenInfoHelper.bindTrackInfo(
            holder.binding.root,
            buildTrackData(),
            null,
            gameId = bean.gameId,
            gameName = bean.gameName,
            gameType = "0"
        )
    }

    private fun reportClick(bean: CategoryGameBean) {
        // New-server mode sends the classify-game click report; otherwise the home-card report is
        // sent with fixed arguments plus the game's id and name.
        if (newServerMode) {
            GGSMD.trackClassifyGameClickSimple(bean.gameName, bean.gameId, 3)
        } else {
            GGSMD.reportHomeCardClick(23,
                0,
                "首页开服",
                "",
                "",
                2,
                bean.gameId.toString(),
                bean.gameName,
                2
            )
        }
    }

    class GameViewHolder(val binding: ItemOpenServiceLayoutBinding) : RecyclerView.ViewHolder(binding.root)

    private fun buildTrackData(): TrackData {
        /**
         * In new-server mode the tab and name are fixed strings with empty ids. Otherwise the tab
         * title and id come from the current track template, falling back to empty strings when
         * there is none, and category becomes the name.
         */
        if (newServerMode) {
            return TrackData.create()
                .withTabTitle("新游")
                .withTabId("")
                .withName("开服")
                .withId("")
        }
        return TrackData
            .create("首页", "开服表")
            .withTabTitle(TrackStackHelper.getCurrentTrackTemplate()?.name ?: "")
            .withName(category)
            .withTabId(TrackStackHelper.getCurrentTrackTemplate()?.id ?: "")
    }

}
