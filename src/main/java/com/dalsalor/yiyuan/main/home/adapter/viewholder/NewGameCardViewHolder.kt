/*
 * Binds a header card for a new-game section that shows an image, a title, or nothing. bind
 * returns without touching the row when cardGameList is null. Otherwise it prefers the image over
 * the title, and collapses the row to zero height when both are empty.
 */
package com.dalsalor.yiyuan.main.home.adapter.viewholder

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dalsalor.yiyuan.bean.details.RecommendResultBean
import com.dalsalor.yiyuan.databinding.ItemNewGameCardBinding
import com.dalsalor.yiyuan.utils.StringUtils

class NewGameCardViewHolder(mBinding: ItemNewGameCardBinding) : RecyclerView.ViewHolder(mBinding.root) {

    var binding = mBinding
    fun bind(
        data: RecommendResultBean,
    ) {
        if (data.cardGameList == null) {
            return
        }
        val rootLayoutParams =
            binding.rootLayout.layoutParams as RecyclerView.LayoutParams
        if (StringUtils.isNotEmpty(data.newGameImg)) {
            rootLayoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
            binding.iconUrl = data.newGameImg
            // selected is true with the image and false with the title, so the layout can tell the
            // two variants apart.
            binding.selected = true
        } else if (StringUtils.isNotEmpty(data.title)) {
            rootLayoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
            binding.title = data.title
            binding.selected = false
        } else {
            // Zero height keeps the item in the list but takes no space.
            rootLayoutParams.height = 0
        }
    }
}
