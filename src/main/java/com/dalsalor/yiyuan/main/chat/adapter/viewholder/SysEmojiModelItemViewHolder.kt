/*
 * Binds one emoji cell from a list by index: a drawable that EmojiTagManager already holds for the
 * emoji id is shown directly; otherwise the image is loaded from its URL with Glide and a download
 * of that URL is started in the background. Taps pass the list element at the same index and the
 * isCommon flag to the listener.
 */
package com.dalsalor.yiyuan.main.chat.adapter.viewholder

import android.graphics.drawable.Drawable
import androidx.recyclerview.widget.RecyclerView
import com.dalsalor.yiyuan.bean.chart.emoji.OnLineEmojiDetailBean
import com.dalsalor.yiyuan.databinding.EmojiSysModelItemBinding
import com.dalsalor.yiyuan.help.EmojiTagManager
import com.dalsalor.yiyuan.utils.extension.ActivityExtensions
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.util3.GlideEngine
import listener.EmojiClickListener
import java.util.ArrayList

class SysEmojiModelItemViewHolder(mBinding: EmojiSysModelItemBinding) :RecyclerView.ViewHolder(mBinding.root) {

    var mBinding = mBinding
    fun bind(
        isCommon:Boolean,
        bean: ArrayList<OnLineEmojiDetailBean>,
        position: Int,
        listener: EmojiClickListener?,
    ) {
        bean[position].run {
            loadEmojiImage(this)
            mBinding.ivEmoji.setOnClickListener {
                // bean[position] is read again when tapped, so the listener gets whatever element
                // the list holds at that index at that moment.
                listener?.onEmojiClick(bean[position], isCommon)
            }
        }
    }

    private fun glideDownLoadImg(bean: OnLineEmojiDetailBean){
        // No download starts when the context yields no lifecycle scope; otherwise the work is
        // tied to that scope and runs on Dispatchers.Default, off the main thread.
        ActivityExtensions.lifecycleScopeOf(mBinding.root.context)?.launch {
            withContext(Dispatchers.Default) {
                EmojiTagManager.instance.downloadEmojiFile(
                    mBinding.root.context,
                    bean.emojiCommonUrl,
                    bean
                )
            }
        }
    }

    private fun loadEmojiImage(bean: OnLineEmojiDetailBean){
        val drawable: Drawable? = EmojiTagManager.instance.getEmojiDrawableById(bean.emojiCommonId)
        if (drawable == null) {
            GlideEngine.getInstance().loadImage(mBinding.root.context, bean.emojiCommonUrl, mBinding.ivEmoji)
            glideDownLoadImg(bean)
        } else {
            mBinding.ivEmoji.setImageDrawable(drawable)
        }
    }
}
