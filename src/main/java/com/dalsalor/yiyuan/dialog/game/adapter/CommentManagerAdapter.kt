/*
 * Shows an ArrayList of CommentManagerBean entries as rows of a single layout. Each bean and the
 * shared CommentManagerListener go to CommentManagerViewHolder, which decides on click which
 * listener method to call.
 */
package com.dalsalor.yiyuan.dialog.game.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.dalsalor.yiyuan.bean.game.CommentManagerBean
import com.dalsalor.yiyuan.databinding.LayoutCommentManagerItemBinding
import com.dalsalor.yiyuan.dialog.game.viewholder.CommentManagerViewHolder

import listener.CommentManagerListener

class CommentManagerAdapter(private val dataList: ArrayList<CommentManagerBean>, var listener: CommentManagerListener) : RecyclerView.Adapter<CommentManagerViewHolder>() {

    /**
     * The view holder matches these values against CommentManagerBean.type: TYPE_PRIMARY leads to
     * onEditClick and TYPE_SECONDARY to onDeleteClick.
     */
    companion object{
        const val TYPE_PRIMARY = 0
        const val TYPE_SECONDARY = 1
    }

    /**
     * viewType is not read, so every row uses the same layout whatever the bean type.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CommentManagerViewHolder {
        return CommentManagerViewHolder(
            LayoutCommentManagerItemBinding.inflate(
                LayoutInflater.from(parent.context), parent, false)
        )
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    override fun onBindViewHolder(holder: CommentManagerViewHolder, position: Int) {
        holder.bind(dataList[position], listener)
    }

}
