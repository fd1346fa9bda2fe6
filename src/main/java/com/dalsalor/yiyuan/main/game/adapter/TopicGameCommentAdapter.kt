/*
 * Shows a topic's comments followed by one footer row that reports loading state. Positions below
 * messageList.size are comment rows, bound with the activity, the optional listener, the position
 * and subjectId. The single position after them is the footer, which is redrawn through
 * setFooterState. Each holder's pending data binding is run at once during the bind.
 */
package com.dalsalor.yiyuan.main.game.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.recyclerview.widget.RecyclerView
import com.dalsalor.yiyuan.bean.details.TopicCommentBean
import com.dalsalor.yiyuan.databinding.LayoutTopicCommentReplayBinding
import com.dalsalor.yiyuan.databinding.TopicNoCommentLoadMoreBinding
import com.dalsalor.yiyuan.main.game.adapter.viewholder.TopicFootViewHolder
import com.dalsalor.yiyuan.main.game.adapter.viewholder.TopicGameMessageViewHolder

class TopicGameCommentAdapter(
    val activity: Activity,
    var messageList:ArrayList<TopicCommentBean.DataPage.Result>,
    var subjectId: String,
    val lifecycleCoroutineScope: LifecycleCoroutineScope
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(){


    private var listener: TopicGameMessageViewHolder.CommentActionListener? = null

    /**
     * Passed unchanged to the footer's updateLoadState, which decides what each value means.
     */
    private var footerState = 0

    fun setFooterState(footerState: Int) {
        this.footerState = footerState
        if (messageList.size<=itemCount) {
            // messageList.size is the footer's position, so only the footer row is rebound.
            notifyItemChanged(messageList.size)
        }
    }

    val footerViewType =1



    override fun getItemCount(): Int {
        // The extra slot is the footer, so an empty comment list still yields one row, the footer
        // alone.
        return messageList.size+1
    }

    override fun getItemViewType(position: Int): Int {
        // With 3 comments, positions 0 to 2 are type 0 and position 3 is the footer.
        if(position >= messageList.size)
            return footerViewType
        else
            return 0
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, i: Int) {
        if(holder is TopicGameMessageViewHolder){
           val item = messageList[i]
            holder.setData(item,activity,listener,i,subjectId)
            // executePendingBindings applies the bound values now rather than on the next frame,
            // so the row is measured with its new content.
            holder.mBinding.executePendingBindings()
        }else if(holder is TopicFootViewHolder){
            holder.updateLoadState(activity, footerState)
            holder.binding.executePendingBindings()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if(viewType == footerViewType){
            val binding = TopicNoCommentLoadMoreBinding.inflate(LayoutInflater.from(parent.context),parent,false)
            return TopicFootViewHolder(binding)
        }else{
            val binding = LayoutTopicCommentReplayBinding.inflate(LayoutInflater.from(parent.context),parent,false)
            // Each comment holder gets the lifecycle scope handed to this adapter.
            return TopicGameMessageViewHolder(binding,lifecycleCoroutineScope)
        }


    }

    fun setListener(listener: TopicGameMessageViewHolder.CommentActionListener) {
        this.listener = listener
    }
}
