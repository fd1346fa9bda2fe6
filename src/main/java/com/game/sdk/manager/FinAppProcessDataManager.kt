package com.game.sdk.manager

import com.game.sdk.bean.LoginUserBean
import com.game.sdk.bean.MiniGameInfo

/**
 * Process-wide holder; both values stay null until set.
 */
object FinAppProcessDataManager {
    var miniGameInfo: MiniGameInfo? = null
    var loginUser: LoginUserBean? = null
}
