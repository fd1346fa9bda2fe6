/*
 * Shows the default emoji set as data-bound items built from EmojiBean entries.
 */
package com.dalsalor.yiyuan.main.chat.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.dalsalor.yiyuan.base.MVVMBaseQuickAdapter
import com.dalsalor.yiyuan.base.MVVMBaseViewHolder
import com.dalsalor.yiyuan.bean.chart.EmojiBean
import com.dalsalor.yiyuan.databinding.NimItemEmojiBinding

class EmojiAdapter(dataArray: ArrayList<EmojiBean>) :
    MVVMBaseQuickAdapter<EmojiBean, MVVMBaseViewHolder<NimItemEmojiBinding>>(dataArray) {
    override fun inflateBinding(parent: ViewGroup): ViewBinding {
        return NimItemEmojiBinding.inflate(
            LayoutInflater.from(context), parent, false
        )
    }

    override fun bindItem(holder: MVVMBaseViewHolder<NimItemEmojiBinding>, item: EmojiBean) {
        // The binding receives a relative path under emoji/default/ built from the title: a title
        // of smile.png gives emoji/default/smile.png.
        holder.binding.setEmoji("emoji/default/"+item.title)
    }

}
