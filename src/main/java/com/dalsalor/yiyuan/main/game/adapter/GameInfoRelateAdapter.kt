/*
 * Lists related games, capped at six rows. On click, a row opens the game detail screen for its
 * game, with tracking data built from the host activity's and this adapter's class names. It then
 * reports the click with a 1-based rank. Rows are inflated with the activity's layout inflater.
 */
package com.dalsalor.yiyuan.main.game.adapter

import android.annotation.SuppressLint
import android.app.Activity
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.dalsalor.common.utils.GGSMD
import com.dalsalor.yiyuan.bean.details.GameRelateResult
import com.dalsalor.yiyuan.databinding.ItemRelateGameBinding
import com.dalsalor.yiyuan.main.download.tracker.key.TrackData
import com.dalsalor.yiyuan.main.game.activity.GameInfoActivity

/**
 * @Description: 相关游戏列表适配器
 *
 */
@Suppress("NAME_SHADOWING")
class GameInfoRelateAdapter(data: List<GameRelateResult.DataPage.Result>, activity: Activity) : RecyclerView.Adapter<GameInfoRelateAdapter.RelateVM>() {

    /**
     * 数据列表
     */
    private var results: List<GameRelateResult.DataPage.Result> = data

    /**
     * 上下文activity
     */
    private var activity: Activity = activity

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: RelateVM, position: Int) {
        // Sets the layout's data variable to this row's result.
        holder.binding.relateGame = results[position]
        // The click handler is recreated on every bind and captures the position of this bind.
        holder.binding.setClickHandler {
            val trackData = createTrackData()
            GameInfoActivity.jump(activity, results[position].gameId, trackData)

            // Ranks are 1-based, so the first row is reported as 1.
            trackClick(results[position],position + 1)
        }
        holder.binding.namePrefixText.isSelected = true
        // Applies the binding changes now, so the row is measured with its new data in this frame.
        holder.binding.executePendingBindings()
    }

    /**
     * 上报相关游戏点击事件
     */
    private fun trackClick(data: GameRelateResult.DataPage.Result, position: Int) {
        GGSMD.reportRelatedGameClick(
            data.gameId,
            data.gameName,
            position
        )
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = RelateVM(ItemRelateGameBinding.inflate(activity.layoutInflater, parent, false))

    /**
     * For example, 10 results show 6 rows and 4 results show 4.
     */
    override fun getItemCount() = if (results.size <= 6) results.size else 6

    /**
     * 相关游戏ViewHolder
     */
    inner class RelateVM(mBinding: ItemRelateGameBinding) : RecyclerView.ViewHolder(mBinding.root) {
        val binding: ItemRelateGameBinding = mBinding
    }

    /**
     * 创建跟踪数据
     *
     * @return 跟踪数据
     */
    private fun createTrackData(): TrackData {
        // For a GameInfoActivity host, TrackData gets "GameInfoActivity" and
        // "GameInfoRelateAdapter".
        val simpleName = activity.javaClass.simpleName
        val simpleName1 = javaClass.simpleName
        return TrackData.create(simpleName, simpleName1)
    }
}
