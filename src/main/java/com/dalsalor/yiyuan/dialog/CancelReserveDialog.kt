/*
 * Reuses OKDialog's layout as a title-only prompt. After the base setup, it shows the title,
 * clears and hides the content text, and labels the buttons 确定 and 取消, with the confirm label in
 * the app color.
 */
package com.dalsalor.yiyuan.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.View
import com.dalsalor.yiyuan.databinding.DialogOkBinding
import com.dalsalor.yiyuan.utils.extension.ResExpFun
import com.norteria.webgame.R

class CancelReserveDialog(
    context: Context,
    ok: OKDialog.OkDialogListener,
    private var title: String
) : OKDialog(context, ok) {
    @SuppressLint("SetTextI18n")
    override fun onCreate(savedInstanceState: Bundle?) {
        // The base setup runs first, so every text and style set below overrides what OKDialog
        // applied.
        super.onCreate(savedInstanceState)

        with(getBinding()) {
            tvTitle.text = "$title"
            tvContent.setTextColor(Color.parseColor("#141C20"))
            tvContent.text = ""
            tvContent.visibility = View.GONE
            tvContent.textSize = 15f
            tvConfirm.text = "确定"

            tvConfirm.setTextColor(ResExpFun.getColorById(R.color.appColor))
            tvCancel.text = "取消"
        }

    }
}
