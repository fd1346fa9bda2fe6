/*
 * Binds one reply row: the nickname text, its color, and the emoji drawable looked up by the
 * reply's label.
 */
package com.dalsalor.yiyuan.main.chat.adapter.viewholder

import androidx.recyclerview.widget.RecyclerView
import com.dalsalor.yiyuan.bean.chart.ReplyOfMessageList
import com.dalsalor.yiyuan.databinding.NimItemReplyEmojiBinding
import com.dalsalor.yiyuan.help.EmojiTagManager
import com.dalsalor.yiyuan.utils.extension.ResExpFun
import com.norteria.kapaiougdt00.R

class ReplyEmojiViewHolder(val binding: NimItemReplyEmojiBinding) :
    RecyclerView.ViewHolder(binding.root) {


    /**
     * A null color falls back to the _8A8A8F resource color. Because the color is set on every
     * bind, a recycled row never keeps an earlier custom color.
     */
    fun setTextColor(color: Int?) {
        color?.apply {
            binding.tvNickName.setTextColor(this)
        } ?: run {
            binding.tvNickName.setTextColor(ResExpFun.getColorById(R.color._8A8A8F))
        }
    }

    fun bind(replyOfMessageList: ReplyOfMessageList, color: Int?) {
        binding.tvNickName.text = replyOfMessageList.getReplyNickNameStr()
        setTextColor(color)
        // The label's emoji image is shown in place of its code.
        binding.ivReplyEmoji.setImageDrawable(EmojiTagManager.instance.getEmojiDrawableByLabel(replyOfMessageList.emojiCommonLabel))
    }
}
