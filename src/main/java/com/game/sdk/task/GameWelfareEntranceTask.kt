/*
 * Fetches the welfare entrance data from the FLOAT_GAME_WELFARE URL with an empty body and maps
 * the reply onto GameWelfareEntranceBean.
 */
package com.game.sdk.task

import com.game.sdk.bean.GameWelfareEntranceBean
import com.game.sdk.domain.IBaseCallBack
import com.game.sdk.utils.Constants
import com.game.sdk.utils.GsonUtils

class GameWelfareEntranceTask(val callBack: IBaseCallBack<GameWelfareEntranceBean>) :
    BaseNetTask<Void, Void, GameWelfareEntranceBean>(callBack, false, true) {
    override fun getUrl(): String {
        return Constants.FLOAT_GAME_WELFARE()
    }

    override fun getParams(): String {
        return ""
    }

    /**
     * Returns null when the body is null or is not valid JSON for the bean, so callers must handle
     * a null result.
     */
    override fun parse(data: String?): GameWelfareEntranceBean? {
        return if (data != null) {
            GsonUtils.fromJson(data, GameWelfareEntranceBean::class.java)
        } else null
    }
}
