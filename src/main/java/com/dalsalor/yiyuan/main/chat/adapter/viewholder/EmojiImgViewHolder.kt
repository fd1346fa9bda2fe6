/*
 * Renders an emoji-image chat message inside the base holder's extra container. onBindContent
 * inflates the emoji layout on first use, loads the attachment's URL through Glide into
 * AnimatedImageTarget, and wires the image's click and long-click listeners. A tap opens
 * EmojiImgDetailActivity and reports the emoji id to GGSMD. A long press runs the callback given
 * to setOnLongClickCallback, which must be set before the press to have any effect.
 */
package com.dalsalor.yiyuan.main.chat.adapter.viewholder

import android.content.Context
import android.graphics.drawable.Animatable
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.widget.Checkable
import android.widget.ImageView
import androidx.viewbinding.ViewBinding
import com.dalsalor.common.utils.GGSMD
import com.dalsalor.yiyuan.base.getLastClickTime
import com.dalsalor.yiyuan.base.setLastClickTime
import com.dalsalor.yiyuan.bean.chart.attachment.EmojiImgAttachment
import com.dalsalor.yiyuan.databinding.NimEmojiImgItemBinding
import com.dalsalor.yiyuan.main.chat.activity.EmojiImgDetailActivity
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.DrawableImageViewTarget
import com.bumptech.glide.request.transition.Transition
import com.netease.nimlib.sdk.msg.model.IMMessage
import com.norteria.kapaiougdt00.R

class EmojiImgViewHolder<V : ViewBinding>(messageBinding: V) : MessageBaseViewHolder<V>(messageBinding) {

    private var longClickCallback: (() -> Unit)? = null

    override fun isPaddingEnabled(): Boolean {
        return false
    }
    
    /**
     * Inflates and attaches the layout once, on first access; if extraContainer is null then, the
     * lazy keeps null for good and every bind returns early.
     */
    private val contentBindingLazy = lazy {
        extraContainer?.let { container ->
            NimEmojiImgItemBinding.inflate(LayoutInflater.from(container.context), container, true)
        }
    }
    
    fun getContentBinding(): NimEmojiImgItemBinding? {
        return contentBindingLazy.value
    }
    
    fun setOnLongClickCallback(onLongCallBack: () -> Unit) {
        this.longClickCallback = onLongCallBack
    }

    override fun onBindContent(message: IMMessage, context: Context) {
        // Clears the container's background on every bind, before any early return.
        extraContainer?.background = null

        val contentBinding = getContentBinding() ?: return
        val imgItem = contentBinding.emojiImage ?: return

        val attachment = message.attachment
        if (attachment !is EmojiImgAttachment) {
            return
        }

        val data = attachment.data ?: return

        Glide.with(imgItem)
            .load(data.url)
            .placeholder(R.drawable.ic_loading_placeholder)
            .into(AnimatedImageTarget(imgItem))

        // 设置点击事件，800毫秒内的重复点击被忽略
        imgItem.setOnClickListener {
            val currentTimeMillis = System.currentTimeMillis()
            // Debounce: with a last click at 1000 ms, a tap at 1500 ms (500 ms gap) is ignored,
            // while one at 1900 ms (900 ms gap) passes; Checkable views skip the check.
            if (currentTimeMillis - imgItem.getLastClickTime() > 800L || imgItem is Checkable) {
                imgItem.setLastClickTime(currentTimeMillis)
                // Re-reads the attachment's data at tap time, and does nothing if it is null by
                // then, though the click time is already stored.
                val clickData = attachment.data ?: return@setOnClickListener
                EmojiImgDetailActivity.start(imgItem.context, message.fromAccount, clickData)
                GGSMD.reportImEmoticonClick(clickData.emojiId)
            }
        }
        imgItem.setOnLongClickListener {
            return@setOnLongClickListener handleLongClick(it)
        }
    }

    private fun handleLongClick(view: View): Boolean {
        longClickCallback?.invoke()
        // Returning true consumes the long press, so no click is also delivered.
        return true
    }
    
    /**
     * 支持动画GIF的ImageViewTarget
     */
    class AnimatedImageTarget(view: ImageView) : DrawableImageViewTarget(view, true) {
        /**
         * Starts an animatable drawable, then lets the superclass set it on the view.
         */
        override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
            // 如果是Animatable（如GIF），启动动画
            if (resource is Animatable) {
                resource.start()
            }
            super.onResourceReady(resource, transition)
        }
    }
}
