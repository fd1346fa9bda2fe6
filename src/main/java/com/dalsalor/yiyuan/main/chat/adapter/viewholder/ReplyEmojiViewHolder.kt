package com.dalsalor.yiyuan.main.chat.adapter.viewholder

import android.text.SpannableString
import androidx.recyclerview.widget.RecyclerView
import com.dalsalor.yiyuan.bean.chart.ReplyOfMessageList
import com.dalsalor.yiyuan.databinding.NimItemReplyEmojiBinding
import com.dalsalor.yiyuan.main.chat.model.emoji.EmojiReplaceUtil
import com.dalsalor.yiyuan.utils.extension.ResExpFun
import com.norteria.kapaiougdt00.R

class ReplyEmojiViewHolder(val binding: NimItemReplyEmojiBinding) :
    RecyclerView.ViewHolder(binding.root) {


    /**
     * A null color falls back to the default nickname grey.
     */
    fun setTextColor(color: Int?) {
        color?.apply {
            binding.tvNickName.setTextColor(this)
        } ?: run {
            binding.tvNickName.setTextColor(ResExpFun.colorById(R.color._8A8A8F))
        }
    }

    fun bind(replyOfMessageList: ReplyOfMessageList, color: Int?) {
        binding.tvNickName.text = replyOfMessageList.replyNickNameStr
        setTextColor(color)
        // The label is rendered through the emoji replacement so a code in it shows as its image.
        EmojiReplaceUtil.replaceEmojiInView(binding.ivReplyEmoji,SpannableString(replyOfMessageList.emojiCommonLabel))
    }
}
