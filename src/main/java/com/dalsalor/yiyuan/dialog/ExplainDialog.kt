package com.dalsalor.yiyuan.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import com.dalsalor.yiyuan.databinding.LayoutTextureExplainDialogBinding

/**
 * 代金券说明弹窗
 */
@SuppressLint("StaticFieldLeak")
object ExplainDialog : BaseExplainDialog() {

    /**
     * Inflated once on first use with the context set by attach in the first show; later
     * shows reuse the same view.
     */
    private val binding by lazy { LayoutTextureExplainDialogBinding.inflate(LayoutInflater.from(context)) }

    fun show(context: Context): ExplainDialog {
        attach(context)
                .setTitle("代金券说明")
                .setChildView(requireBinding().root)
                .setOnButtonClick {}
        return this
    }

    fun requireBinding(): LayoutTextureExplainDialogBinding {
        return binding
    }

    /**
     * Call after show, since the lazy binding needs the context that show provides.
     */
    fun setDescription(desc: String): ExplainDialog {
        requireBinding().text = desc
        return this
    }
}
