/*
 * Shows one collected emoji as a tile in a grid of four columns. bind first sizes spacer views
 * from the screen width, then loads either the "add emoji" icon or the emoji's bitmap, then
 * attaches listeners. Taps go through ClickListener, which debounces by storing the last accepted
 * click time on the view itself. Long presses pass the bean, its position and the root view to the
 * listener.
 */
package com.dalsalor.yiyuan.main.chat.adapter.viewholder

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.text.TextUtils
import android.view.View
import android.widget.Checkable
import android.widget.LinearLayout
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.dalsalor.yiyuan.base.BaseExpandFun
import com.dalsalor.yiyuan.base.getLastClickTime
import com.dalsalor.yiyuan.base.setLastClickTime
import com.dalsalor.yiyuan.bean.chart.emoji.CollectEmojiBean
import com.dalsalor.yiyuan.databinding.CollectionEmojiItemBinding
import com.dalsalor.yiyuan.utils.DimensionUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.BitmapImageViewTarget
import com.growingio.android.sdk.instrumentation.Instrumented
import com.norteria.kapaiougdt00.R
import listener.EmojiSelectListener
import com.dalsalor.yiyuan.base.BaseExpandFun.setViewHeight

class CollectionEmojiViewHolder(mBinding: CollectionEmojiItemBinding) : RecyclerView.ViewHolder(mBinding.root) {

    /**
     * Used both in the gap arithmetic and to find the first row and the last column.
     */
    val columns = 4

    var binding: CollectionEmojiItemBinding = mBinding

    fun bind(position: Int, bean: CollectEmojiBean, listener: EmojiSelectListener?) {

        bindMargin(position)

        if (isAddEmoji(bean)) {
            //添加表情
            loadAddEmoji()
        }else{
            Glide.with(binding.root.context).asBitmap().load(bean.url)
                .placeholder(com.luck.picture.lib.R.drawable.ps_image_placeholder)
                .into(object : BitmapImageViewTarget(binding.emojiImage){
                    // A null bitmap leaves whatever image the view already shows.
                    override fun setResource(bitmap : Bitmap?) {
                        if (bitmap != null) {
                            val drawable = BitmapDrawable(bitmap)
                            binding.emojiImage.setImageDrawable(drawable)
                        }
                    }

                })

        }
        bindClickListeners(position, bean, listener)


    }

    fun bindMargin(position: Int) {
        // The gap is the width left after four 70dp tiles and two 16dp edges, shared across three
        // spaces. At 1080 px wide and density 3 this gives (1080 − 840 − 96) / 3 = 48 px, with
        // integer division dropping any remainder.
        var collectionMargin:Int = (DimensionUtils.getScreenWidth(binding.root.context) - DimensionUtils.intDpToPxWithContext(70, binding.root.context) * columns - DimensionUtils.intDpToPxWithContext(16, binding.root.context) * 2) / (columns - 1) //（屏幕宽度 - 表情宽度*4个 - 边距*2）/3
        // The last tile in each row (positions 3, 7, …) gets no trailing gap.
        if (position % columns == columns -1){
            collectionMargin = 0
        }
        // Only the first row shows the top spacer, sized to the tile height plus the gap.
        if (position < columns) {
            binding.collectionTopMargin.setViewHeight(DimensionUtils.intDpToPxWithContext(70, binding.root.context) + collectionMargin)
            binding.collectionTopMargin.isVisible = true
        }else{
            binding.collectionTopMargin.isVisible = false
        }
        binding.collectionEmojiMargin.setViewHeight(DimensionUtils.intDpToPxWithContext(70, binding.root.context) + collectionMargin)
    }

    fun loadAddEmoji() {
        Glide.with(binding.root.context).load(R.drawable.upload_emoji_empty_icon).into(binding.emojiImage)
    }

    /**
     * TextUtils.isEmpty treats a null url as empty, so a bean with no url and the name "addEmoji"
     * is shown as the add tile.
     */
    fun isAddEmoji(bean: CollectEmojiBean) = TextUtils.isEmpty(bean.url) && "addEmoji" == bean.name

    fun bindClickListeners(position: Int, bean: CollectEmojiBean, listener: EmojiSelectListener?){

        // A second tap within 800 ms of the last accepted one is dropped.
        binding.root.setOnClickListener(ClickListener(binding.root, 800, listener, bean))

        // Returning true consumes the long press, so the ordinary click is not delivered after it.
        binding.root.setOnLongClickListener() {
            listener?.onCollectEmojiSelected(bean, position,  binding.root)
            true
        }
    }

    class ClickListener(private val target: View,
                        private val delayMillis : Long,
                        private val listener: EmojiSelectListener?,
                        private val bean: CollectEmojiBean

    ): View.OnClickListener{
        @Instrumented
        override fun onClick(v: View?) {
            val currentTime = System.currentTimeMillis()
            // Checkable targets bypass the time check. The stored time only advances when a click
            // is accepted, so rejected taps do not extend the window.
            if (currentTime - this.target.getLastClickTime() > delayMillis || target is Checkable){
                this.target.setLastClickTime(currentTime)
                (target as LinearLayout).let { _ ->
                    listener?.onCollectEmojiClick(bean)
                }
            }
        }
    }

}
