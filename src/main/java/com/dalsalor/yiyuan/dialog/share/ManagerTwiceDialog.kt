/*
 * Shows a reason prompt built from a MangerTwiceBean and reports the outcome to a ReasonCallback:
 * the primary button calls cancel, and the secondary button calls onReasonSelected. The bean is
 * bound to the layout through twiceBean. Its listData is copied into reason chips, and tapping a
 * chip records selectData. When mustCommitReason is true, the secondary button needs a chip picked
 * and passes it on; otherwise it passes a new empty CommunityReasonBean whatever was picked.
 */
package com.dalsalor.yiyuan.dialog.share

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import app.util3.MessageUtil
import com.dalsalor.yiyuan.bean.share.CommunityReasonBean
import com.dalsalor.yiyuan.bean.share.MangerTwiceBean
import com.dalsalor.yiyuan.databinding.LayoutShareManagerTwiceDialogBinding
import com.dalsalor.yiyuan.dialog.BaseFullScreenDialog
import com.dalsalor.yiyuan.dialog.share.adapter.AutoLayoutManager
import com.dalsalor.yiyuan.dialog.share.adapter.TwiceReasonAdapter
import com.dalsalor.yiyuan.utils.AppUtils
import com.dalsalor.yiyuan.utils.DimensionUtils
import listener.ReasonCallback

class ManagerTwiceDialog(
    private val activity: AppCompatActivity,
    private var data: MangerTwiceBean,
    private var mustCommitReason: Boolean,
    private var listener: ReasonCallback
) : BaseFullScreenDialog<LayoutShareManagerTwiceDialogBinding>(activity) {

    /**
     * Last chip tapped. It is read only when mustCommitReason is true.
     */
    private var selectData: CommunityReasonBean? = null
    override fun createBinding(): LayoutShareManagerTwiceDialogBinding {
        return LayoutShareManagerTwiceDialogBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val params = window?.attributes
        params?.width = ViewGroup.LayoutParams.WRAP_CONTENT
        binding.twiceBean = this.data

        initView()
        binding.primaryText.setOnClickListener {
            listener.cancel()
            dismiss()
        }
        binding.secondaryText.setOnClickListener {
            if (mustCommitReason) {
               // With an empty listData the list is hidden, so nothing can be selected and only
               // this message appears.
               if (selectData == null){
                   MessageUtil.showMessage("请先选择分类~")
                   return@setOnClickListener
               }

                selectData?.run {
                    listener.onReasonSelected(this)
                    dismiss()
                }
            } else {
                // Any tapped chip is ignored here; the callback receives a default-constructed
                // bean.
                listener.onReasonSelected(CommunityReasonBean())
                dismiss()
            }
        }
        // Cleared after setup. The click handlers above only run later, so each create starts with
        // no choice.
        selectData = null
    }

    private fun initView() {
        // An empty list hides the RecyclerView and attaches no adapter.
        if (data.listData.isEmpty()) {
            binding.recyclerView.visibility = View.GONE
        } else {
            binding.recyclerView.visibility = View.VISIBLE
            val dataTemp = ArrayList<CommunityReasonBean>()
            if (data.listData.isNotEmpty()) {
                data.listData.forEach {
                    // Each item becomes an unselected chip: reason as the label, type in the
                    // second slot, then the module id and show status.
                    dataTemp.add(
                        CommunityReasonBean(
                            it.reason,
                            it.type,
                            false,
                            it.communityModuleId,
                            it.communityShowStatus
                        )
                    )
                }
            }

            val innerListener = object : TwiceReasonAdapter.ReasonSelectListener {
                override fun onReasonSelected(position: Int, data: CommunityReasonBean) {
                    selectData = data
                }
            }
            val adapter = TwiceReasonAdapter(dataTemp, innerListener)
            binding.recyclerView.layoutManager = AutoLayoutManager(context, DimensionUtils.dpToPx(context, 8), DimensionUtils.dpToPx(context, 8))
            binding.recyclerView.adapter = adapter
            adapter.notifyDataSetChanged()
        }
        // The tertiary text gets 8dp of top padding only when firstTitle is blank. A blank title
        // gives 24/8/24/0 dp for left/top/right/bottom, and a present one gives 24/0/24/0.
        if (AppUtils.isBlank(data.firstTitle)) {
            binding.tertiaryText.setPadding(
                DimensionUtils.dpToPx(context, 24),
                DimensionUtils.dpToPx(context, 8),
                DimensionUtils.dpToPx(context, 24),
                0
            )
        } else {
            binding.tertiaryText.setPadding(
                DimensionUtils.dpToPx(context, 24),
                0,
                DimensionUtils.dpToPx(context, 24),
                0
            )

        }
    }
}
