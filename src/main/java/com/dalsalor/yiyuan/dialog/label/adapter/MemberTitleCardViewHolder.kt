/*
 * Holds one inflated title-card binding so the adapter can reach its views and data variable.
 */
package com.dalsalor.yiyuan.dialog.label.adapter

import androidx.recyclerview.widget.RecyclerView
import com.dalsalor.yiyuan.databinding.ItemMemberTitleBinding

class MemberTitleCardViewHolder(val binding: ItemMemberTitleBinding): RecyclerView.ViewHolder(binding.root)
