/*
 * Device-list callback that, when the list has entries, registers a CloseCloudListener with
 * CloudSessionManager under the first device's id; a failure only shows its message.
 */
package com.dalsalor.yiyuan.main.cloud

import app.callback4.CloudDevicesCallback
import com.dalsalor.yiyuan.bean.cloud.CloudDevicesBean
import com.dalsalor.yiyuan.utils.cloud.CloudSessionManager
import app.util3.MessageUtil

class CloudDevicesListener : CloudDevicesCallback {
    override fun onFail(message: String) {
        MessageUtil.showMessage(message)
    }

    override fun onSuccess(
        gameId: Int,
        behaviorType: Int,
        cloudDevicesBean: CloudDevicesBean
    ) {
        // An empty device list registers nothing, so no exit callback is set for that request.
        if (cloudDevicesBean.deviceList.isNotEmpty()) {
            CloudSessionManager.getInstance()
                .setCloudCallback(
                    cloudDevicesBean.deviceList[0].deviceId.toString(),
                    CloseCloudListener()
                )
        }
    }
}
