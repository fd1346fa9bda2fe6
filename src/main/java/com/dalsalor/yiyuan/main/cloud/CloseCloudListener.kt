/*
 * Exit callback for leaving cloud idling: on success or failure it shows a message and writes a
 * debug log, passing the failure message through.
 */
package com.dalsalor.yiyuan.main.cloud

import app.callback4.ExitCallback
import com.dalsalor.yiyuan.utils.AppLogUtil
import app.util3.MessageUtil

class CloseCloudListener : ExitCallback {

    override fun exitSuccess() {
        MessageUtil.showMessage("退出云挂机成功")
        AppLogUtil.logDebug("closeCloudBuysDevicesListener", "退出云挂机成功")
    }

    override fun onFail(message: String) {
        MessageUtil.showMessage(message)
        AppLogUtil.logDebug("closeCloudBuysDevicesListener", "退出云挂机失败=${message}")
    }
}
