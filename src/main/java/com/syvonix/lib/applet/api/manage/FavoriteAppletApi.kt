/*
 * Exposes two applet calls that wrap FavoriteManager: one fetches the favorites list and one
 * removes a favorite. invoke picks the handler by event name. Each handler reports through the
 * ICallback with an apiOk or apiFail result tagged with that same event string. An event name that
 * matches neither constant falls through the `when` and gets no callback at all.
 */
package com.syvonix.lib.applet.api.manage

import android.content.Context
import com.syvonix.lib.applet.api.BaseApi
import com.syvonix.lib.applet.api.apiFail
import com.syvonix.lib.applet.api.apiOk
import com.syvonix.lib.applet.favorite.FavoriteManager
import com.syvonix.lib.applet.interfaces.ICallback
import com.syvonix.lib.applet.main.FinAppContext
import com.syvonix.lib.applet.modules.common.gSon
import org.json.JSONObject

class FavoriteAppletApi(context: Context, private val appContext: FinAppContext) :
    BaseApi(context) {

    companion object {
        private const val API_GET_FAVORITE_LIST = "favoriteAppletGetList"
        private const val API_DELETE_FAVORITE = "favoriteAppletDelete"

        private const val PARAM_PAGE_NO = "pageNo"
        private const val PARAM_PAGE_SIZE = "pageSize"
        private const val PARAM_APP_ID = "appId"

    }

    override fun apis(): Array<String> {
        return arrayOf(API_GET_FAVORITE_LIST, API_DELETE_FAVORITE)
    }

    override fun invoke(event: String, param: JSONObject, callback: ICallback) {
        when (event) {
            API_GET_FAVORITE_LIST -> getFavoriteList(event, param, callback)
            API_DELETE_FAVORITE -> deleteFavorite(event, param, callback)
        }
    }

    fun getFavoriteList(event: String, param: JSONObject, callback: ICallback) {
        // The has() check passes null for an absent key instead of optInt's default of 0, so
        // {"pageNo":2} yields pageNo 2 and pageSize null.
        val pageNo = if (param.has(PARAM_PAGE_NO)) param.optInt(PARAM_PAGE_NO) else null
        val pageSize = if (param.has(PARAM_PAGE_SIZE)) param.optInt(PARAM_PAGE_SIZE) else null
        FavoriteManager.instance.fetchFavoriteList(appContext, pageNo, pageSize, {
            // A null list is reported as a failure, the same as the error lambda.
            if (it == null) {
                callback.onFail(apiFail(event))
            } else {
                val ret = apiOk(event)
                // The result must serialize to a JSON object, otherwise the JSONObject constructor
                // throws.
                ret.put("data", JSONObject(gSon.toJson(it)))
                callback.onSuccess(ret)
            }
        }, { callback.onFail(apiFail(event)) })
    }

    fun deleteFavorite(event: String, param: JSONObject, callback: ICallback) {
        // A missing appId becomes the empty string and is passed on as is.
        val appId = param.optString(PARAM_APP_ID)
        FavoriteManager.instance.removeFavorite(appId, appContext, { callback.onSuccess(apiOk(event)) }, { callback.onFail(apiFail(event)) })
    }
}
