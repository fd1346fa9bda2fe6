/*
 * Shows a plain RecyclerView list of labels, with one PersonalLabelViewHolder per entry. Each
 * holder receives an optional click listener and the list size at bind time.
 */
package com.dalsalor.yiyuan.main.personal.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dalsalor.yiyuan.bean.personal.PersonalLabelsBean
import com.dalsalor.yiyuan.databinding.ItemPersonalLabelLayoutBinding
import com.dalsalor.yiyuan.main.personal.adapter.viewHolder.PersonalLabelViewHolder

class PersonalLabelAdapter(labelsList: ArrayList<PersonalLabelsBean>) : RecyclerView.Adapter<PersonalLabelViewHolder>() {

    /**
     * Null until setListener runs. setListener does not notify, so rows bound earlier were given
     * whatever listener was set when they were bound.
     */
    private var listener: OnLabelClickListener? = null

    var labelList: ArrayList<PersonalLabelsBean> = labelsList

    override fun onBindViewHolder(holder: PersonalLabelViewHolder, position: Int) {
        val label = labelList[position]
        // The total count goes with each label, for example 4 for every row of a four-label list.
        holder.bind(label, labelList.size, listener)
        holder.binding.executePendingBindings()
    }

    override fun getItemCount(): Int = labelList.size

    fun setListener(listener: OnLabelClickListener) {
        this.listener = listener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PersonalLabelViewHolder {
        val binding =
            ItemPersonalLabelLayoutBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return PersonalLabelViewHolder(binding)
    }

    interface OnLabelClickListener {
        fun onLabelClick(label: PersonalLabelsBean)
    }
}
