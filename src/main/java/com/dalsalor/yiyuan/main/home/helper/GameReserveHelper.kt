/*
 * Handles what follows a successful game reservation and a related auto-download request.
 * handleReserveSuccess runs on a coroutine scope tied to the activity. If the stored user data
 * says WeChat is not bound, it refetches and saves that data before building the reservation tip
 * dialog. The dialog's result decides whether a chat keyed by the game id is opened, and that
 * result is passed to callBack. reservedGameId is the shared signal other screens observe.
 */
package com.dalsalor.yiyuan.main.home.helper

import android.annotation.SuppressLint
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.MutableLiveData
import com.dalsalor.yiyuan.app.BTApp
import com.dalsalor.yiyuan.base.BasePresenter
import com.dalsalor.yiyuan.dialog.DialogReserveGameTip
import com.dalsalor.yiyuan.main.chat.helper.classify.NimEnterSourceType
import com.dalsalor.yiyuan.main.game.activity.GameInfoActivity
import com.dalsalor.yiyuan.manager.NimManager
import com.dalsalor.yiyuan.manager.UserManager
import com.dalsalor.yiyuan.utils.extension.ScopeHelper
import kotlinx.coroutines.launch
import io.reactivex.android.schedulers.AndroidSchedulers

object GameReserveHelper {

    /** Id of the game reserved last; screens showing the game observe it to refresh its state. */
    val reservedGameId = MutableLiveData<Int>()

    fun notifyReserved(gameId: Int) {
        // postValue can be called from any thread; several posts before the main thread runs may
        // reach observers as only the last id.
        reservedGameId.postValue(gameId)
    }

    fun handleReserveSuccess(act: AppCompatActivity, showEnter: Boolean, gameId: Int, isH5Game: Boolean, callBack: ((Boolean) -> Unit)?) {
        val scope = ScopeHelper.instance.scopeOf(act)
        // If no scope is found for the activity, nothing runs and callBack is never invoked.
        scope?.launch {
            // 未绑定微信时重新拉取用户信息
            val userManager = UserManager.getInstance()
            val userData = userManager.getUserData()
            // A null hasBindWechat does not match false, so it skips the refetch; a null fetch
            // result leaves the saved data unchanged.
            if (userData != null && userData.hasBindWechat == false) {
                UserManager.getInstance().getUserDataSync()?.let { userManager.saveUserData(it) }
            }
            DialogReserveGameTip(act, showEnter, isH5Game) { isBindWechat ->
                if (isBindWechat) {
                    // The chat entry is tagged GAME_INFO only when the reservation was started
                    // from GameInfoActivity.
                    val type = if (act is GameInfoActivity) NimEnterSourceType.GAME_INFO else NimEnterSourceType.OTHER
                    NimManager.getInstance().enterChatById(gameId.toString(), act, type, false)
                    callBack?.invoke(true)
                } else {
                    callBack?.invoke(false)
                }
            }.show()
        }
    }

    @SuppressLint("CheckResult")
    fun autoDownloadGame(gameId: Int) {
        // The request body carries the gameId and flag 1 and is built by
        // BasePresenter.buildPostBody.
        val hashMap = hashMapOf<String, Any>()
        hashMap["gameId"] = gameId
        hashMap["flag"] = 1
        BTApp.getInstances().getHttpServer().reserveAutoDownloadGame(BasePresenter.buildPostBody(hashMap))
                //指定回调的线程
                .observeOn(AndroidSchedulers.mainThread())
                //订阅观察者
                .subscribe({ basePartResult ->
                }, { err ->
                })
    }
}
