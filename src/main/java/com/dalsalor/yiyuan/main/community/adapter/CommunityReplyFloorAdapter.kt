/*
 * Shows a mixed list of reply-floor entries: elements that are CommunityDetailReplyVoBean get the
 * reply layout, and any other element gets the text layout, filled from its toString().
 * getItemViewType picks type 1 or 2, and onCreateViewHolder inflates the matching binding.
 * onBindViewHolder then dispatches by holder class and hands the raw list element to itemClick for
 * either kind. sourceType is only passed through to the reply holders.
 */
package com.dalsalor.yiyuan.main.community.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dalsalor.yiyuan.base.onInterceptClick
import com.dalsalor.yiyuan.bean.community.CommunityDetailReplyVoBean
import com.dalsalor.yiyuan.bean.image.ImageSourceType
import com.dalsalor.yiyuan.databinding.ItemCommunityReplyFloorLayoutBinding
import com.dalsalor.yiyuan.databinding.ItemCommunityReplyFloorTextLayoutBinding
import com.dalsalor.yiyuan.main.community.adapter.viewholder.CommunityReplyFloorTextViewHolder
import com.dalsalor.yiyuan.main.community.adapter.viewholder.CommunityReplyFloorViewHolder

class CommunityReplyFloorAdapter (
    private val replyFloorList: List<Any>,
    private val sourceType: ImageSourceType?,
    private val itemClick: (Any) -> Unit,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(){

    companion object {}

    override fun getItemCount(): Int {
        return replyFloorList.count()
    }

    // 1: reply item, 2: plain text item
    override fun getItemViewType(position: Int): Int {
        // Classification is by runtime class, so a list like [replyBean, 3, "more"] yields types
        // [1, 2, 2].
        return when(replyFloorList[position]){
            is CommunityDetailReplyVoBean -> 1
            else  ->2
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if(holder is CommunityReplyFloorViewHolder){
            // The cast holds because only elements of this class get view type 1 and thus this
            // holder.
            holder.bind(replyFloorList[position] as CommunityDetailReplyVoBean)
        }else if (holder is CommunityReplyFloorTextViewHolder){
            // Any non-reply element is shown as text; an Int 5 is bound as "5".
            holder.bindCount(replyFloorList[position].toString())
        }
        holder.itemView.onInterceptClick {
            // The element itself is passed on, so the callback must check whether it got a reply
            // bean or a plain value.
            itemClick(replyFloorList[position])
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int):  RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // Every view type other than 1 falls through to the text layout.
        return if(viewType == 1){
            val binding = ItemCommunityReplyFloorLayoutBinding.inflate(inflater,parent,false)
            CommunityReplyFloorViewHolder(binding,sourceType)
        }else{
            val binding = ItemCommunityReplyFloorTextLayoutBinding.inflate(inflater,parent,false)
            CommunityReplyFloorTextViewHolder(binding)
        }

    }
}
