/*
 * Reacts to applet lifecycle events, passed by name, that drive the shortcut permission prompts.
 * onCreate clears the unknown-permission flag. While that flag is set, onPause hides the tips and
 * switches the quick dialog status, and onResume reverses both and restarts polling. Resume may
 * also report a failed shortcut click.
 */
package com.game.sdk.utils

import com.game.sdk.obvinex.helper.GGSMDHelper
import com.game.sdk.helper.shortcut.ShortcutPermission

object LifecycleShortCutUtils{
    fun callBack(typeName: String) {
        // The work runs inside TaskUtils.post, so flag changes take effect when the posted block
        // runs, not when callBack returns.
        TaskUtils.post {
            // Matching on typeName is exact and case-sensitive; any other string falls through and
            // does nothing.
            when (typeName) {
                AppletStatus.ON_CREATE.typeName -> {
                    //监听是否授权
                    WebConstants.shortCutPermissionUnknown = false
                }
                AppletStatus.ON_START.typeName -> {
                }
                AppletStatus.ON_RESUME.typeName -> {
                    if (WebConstants.shortCutPermissionUnknown) {
                        ShortcutPermission.getInstance().cancelTransShowQuickStatus()
                        ShortcutPermission.getInstance().pollTipsShortCut(0)
                    }
                    if (WebConstants.reportShortCutClickResult) {
                        // The failure label is sent on every resume for as long as
                        // reportShortCutClickResult stays true.
                        GGSMDHelper.reportWithGame("gio_desktop_results_click", "失败")
                    }
                }
                AppletStatus.ON_PAUSE.typeName -> {
                    if (WebConstants.shortCutPermissionUnknown) {
                        ShortcutPermission.getInstance().cancelTipsShortCut()
                        ShortcutPermission.getInstance().transShowQuickDialogStatus()
                    }
                }
                AppletStatus.ON_STOP.typeName -> {
                }
                AppletStatus.ON_DESTROY.typeName -> {
                }
                AppletStatus.ON_INIT_COMPLETE.typeName -> {
                }
                AppletStatus.ON_FAILURE.typeName -> {
                }
            }
        }
    }

    enum class AppletStatus(val typeName: String) {
        ON_CREATE("onCreate"),
        ON_START("onStart"),
        ON_RESUME("onResume"),
        ON_PAUSE("onPause"),
        ON_STOP("onStop"),
        ON_DESTROY("onDestroy"),
        ON_FAILURE("onFailure"),
        ON_INIT_COMPLETE("onInitCompLete")
    }
}
