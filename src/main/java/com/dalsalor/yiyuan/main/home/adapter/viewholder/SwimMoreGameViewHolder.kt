/*
 * Binds one recommend-list row that shows the bean's open-service games in a horizontal list,
 * passing the optional callback on to OpenServiceGameAdapter.
 */
package com.dalsalor.yiyuan.main.home.adapter.viewholder

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.dalsalor.yiyuan.bean.details.RecommendResultBean
import com.dalsalor.yiyuan.databinding.ItemSwimMoreGameOpenTimeBinding
import com.dalsalor.yiyuan.main.home.adapter.OpenServiceGameAdapter

import callback.TrackCallback as OpenServiceGameListener

class SwimMoreGameViewHolder(val binding: ItemSwimMoreGameOpenTimeBinding) : RecyclerView.ViewHolder(binding.root) {

    fun bind(bean: RecommendResultBean, callback: OpenServiceGameListener?) {
        binding.recommendResult = bean
        // When openServiceList is null, the recycler view is left untouched, so whatever an
        // earlier bind set on this reused holder remains.
        bean.openServiceList?.let {
            binding.recyclerView.adapter = OpenServiceGameAdapter(it, callback)
            binding.recyclerView.layoutManager = LinearLayoutManager(binding.root.context, RecyclerView.HORIZONTAL, false)
        }
    }

}
