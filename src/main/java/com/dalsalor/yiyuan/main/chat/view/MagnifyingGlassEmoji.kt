/*
 * Shows an enlarged emoji image in a transparent, wrap-sized popup that closes on outside touches.
 * emojiType 1 selects the collection layout with pin-to-top and delete buttons; any other value
 * uses the plain layout. Callers set the emoji index and listener, then call showEmoji with the
 * group index and the item's position, which places the arrow and loads the image into the chosen
 * layout. Showing the popup itself is left to the caller.
 */
package com.dalsalor.yiyuan.main.chat.view

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.PopupWindow
import app.util3.GlideEngine
import com.dalsalor.yiyuan.databinding.BigEmojiItemBinding
import com.dalsalor.yiyuan.databinding.CollectionMagnifyingGlassEmojiBinding
import listener.EmojiActionListener

/**
 * 放大展示表情大图的弹框
 */
class MagnifyingGlassEmoji(private val context: Context, private val emojiType: Int) : PopupWindow() {


    private var actionListener:EmojiActionListener? = null

    /**
     * Both stay -1 until setEmojiIndex and showEmoji set them, and the button callbacks pass
     * whatever values are current when tapped.
     */
    private var groupIndex = -1
    private var emojiIndex = -1

    /**
     * Lazy, so only the layout matching emojiType is ever inflated.
     */
    private val bigEmojiBinding: BigEmojiItemBinding by lazy {
        BigEmojiItemBinding.inflate(LayoutInflater.from(context))
    }

    private val collectBinding: CollectionMagnifyingGlassEmojiBinding by lazy {
        CollectionMagnifyingGlassEmojiBinding.inflate(LayoutInflater.from(context))
    }

    init {
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        width = ViewGroup.LayoutParams.WRAP_CONTENT
        isOutsideTouchable = true
        isFocusable = true
        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // 只有收藏类型的弹框带操作按钮
        if (emojiType == 1) {
            collectBinding.apply {
                tvEmojiTop.setOnClickListener {
                    actionListener?.onEmojiTopClick(groupIndex, emojiIndex)
                    dismiss()
                }
                tvEmojiDelete.setOnClickListener {
                    actionListener?.onEmojiDeleteClick(groupIndex, emojiIndex)
                    dismiss()
                }
            }
        }

        contentView = if (emojiType == 1) collectBinding.root else bigEmojiBinding.root
    }

    fun setEmojiIndex(index:Int){
        emojiIndex = index
    }

    fun setItemClickListener(listener: EmojiActionListener?){
        this.actionListener = listener
    }

    fun getContext() = context

    /**
     * 展示表情
     */
    fun showEmoji(url:String, groupIndex:Int, itemCount:Int, position:Int) {
        this.groupIndex = groupIndex
        // Position 0 maps to arrow 0 and itemCount - 1 maps to arrow 2. They are checked in that
        // order, so a one-item row (itemCount 1) gets 0, and with itemCount 5, position 2 gets 1.
        when (position) {
            0 -> {
                //最左边
                setArrowPosition(0)
            }
            itemCount - 1 -> {
                //最右边
                setArrowPosition(2)
            }
            else -> {
                //中间
                setArrowPosition(1)
            }
        }

        if (emojiType == 1) {
            GlideEngine.getInstance().loadImage(context, url, collectBinding.ivCollectBigEmoji)
        } else {
            GlideEngine.getInstance().loadImage(context, url, bigEmojiBinding.ivShowBigEmoji)
        }
    }

    /**
     * 设置箭头的位置
     * @param position 0:最左边 1：中间 2：最右边
     */
    fun setArrowPosition(position: Int) {
        if (emojiType == 1) {
            collectBinding.collectEmojiCustomArrowBg.setArrowAlign(position)
        } else {
            bigEmojiBinding.bg.setArrowAlign(position)
        }
    }
}
