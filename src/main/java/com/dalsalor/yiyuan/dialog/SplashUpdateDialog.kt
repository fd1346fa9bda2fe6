/*
 * Presents an updated protocol notice that the user must accept or leave. Accepting stores the
 * version code from bean, dismisses, and hands control back through onClickListener; declining
 * finishes the host activity. setupProtocolText turns a fixed character range of the layout's text
 * into a colored link to the protocol page.
 */
package com.dalsalor.yiyuan.dialog

import android.app.Activity
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.dalsalor.yiyuan.base.BaseDialog
import com.dalsalor.yiyuan.bean.protcol.ProtocolBean
import com.dalsalor.yiyuan.databinding.DialogProtocolUpdateBinding
import com.dalsalor.yiyuan.main.web.WebActivity
import com.dalsalor.yiyuan.utils.MmkvPrefs
import com.norteria.webgame.R
import z1.UrlConstants

class SplashUpdateDialog(
    val activity: Activity,
    val onClickListener: View.OnClickListener,
    val bean: ProtocolBean
) : BaseDialog<DialogProtocolUpdateBinding>(activity){
    override fun createBinding(): DialogProtocolUpdateBinding {
        return DialogProtocolUpdateBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val window = window
        window?.attributes?.width = ViewGroup.LayoutParams.MATCH_PARENT

        setCancelable(false)
        setCanceledOnTouchOutside(false)

        setupProtocolText()

        binding.agreeButton.setOnClickListener {
            // Stores the accepted version under this key before dismissing, so the record exists
            // by the time the caller's listener runs.
            MmkvPrefs.putInt("first_open_private_1", bean.ysVersionCode)

            dismiss()
            // The listener receives a null view, so it must not rely on its argument.
            onClickListener.onClick(null)
        }
        binding.cancelButton.setOnClickListener {
            activity.finish()
        }
    }

    fun setupProtocolText() {
        val fullText = binding.protocolText.text
        val spannableString = SpannableString(fullText)

        val clickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                WebActivity.jump(activity, UrlConstants.PROTOCOL_URL)
            }
            // Not calling super keeps ClickableSpan from applying its default link color and
            // underline, so the ForegroundColorSpan color shows unchanged.
            override fun updateDrawState(ds: android.text.TextPaint) {
                ds.isUnderlineText = false
            }
        }

        // Both spans cover characters 10 to 15 (end 16 is exclusive); the layout text must be at
        // least 16 characters long or setSpan throws.
        spannableString.setSpan(
            ForegroundColorSpan(ContextCompat.getColor(context, R.color.appColor)),
            10,
            16,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        // Without LinkMovementMethod the TextView would not deliver taps to the ClickableSpan.
        binding.protocolText.movementMethod = LinkMovementMethod.getInstance()
        spannableString.setSpan(clickableSpan, 10, 16, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        binding.protocolText.text = spannableString
    }
}
