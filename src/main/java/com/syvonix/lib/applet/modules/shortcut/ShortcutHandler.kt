/*
 * Overridable hook for adding an applet shortcut to the desktop. The default implementation does
 * nothing.
 */
package com.syvonix.lib.applet.modules.shortcut

import android.content.Context
import com.syvonix.lib.applet.client.FinAppInfo

/**
 * 添加桌面快捷图标Handler
 */
internal open class ShortcutHandler {

    open fun addToDesktop(context: Context, appInfo: FinAppInfo, appletCurrentPath: String) {
    }

}
