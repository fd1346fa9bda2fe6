/*
 * Shows one game role with its name and a "server | Lv.level" line, and hides the divider under
 * the last row. The click listener is installed once in init and reads model and gameName, which
 * bind replaces on each reuse, so a tap acts on the latest bound role. bind must run before the
 * row can be tapped. Taps open GameInfoActivity with tab id "1" tracking.
 */
package com.dalsalor.yiyuan.main.user.adapter.viewholder

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.dalsalor.common.utils.GGSMD
import com.dalsalor.yiyuan.bean.game.MyGameRoleResult
import com.dalsalor.yiyuan.databinding.NewItemMyGameRoleBinding
import com.dalsalor.yiyuan.main.download.tracker.key.TrackData
import com.dalsalor.yiyuan.main.game.activity.GameInfoActivity

class NewRoleViewHolder(val binding: NewItemMyGameRoleBinding) : RecyclerView.ViewHolder(binding.root) {

    init {
        binding.root.setOnClickListener {
            val trackData = getTrackData()
            GameInfoActivity.jumpSimple(it.context, model.gameId, trackData)
            GGSMD.trackMyGameItemClick(gameName, model.gameId, 1)
        }
    }
    private var gameName: String = ""
    private lateinit var model: MyGameRoleResult

    fun bind(
        gameName: String,
        model: MyGameRoleResult,
        index: Int,
        totalSize: Int
    ) {
        this.model = model
        this.gameName = gameName
        binding.nameView.text = model.roleName
        // serverName "S1" with level 30 gives "S1 | Lv.30".
        binding.descriptionView.text = String.format("%s | Lv.%s", model.serverName, model.level)
        // Index 4 of totalSize 5 hides the line. The else branch restores it, because a recycled
        // view may have been the last row before.
        if (index == totalSize - 1) {
            binding.lastDivideLine.visibility = View.GONE
        } else {
            binding.lastDivideLine.visibility = View.VISIBLE
        }
    }
    fun getTrackData(): TrackData {
        return TrackData.myPage()
            .gameRoles().withTabId("1")
    }
}
