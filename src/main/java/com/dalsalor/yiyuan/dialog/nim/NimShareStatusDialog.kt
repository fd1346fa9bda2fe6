/*
 * Shows the result of sharing to a group chat: an empty error string selects the success state,
 * anything else shows the failure state with that error text. It logs the matching page view with
 * the team, tid, share content and a click position mapped from clickFrom. Tapping the title logs
 * a return click and dismisses; tapping the subtitle logs a stay click, dismisses and opens the
 * group's circle page for tid with the share-success source.
 */
package com.dalsalor.yiyuan.dialog.nim

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import com.dalsalor.common.utils.GGSMD
import com.dalsalor.yiyuan.base.BaseFullScreenDialog
import com.dalsalor.yiyuan.bean.chart.ShareGroupBean
import com.dalsalor.yiyuan.databinding.DialogShareGroupStatusBinding
import com.dalsalor.yiyuan.main.chat.helper.NimEnterHelper
import com.dalsalor.yiyuan.main.chat.helper.classify.JumpEnterBean
import com.dalsalor.yiyuan.main.chat.helper.classify.NimEnterSourceType
import com.norteria.kapaiougdt00.R

/**
 * 分享到群聊状态弹窗
 */
class NimShareStatusDialog
    (
    context: Context,
    private val tid: String,
    private val teamName: String?,
    private val clickFrom: Int,
    private val shareContent: String?,
    private val error: String,
    private val seesionType: Int
) : BaseFullScreenDialog<DialogShareGroupStatusBinding>(context, R.style.customDialog_1) {
    companion object {
        /**
         * Maps 1 to 0, 2 to 3 and 3 to 1; every other value, including 0 or 4, maps to 2.
         */
        fun mapClickFrom(clickFrom: Int): Int {
            return when (clickFrom) {
                1 -> 0
                2 -> 3
                3 -> 1
                else -> 2
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val clickPosition = mapClickFrom(clickFrom)
        // error is a non-null String, so only an empty string selects success.
        val bean = if (!TextUtils.isEmpty(error)) {
            GGSMD.trackShareImFailPageView(teamName, tid, clickPosition, shareContent)
            ShareGroupBean(false, error)
        } else {
            GGSMD.shareImSuccessPopupPageview(teamName, tid, clickPosition, shareContent)
            ShareGroupBean(true, "")
        }

        // The layout reads the success flag and message from this bean to choose which state to
        // render.
        binding.shareGroup = bean

        // Logs the same return event in both the success and failure states.
        binding.tvTitle.setOnClickListener {
            GGSMD.shareImSuccessReturnClick(teamName, tid, clickPosition, shareContent)
            dismiss()
        }

        binding.tvSubtitle.setOnClickListener {
            GGSMD.shareImSuccessStayClick(teamName, tid, clickPosition, shareContent)
            // The dialog is dismissed before navigating to the group page.
            dismiss()
            NimEnterHelper.openGamersCircle(
                context,
                JumpEnterBean.createForTid(
                    tid, 0, 0,
                    NimEnterSourceType.SHARE_TO_GROUP_SUCCESS
                )
            )
        }
    }

    override fun createBinding(): DialogShareGroupStatusBinding = DialogShareGroupStatusBinding.inflate(layoutInflater)
}
