/*
 * Lists server-opening entries in a dialog and labels each row's header by its timeType. A value
 * of 2 shows 明日 (tomorrow). A value of 1 shows 今日 (today), with the header and time in the
 * highlight color. Any other value shows the entry's day. Tapping a row passes its entry to
 * reserveCallBack. refreshItem redraws one changed entry, which it finds in openDataList by
 * equality.
 */
package com.dalsalor.yiyuan.main.game.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.dalsalor.yiyuan.base.CommonVH
import com.dalsalor.yiyuan.bean.details.OpenData
import com.dalsalor.yiyuan.databinding.ItemOpenServiceBinding
import com.norteria.kapaiougdt00.R

class DialogOpenServerAdapter(
    private val activity: AppCompatActivity?,
    val openDataList: List<OpenData>?,
    private val reserveCallBack: (OpenData) -> Unit
): RecyclerView.Adapter<CommonVH<ItemOpenServiceBinding>>() {

    override fun getItemCount(): Int {
        return openDataList?.size ?: 0
    }

    override fun onBindViewHolder(holder: CommonVH<ItemOpenServiceBinding>, position: Int) {
        val data = openDataList?.get(position)
        holder.binding.data = data
        val timeType = data?.timeType
        // Styling, header text and the click listener are applied only when activity is non-null.
        // Without it, a recycled holder keeps everything it showed last except the data variable.
        activity?.let {
            // Both colors are reset to black first because holders are recycled. Otherwise a row
            // that once showed today would keep the highlight.
            holder.binding.headerText.setTextColor(ContextCompat.getColor(it,R.color.txt_black))
            holder.binding.timeText.setTextColor(ContextCompat.getColor(it,R.color.txt_black))
            when (timeType) {
                2 -> {
                    holder.binding.headerText.text = "明日"
                }
                1 -> {
                    holder.binding.headerText.text = "今日"
                    holder.binding.headerText.setTextColor(ContextCompat.getColor(it,R.color.cffff5f1c))
                    holder.binding.timeText.setTextColor(ContextCompat.getColor(it,R.color.cffff5f1c))
                }
                else -> {
                    holder.binding.headerText.text = data?.day
                }
            }
            holder.binding.root.setOnClickListener {
                data?.let { it1 -> reserveCallBack.invoke(it1) }
            }
        }
        holder.binding.executePendingBindings()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CommonVH<ItemOpenServiceBinding> {
        return CommonVH(
            ItemOpenServiceBinding.inflate(
                LayoutInflater.from(activity),parent,false
            )
        )
    }

    fun refreshItem(item:OpenData){
        openDataList?.let {
            val i = it.indexOf(item)
            if(i != -1) notifyItemChanged(i)
        }
    }
}
