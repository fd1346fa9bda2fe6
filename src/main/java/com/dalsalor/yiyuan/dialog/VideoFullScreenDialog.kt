/*
 * Puts a view passed in by the caller into the container of a full-screen dialog that cannot be
 * cancelled.
 */
package com.dalsalor.yiyuan.dialog

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import com.dalsalor.yiyuan.base.BaseFullScreenDialog
import com.dalsalor.yiyuan.databinding.DialogFullscreenVideoBinding

/**
 * 视频全屏弹窗
 */
class VideoFullScreenDialog(context: Context, var view: View) :
    BaseFullScreenDialog<DialogFullscreenVideoBinding>(context) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // addView throws if the view already has a parent, so the caller must detach it before
        // this dialog is created.
        binding.container.addView(view)
        setCancelable(false)
    }

    override fun createBinding(): DialogFullscreenVideoBinding =
        DialogFullscreenVideoBinding.inflate(LayoutInflater.from(context))

}
