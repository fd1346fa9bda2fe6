/*
 * Shows size indicator items from an inflated binding layout and flags the one at selectIndex as
 * selected through the binding's selected variable.
 */
package com.dalsalor.yiyuan.main.game.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dalsalor.yiyuan.databinding.ItemCloudDevicesIndicatorBinding
import com.dalsalor.yiyuan.main.game.adapter.viewholder.CloudDevicesIndicatorViewHolder

/**
 * Both values are fixed at construction, so moving the selection needs a new adapter instance. A
 * selectIndex outside 0 until size leaves every item unselected.
 */
class CloudDevicesIndicatorAdapter(
    private val selectIndex: Int,
    private val size: Int
    ) : RecyclerView.Adapter<CloudDevicesIndicatorViewHolder>() {

    override fun getItemCount(): Int = size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CloudDevicesIndicatorViewHolder {
        val indicator = ItemCloudDevicesIndicatorBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return CloudDevicesIndicatorViewHolder(indicator)
    }

    override fun onBindViewHolder(holder: CloudDevicesIndicatorViewHolder, position: Int) {
        holder.binding.selected = position == selectIndex
    }

}
