/*
 * Builds a full-width bottom sheet with report and cancel entries, plus a URL builder that turns a
 * ReportBean into the report web page address. show() constructs and displays the sheet in one
 * call. The report tap hands the dialog itself to the listener, so the caller decides when it
 * closes. The instance openReportPage closes the sheet and then delegates to the companion
 * version, which can also be called without any dialog.
 */
package com.dalsalor.yiyuan.dialog

import android.app.Activity
import android.app.Dialog
import android.net.Uri
import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import com.dalsalor.yiyuan.bean.report.ReportBean
import com.dalsalor.yiyuan.databinding.DialogReportBinding
import com.dalsalor.yiyuan.main.web.WebActivity
import com.growingio.android.sdk.autoburry.VdsAgent
import com.norteria.kapaiougdt00.R

/**
 * 底部“举报 / 取消”菜单。点“举报”只回调 [OnReportListener.onReport]，弹框保持打开，
 * 由调用方拿到被举报人后调用 [openReportPage]（会关闭弹框并打开举报页）或 [dismiss]。
 */
class ReportDialog(private val activity: Activity, private val listener: OnReportListener?) :
    Dialog(activity, R.style.customDialog_1) {

    interface OnReportListener {
        fun onReport(dialog: ReportDialog)
    }

    lateinit var binding: DialogReportBinding
        private set

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DialogReportBinding.inflate(layoutInflater)
        setContentView(binding.root)
        window?.let {
            it.setGravity(Gravity.BOTTOM)
            it.setBackgroundDrawableResource(android.R.color.transparent)
            it.setWindowAnimations(R.style.topicBottomDialogAnim)
            it.attributes = it.attributes.apply { width = ViewGroup.LayoutParams.MATCH_PARENT }
        }
        // With a null listener the report entry does nothing and the sheet stays open.
        binding.tvReport.setOnClickListener { listener?.onReport(this) }
        binding.tvCancel.setOnClickListener { dismiss() }
    }

    /** Closes this menu and opens the report page for [bean]. */
    fun openReportPage(activity: Activity, bean: ReportBean) {
        dismiss()
        // Qualified with Companion because an unqualified call here would resolve to this member
        // method and call itself.
        Companion.openReportPage(activity, bean)
    }

    companion object {
        /**
         * 举报页地址。原地址未随源码提供，此处沿用项目其它页面的占位域名。
         */
        const val REPORT_PAGE_URL = "https://share.app.example/report"

        @JvmStatic
        fun show(activity: Activity, listener: OnReportListener?): ReportDialog {
            val dialog = ReportDialog(activity, listener)
            dialog.show()
            VdsAgent.showDialog(dialog)
            return dialog
        }

        /** Opens the report page with the reported user, source type and source id as query. */
        fun openReportPage(activity: Activity, bean: ReportBean) {
            // Each field is URL-encoded and appended as a query parameter to the fixed base;
            // sourceType is written as its decimal string, so a sourceType of 3 yields
            // sourceType=3.
            val url = Uri.parse(REPORT_PAGE_URL).buildUpon()
                .appendQueryParameter("beWhistleBlowingUserid", bean.beWhistleBlowingUserid)
                .appendQueryParameter("sourceType", bean.sourceType.toString())
                .appendQueryParameter("sourceId", bean.sourceId)
                .build()
                .toString()
            WebActivity.jump(activity, url)
        }
    }
}
