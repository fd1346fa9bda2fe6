/*
 * Binds each OnLineEmojiDetailBean to an emoji image row, inflating ItemEmojiCommonBinding for new
 * holders and filling it in bindItem.
 */
package com.dalsalor.yiyuan.main.home.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.viewbinding.ViewBinding

import com.dalsalor.yiyuan.base.MVVMBaseQuickAdapter
import com.dalsalor.yiyuan.base.MVVMBaseViewHolder
import com.dalsalor.yiyuan.bean.chart.emoji.OnLineEmojiDetailBean
import com.dalsalor.yiyuan.databinding.ItemEmojiCommonBinding
import com.dalsalor.yiyuan.help.EmojiTagManager

import imageloader.loadImageOrPlaceholder

class EmojiCommonAdapter(data: ArrayList<OnLineEmojiDetailBean>):
    MVVMBaseQuickAdapter<OnLineEmojiDetailBean, MVVMBaseViewHolder<ItemEmojiCommonBinding>>(data) {
    override fun bindItem(
        holder: MVVMBaseViewHolder<ItemEmojiCommonBinding>,
        item: OnLineEmojiDetailBean,
    ) {
        // A local drawable registered for emojiCommonId takes precedence; the image is loaded from
        // emojiCommonUrl only when EmojiTagManager returns none.
        val drawable = EmojiTagManager.instance.getEmojiDrawableById(item.emojiCommonId)
        if (drawable != null) {
            holder.mBinding.ivEmoji.setImageDrawable(drawable)
        } else {
            loadImageOrPlaceholder(holder.mBinding.ivEmoji, item.emojiCommonUrl)
        }

    }

    override fun inflateBinding(parent: ViewGroup): ViewBinding {
        // Passing false leaves attaching to the RecyclerView, which adds the view itself.
        return ItemEmojiCommonBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    }

}
