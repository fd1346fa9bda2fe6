/*
 * OK dialog variant that puts the caller's text in a bold title, hides the content line and labels
 * the confirm and cancel buttons. The given listener goes to OKDialog unchanged.
 */
package com.dalsalor.yiyuan.dialog.nim

import android.content.Context
import android.graphics.Typeface
import android.os.Bundle
import android.view.View
import com.dalsalor.yiyuan.dialog.OKDialog
import com.dalsalor.yiyuan.utils.extension.ResExpFun
import com.norteria.webgame.R

class NimClearRecordDialog(context: Context, ok: OKDialog.OkDialogListener, private val content: String): OKDialog(context, ok) {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        custom().apply {
            // The message goes in the title slot because the content line is hidden just below.
            titleText.text = content
            titleText.typeface = Typeface.DEFAULT_BOLD
            contentText.visibility = View.GONE
            confirmButton.text = "确定"
            confirmButton.setTextColor(ResExpFun.getColorById(R.color.appColor))
            cancelButton.text = "取消"
        }
    }
}
