/*
 * Redeems the shortcut gift. The caller supplies the game id and award type, getParams writes both
 * into a JSON body for the SHORT_CUT_GIFT URL, and parse maps the reply onto ShortCutGiftBean.
 */
package com.game.sdk.task

import com.game.sdk.bean.ShortCutGiftBean
import com.game.sdk.domain.IBaseCallBack
import com.game.sdk.utils.Constants
import com.game.sdk.utils.GsonUtils
import org.json.JSONObject

/**
 * 作用：兑换快捷方式礼包
 */
class ShortCutGiftTask(val gameId: Int, var awardType:Int, val callBack: IBaseCallBack<ShortCutGiftBean>) :
        BaseNetTask<Void, Void, ShortCutGiftBean>(callBack, false, true) {

    override fun getUrl(): String {
        return Constants.SHORT_CUT_GIFT()
    }

    override fun getParams(): String {
        val jsonObject = JSONObject()
        jsonObject.put("gameId", gameId)
        jsonObject.put("awardType", awardType)
        return jsonObject.toString()
    }

    /**
     * Yields null for a null or malformed body, so the callback's handling of a null result
     * applies.
     */
    override fun parse(data: String?): ShortCutGiftBean? {
        return if (data != null) {
            GsonUtils.fromJson(data, ShortCutGiftBean::class.java)
        } else null
    }
}
