/*
 * Binds one comment-management row. It loads the bean's icon into the avatar with Glide, shows its
 * text, and on click calls the listener's edit or delete method according to the bean's type.
 */
package com.dalsalor.yiyuan.dialog.game.viewholder

import androidx.recyclerview.widget.RecyclerView

import com.dalsalor.yiyuan.bean.game.CommentManagerBean
import com.dalsalor.yiyuan.databinding.LayoutCommentManagerItemBinding
import com.dalsalor.yiyuan.dialog.game.adapter.CommentManagerAdapter
import com.bumptech.glide.Glide

import listener.CommentManagerListener

class CommentManagerViewHolder(var binding: LayoutCommentManagerItemBinding): RecyclerView.ViewHolder(binding.root) {

    fun bind(bean: CommentManagerBean, listener: CommentManagerListener){
        Glide.with(binding.avatarImage).load(bean.managerIcon).into(binding.avatarImage)
        binding.nameText.setText(bean.managerString)
        // The listener sits on the item root and is replaced on every bind.
        binding.root.setOnClickListener { _ ->
            when(bean.type){
                CommentManagerAdapter.TYPE_PRIMARY-> {
                    listener.onEditClick()
                }
                CommentManagerAdapter.TYPE_SECONDARY-> {
                    listener.onDeleteClick()
                }
            }
        }
    }


}
