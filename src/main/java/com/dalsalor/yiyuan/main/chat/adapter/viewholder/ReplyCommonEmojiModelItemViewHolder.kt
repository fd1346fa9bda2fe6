/*
 * Shows one entry of a common-emoji row and reports its clicks. An entry whose label and name both
 * equal changeEmojiIconKey is drawn from a local drawable and rotated on each click. Other entries
 * use EmojiTagManager's cached drawable, or load their URL through GlideEngine when none is
 * cached.
 */
package com.dalsalor.yiyuan.main.chat.adapter.viewholder

import androidx.recyclerview.widget.RecyclerView
import callback.OnCommonEmojiClickListener
import com.dalsalor.yiyuan.bean.chart.emoji.OnLineEmojiDetailBean
import com.dalsalor.yiyuan.databinding.LayoutReplyCommonEmojiItemBinding
import com.dalsalor.yiyuan.help.EmojiTagManager
import com.dalsalor.yiyuan.utils.CommunityPermissionUtil
import com.bumptech.glide.Glide
import com.norteria.kapaiougdt00.R
import app.util3.GlideEngine

class ReplyCommonEmojiModelItemViewHolder(mBinding: LayoutReplyCommonEmojiItemBinding) :
    RecyclerView.ViewHolder(mBinding.root) {
    var binding: LayoutReplyCommonEmojiItemBinding = mBinding

    private var localIconShown: Boolean = false

    /**
     * Both emojiCommonLabel and emojiCommonName must equal this value; matching only one counts as
     * an ordinary emoji.
     */
    private val changeEmojiIconKey = "change_emoji_icon"

    /**
     * The listener reads bean[position] when clicked, not at bind time. With a null listener a
     * click neither notifies nor rotates.
     */
    fun bind(bean: List<OnLineEmojiDetailBean>, position: Int, listener : OnCommonEmojiClickListener?) {
        //添加icon
        loadIcon(bean[position])
        binding.ivReplyCommonEmoji.setOnClickListener {
            if (listener != null) {
                listener.onCommonEmojiClick(bean[position])
                toggleSelectedIcon(bean[position])
            }
        }
    }

    /**
     * The view's tag is cast to Boolean. A tag of true rotates down, while null or false rotates
     * up.
     */
    private fun toggleSelectedIcon(bean: OnLineEmojiDetailBean){
        if (changeEmojiIconKey == bean.emojiCommonLabel && changeEmojiIconKey == bean.emojiCommonName) {
            val tag = binding.ivReplyCommonEmoji.tag
            if (tag == null) {
                CommunityPermissionUtil.rotateUp(binding.ivReplyCommonEmoji)
            } else if (tag as Boolean) {
                CommunityPermissionUtil.rotateDown(binding.ivReplyCommonEmoji)
            } else {
                CommunityPermissionUtil.rotateUp(binding.ivReplyCommonEmoji)
            }
        }

    }


    /**
     * An emoji is looked up by emojiCommonId first, and the network URL is loaded only on a cache
     * miss.
     */
    private fun loadIcon(bean: OnLineEmojiDetailBean) {

        if (changeEmojiIconKey == bean.emojiCommonLabel && changeEmojiIconKey == bean.emojiCommonName) {
            localIconShown = false
            Glide.with(binding.root.context).load(R.drawable.message_open_emoji_icon).into(binding.ivReplyCommonEmoji)
        } else {
            //添加icon
            val drawable = EmojiTagManager.instance.getEmojiDrawableById(bean.emojiCommonId)
            if (drawable == null) {
                GlideEngine.getInstance().loadImage(
                    binding.root.context,
                    bean.emojiCommonUrl,
                    binding.ivReplyCommonEmoji
                );
            } else
                binding.ivReplyCommonEmoji.setImageDrawable(drawable)
        }
    }
}
