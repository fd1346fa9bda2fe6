/*
 * OK dialog variant with a bold title and a content line that is always visible, drawn in a fixed
 * dark text color. Both texts come from the constructor, and the confirm and cancel labels are
 * fixed.
 */
package com.dalsalor.yiyuan.dialog.nim

import android.content.Context
import android.graphics.Typeface
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import com.dalsalor.yiyuan.dialog.OKDialog
import com.dalsalor.yiyuan.utils.extension.ResExpFun
import com.norteria.kapaiougdt00.R

class NimLeaveRoomDialog(context: Context, ok: OKDialog.OkDialogListener, private val title: String, private val content: String) : OKDialog(context, ok) {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        custom().apply {
            titleText.text = title
            titleText.typeface = Typeface.DEFAULT_BOLD
            contentText.visibility = View.VISIBLE
            contentText.text = content
            // This color comes from the imported R class.
            contentText.setTextColor(ContextCompat.getColor(context, R.color.color_FF333333))
            confirmButton.text = "确定"
            // appColor comes from a different package's R class, so it is named in full.
            confirmButton.setTextColor(ResExpFun.getColorById(com.norteria.webgame.R.color.appColor))
            cancelButton.text = "取消"
        }
    }

}
