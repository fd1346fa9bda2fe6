/*
 * Binds one network emoji tile in a four-column grid. bind stores the listener, sizes the spacer,
 * sets the add-button text from isAdded and loads the image with GlideEngine. Taps on the add
 * button and long presses on the tile are forwarded to the stored EmojiSelectListener.
 * bindLongClick reads that listener from the field, so it must run after bind has assigned it.
 */
package com.dalsalor.yiyuan.main.chat.adapter.viewholder

import android.content.Context

import androidx.recyclerview.widget.RecyclerView

import com.dalsalor.yiyuan.base.BaseExpandFun.setViewHeight
import com.dalsalor.yiyuan.bean.chart.emoji.NetworkEmojiBean
import com.dalsalor.yiyuan.databinding.NetworkEmojiItemBinding
import com.dalsalor.yiyuan.utils.DimensionUtils
import com.norteria.kapaiougdt00.R

import listener.EmojiSelectListener
import app.util3.GlideEngine
import app.util3.MessageUtil

class NetWorkEmojiViewHolder(private val mBinding: NetworkEmojiItemBinding) :
    RecyclerView.ViewHolder(mBinding.root) {

    private val spanCount = 4
    /**
     * Kept as a field so the click and long-press lambdas always use the listener from the most
     * recent bind.
     */
    private var listener: EmojiSelectListener? = null

    // 四列之间平分剩余宽度，每行最后一项不留间距
    private fun updateItemMargin(position: Int) {
        val marginH = 16
        val totalSpace = DimensionUtils.getScreenWidth(mBinding.root.context) -
                DimensionUtils.intDpToPxWithContext(78, mBinding.root.context) * 4 -
                DimensionUtils.intDpToPxWithContext(marginH, mBinding.root.context) * 2
        // Integer division: with an 1080px screen at density 3, totalSpace = 1080 - 234*4 - 48*2 =
        // 48, so space = 48/3 = 16px. Position 3 gives margin 0 and position 5 gives 16, making
        // the spacer 234 or 250px high.
        val space = totalSpace / (spanCount - 1)
        val margin = if (position % spanCount == spanCount - 1) 0 else space
        mBinding.networkEmojiMargin.setViewHeight(
            DimensionUtils.intDpToPxWithContext(
                78,
                mBinding.root.context
            ) + margin
        )
    }

    fun bind(
        context: Context,
        position: Int,
        bean: NetworkEmojiBean,
        listener: EmojiSelectListener?
    ) {
        this.listener = listener
        updateItemMargin(position)
        // The label shows "added" only when isAdded is 1. Any other value shows the add text.
        if (bean.isAdded == 1) {// 已添加
            mBinding.addButton.text = context.getString(R.string.string_added_emoji_text)
            mBinding.setSelected(true)
        } else {
            mBinding.addButton.text = context.getString(R.string.string_network_emoji_add_tv)
            mBinding.setSelected(false)
        }
        mBinding.addButton.setOnClickListener {
            // Only isAdded == 0 forwards the tap to the listener. Every other value shows the
            // already-added toast instead.
            if (bean.isAdded == 0) {
                this.listener?.onNetworkEmojiClick(position, bean)
            } else {
                MessageUtil.showMessageWithContext(context, context.getString(R.string.toast_string_added_emoji_text))
            }
        }
        GlideEngine.getInstance().loadImage(context, bean.url, mBinding.ivNetworkEmoji)
        bindLongClick(bean, position)
    }

    private fun bindLongClick(bean: NetworkEmojiBean, position: Int) {
        mBinding.root.setOnLongClickListener {
            listener?.onNetworkEmojiSelected(bean, position, mBinding.root)
            // Returning true consumes the long press, so no ordinary click follows it.
            true
        }
    }

}
