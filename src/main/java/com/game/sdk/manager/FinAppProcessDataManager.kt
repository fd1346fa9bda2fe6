package com.game.sdk.manager

import com.game.sdk.bean.LoginUserBean
import com.game.sdk.bean.MiniGameInfo

/**
 * Process-wide holder; both values stay null until their setter runs, and setters accept only
 * non-null values.
 */
object FinAppProcessDataManager {
    private var miniGameInfo: MiniGameInfo? = null
    private var loginUserBean: LoginUserBean? = null

    fun getMiniGameInfo(): MiniGameInfo? = miniGameInfo

    fun setMiniGameInfo(info: MiniGameInfo) {
        miniGameInfo = info
    }

    fun getLoginUser(): LoginUserBean? = loginUserBean

    fun setLoginUser(loginUserBean: LoginUserBean) {
        this.loginUserBean = loginUserBean
    }
}
