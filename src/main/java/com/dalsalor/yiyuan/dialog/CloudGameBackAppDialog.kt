/*
 * A dialog that cannot be cancelled confirms leaving the cloud game. backView destroys the cloud
 * session SDK and reports true, cancelView reports false, and both then dismiss.
 */
package com.dalsalor.yiyuan.dialog

import android.content.Context
import android.os.Bundle
import com.dalsalor.common.utils.AnalyticsEvents
import com.dalsalor.yiyuan.databinding.DialogCloudToAppBinding
import com.dalsalor.yiyuan.utils.cloud.CloudSessionManager

/**
 * 退出云游页面弹窗
 */
class CloudGameBackAppDialog(
    private val mContext: Context,
    private var callBack: (Boolean) -> Unit
) : BaseFullScreenDialog<DialogCloudToAppBinding>(mContext) {


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setCanceledOnTouchOutside(false)
        setCancelable(false)

        AnalyticsEvents.trackMinimizeView()
        getBinding().backView.setOnClickListener {
            // The SDK is torn down before callBack(true) runs. Dismiss comes last in both
            // branches.
            CloudSessionManager.getInstance().destroySdk(mContext)
            callBack(true)
            dismiss()
        }


        getBinding().cancelView.setOnClickListener {
            callBack(false)
            dismiss()
        }
    }

    override fun createBinding(): DialogCloudToAppBinding {
        return DialogCloudToAppBinding.inflate(layoutInflater)
    }

}
