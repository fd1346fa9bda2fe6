/*
 * Exposes a single applet API event that turns on the in-page debug console; the handler reports
 * success only when the console is available for this activity, and fails otherwise.
 */
package debug.console

import com.syvonix.lib.applet.api.BaseApi
import com.syvonix.lib.applet.interfaces.ICallback
import com.syvonix.lib.applet.main.FinAppHomeActivity
import com.syvonix.lib.applet.page.view.vconsole.VConsoleManager
import org.json.JSONObject

class InitVConsoleApi(val activity: FinAppHomeActivity) : BaseApi(activity) {

    override fun apis(): Array<String> {
        return arrayOf("initVConsole")
    }

    override fun invoke(event: String, param: JSONObject, callback: ICallback) {
        // Events other than initVConsole fall through without calling the callback at all.
        when (event) {
            "initVConsole" -> {
                if (VConsoleManager.isConsoleAvailable(activity)) {
                    activity.finAppletContainer.getVConsoleManager().enableAndShow()
                    callback.onSuccess(null)
                } else {
                    callback.onFail()
                }
            }
        }
    }

    companion object {
        const val EVENT_INIT_VCONSOLE = "initVConsole"
    }
}
