/*
 * OK dialog variant with a required title, an optional content line and an optional confirm label.
 * Both buttons get default labels first, and the optional values then replace them.
 */
package com.dalsalor.yiyuan.dialog.nim

import android.content.Context
import android.os.Bundle
import android.view.View
import com.dalsalor.yiyuan.dialog.OKDialog
import com.dalsalor.yiyuan.utils.extension.ResExpFun
import com.norteria.webgame.R

class NimConfirmDialog(context: Context, ok: OKDialog.OkDialogListener, private val title: String, private val content: String? = null, private val finishTxt: String? = null) : OKDialog(context, ok) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        custom().apply {
            titleText.text = title
            confirmButton.text = "确定"
            confirmButton.setTextColor(ResExpFun.getColorById(R.color.appColor))
            cancelButton.text = "取消"
            // This must come after the default label above, which it overwrites whenever finishTxt
            // is given.
            if (finishTxt != null) {
                confirmButton.text = finishTxt
            }
            // Only null hides the line, so an empty string still leaves an empty visible row.
            if(content!= null) {
                contentText.text = content
                contentText.visibility = View.VISIBLE
            } else contentText.visibility = View.GONE
        }
    }

}
