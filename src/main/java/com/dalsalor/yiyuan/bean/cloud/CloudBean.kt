/*
 * Holds in one mutable value object the settings and callbacks for a cloud game session: user
 * credentials, target package, user and device identifiers, screen orientation, floating menu and
 * loading UI options, idle and screenshot intervals, error codes and the message, lifecycle and
 * screenshot listeners.
 */
package com.dalsalor.yiyuan.bean.cloud

import telribex.LaunchState
import com.dalsalor.yiyuan.utils.cloud.CloudLifecycleListener
import com.dalsalor.yiyuan.utils.cloud.CloudMessageListener
import com.sq.sdk.cloudgame.FloatUIConfig
import screenshot.ScreenshotListener

/**
 * Every property is a var, so holders can change settings after construction. Equality and copy()
 * cover all constructor properties, listeners included. Only cloudScreenShortListener has no
 * default, so each caller must pass it, even if only as null.
 */
data class CloudBean(var uToken: String = "",
                     var uKey: String = "",
                     var pkgName: String = "",
                     var userId: String = "",
                     var userPhoneId: String = "",
                     var orientation: Int = 1,
                     var listener: CloudMessageListener? = null,
                     var deviceNameList: List<String> = ArrayList(),
                     var deviceSize: Int = 0,
                     var devicePosition: Int = 0,
                     var floatUIConfig: FloatUIConfig? = null,
                     var doubleClickOpenFloatMenu: Boolean = false,
                     var screenShotUrl: String = "",
                     var switchTelriBex: Boolean = false,
                     var mIdleTime: Int = 60,
                     var loadingUIConfig: LaunchState? = null,
                     var screenshotInterval: Int = 60,
                     var enableOpenSysBarDefault: Boolean = false,
                     var enableFloatButtonRTTMs: Boolean = false,
                     var jsonConfig: String = "",
                     var cloudLifecycleListener: CloudLifecycleListener? = null,
                     var gameId: Int = 0,
                     var deviceId: String = "",
                     var errorCodeList: ArrayList<CloudErrorCodesBean> = ArrayList(),
                     var cloudScreenShortListener: ScreenshotListener?
) {

}
