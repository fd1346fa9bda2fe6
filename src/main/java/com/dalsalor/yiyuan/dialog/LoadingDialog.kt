/*
 * Shows a caller-supplied view binding as a dialog that has no background dim and cannot be
 * dismissed by back press or an outside touch. These settings are applied before the base onCreate
 * runs.
 */
package com.dalsalor.yiyuan.dialog

import android.content.Context
import android.os.Bundle
import android.view.WindowManager
import androidx.viewbinding.ViewBinding

class LoadingDialog(context: Context, private val contentBinding: ViewBinding) : BaseFullScreenDialog<ViewBinding>(context) {
    override fun createBinding(): ViewBinding {
        return contentBinding
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        window?.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        super.onCreate(savedInstanceState)
    }
}
