/*
 * Handles any message by showing a fixed string resource in a lazily inflated text item, without
 * ever reading the message content.
 */
package com.dalsalor.yiyuan.main.chat.adapter.viewholder

import android.content.Context
import android.view.LayoutInflater
import androidx.viewbinding.ViewBinding
import com.dalsalor.yiyuan.databinding.NimTextItemBinding
import com.netease.nimlib.sdk.msg.model.IMMessage
import com.norteria.kapaiougdt00.R

class UndefViewHolder<V : ViewBinding> constructor(messageBinding: V) : MessageBaseViewHolder<V>(messageBinding) {
    /**
     * Null when extraContainer is null, in which case binding does nothing.
     */
    private val contentBinding by lazy {
        extraContainer?.let {
            NimTextItemBinding.inflate(LayoutInflater.from(it.context), it)
        }
    }

    override fun onBindContent(message: IMMessage, context: Context) {
        contentBinding?.contentText?.text = context.getString(R.string.string_undef_type)
    }
}
