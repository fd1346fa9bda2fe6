/*
 * Feeds a list of mixed items into a RecyclerView, inflating one title-item binding per row and
 * passing each UserTitleBean row to UserTitleHolder with the spacing, measure settings and
 * optional click listener. Spacing and listener come from setClickListener and stay 0 and null
 * until it is called.
 */
package com.dalsalor.yiyuan.main.home.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.callback3.TitleClickListener
import com.dalsalor.yiyuan.bean.userTitle.ChildMeasureBean
import com.dalsalor.yiyuan.bean.userinfo.UserTitleBean
import com.dalsalor.yiyuan.databinding.LayoutItemUserTitleBinding
import com.dalsalor.yiyuan.main.home.adapter.viewholder.UserTitleHolder

class UserTitleAdapter (val data: ArrayList<Any>, private val childMeasure: ChildMeasureBean):RecyclerView.Adapter<UserTitleHolder>() {
    private var spaceStart = 0
    private var spaceEnd = 0
    private var clickListener : TitleClickListener? = null
    override fun onBindViewHolder(holder: UserTitleHolder, position: Int) {
      val item =  data[position]
        // Rows whose item is not a UserTitleBean get no bind call, but their pending bindings are
        // still executed below.
        if (item is UserTitleBean){
            holder.bind(position,data.size,spaceEnd,spaceStart,item,childMeasure,clickListener,null)
        }
        holder.binding.executePendingBindings()
    }

    override fun getItemCount(): Int {
       return  data.size
    }

    /**
     * Values apply only to rows bound after this call. Note the order: spaceEnd comes before
     * spaceStart, matching the order holder.bind takes them.
     */
    fun setClickListener(spaceEnd: Int, spaceStart: Int, clickListener: TitleClickListener){
        this.spaceEnd = spaceEnd
        this.spaceStart = spaceStart
        this.clickListener = clickListener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): UserTitleHolder {
        val binding = LayoutItemUserTitleBinding.inflate(LayoutInflater.from(parent.context), parent,false)
       return UserTitleHolder(binding)
    }
}
