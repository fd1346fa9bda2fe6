/*
 * Lets the user pick exactly one of six report categories from a three-column grid and, on
 * confirm, reports the choice to an optional listener as a 1-based number. The reportType list
 * holds each entry's selection flag and feeds the adapter directly, so the click handler changes
 * flags in place and refreshes only the two affected rows. The first category starts selected.
 * Cancel only dismisses; confirm dismisses and then calls the listener if one was given.
 */
package com.dalsalor.yiyuan.dialog.nim

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.viewbinding.ViewBinding
import com.dalsalor.yiyuan.base.MVVMBaseQuickAdapter
import com.dalsalor.yiyuan.base.MVVMBaseViewHolder
import com.dalsalor.yiyuan.bean.chart.ReportDataBean
import com.dalsalor.yiyuan.databinding.NimDialogReportBinding
import com.dalsalor.yiyuan.databinding.NimItemReportTypeBinding
import com.norteria.kapaiougdt00.R

/**
 * 举报弹窗
 */
class NimReportDialog(context: Context, private val reportClick: OnReportClickListener?) :
    Dialog(context, R.style.customDialog_1) {

    private val binding: NimDialogReportBinding by lazy {
        NimDialogReportBinding.inflate(layoutInflater)
    }

    /**
     * Index of the entry whose isSelect is true; starts at 0 to match the preselected first entry.
     */
    private var selectIndex: Int = 0

    /**
     * Index sent on confirm; always set together with selectIndex, so both hold the same value.
     */
    private var chooseIndex: Int = 0

    //举报类型列表
    private val reportType: ArrayList<ReportDataBean> = arrayListOf(
        ReportDataBean("垃圾营销", true),
        ReportDataBean("涉黄信息", false),
        ReportDataBean("有害信息", false),
        ReportDataBean("违法信息", false),
        ReportDataBean("人身攻击", false),
        ReportDataBean("泄露信息", false)
    )

    private lateinit var reportAdapter: ReportAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        reportAdapter = ReportAdapter(reportType)
        reportAdapter.setOnItemClickListener { _, _, position ->
            if (reportType[position].isSelect) {
                return@setOnItemClickListener
            }
            // Clear the old flag before setting the new one so only one entry is selected, then
            // redraw both rows.
            reportType[selectIndex].isSelect = false
            reportType[position].isSelect = true
            reportAdapter.notifyItemChanged(selectIndex)
            reportAdapter.notifyItemChanged(position)
            selectIndex = position
            chooseIndex = position
        }
        binding.listReportType.layoutManager = GridLayoutManager(context, 3)
        binding.listReportType.adapter = reportAdapter

        binding.cancel.setOnClickListener {
            dismiss()
        }

        binding.confirm.setOnClickListener {
            dismiss()
            // Adds 1 so the first category reports 1; e.g. the third tile (index 2) reports 3.
            // With a null listener confirm only dismisses.
            reportClick?.onReportChosen(chooseIndex + 1)
        }

        setContentView(binding.root)
    }

    inner class ReportAdapter(reportType: ArrayList<ReportDataBean>) :
        MVVMBaseQuickAdapter<ReportDataBean, MVVMBaseViewHolder<NimItemReportTypeBinding>>(reportType) {

        override fun bindItem(holder: MVVMBaseViewHolder<NimItemReportTypeBinding>, item: ReportDataBean) {
            holder.binding.content = item.content
            holder.binding.isSelect = item.isSelect
        }

        override fun inflateBinding(parent: ViewGroup): ViewBinding =
            NimItemReportTypeBinding.inflate(LayoutInflater.from(context), parent, false)
    }

    /**
     * Receives the chosen category as a 1-based number from the confirm button.
     */
    interface OnReportClickListener {
        fun onReportChosen(chooseIndex: Int)
    }
}
