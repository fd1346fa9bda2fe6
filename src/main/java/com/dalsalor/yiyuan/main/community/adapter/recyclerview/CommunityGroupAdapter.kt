/*
 * Displays a mixed list of group headers and community entries in one RecyclerView.
 * getItemViewType maps each item's runtime class to type 1 for headers or 2 for members,
 * onCreateViewHolder inflates the matching binding, and onBindViewHolder casts the item back
 * according to the holder's type. Tapping a member row passes its bean to onContentItemClick;
 * headers get no click listener.
 */
package com.dalsalor.yiyuan.main.community.adapter.recyclerview

import android.os.Parcelable
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import coil.imageLoader
import coil.request.ImageRequest
import com.dalsalor.yiyuan.bean.SearchCommunityBean
import com.dalsalor.yiyuan.bean.SearchCommunityGroupTitleBean
import com.dalsalor.yiyuan.databinding.ItemCommunityGroupMemberBinding
import com.dalsalor.yiyuan.databinding.ItemCommunityGroupTitleBinding

/**
 * items may hold only SearchCommunityGroupTitleBean or SearchCommunityBean; any other Parcelable
 * gets the default view type 0, which onCreateViewHolder rejects by throwing.
 */
class CommunityGroupAdapter(
    val items: List<Parcelable>,
    private val onContentItemClick: (SearchCommunityBean) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            1 -> TitleHolder(ItemCommunityGroupTitleBinding.inflate(layoutInflater, parent, false))
            2 -> MemberHolder(ItemCommunityGroupMemberBinding.inflate(layoutInflater, parent, false))
            else -> throw Exception("you should specify a type")
        }
    }

    override fun getItemViewType(position: Int): Int {
        val item = items[position]
        return when {
            item is SearchCommunityGroupTitleBean -> 1
            item is SearchCommunityBean -> 2
            else -> super.getItemViewType(position)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is TitleHolder) {
            val item = items[position] as SearchCommunityGroupTitleBean
            // Header text is the index followed by the count in brackets, so an index of A and a
            // count of 12 shows "A(12人)".
            holder.binding.titleView.text = "${item.index}(${item.count}人)"
        }

        if (holder is MemberHolder) {
            val item = items[position] as SearchCommunityBean
            holder.binding.avatarView.let {
                // Coil loads the logo asynchronously into the avatar view through the image loader
                // reached from the view's context.
                it.context.imageLoader.enqueue(
                    ImageRequest.Builder(it.context)
                        .data(item.communityLogo)
                        .target(it)
                        .build()
                )
            }
            holder.binding.nameView.text = item.communityName
            holder.binding.hotView.text = "${item.hotNum}热度"
            // The listener is set again on every bind, so a recycled holder reports the item now
            // at its position.
            holder.binding.root.setOnClickListener { onContentItemClick(item) }
        }
    }

    override fun getItemCount(): Int = items.size

    class TitleHolder(val binding: ItemCommunityGroupTitleBinding): RecyclerView.ViewHolder(binding.root)
    class MemberHolder(val binding: ItemCommunityGroupMemberBinding): RecyclerView.ViewHolder(binding.root)

    companion object
}
