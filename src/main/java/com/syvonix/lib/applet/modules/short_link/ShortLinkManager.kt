/*
 * Shortens a long link by posting a signed JSON request to the applet store's API server and
 * returning the result on the main thread. requestShortLink builds a ShortLinkReq, signs it with
 * the store config's secret and crypt type, adds credential headers and enqueues the call on the
 * context's OkHttp client. Each enqueued call is recorded in a shared Vector. The callbacks read
 * data.sUrl from the reply, prefix it with the API server and pass either that link or an error
 * message to the caller's lambdas.
 */
package com.syvonix.lib.applet.modules.short_link

import okhttp3.Call
import okhttp3.Callback
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.Response
import com.syvonix.lib.applet.main.FinAppContext
import com.syvonix.lib.applet.modules.common.gSon
import com.syvonix.lib.applet.util.addSignatureHeaders as withSdkCredentials
import com.syvonix.lib.applet.utils.ThreadUtils
import org.json.JSONObject
import java.io.IOException
import java.util.Vector

/**
 * The private constructor means the only instance is the one created by the companion's instance
 * property.
 */
internal class ShortLinkManager private constructor() {

    companion object {

        private const val API_PATH_REQUEST_SHORT_LINK = "open-api/app/short-chain/generate"

        @JvmStatic
        val instance: ShortLinkManager by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { ShortLinkManager() }

    }

    /**
     * A Vector's methods are synchronized, so adds on the caller's thread and removes on OkHttp's
     * callback threads do not race on the list.
     */
    private val requests = Vector<Call>()

    fun requestShortLink(originLink: String, appContext: FinAppContext, onResponse: (String) -> Unit, onFailure: (String) -> Unit) {
        val finStoreConfig = appContext.finAppInfo.finStoreConfig

        // 入参
        val req = ShortLinkReq(lUrl = originLink)
        // The sign has to be set before gSon.toJson(req) below, because the serialized body
        // carries it.
        req.generateSign(finStoreConfig.sdkSecret, finStoreConfig.cryptType)

        // 请求短连接
        val requestUrl = "${finStoreConfig.apiServer}/api/v1/mop/$API_PATH_REQUEST_SHORT_LINK"
        val request = Request.Builder()
            .url(requestUrl)
            .withSdkCredentials(finStoreConfig.sdkKey, finStoreConfig.fingerprint, finStoreConfig.cryptType)
            .post(RequestBody.create("application/json; charset=utf-8".toMediaTypeOrNull(), gSon.toJson(req)))
            .build()
        val okHttpUtil = appContext.okHttpUtil
        val call = okHttpUtil.newCall(request)
        // The call is recorded before it is enqueued, so it is already in the list when a callback
        // runs.
        requests.add(call)
        call.enqueue(object : Callback {
                override fun onFailure(call: Call, e: IOException) {
                    ThreadUtils.getMainHandler().post {
                        // Exceptions without a message are reported as the plain text "error".
                        onFailure.invoke(e.localizedMessage ?: "error")
                    }
                    requests.remove(call)
                }

                override fun onResponse(call: Call, response: Response) {
                    try {
                        // A missing body becomes "", which JSONObject rejects with an exception
                        // that the catch below turns into onFailure.
                        val originBody = response.body?.string() ?: ""
                        val jsonBody = JSONObject(originBody)
                        // A missing data object or sUrl field yields "", which is later treated as
                        // a failure.
                        var shortUrl = jsonBody.optJSONObject("data")?.optString("sUrl") ?: ""
                        if (shortUrl.isNotEmpty()) {
                            // The returned value is appended to apiServer, so the server's sUrl
                            // acts as a suffix of that base.
                            shortUrl = finStoreConfig.apiServer + shortUrl
                        }

                        ThreadUtils.getMainHandler().post {
                            if (shortUrl.isEmpty()) {
                                onFailure.invoke("error")
                            } else {
                                onResponse.invoke(shortUrl)
                            }
                        }
                    } catch (e: Exception) {
                        // This catches body-read errors as well as JSON parse errors, and every
                        // one of them reaches onFailure.
                        e.printStackTrace()
                        ThreadUtils.getMainHandler().post {
                            onFailure.invoke(e.localizedMessage ?: "error")
                        }
                    }
                }

            })

    }

}
