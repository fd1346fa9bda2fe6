/*
 * Sends a sign-in request for the current game. getParams reads the game id from the logged-in
 * user's base info and writes it into a JSON body for the SIGN_IN_GAME URL, and parse turns the
 * reply into a BaseBean.
 */
package com.game.sdk.task

import com.game.sdk.bean.BaseBean
import com.game.sdk.domain.IBaseCallBack
import com.game.sdk.utils.Constants
import com.game.sdk.utils.GsonUtils
import com.game.sdk.utils.UserLoginUtils
import org.json.JSONObject

/**
 * 游戏签到
 * isShowProgressDialog 是否显示进度框
 */
class GameSignInTask(val callBack: IBaseCallBack<BaseBean>) :
    BaseNetTask<Void, Void, BaseBean>(callBack, false, true) {

    override fun getUrl(): String {
        return Constants.SIGN_IN_GAME()
    }

    override fun getParams(): String {
        val baseInfoBean = UserLoginUtils.getInstance().baseInfoBean
        val gameId = baseInfoBean.gameId
        val jsonObject = JSONObject()
        jsonObject.put("gameId", gameId)
        return jsonObject.toString()
    }

    /**
     * Never returns null: a null body or JSON that fails to parse both yield an empty BaseBean.
     */
    override fun parse(data: String?): BaseBean {
        return if (data != null) {
            val baseBean = GsonUtils.fromJson(data, BaseBean::class.java)
            return baseBean ?: BaseBean()
        } else {
            BaseBean()
        }
    }
}
