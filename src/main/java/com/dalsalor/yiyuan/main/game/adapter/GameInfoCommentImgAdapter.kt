/*
 * Lists the pictures attached to a comment. Each view holder gets its position, the whole picList
 * and the container width, and works out its own item from them.
 */
package com.dalsalor.yiyuan.main.game.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.dalsalor.yiyuan.databinding.LayoutGameInfoCommentImgItemBinding
import com.dalsalor.yiyuan.main.game.adapter.viewholder.GameInfoCommentImgViewHolder

class GameInfoCommentImgAdapter(
    var picList: ArrayList<String>,//图集
    var totalWidth: Int,//控件宽度
    var limitCount: Boolean = true,
) : RecyclerView.Adapter<GameInfoCommentImgViewHolder>() {

    override fun getItemCount(): Int {
        // When limitCount is true, at most three pictures show: 5 pictures give 3 items, while
        // with limitCount false all 5 show. Lists of three or fewer always show in full.
        return if (picList.size > 3 && limitCount) 3 else picList.size
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): GameInfoCommentImgViewHolder {
        return GameInfoCommentImgViewHolder(
            LayoutGameInfoCommentImgItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }


    override fun onBindViewHolder(holder: GameInfoCommentImgViewHolder, position: Int) {
        holder.bind(position, picList, totalWidth)
    }
}
