/*
 * Renders a game's welfare section as a mixed list of title, content and community-comment rows,
 * binding every row with the shared game data. getItemViewType maps each bean's activityType, and
 * whether it has a comment, to one of three constants. onCreateViewHolder inflates the matching
 * layout, and onBindViewHolder dispatches on the holder class. data is a public var, and rows
 * change only when the adapter is notified after it is replaced.
 */
package com.dalsalor.yiyuan.main.game.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.dalsalor.yiyuan.bean.details.GameInfoResult
import com.dalsalor.yiyuan.bean.details.GameWelfareCommunityBean
import com.dalsalor.yiyuan.databinding.ItemGameCommunityContentBinding
import com.dalsalor.yiyuan.databinding.ItemGameWelfareContentBinding
import com.dalsalor.yiyuan.databinding.ItemGameWelfareTitleBinding
import com.dalsalor.yiyuan.main.game.adapter.viewholder.GameCommunityCommentViewHolder
import com.dalsalor.yiyuan.main.game.adapter.viewholder.GameOwnerContentViewHolder
import com.dalsalor.yiyuan.main.game.adapter.viewholder.GameOwnerTitleViewHolder

/**
 * 游戏详情，游戏福利多类型适配（标题、内容、社区评论样式）
 *
 */
@Suppress("NAME_SHADOWING")
class GameOwnerWelfareAdapter(data: List<GameWelfareCommunityBean>, private val gameData: GameInfoResult.DataBean?) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /*游戏详细信息里的福利列表*/
    var data: List<GameWelfareCommunityBean> = data

    companion object{
        /**标题类型*/
        private const val TYPE_TITLE = 1
        /**内容类型*/
        private const val TYPE_CONTENT = 2
        /**社区评论内容*/
        private const val TYPE_COMMUNITY_COMMENT = 3
    }

    override fun getItemViewType(position: Int): Int {
        // Title is the fallback type, both for an empty list and for unlisted activity types.
        var viewType = TYPE_TITLE
        if (data.size>0){
            // Mapping: activityType 2 gives content; 4 with a comment gives community comment; 4
            // without one gives title; any other value, such as 1, gives title.
            viewType = when (data[position].activityType) {
                2 -> TYPE_CONTENT
                4 -> {
                    if (data[position].communityComment != null) {
                        TYPE_COMMUNITY_COMMENT
                    } else {
                        TYPE_TITLE
                    }
                }

                else -> TYPE_TITLE
            }
        }
        return viewType
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Assigned in every branch of the when, including else, so it is set before the return.
        lateinit var holder: RecyclerView.ViewHolder
        when(viewType){
            TYPE_CONTENT -> {
                val binding= ItemGameWelfareContentBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                holder = GameOwnerContentViewHolder(binding)
            }
            TYPE_COMMUNITY_COMMENT ->{
                val binding = ItemGameCommunityContentBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                holder = GameCommunityCommentViewHolder(binding)
            }
            else -> {
                // Any unknown viewType falls back to the title layout.
                val binding = ItemGameWelfareTitleBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                holder = GameOwnerTitleViewHolder(binding)
            }

        }
        return holder
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when(holder){
            //内容
            is GameOwnerContentViewHolder ->{
                // gameData may be null and is passed through as is.
                holder.bind(data[position],gameData)
            }
            //标题
            is GameOwnerTitleViewHolder ->{
                holder.bind(data[position],gameData)
            }
            //社区评论内容 添加分割线属性，如果属于最后一个，则隐藏分割线，默认展示
            is GameCommunityCommentViewHolder ->{
                // For example, with 5 items, position 4 hides the divider. This checks the end of
                // the whole list, not the end of a run of comment rows.
                val hideDivider = position == data.size - 1
                holder.bind(data[position],gameData,hideDivider)
            }
        }
    }

    /**
     * The count includes title, content and comment rows alike.
     */
    override fun getItemCount() = data.size

}
