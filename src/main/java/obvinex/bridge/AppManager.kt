package obvinex.bridge

import com.dalsalor.yiyuan.main.helper.WebGameEntranceFloatHelper

/**
 * The app side of the game bridge for pages that a running H5 or mini game opens (gift list,
 * vouchers, welfare, web pages). When such a page goes back or closes, the floating entrance of
 * the games still running is shown again, so the user can return to the game. With no game
 * running nothing is shown.
 */
object AppManager {
    val instance: AppManager
        get() = this

    private fun restoreGameEntrance() {
        WebGameEntranceFloatHelper.getInstance().showFloat()
    }

    fun handleBack() = restoreGameEntrance()

    fun clear() = restoreGameEntrance()

    fun finishActivity() = restoreGameEntrance()

    fun popCurrent() = restoreGameEntrance()

    fun shutdown() = restoreGameEntrance()
}
