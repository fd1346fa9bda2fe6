/*
 * Shows a game's launch welfare entries, one row per WelfareContent, giving each row its index
 * plus the game id and name. setGameInfo only stores those two values. Rows bound before it is
 * called keep the constructor defaults until they are rebound.
 */
package com.dalsalor.yiyuan.main.game.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.dalsalor.yiyuan.bean.details.WelfareContent
import com.dalsalor.yiyuan.databinding.LayoutGameInfoNewOnlineWelfareItemBinding
import com.dalsalor.yiyuan.main.game.adapter.viewholder.GameInfoOnlineWelfareViewHolder

import java.util.ArrayList

/**
 * 游戏详情，上线福利列表
 */
class GameInfoOnlineWelfareAdapter(dataList: ArrayList<WelfareContent>) :
    RecyclerView.Adapter<GameInfoOnlineWelfareViewHolder>() {

    /**福利列表*/
    private var welfareList = dataList

    /**游戏Id*/
    private var gameId = "0"

    /**游戏名称*/
    private var gameName: String = ""

    /**
     * 设置游戏信息
     *
     * @param gameId 游戏id
     * @param gameName   游戏名称
     */
    fun setGameInfo(gameId: String, gameName: String) {
        // Not followed by a notify call, so the value reaches rows on their next bind.
        this.gameId = gameId
        this.gameName = gameName
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): GameInfoOnlineWelfareViewHolder {
        // attachToRoot is false because the RecyclerView attaches the row view itself.
        val binding = LayoutGameInfoNewOnlineWelfareItemBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return GameInfoOnlineWelfareViewHolder(binding)
    }

    override fun onBindViewHolder(holder: GameInfoOnlineWelfareViewHolder, position: Int) {
        // The index is passed along with the entry, so the holder knows its place in the list.
        holder.bind(welfareList[position], position, gameId, gameName)
    }

    override fun getItemCount(): Int {
        return welfareList.size
    }

}
