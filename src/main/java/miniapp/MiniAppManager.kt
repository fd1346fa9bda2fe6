package miniapp

import com.dalsalor.yiyuan.utils.AppUtils
import com.game.sdk.utils.OpenMiniGameUtils

/**
 * Opens a mini app (applet) that a web page names by its id.
 */
class MiniAppManager private constructor() {

    /**
     * An empty id, or no activity in front, opens nothing.
     */
    fun openMiniApp(miniAppId: String?) {
        if (miniAppId.isNullOrEmpty()) return
        val activity = AppUtils.getCurrentActivity() ?: return
        OpenMiniGameUtils.INSTANCE.openMiniGameWithAppId(activity, miniAppId)
    }

    companion object {
        @JvmField
        val instance = MiniAppManager()
    }
}
