/*
 * Adapter for recommended tag rows. The base adapter calls inflateBinding to create each row and
 * bindItem to fill it. bindItem only sets the tag bean on the binding, so the layout shows the
 * fields.
 */
package com.dalsalor.yiyuan.main.game.adapter.viewholder

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.dalsalor.yiyuan.base.MVVMBaseQuickAdapter
import com.dalsalor.yiyuan.base.MVVMBaseViewHolder
import com.dalsalor.yiyuan.bean.details.GameRecommendTagBean
import com.dalsalor.yiyuan.databinding.ItemGameRecommendTagBinding

/**
 * The constructor is protected and the base gets an empty list, which is filled later.
 */
class GameRecommendTagAdapter protected constructor() : MVVMBaseQuickAdapter<GameRecommendTagBean, MVVMBaseViewHolder<ItemGameRecommendTagBinding>>(arrayListOf()) {

    override fun inflateBinding(parent: ViewGroup): ViewBinding {
        // attachToRoot is false because RecyclerView attaches the row itself.
        return ItemGameRecommendTagBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    }

    override fun bindItem(holder: MVVMBaseViewHolder<ItemGameRecommendTagBinding>, item: GameRecommendTagBean) {
        val binding = holder.binding
        binding.recommendTag = item
    }
}
