package com.syvonix.lib.applet.tbs

import android.content.Context
import com.syvonix.lib.applet.modules.log.FLog
import com.tencent.smtt.sdk.WebView

class TbsChecker {

    companion object

    /** 检测TBS是否加载，访问 WebView 中的静态字段 */
    fun isTbsLoaded(): Boolean {
        // Touching a static field of the TBS WebView forces its class to load, so a load failure
        // shows up here as a throwable.
        return try {
            WebView.SCHEME_TEL
            true
        } catch (e: Throwable) {
            false
        }
    }

    /** 是否可以使用TBS */
    fun canUseTbs(context: Context): Boolean {
        // 检测动态加载是否已完成，如果没检测到直接不可用
        if (!isTbsLoaded()) return false
        // 校验TBS内核状态，判断是否完成初始化
        val view = WebView(context)
        // A null extension means the X5 kernel has not finished initialising, so the system kernel
        // is in use.
        val canUse = view.x5WebViewExtension != null
        return if (canUse) {
            // The probe view is destroyed only when TBS is usable; the false branch returns
            // without destroying it.
            view.destroy()
            FLog.d("TbsChecker", "canUseTbs")
            canUse
        } else canUse
    }

}
