package com.syvonix.lib.applet.sdk.api

import com.syvonix.lib.applet.client.FinAppInfo

/**
 * 小程序启动时观察app.json的解析结果
 */
interface IAppJsonHandler {
    /**
     * app.json初始化完成
     *
     * @param appInfo App信息 来自小程序启动时的FinAppInfo对象
     * @param appJson app.json的内容
     */
    fun onAppJsonInit(appInfo: FinAppInfo, appJson: String)
}
