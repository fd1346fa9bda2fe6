/*
 * Shows one of the user's game roles as a list row, with the role name and a "server | Lv.level"
 * line. The click listener is set once, when the holder is created, and reads whatever model
 * bindModel stored last. Recycled rows therefore need no new listener. A tap opens the game's
 * detail screen with tracking data and then logs an analytics event.
 */
package com.dalsalor.yiyuan.main.user.adapter.viewholder

import android.annotation.SuppressLint
import androidx.recyclerview.widget.RecyclerView
import com.dalsalor.common.utils.AnalyticsEvents
import com.dalsalor.yiyuan.bean.game.MyGameRoleResult
import com.dalsalor.yiyuan.databinding.ItemMyGameRoleBinding
import com.dalsalor.yiyuan.main.download.tracker.key.TrackData
import com.dalsalor.yiyuan.main.game.activity.GameInfoActivity
import com.dalsalor.yiyuan.main.user.fragment.MyPlayGamesFragment

class RoleViewHolder(private val binding: ItemMyGameRoleBinding) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Assigned only in bindModel, so a click before the first bind would throw
     * UninitializedPropertyAccessException.
     */
    private lateinit var model: MyGameRoleResult

    init {
        setupClickListener()
    }

    private fun setupClickListener() {
        binding.root.setOnClickListener {
            val trackData = createTrackData()
            GameInfoActivity.jumpSimple(it.context, model.gameId, trackData)

            AnalyticsEvents.trackMyGameItemClick(
                model.gameName,
                model.gameId,
                1
            )
        }
    }

    @SuppressLint("SetTextI18n")
    fun bindModel(model : MyGameRoleResult) {
        this.model = model
        binding.name.text = model.roleName
        // For example, serverName "S1" and level 12 give "S1 | Lv.12".
        binding.description.text = "${model.serverName} | Lv.${model.level}"
    }

    private fun createTrackData(): TrackData {
        // Tracking data names MyPlayGamesFragment and this holder as the source and sets the tab
        // id to the string "1".
        return TrackData.create(MyPlayGamesFragment::class.java.simpleName, RoleViewHolder::class.java.simpleName).withTabId("1")
    }
}
