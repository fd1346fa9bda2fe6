/*
 * Holds the layout binding for one cloud devices indicator list item; no data is bound here.
 */
package com.dalsalor.yiyuan.main.game.adapter.viewholder

import androidx.recyclerview.widget.RecyclerView

import com.dalsalor.yiyuan.databinding.ItemCloudDevicesIndicatorBinding

class CloudDevicesIndicatorViewHolder(val binding: ItemCloudDevicesIndicatorBinding) : RecyclerView.ViewHolder(binding.root)
