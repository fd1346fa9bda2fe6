package com.dalsalor.yiyuan.dialog

import android.os.Bundle
import android.view.LayoutInflater
import com.dalsalor.yiyuan.databinding.DialogChatSlideGudeLayoutBinding

/**
 * The constructor passes no context and 0 to the base class.
 */
class ChatSlideGuideDialog protected constructor(): BaseFullScreenDialog<DialogChatSlideGudeLayoutBinding>(null, 0) {

    private lateinit var callBack:(Boolean)->Unit
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Every dismissal, including a tap anywhere on the root view, reports true; callBack is
        // lateinit and is never set in this class.
        setOnDismissListener {
            callBack(true)
        }
        getBinding().root.setOnClickListener {
            dismiss()
        }
    }

    override fun createBinding(): DialogChatSlideGudeLayoutBinding {
        return DialogChatSlideGudeLayoutBinding.inflate(LayoutInflater.from(context))
    }

}
