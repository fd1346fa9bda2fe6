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
     * Inflated afresh on each show with the context passed to that show.
     */
    private lateinit var binding: LayoutTextureExplainDialogBinding

    fun show(context: Context): ExplainDialog {
        binding = LayoutTextureExplainDialogBinding.inflate(LayoutInflater.from(context))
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
     * Call after show, since the binding is inflated by show.
     */
    fun setDescription(desc: String): ExplainDialog {
        requireBinding().text = desc
        return this
    }
}
