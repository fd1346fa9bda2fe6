/*
 * Shows a list of arbitrary items in ItemCommonShareBinding rows. Every row uses the same holder
 * type, and each CommonShareViewHolder is given manageCallback when it is created and then
 * receives its item as Any through bindData.
 */
package com.dalsalor.yiyuan.dialog.share.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dalsalor.yiyuan.databinding.ItemCommonShareBinding
import com.dalsalor.yiyuan.dialog.share.adapter.viewholder.CommonShareViewHolder

/**
 * Description: 通用分享adapter
 */
class CommonShareAdapter(
    val items: List<Any>,
    private val manageCallback: (Any) -> Unit
) : RecyclerView.Adapter<CommonShareViewHolder>() {

    companion object viewTypes {
        val viewTypeOne = 1
        val viewTypeTwo = 2
        val viewTypeThree = 3
        val viewTypeFour = 4
        val viewTypeFive = 5
        val viewTypeSix = 6
        val viewTypeSeven = 7
        val viewTypeEight = 8
        val viewTypeNine = 9
    }

    override fun onBindViewHolder(holder: CommonShareViewHolder, position: Int) {
        // Items are read by position with no type check; bindData accepts Any.
        holder.bindData(items[position])
    }

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CommonShareViewHolder {
        val binding = ItemCommonShareBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        // The callback is fixed at creation, so a recycled holder keeps the same callback across
        // every position it shows.
        return CommonShareViewHolder(binding, manageCallback)
    }
}
