package com.dalsalor.yiyuan.dialog

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import com.dalsalor.yiyuan.databinding.DialogChatSlideGudeLayoutBinding

/**
 * The constructor passes the context and 0 (no theme) to the base class.
 */
class ChatSlideGuideDialog protected constructor(context: Context): BaseFullScreenDialog<DialogChatSlideGudeLayoutBinding>(context, 0) {

    private lateinit var callBack:(Boolean)->Unit
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Every dismissal, including a tap anywhere on the root view, reports true if a callBack
        // has been set; callBack is lateinit and is never set in this class.
        setOnDismissListener {
            if (::callBack.isInitialized) callBack(true)
        }
        getBinding().root.setOnClickListener {
            dismiss()
        }
    }

    override fun createBinding(): DialogChatSlideGudeLayoutBinding {
        return DialogChatSlideGudeLayoutBinding.inflate(LayoutInflater.from(context))
    }

}
