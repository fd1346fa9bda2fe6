/*
 * Gives every attachment message a white rounded background on its content layout, if there is
 * one, before handing the message to the subclass's bindAttachContent.
 */
package com.dalsalor.yiyuan.main.chat.adapter.viewholder

import android.content.Context
import androidx.viewbinding.ViewBinding
import com.netease.nimlib.sdk.msg.model.IMMessage
import com.norteria.kapaiougdt00.R

abstract class BaseAttachViewHolder<V : ViewBinding>(messageBinding: V) : MessageBaseViewHolder<V>(messageBinding) {

    override fun onBindContent(message: IMMessage, context: Context) {
        contentLayout?.setBackgroundResource(R.drawable.shape_white_r10)
        bindAttachContent(message)
    }

    abstract fun bindAttachContent(message: IMMessage)
}
