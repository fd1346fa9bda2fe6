/*
 * Keeps an in-memory record of whether each user has favorited each applet, and calls the applet
 * store API to remove favorites, add them, list them and refresh one applet's state. Each request
 * method first checks the applet context: the build type, the user id and the applet id. If a
 * check fails it calls onError, or in the sync method simply returns, before any request is sent.
 * The store config is serialized with gSon and sent with every request, and Retrofit's enqueue
 * delivers the reply later. On success, the add, remove and sync paths drop the first cached
 * record for the (userId, appId) pair and append a fresh one, which isFavorite then reads; the
 * list fetch never touches the cache.
 */
package com.syvonix.lib.applet.favorite

import api.AppletStoreApiProvider
import com.syvonix.lib.applet.main.AppInfoChecker
import com.syvonix.lib.applet.main.FinAppContext
import com.syvonix.lib.applet.modules.common.gSon
import com.syvonix.lib.applet.modules.favorite.req.AppletFavoriteStateChangeReq
import com.syvonix.lib.applet.modules.favorite.resp.AppletFavoriteStateChangeResp
import com.syvonix.lib.applet.modules.favorite.resp.AppletFavoriteStateResp
import com.syvonix.lib.applet.modules.favorite.resp.FavoriteAppletListResp
import com.syvonix.lib.applet.modules.log.FLog
import com.syvonix.lib.applet.rest.model.ApiError
import com.syvonix.lib.applet.rest.model.ApiResponse
import app.applet.AppletFavoriteBean
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.util.Vector

class FavoriteManager {

    //用户最近的收藏状态列表
    private val favorites = Vector<AppletFavoriteBean>()

    /**
     * 取消收藏指定小程序
     */
    fun removeFavorite(appId: String, appContext: FinAppContext, onSuccess: () -> Unit, onError: () -> Unit) {
        // Development and preview builds cannot change favorites, so the caller gets onError and
        // no request is sent.
        if (AppInfoChecker.isDevelopment(appContext.finAppInfo) || AppInfoChecker.isPreview(appContext.finAppInfo)) {
            onError()
            return
        }

        // A null user id becomes an empty string, so a missing id and an empty id both fail the
        // check below.
        val userId = appContext.finAppConfig.userId ?: ""
        if (userId.isEmpty() || appId.isEmpty()) {
            onError()
            return
        }

        val finStoreConfig = appContext.finAppInfo.finStoreConfig
        val appletFavoriteStateChangeReq =
            AppletFavoriteStateChangeReq(appId, userId)

        // The call is asynchronous, so removeFavorite returns before either callback runs.
        AppletStoreApiProvider.getPrimary()
            .deleteFavoriteApplet(
                gSon.toJson(finStoreConfig),
                appletFavoriteStateChangeReq
            )
            .enqueue(object : Callback<ApiResponse<AppletFavoriteStateChangeResp>> {
                override fun onResponse(
                    call: Call<ApiResponse<AppletFavoriteStateChangeResp>>,
                    response: Response<ApiResponse<AppletFavoriteStateChangeResp>>
                ) {
                    if (response.isSuccessful) {
                        val body = response.body() as ApiResponse<AppletFavoriteStateChangeResp>
                        // This path calls deleteFavoriteApplet, so the cached state after success
                        // is false (not favorited).
                        val appletFavoriteBean = AppletFavoriteBean(userId, appId, false)
                        // The old record is dropped before the new one is appended. For example, a
                        // cached (u1, a1, true) is replaced by (u1, a1, false).
                        findRecord(userId, appId)?.also {
                            favorites.remove(it)
                        }
                        favorites.add(appletFavoriteBean)
                        onSuccess()
                    } else {
                        // For a non-2xx reply, the message comes from errorMsg, or from bodyError
                        // when errorMsg is blank. Only onError reaches the caller, and no message
                        // is passed on.
                        FLog.d("RestUtil", "response is not successful:$response")
                        val apiError = ApiError.convert(response)
                        val errorMsg = apiError.errorMsg
                        val throwable = Throwable(if (errorMsg.isNullOrBlank()) apiError.bodyError else errorMsg)
                        onError()
                        throwable.localizedMessage
                    }
                }

                override fun onFailure(
                    call: Call<ApiResponse<AppletFavoriteStateChangeResp>>,
                    t: Throwable
                ) {
                    // Transport failures, such as no connection or a timeout, are logged and
                    // reported through onError. The cache is left as it was.
                    FLog.d("RestUtil", "request onFailure:${t.localizedMessage}")
                    onError()
                    t.localizedMessage
                }
            })
    }

    /**
     * 获取收藏列表
     */
    fun fetchFavoriteList(appContext: FinAppContext,
                          page: Int?, pageSize: Int?, onSuccess: (FavoriteAppletListResp?) -> Unit, onError: () -> Unit) {

        // Only a user id is required here. Unlike the add and remove paths, there is no build-type
        // check.
        val userId = appContext.finAppConfig.userId ?: ""
        if (userId.isEmpty()) {
            onError()
            return
        }

        val finStoreConfig = appContext.finAppInfo.finStoreConfig

        // The nullable page and pageSize values are passed to the API exactly as given.
        AppletStoreApiProvider.getPrimary()
            .requestFavoriteAppletList(
                gSon.toJson(finStoreConfig),
                userId,
                page,
                pageSize
            )
            .enqueue(object : Callback<ApiResponse<FavoriteAppletListResp>> {
                override fun onResponse(
                    call: Call<ApiResponse<FavoriteAppletListResp>>,
                    response: Response<ApiResponse<FavoriteAppletListResp>>
                ) {
                    if (response.isSuccessful) {
                        val body = response.body() as ApiResponse<FavoriteAppletListResp>
                        // The data may be null and is handed over as is. The list is not cached,
                        // so isFavorite does not see these entries.
                        onSuccess(body.data)
                    } else {
                        FLog.d("RestUtil", "response is not successful:$response")
                        val apiError = ApiError.convert(response)
                        val errorMsg = apiError.errorMsg
                        val throwable = Throwable(if (errorMsg.isNullOrBlank()) apiError.bodyError else errorMsg)
                        throwable.localizedMessage
                        onError()
                    }
                }

                override fun onFailure(
                    call: Call<ApiResponse<FavoriteAppletListResp>>,
                    t: Throwable
                ) {
                    FLog.d("RestUtil", "request onFailure:${t.localizedMessage}")
                    t.localizedMessage
                    onError()
                }
            })

    }

    fun addFavoriteIfRelease(appContext: FinAppContext, onSuccess: () -> Unit, onError: () -> Unit) {
        if (AppInfoChecker.isDevelopment(appContext.finAppInfo) || AppInfoChecker.isPreview(appContext.finAppInfo)) {
            onError()
            return
        }

        // appType must equal "release" exactly. For example, "trial" fails here and onError runs,
        // even though development and preview builds were already rejected above.
        val isReleaseVersion = appContext.finAppInfo.appType == "release"
        if (!isReleaseVersion) {
            onError()
            return
        }
        val userId = appContext.finAppConfig.userId ?: ""
        // The applet id comes from the context, not from a parameter. A null id becomes empty and
        // fails the check below.
        val appId = appContext.appId ?: ""
        if (userId.isEmpty() || appId.isEmpty()) {
            onError()
            return
        }

        val finStoreConfig = appContext.finAppInfo.finStoreConfig
        val appletFavoriteStateChangeReq = AppletFavoriteStateChangeReq(appId, userId)

        AppletStoreApiProvider.getPrimary()
            .addFavoriteApplet(
                gSon.toJson(finStoreConfig),
                appletFavoriteStateChangeReq
            )
            .enqueue(object : Callback<ApiResponse<AppletFavoriteStateChangeResp>> {
                override fun onResponse(
                    call: Call<ApiResponse<AppletFavoriteStateChangeResp>>,
                    response: Response<ApiResponse<AppletFavoriteStateChangeResp>>
                ) {
                    if (response.isSuccessful) {
                        val body = response.body() as ApiResponse<AppletFavoriteStateChangeResp>
                        // The new record is stored with state true, replacing any earlier record
                        // for the same pair in the same way as the remove path.
                        val appletFavoriteBean = AppletFavoriteBean(userId, appId, true)
                        findRecord(userId, appId)?.also {
                            favorites.remove(it)
                        }
                        favorites.add(appletFavoriteBean)
                        onSuccess()
                    } else {
                        FLog.d("RestUtil", "response is not successful:$response")
                        val apiError = ApiError.convert(response)
                        val errorMsg = apiError.errorMsg
                        val throwable = Throwable(if (errorMsg.isNullOrBlank()) apiError.bodyError else errorMsg)
                        onError()
                        throwable.localizedMessage
                    }
                }

                override fun onFailure(
                    call: Call<ApiResponse<AppletFavoriteStateChangeResp>>,
                    t: Throwable
                ) {
                    FLog.d("RestUtil", "request onFailure:${t.localizedMessage}")
                    onError()
                    t.localizedMessage
                }
            })
    }

    /**
     * The request goes through removeFavorite, so it follows the same checks and removal request.
     */
    fun addFavoriteForApp(appContext: FinAppContext, onSuccess: () -> Unit, onError: () -> Unit) {
        // A null appId becomes an empty string, which removeFavorite answers with onError and no
        // request.
        val appId = appContext.appId ?: ""
        removeFavorite(appId, appContext, onSuccess, onError)
    }

    /**
     * 获取收藏状态
     * true 代表已收藏
     * false 代表未收藏
     * null 代表从未获取过收藏状态
     * */
    fun isFavorite(userId: String?, appId: String?): Boolean? {
        // findRecord returns null when no record exists or when either id is null. In both cases
        // the result means unknown, not "not favorited".
        return findRecord(userId, appId)?.state
    }

    /**
     * 同步收藏状态
     */
    fun syncFavoriteState(appContext: FinAppContext) {
        // Trial builds are skipped as well as development and preview builds. Sync returns
        // silently and has no callback to report with.
        if (AppInfoChecker.isDevelopment(appContext.finAppInfo)
            || AppInfoChecker.isTrial(appContext.finAppInfo)
            || AppInfoChecker.isPreview(appContext.finAppInfo)) {
            return
        }

        // When the favorite menu is hidden, no state is fetched, so isFavorite stays null unless
        // an add or remove has run.
        if (appContext.finAppConfig.uiConfig.isHideFavoriteMenu) {
            return
        }

        val userId = appContext.finAppConfig.userId ?: ""
        val appId = appContext.appId ?: ""
        if (userId.isEmpty() || appId.isEmpty()) {
            return
        }

        AppletStoreApiProvider.getPrimary()
            .requestAppletFavoriteState(
                gSon.toJson(appContext.finAppInfo.finStoreConfig),
                appId,
                userId
            )
            .enqueue(object : Callback<ApiResponse<AppletFavoriteStateResp>> {
                override fun onResponse(
                    call: Call<ApiResponse<AppletFavoriteStateResp>>,
                    response: Response<ApiResponse<AppletFavoriteStateResp>>
                ) {
                    if (response.isSuccessful) {
                        val body = response.body() as ApiResponse<AppletFavoriteStateResp>
                        // If the data or its isFavorite flag is null, the method returns without
                        // touching the cache, so any earlier state is kept.
                        val isFavorite = body.data?.isFavorite ?: return

                        val appletFavoriteBean = AppletFavoriteBean(userId, appId, isFavorite)
                        // The cached state for this pair is replaced with the server's value, so a
                        // later isFavorite call returns it.
                        findRecord(userId, appId)?.also {
                            favorites.remove(it)
                        }
                        favorites.add(appletFavoriteBean)
                    } else {
                        FLog.d("RestUtil", "response is not successful:$response")
                        val apiError = ApiError.convert(response)
                        val errorMsg = apiError.errorMsg
                        val throwable = Throwable(if (errorMsg.isNullOrBlank()) apiError.bodyError else errorMsg)
                        throwable.localizedMessage
                    }
                }

                // A failed sync leaves the cache unchanged and tells the caller nothing beyond the
                // log line.
                override fun onFailure(
                    call: Call<ApiResponse<AppletFavoriteStateResp>>,
                    t: Throwable
                ) {
                    FLog.d("RestUtil", "request onFailure:${t.localizedMessage}")
                    t.localizedMessage
                }
            })
    }

    /**
     * The scan returns the first matching record. It returns null at once when either id is null,
     * without scanning the list.
     */
    private fun findRecord(userId: String?, appId: String?): AppletFavoriteBean? {
        if (userId != null && appId != null) {
            for (bean in favorites) {
                if (bean.userId == userId && bean.appId == appId) {
                    return bean
                }
            }
        }
        return null
    }

    companion object {
        /**
         * Kotlin's default lazy mode is synchronized, so the first access from several threads
         * still creates a single instance.
         */
        val instance: FavoriteManager by lazy { FavoriteManager() }
    }
}
