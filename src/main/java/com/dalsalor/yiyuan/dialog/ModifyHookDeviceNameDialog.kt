/*
 * A rename dialog for a cloud idle device, configured entirely through the SimpleInputDialog
 * constructor arguments.
 */
package com.dalsalor.yiyuan.dialog

import android.content.Context
import com.dalsalor.common.utils.GGSMD
import com.dalsalor.yiyuan.bean.cloud.DeviceBean

/**
 * 云挂机设备改名框：确认时上报改名点击，并把去掉首尾空白后的新名字交给 [onConfirm]（空名不提交）。
 */
class ModifyHookDeviceNameDialog(
    context: Context,
    currentName: String?,
    private val deviceInfo: DeviceBean,
    private val onConfirm: (String) -> Unit,
) : SimpleInputDialog(context, "修改设备名称", currentName, "请输入设备名称", 10, emptyTip = "设备名称不能为空") {

    override fun onSubmit(text: String) {
        // The click is reported first, with the device's status string and the submitted name,
        // before onConfirm runs.
        GGSMD.reportCloudIdleRenameClick(deviceInfo.getReportStatusStr(), text)
        onConfirm(text)
    }
}
