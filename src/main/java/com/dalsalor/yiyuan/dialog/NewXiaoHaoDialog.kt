/*
 * Shows a confirmation for a small-account action, with button wording chosen by type and the
 * title, body, buttons and footer filled from the bean with fallbacks. Its two buttons are routed
 * to the listener. All text is set once in onCreate, so the bean and maxWelfare are read when the
 * dialog is first created.
 */
package com.dalsalor.yiyuan.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import com.dalsalor.yiyuan.bean.xiaohao.DescXiaoHaoDialogBean
import com.dalsalor.yiyuan.databinding.DialogXiaohaoRecycleBinding
import com.norteria.kapaiougdt00.R

/**
 * 小号回收（type 1）/ 转换积分（type 2）确认框。[maxWelfare] 非空时作为底部的转游福利提示。
 * 点确认或取消都会先关闭，再回调 [listener]。
 */
class NewXiaoHaoDialog(
    context: Context,
    private val maxWelfare: String?,
    private val type: Int,
    private val bean: DescXiaoHaoDialogBean,
    private val listener: RecycleDialogListener,
) : Dialog(context, R.style.customDialog_1) {

    interface RecycleDialogListener {
        fun onOk()
        fun onCancel()
    }

    lateinit var binding: DialogXiaohaoRecycleBinding
        private set

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DialogXiaohaoRecycleBinding.inflate(layoutInflater)
        setContentView(binding.root)
        window?.let {
            it.setBackgroundDrawableResource(android.R.color.transparent)
            // Width is 80% of the screen width in pixels, truncated; a screen 1080 px wide gives
            // 864.
            it.attributes = it.attributes.apply { width = (context.resources.displayMetrics.widthPixels * 0.8f).toInt() }
        }

        binding.titleText.text = bean.title
        binding.contentText.text = bean.content
        // Empty bean labels fall back to built-in wording: type 2 gets the conversion wording, and
        // any other type value gets the recycle wording.
        binding.noRecycleButton.text = bean.cancel.ifEmpty { if (type == 2) "暂不转换" else "暂不回收" }
        binding.okRecycleButton.text = bean.ok.ifEmpty { if (type == 2) "确定转换" else "确定回收" }
        // When bottomDesc is empty and maxWelfare is null or empty, the result is empty and the
        // footer view is removed from the layout rather than left blank.
        val bottom = bean.bottomDesc.ifEmpty { maxWelfare.orEmpty() }
        binding.bottomDescText.text = bottom
        binding.bottomDescText.visibility = if (bottom.isEmpty()) View.GONE else View.VISIBLE

        binding.okRecycleButton.setOnClickListener {
            dismiss()
            listener.onOk()
        }
        binding.noRecycleButton.setOnClickListener {
            dismiss()
            listener.onCancel()
        }
    }
}
