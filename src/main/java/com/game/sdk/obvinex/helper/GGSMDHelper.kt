/*
 * Sends named report events to the main process. reportWithGame fills a DataReportBean from the
 * current mini-game info. reportData serializes the bean to JSON and passes it, with the event
 * name, through the applet process API. The call is fire-and-forget: success, progress and errors
 * are all ignored.
 */
package com.game.sdk.obvinex.helper

import com.syvonix.lib.applet.client.FinAppProcessClient
import com.syvonix.lib.applet.interfaces.FinCallback
import com.game.sdk.manager.FinAppProcessDataManager
import com.game.sdk.utils.GsonUtils

object GGSMDHelper {


    fun reportData(name: String, bean: DataReportBean) {
        var param: String = GsonUtils.toJson(bean)
        FinAppProcessClient.appletProcessApiManager.callInMainProcess(
            name,
            param,
            object : FinCallback<String?> {
                override fun onError(code: Int, error: String?) {
                }

                override fun onProgress(status: Int, info: String?) {

                }

                override fun onSuccess(result: String?) {

                }
            })
    }

    fun reportWithGame(name: String, deskTopResults: String = "") {
        val miniGameInfo = FinAppProcessDataManager.miniGameInfo
        // When no mini-game info is set, the report is still sent, with gameId 0 and an empty
        // gameName.
        val gameId = miniGameInfo?.gameId ?: 0
        val gameName = miniGameInfo?.gameName ?: ""
        reportData(
            name,
            DataReportBean(gameId = gameId, gameName = gameName, deskTopResults = deskTopResults)
        )
    }

}
