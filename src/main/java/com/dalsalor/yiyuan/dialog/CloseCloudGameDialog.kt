/*
 * A dialog that cannot be cancelled logs a minimize view when it is created and reports true
 * through callBack when backView is tapped.
 */
package com.dalsalor.yiyuan.dialog

import android.content.Context
import android.os.Bundle
import com.dalsalor.common.utils.AnalyticsEvents
import com.dalsalor.yiyuan.databinding.DialogCloseCloudGameBinding

/**
 * 关闭云游戏弹窗
 */
class CloseCloudGameDialog(private val mContext: Context,private var callBack:(Boolean)->Unit): BaseFullScreenDialog<DialogCloseCloudGameBinding>(mContext) {


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setCanceledOnTouchOutside(false)
        setCancelable(false)

        AnalyticsEvents.trackMinimizeView()
        // This listener does not dismiss the dialog, so it stays open unless other code closes it.
        getBinding().backView.setOnClickListener {
            callBack(true)
        }
    }

    override fun createBinding(): DialogCloseCloudGameBinding {
        return DialogCloseCloudGameBinding.inflate(layoutInflater)
    }
}
