/*
 * Implements the GameInfo lifecycle callbacks. Create, destroy and pause only write a verbose log
 * under `tag`, while resume logs nothing and forwards to the CloudSdkBridge singleton's
 * `notifyResume`.
 */
package com.dalsalor.yiyuan.utils.cloud

import com.dalsalor.yiyuan.utils.AppLogUtil
import game.GameInfo

/**
 * describe: 全局生命周期监听
 */
class CloudLifecycleListener : GameInfo {

    private val tag = "---CloudLifecycleListener---"

    override fun onCreate() {
        AppLogUtil.logVerbose(tag, "onCreate")
    }

    override fun onDestroy() {
        AppLogUtil.logVerbose(tag, "onDestroy")
    }

    override fun onPause() {
        AppLogUtil.logVerbose(tag, "onPause")
    }

    override fun onResume() {
        CloudSdkBridge.getInstance().notifyResume()
    }
}
