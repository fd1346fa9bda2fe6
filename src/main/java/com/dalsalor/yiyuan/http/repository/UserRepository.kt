/*
 * Runs two requests on the shared HTTP service from BTApp using SDK credentials. One fetches user
 * info directly. The other trades the credentials for an app token, stores the session through
 * AppSessionHelper and then asks for member info. Thrown errors come back as null instead of
 * propagating.
 */
package com.dalsalor.yiyuan.http.repository

import com.dalsalor.yiyuan.app.BTApp
import com.dalsalor.yiyuan.base.BasePresenter
import com.dalsalor.yiyuan.bean.base.BaseDataModel
import com.dalsalor.yiyuan.bean.login.LoginData
import com.dalsalor.yiyuan.bean.userinfo.UserData
import com.dalsalor.yiyuan.utils.AppSessionHelper
import com.dalsalor.yiyuan.utils.AppUtils

object UserRepository {

    suspend fun getUserInfoBySdk(
        gameId: String,
        userId: String,
        token: String
    ): BaseDataModel<UserData>? {
        // Both methods build this same map under the wire keys gameid, sdkUserid and sdkToken
        // before BasePresenter.setPostParams wraps it.
        val requestParams: MutableMap<String, Any> = HashMap()
        requestParams["gameid"] = gameId
        requestParams["sdkUserid"] = userId
        requestParams["sdkToken"] = token
        val repo = BTApp.getInstances().httpServerKt
        // runCatching swallows every exception, cancellation included, so a null result means the
        // call failed rather than that it returned nothing.
        return runCatching {
            repo.getUserInfoBySt(BasePresenter.setPostParams(requestParams))
        }.getOrNull()
    }

    // Logs in with the SDK credentials, stores the session, then loads the member info.
    suspend fun loginBySdk(
        gameId: String,
        userId: String,
        token: String
    ): BaseDataModel<UserData>? {
        val requestParams: MutableMap<String, Any> = HashMap()
        requestParams["gameid"] = gameId
        requestParams["sdkUserid"] = userId
        requestParams["sdkToken"] = token
        val repo = BTApp.getInstances().httpServerKt
        val loginModel = runCatching {
            repo.getAppTokenBySt(BasePresenter.setPostParams(requestParams))
        }.getOrNull() ?: return null
        val loginResult: LoginData? = loginModel.data
        // Server-reported failure or missing data yields a failed model carrying the server's
        // message and code, unlike a thrown error, which yields null.
        if (loginModel.isFail() || loginResult == null) {
            return BaseDataModel.onFail(loginModel.message, loginModel.code)
        }
        // The member request runs only after the session is stored and sends an empty parameter
        // map.
        AppSessionHelper.onLogin(AppUtils.getCurrentActivity(), loginResult)
        val memberRepo = BTApp.getInstances().httpServerKt
        return runCatching {
            memberRepo.getMemberInfo(BasePresenter.setPostParams(hashMapOf<String, Any>()))
        }.getOrNull()
    }
}
