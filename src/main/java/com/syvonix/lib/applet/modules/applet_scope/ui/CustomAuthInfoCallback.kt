/*
 * Fills the scope dialog's auth notice from an externally supplied title and text, touching views
 * only inside a runnable posted to the main handler. A missing title falls back to a string
 * resource. Missing text hands off to the dialog's default setup, with the custom document name
 * and URL. Otherwise the text can get up to two clickable links, colored by the dark mode flag:
 * the first occurrence of the document name opens that URL in a web page, and the first occurrence
 * of the complaint string opens the feedback page.
 */
package com.syvonix.lib.applet.modules.applet_scope.ui

import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import com.syvonix.lib.applet.R
import com.syvonix.lib.applet.modules.webview.WebViewActivity
import com.syvonix.lib.applet.page.view.moremenu.MoreMenuHelper
import com.syvonix.lib.applet.sdk.api.IAuthInfoHandler
import com.syvonix.lib.applet.utils.ThreadUtils
import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented

internal class CustomAuthInfoCallback(
    private val dialog: AppletScopeDialog,
    private val customDocName: String?,
    private val customDocUrl: String?
) : IAuthInfoHandler.IAuthInfoCallback {
    override fun authInfoCallback(authInfo: IAuthInfoHandler.AuthInfo) {
        // All view work happens inside this runnable on the main handler, so authInfoCallback
        // itself can be called from any thread.
        ThreadUtils.getMainHandler().post(object : Runnable {
            override fun run() {
                val title = authInfo.title
                val copyWriting = authInfo.copyWriting
                // Null and empty titles are treated alike and replaced by the default third-party
                // user info title.
                if (title.isNullOrEmpty()) {
                    dialog.findViewById<TextView>(R.id.finTvAuthNoticeTitle).setText(R.string.fin_applet_third_userinfo_auth)
                } else {
                    dialog.findViewById<TextView>(R.id.finTvAuthNoticeTitle).text = title
                }
                // An empty text does not blank the notice; the dialog builds its default notice
                // from the custom document name and URL instead.
                if (copyWriting.isNullOrEmpty()) {
                    dialog.setAuthInfoWithDefault(customDocName, customDocUrl)
                } else {
                    val feedbackStr = dialog.context.getString(R.string.fin_applet_complaint)
                    // -1 means no document link, and indexOf finds only the first match. Example:
                    // text "Read Terms now" with name "Terms" gives 5, so the span covers indices
                    // 5 up to 10.
                    val docStartIndex = if (customDocName.isNullOrEmpty()) {
                        -1
                    } else {
                        copyWriting.indexOf(customDocName)
                    }
                    // The complaint string comes from resources, so it is matched only if the
                    // supplied text contains that exact localized wording.
                    val feedbackIndex = copyWriting.indexOf(feedbackStr)
                    val spannableStringBuilder =
                        SpannableStringBuilder(copyWriting)
                    // The link is added only when the name, a match and the URL are all present;
                    // an empty URL leaves the name as plain text.
                    if (!customDocName.isNullOrEmpty() && docStartIndex != -1 && !customDocUrl.isNullOrEmpty()) {
                        spannableStringBuilder.setSpan(
                            object : ClickableSpan() {
                                @Instrumented
                                override fun onClick(widget: View) {
                                    VdsAgent.onClick(this, widget)
                                    WebViewActivity.start(dialog.context, customDocUrl, customDocName, "default")
                                }

                                // Since super is not called, only the color is set here, so the
                                // default link underline is not applied.
                                override fun updateDrawState(ds: TextPaint) {
                                    ds.color = if (dialog.systemDarkMode) {
                                        dialog.authViewConfig.linkDarkColor
                                    } else {
                                        dialog.authViewConfig.linkLightColor
                                    }
                                }
                            }, docStartIndex, docStartIndex + customDocName.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                    }
                    // This link is added whenever the complaint string appears, whether or not the
                    // document link was added.
                    if (feedbackIndex != -1) {
                        spannableStringBuilder.setSpan(
                            object : ClickableSpan() {
                                @Instrumented
                                override fun onClick(widget: View) {
                                    VdsAgent.onClick(this, widget)
                                    MoreMenuHelper.goToFeedbackPage(dialog.activity)
                                }

                                override fun updateDrawState(ds: TextPaint) {
                                    ds.color = if (dialog.systemDarkMode) {
                                        dialog.authViewConfig.linkDarkColor
                                    } else {
                                        dialog.authViewConfig.linkLightColor
                                    }
                                }
                            }, feedbackIndex, feedbackIndex + feedbackStr.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                    }
                    // Without LinkMovementMethod the spans would be drawn but would not react to
                    // taps.
                    dialog.findViewById<TextView>(R.id.finTvAuthNotice).movementMethod = LinkMovementMethod.getInstance()
                    dialog.findViewById<TextView>(R.id.finTvAuthNotice).text = spannableStringBuilder
                }
            }
        })
    }

}
