/*
 * Queries the reward conditions for the shortcut gift. The game id is supplied through the
 * getGetParams map rather than a body, getParams stays empty, and the reply is mapped onto
 * ShortCutGiftInfo.
 */
package com.game.sdk.task

import com.game.sdk.bean.ShortCutGiftInfo
import com.game.sdk.domain.IBaseCallBack
import com.game.sdk.utils.Constants
import com.game.sdk.utils.GsonUtils
import com.game.sdk.utils.UserLoginUtils

/**
 *描述：获取快捷方式领取奖励条件
 */
class GetShortCutGiftTask(val callBack: IBaseCallBack<ShortCutGiftInfo>) :
    BaseNetTask<Void, Void, ShortCutGiftInfo>(callBack, true, true) {

    override fun getUrl(): String {
        return Constants.GET_SHORT_CUT_GIFT_STATUS()
    }

    override fun getGetParams(): MutableMap<String, String> {
        val map = HashMap<String, String>()
        val baseInfoBean = UserLoginUtils.getInstance().baseInfoBean
        // The game id is converted to a string because the map holds only String values.
        map["gameId"] = baseInfoBean.gameId.toString()
        return map
    }

    override fun getParams(): String {
        return ""
    }

    /**
     * A null body or malformed JSON gives null.
     */
    override fun parse(data: String?): ShortCutGiftInfo? {
        return if (data != null) {
            GsonUtils.fromJson(data, ShortCutGiftInfo::class.java)
        } else null
    }
}
