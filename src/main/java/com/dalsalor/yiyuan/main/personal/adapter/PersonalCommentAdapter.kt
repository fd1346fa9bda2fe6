/*
 * Lists comment results in a RecyclerView, followed by one footer row at the last position. Every
 * other position uses the comment layout and is bound with its comment and an isLast flag. That
 * flag is true only for the final comment, and only when hasMore is set. setFootState changes the
 * footer's state and redraws just that row.
 */
package com.dalsalor.yiyuan.main.personal.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.recyclerview.widget.RecyclerView
import com.dalsalor.yiyuan.bean.personal.PersonalPublishCommentResult
import com.dalsalor.yiyuan.databinding.ItemPersonalCommentBinding
import com.dalsalor.yiyuan.databinding.LayoutPersonalFootBinding
import com.dalsalor.yiyuan.main.personal.adapter.viewHolder.PersonalCommentViewHolder
import com.dalsalor.yiyuan.main.personal.adapter.viewHolder.PersonalFootViewHolder

class PersonalCommentAdapter(
    dataBeanList: ArrayList<PersonalPublishCommentResult>,
    private val scope: LifecycleCoroutineScope
): RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val commentViewType = 1

    var dataList = dataBeanList

    var hasMore = false

    private var footState = 0

    private val footViewType = 2

    override fun getItemViewType(position: Int): Int {
        // The extra last item is the footer
        return if(position + 1 >= itemCount){
            footViewType
        } else {
            commentViewType
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The footer is checked first because its position has no entry in dataList.
        if(holder is PersonalFootViewHolder){
            holder.bindState(footState, "暂无评价内容~")
            return
        }
        if(holder !is PersonalCommentViewHolder){
            return
        }
        if(dataList.isNotEmpty()){
            val isLast = hasMore && position == dataList.size - 1
            holder.setData(dataList[position], isLast)
        }
        // Forces the data binding to apply now, so a recycled row doesn't show the previous
        // comment for a frame.
        holder.binding.executePendingBindings()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if(viewType == footViewType){
            val binding =
                LayoutPersonalFootBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            PersonalFootViewHolder(binding)
        }else{
            val binding =
                ItemPersonalCommentBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            PersonalCommentViewHolder(binding, scope)
        }
    }

    override fun getItemCount(): Int {
        return dataList.size + 1
    }

    fun setFootState(state: Int){
        if(state == footState){
            return
        }
        footState = state
        // Unchanged states return early. Otherwise the last position, which equals dataList.size,
        // is redrawn.
        notifyItemChanged(itemCount - 1)
    }
}
