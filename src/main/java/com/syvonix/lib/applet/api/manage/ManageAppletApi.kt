/*
 * Handles two applet-management events by posting signed JSON requests to the configured API
 * server and relaying the answer to the caller's callback. invoke dispatches by event name to
 * requestAppList or requestVersions. Each reads the store config and user id from the shared
 * FinAppContext, builds a body with apiServer and userId extension entries, signs it, and enqueues
 * it on the context's HTTP client. Pending calls sit in calls so onDestroy can cancel them, and
 * each callback removes its own call after posting the result to the main thread.
 */
package com.syvonix.lib.applet.api.manage

import android.content.Context
import com.syvonix.lib.applet.R
import com.syvonix.lib.applet.api.BaseApi
import com.syvonix.lib.applet.interfaces.ICallback
import com.syvonix.lib.applet.main.FinAppContext
import com.syvonix.lib.applet.modules.common.gSon
import com.syvonix.lib.applet.modules.log.FLog
import com.syvonix.lib.applet.util.addSignatureHeaders
import com.syvonix.lib.applet.rest.model.ApiError
import com.syvonix.lib.applet.rest.model.AppletInfoReqExt
import com.syvonix.lib.applet.rest.model.GetAppletVersionListReq
import com.syvonix.lib.applet.rest.model.GetUserManageAppletListReq
import okhttp3.Call
import okhttp3.Callback
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.Response
import org.json.JSONObject
import java.io.IOException
import java.util.ArrayList
import java.util.Vector

/** The main-thread handler the answers are posted on. */
private val HANDLER get() = com.syvonix.lib.applet.utils.ThreadUtils.getMainHandler()

/**
 * function: 小程序管理相关的api
 */
internal class ManageAppletApi(context: Context, private val appContext: FinAppContext) : BaseApi(context) {

    // Each name listed here needs a matching branch in invoke, because an unmatched name falls
    // through the when and the callback is never called.
    override fun apis(): Array<String> {
        return arrayOf(
            "manageAppletGetList",
            "manageAppletGetVersions",
        )
    }

    override fun invoke(event: String, param: JSONObject, callback: ICallback) {
        when (event) {
            "manageAppletGetList" -> {
                requestAppList(param, callback)
            }
            "manageAppletGetVersions" -> {
                requestVersions(param, callback)
            }

        }
    }

    // OkHttp delivers a cancelled enqueued call to onFailure, so each cancelled request still
    // reports a network error to its callback.
    override fun onDestroy() {
        calls.forEach {
            it.cancel()
        }
        calls.clear()
    }

    // Vector is synchronized, which matters because calls are added on the invoking thread and
    // removed from OkHttp worker threads.
    private val calls = Vector<Call>()

    fun requestVersions(param: JSONObject, callback: ICallback) {
        FLog.d(
            ManageAppletApi::class.java.simpleName,
            String.format("invoke event:%s, param:%s", "manageAppletGetVersions", param)
        )
        val baseApiServerInfo = appContext.finAppInfo.finStoreConfig;
        val finAppConfig = appContext.finAppConfig;

        // optString yields an empty string when appId is absent, and that value is sent unchanged;
        // only the user id is checked before the request is built.
        val targetAppId = param.optString("appId")
        val userId = finAppConfig.userId
        // A missing user id fails at once on the calling thread, with no error object and without
        // the main-thread post used for network results.
        if (userId.isNullOrEmpty()) {
            callback.onFail()
            return;
        }
        val extList = ArrayList<AppletInfoReqExt>()
        extList.add(AppletInfoReqExt("apiServer", baseApiServerInfo.apiServer))
        extList.add(AppletInfoReqExt("userId", userId))
        val req = GetAppletVersionListReq(targetAppId, extList)
        req.generateSign(baseApiServerInfo.sdkSecret, baseApiServerInfo.cryptType)
        val url = baseApiServerInfo.apiServer + "/api/v1/mop/runtime/manage/ver-list"
        val requestBuilder = Request.Builder()
            .url(url)
        // The sdkKey, fingerprint and cryptType from the same store config go into headers through
        // addSignatureHeaders.
        val request = requestBuilder
            .addSignatureHeaders(
                baseApiServerInfo.sdkKey,
                baseApiServerInfo.fingerprint,
                baseApiServerInfo.cryptType
            )
            .post(
                RequestBody.create(
                    "application/json; charset=utf-8".toMediaTypeOrNull(),
                    gSon.toJson(req)
                )
            ).build()
        var okHttpUtil = appContext.okHttpUtil
        var call = okHttpUtil.newCall(request)

        // Registered before enqueue so that onDestroy can cancel it even before it starts.
        calls.add(call)
        call.enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                // Only the callback runs on the main thread; the removal below runs right away on
                // the OkHttp thread, usually before the posted block.
                HANDLER.post {
                    val result = JSONObject()
                    result.put("errMsg", context.getString(R.string.fin_applet_error_code_net_work_error))
                    callback.onFail(result)
                }
                calls.remove(call)
            }

            // Builds one result object: data holds the parsed body on a 2xx status and errMsg
            // holds a readable message otherwise; whether errMsg is present later decides between
            // onFail and onSuccess.
            override fun onResponse(call: Call, response: Response) {
                val result = JSONObject()
                try {
                    if (response.isSuccessful) {
                        // A null or empty body becomes "", which JSONObject rejects, so it ends in
                        // the catch block as invalid data; a JSON array body does the same.
                        val responseString = response.body?.string() ?: ""
                        result.put("data", JSONObject(responseString))
                    } else {
                        // For a non-2xx status, for example 401 or 500, ApiError.convert turns the
                        // response into an error whose message is resolved with the context.
                        val apiError = ApiError.convert(response)
                        result.put(
                            "errMsg",
                            apiError.getErrorMsg(context)
                        )
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    result.put("errMsg", context.getString(R.string.fin_applet_error_code_response_data_invalid))
                }
                HANDLER.post {
                    if (result.has("errMsg")) {
                        callback.onFail(result)
                    } else {
                        callback.onSuccess(result)
                    }
                }
                calls.remove(call)
            }
        })
    }

    // Same flow as requestVersions but for the app-list endpoint; the app id comes from the
    // running applet's FinAppInfo, and the parameters are only logged.
    fun requestAppList(param: JSONObject?, callback: ICallback) {
        FLog.d(ManageAppletApi::class.java.simpleName, String.format("invoke event:%s, param:%s", "manageAppletGetList", param ?: ""))
        val finAppInfo = appContext.finAppInfo;
        val baseApiServerInfo = finAppInfo.finStoreConfig;
        val finAppConfig = appContext.finAppConfig;
        val appId = finAppInfo.appId
        // Checked before the user id; either being null or empty fails immediately with no result
        // object.
        if (appId.isNullOrEmpty()) {
            callback.onFail()
            return;
        }

        val userId = finAppConfig.userId
        if (userId.isNullOrEmpty()) {
            callback.onFail()
            return;
        }
        val extList = ArrayList<AppletInfoReqExt>()
        extList.add(AppletInfoReqExt("apiServer", baseApiServerInfo.apiServer))
        extList.add(AppletInfoReqExt("userId", userId))
        val req = GetUserManageAppletListReq(appId, extList)
        req.generateSign(baseApiServerInfo.sdkSecret, baseApiServerInfo.cryptType)
        val url = baseApiServerInfo.apiServer + "/api/v1/mop/runtime/manage/app-list"
        val requestBuilder = Request.Builder()
            .url(url)
        val request = requestBuilder
            .addSignatureHeaders(
                baseApiServerInfo.sdkKey,
                baseApiServerInfo.fingerprint,
                baseApiServerInfo.cryptType
            )
            .post(
                RequestBody.create(
                    "application/json; charset=utf-8".toMediaTypeOrNull(),
                    gSon.toJson(req)
                )
            ).build()
        var okHttpUtil = appContext.okHttpUtil
        val call = okHttpUtil.newCall(request)
        calls.add(call);
        call.enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                HANDLER.post {
                    val result = JSONObject()
                    result.put("errMsg", context.getString(R.string.fin_applet_error_code_net_work_error))
                    callback.onFail(result)
                }
                calls.remove(call)
            }

            override fun onResponse(call: Call, response: Response) {
                val result = JSONObject()
                try {
                    if (response.isSuccessful) {
                        val responseString = response.body?.string() ?: ""
                        result.put("data", JSONObject(responseString))
                    } else {
                        val apiError = ApiError.convert(response)
                        result.put(
                            "errMsg",
                            apiError.getErrorMsg(context)
                        )
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    result.put("errMsg", context.getString(R.string.fin_applet_error_code_response_data_invalid))
                }
                // On success the caller gets an object like {"data": {...}} wrapping the server's
                // JSON object, and on failure one like {"errMsg": "..."}.
                HANDLER.post {
                    if (result.has("errMsg")) {
                        callback.onFail(result)
                    } else {
                        callback.onSuccess(result)
                    }
                }
                // Removed only after the result is posted; a call already cleared by onDestroy is
                // no longer in the list, so remove just returns false.
                calls.remove(call);
            }
        })
    }

    companion object
}
