/*
 * Reports game info together with its game id, or a failure message.
 */
package app.callback4

import com.dalsalor.yiyuan.bean.details.GameInfoResult

interface GameInfoCallback {
    fun onSuccess(gameid: Int, bean: GameInfoResult)
    fun onFail(message: String)
}
