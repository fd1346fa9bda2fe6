/*
 * Shows a game's tags in two layouts. A bean whose type equals rankViewType gets the rank layout,
 * and every other bean gets the normal layout. getItemViewType picks the type, onCreateViewHolder
 * inflates the matching binding, and onBindViewHolder dispatches on the holder class. Each holder
 * receives the tag plus the game id and name stored by setGameInfo.
 */
package com.dalsalor.yiyuan.main.game.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.dalsalor.yiyuan.bean.game.GameInfoTagBean
import com.dalsalor.yiyuan.databinding.LayoutGameInfoNormalTagBinding
import com.dalsalor.yiyuan.databinding.LayoutGameInfoRankTagBinding
import com.dalsalor.yiyuan.main.game.adapter.viewholder.GameInfoNormalTagViewHolder
import com.dalsalor.yiyuan.main.game.adapter.viewholder.GameInfoRankTagViewHolder

import java.util.ArrayList

/**
 * 游戏详情，标签列表
 *
 */
class GameInfoTagAdapter(tagList: ArrayList<GameInfoTagBean>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**标签列表*/
    private var tagList: ArrayList<GameInfoTagBean> = tagList

    /**类型标签，如排名*/
    private var rankViewType = 0

    /**其他标签，普通*/
    private val normalViewType = 1

    /**游戏Id*/
    private var gameId = "0"

    /**游戏名称*/
    private var gameName: String = ""

    /**
     * 设置游戏信息
     *
     * @param gameId 游戏id
     * @param gameName 游戏名称
     */
    fun setGameInfo(gameId: String, gameName: String){
        // Not followed by a notify call, so rows pick up the values on their next bind.
        this.gameId = gameId
        this.gameName = gameName
    }

    override fun getItemViewType(position: Int): Int {
        val gameInfoTagBean = tagList[position]

        return when(gameInfoTagBean.type){
            // For example, a bean of type 0 maps to 0 (rank), and a bean of type 3 maps to 1
            // (normal).
            rankViewType -> rankViewType
            else -> normalViewType
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        // Any viewType other than rankViewType gets the normal layout, which matches the else
        // branch in getItemViewType.
        if (viewType == rankViewType) {
            val binding =
                LayoutGameInfoRankTagBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return GameInfoRankTagViewHolder(binding)
        }
        val binding =
            LayoutGameInfoNormalTagBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return GameInfoNormalTagViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The holder class follows from the viewType chosen earlier. A holder of neither class is
        // left unbound.
        if (holder is GameInfoRankTagViewHolder){
            holder.bind(tagList[position],gameId,gameName)
            // Applies the new bindings at once, so the row is measured with current data.
            holder.binding.executePendingBindings()
        }else if (holder is GameInfoNormalTagViewHolder){
            holder.bind(tagList[position],gameId,gameName)
            holder.binding.executePendingBindings()
        }
    }

    override fun getItemCount() = tagList.size

}
