/*
 * Fetches applet metadata and turns it into a FinApplet, either from the store API through
 * Retrofit or from a locally registered handler. The entry points choose an endpoint from three
 * things: the local-interface flag, whether the type is "review" with a usable sequence, and
 * finStoreConfig.encryptServerData. Encrypted requests carry a fresh uuid that the decrypted reply
 * must repeat. Replies pass through a blocking or an enqueued handler, which map the payload via
 * toFinApplet, fall back to the caller's oldApplet when the payload is empty, and fill in sequence
 * and hashcode before calling onSuccess or onError. Failures are logged through recordEvent, which
 * forwards only release-type events.
 */
package com.syvonix.lib.applet.appletinfo

import android.annotation.SuppressLint
import android.app.Application
import com.syvonix.lib.applet.R
import app.mapper.AppletInfoMapper
import mapper.HandlerMapper as HandlerCache
import api.AppletStoreApiProvider as AppletApiProvider
import com.syvonix.lib.applet.cache.StoreManager
import com.syvonix.lib.applet.client.FinAppConfig
import com.syvonix.lib.applet.client.FinAppInfo
import com.syvonix.lib.applet.client.FinStoreConfig
import com.syvonix.lib.applet.db.entity.FinApplet
import com.syvonix.lib.applet.interfaces.FinCallback
import com.syvonix.lib.applet.main.loader.LoaderResult
import com.syvonix.lib.applet.modules.common.DeviceIdProvider
import com.syvonix.lib.applet.modules.common.eventRecorder
import com.syvonix.lib.applet.modules.common.gSon
import com.syvonix.lib.applet.modules.store.FinAppletType
import com.syvonix.lib.applet.rest.model.ApiError
import com.syvonix.lib.applet.rest.model.ApiResponse
import com.syvonix.lib.applet.rest.model.AppletInfoReq
import com.syvonix.lib.applet.rest.model.AppletInfoReqExt
import com.syvonix.lib.applet.rest.model.AppletInfoVersionReq
import com.syvonix.lib.applet.rest.model.EncryptInfo
import com.syvonix.lib.applet.rest.model.Exp
import com.syvonix.lib.applet.rest.model.FinStoreApp
import com.syvonix.lib.applet.rest.model.GrayAppletVersionConfig
import com.syvonix.lib.applet.rest.model.GrayAppletVersionReq
import com.syvonix.lib.applet.sdk.api.request.IFinAppletRequest
import com.syvonix.lib.applet.sdk.model.FetchAppletInfo
import com.syvonix.lib.applet.utils.ThreadUtils
import com.syvonix.lib.applet.util.getString
import com.syvonix.lib.applet.util.intOrDefault
import com.syvonix.lib.applet.util.isNullOrLessThan
import com.syvonix.lib.applet.util.runAsync
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.net.HttpURLConnection
import java.net.SocketTimeoutException
import java.util.UUID
import java.util.concurrent.CountDownLatch

/**
 * Holds the application and both configs for its whole life. Every store request sends
 * finStoreConfig serialized to JSON. The store settings apiServer, sdkSecret, cryptType and
 * encryptServerData decide how requests are built and how replies are read.
 */
internal class AppletInfoFetcher(
    private val application: Application,
    private val finAppConfig: FinAppConfig,
    private val finStoreConfig: FinStoreConfig
) {
    /**
     * Computed on the first request and reused afterwards, so DeviceIdProvider is built at most
     * once per fetcher.
     */
    private val deviceId: String by lazy { DeviceIdProvider(application).getDeviceId() }

    /**
     * Looked up again on each use rather than kept in a field; its appletStore is handed to
     * toFinApplet whenever a reply is mapped.
     */
    private fun storeManager(): StoreManager = StoreManager.getInstance(application)

    /**
     * Blocking handler for replies whose data is a plain FinStoreApp. execute runs the request on
     * the calling thread, so onSuccess or onError has been called by the time this method returns,
     * and fetchAppletInfoSync relies on that to read its captured result. Failure events are
     * posted to the main handler instead of being recorded inline.
     */
    private fun handleStoreAppletResponse(
        appId: String,
        appType: String,
        sequence: Int?,
        oldApplet: FinApplet?,
        call: Call<ApiResponse<FinStoreApp?>>,
        onSuccess: (FinApplet) -> Unit,
        onError: (ApiError) -> Unit
    ) {
        // Read before execute so the failure event can still name the URL when the request itself
        // throws.
        val requestUrl = call.request().url.toString()
        var desc = ""
        try {
            val response = call.execute()
            if (response.isSuccessful) {
                // A successful status is expected to come with a body; a null body throws here,
                // and the catch reports it as 12003.
                val body = response.body()!!
                // A null data field yields null here instead of throwing, which leads to the
                // oldApplet fallback below.
                var newApplet = body.data?.toFinApplet(
                    null,
                    storeManager().appletStore,
                    appType,
                    finStoreConfig.apiServer,
                    null,
                    body.hashcode
                )
                // The fallback hands back the caller's own object, so the sequence and hashcode
                // writes that follow change oldApplet in place.
                if (newApplet == null) {
                    newApplet = oldApplet
                }
                applySequence(newApplet, sequence)
                // Set after the fallback, so a reused oldApplet also takes the hashcode of this
                // reply rather than keeping the one it was sent with.
                newApplet?.hashcode = body.hashcode
                if (newApplet != null) {
                    onSuccess(newApplet)
                } else {
                    // This branch is reached on a successful status only when there was no data
                    // and no oldApplet. The error is built from errorBody and stamped with the
                    // response code; anything thrown while doing so goes to the catch and becomes
                    // 12003.
                    val error = gSon.fromJson(response.errorBody()?.string(), ApiError::class.java)
                    error.httpStatusCode = response.code()
                    onError(error)
                }
            } else {
                // Non-2xx replies are converted from the response, and translateSpecificError is
                // given 12003 with the localized get-info-failed message. onError is called before
                // the event description is read from bodyError.
                val error = ApiError.convert(response)
                    .translateSpecificError(
                        12003,
                        getString(application, R.string.fin_applet_error_code_get_applet_info_failed),
                        application
                    )
                onError(error)
                desc = error.bodyError
                // Posting to the main handler means the event is recorded later, on the main
                // thread, after this method has already returned.
                ThreadUtils.mainHandler().post {
                    recordEvent(
                        appId, "", sequence.intOrDefault(-1), appType, false, "", "",
                        finStoreConfig.apiServer, requestUrl, desc, System.currentTimeMillis()
                    )
                }
            }
        } catch (e: Throwable) {
            // Any throwable ends here, whether it comes from execute, from mapping or from a
            // callback, and both branches report 12003. Only the event description differs: a
            // timeout with a blank message is described as Socket timeout.
            if (e is SocketTimeoutException) {
                desc = (e.localizedMessage ?: "").ifBlank {"Socket timeout"}
                onError(
                    ApiError.withError(
                        getString(application, R.string.fin_applet_error_code_get_applet_info_failed),
                        12003
                    )
                )
            } else {
                desc = e.localizedMessage ?: ""
                onError(
                    ApiError.withError(
                        getString(application, R.string.fin_applet_error_code_get_applet_info_failed),
                        12003
                    )
                )
            }
            ThreadUtils.mainHandler().post {
                recordEvent(
                    appId, "", sequence.intOrDefault(-1), appType, false, "", "",
                    finStoreConfig.apiServer, requestUrl, desc, System.currentTimeMillis()
                )
            }
        }
    }

    /**
     * Fills in a sequence only when the applet has none yet (0) and the caller supplied one. A
     * null applet or a null sequence leaves everything as it is, and a non-zero sequence is never
     * overwritten.
     */
    private fun applySequence(
        finApplet: FinApplet?,
        sequence: Int?
    ) {
        if (finApplet != null) {
            // Example: an applet mapped with sequence 0 and an argument of 5 ends with 5, while an
            // applet already at 3 keeps 3.
            if (finApplet.sequence == 0 && sequence != null) {
                finApplet.sequence = sequence
            }
        }
    }

    /**
     * Non-blocking counterpart of handleStoreAppletResponse. enqueue returns at once, and
     * onSuccess or onError arrive later from the Retrofit callbacks, so nothing is known when this
     * method returns. Failure events here are recorded directly in the callbacks rather than
     * posted to the main handler.
     */
    private fun enqueueStoreCall(
        appId: String,
        appType: String,
        sequence: Int?,
        oldApplet: FinApplet?,
        call: Call<ApiResponse<FinStoreApp?>>,
        onSuccess: (FinApplet) -> Unit,
        onError: (ApiError) -> Unit
    ) {
        val requestUrl = call.request().url.toString()
        // Shared with the anonymous callback, which writes the event description into it just
        // before calling recordEvent.
        var desc = ""
        call.enqueue(object : Callback<ApiResponse<FinStoreApp?>> {
            @SuppressLint("StaticFieldLeak")
            override fun onResponse(
                call: Call<ApiResponse<FinStoreApp?>>,
                response: Response<ApiResponse<FinStoreApp?>>
            ) {
                // All reply handling runs inside the runAsync block rather than in onResponse
                // itself, including toFinApplet, the fallback and the caller's callbacks.
                runAsync {
                    if (response.isSuccessful) {
                        val body = response.body()!!
                        var newApplet = body.data?.toFinApplet(
                            null,
                            storeManager().appletStore,
                            appType,
                            finStoreConfig.apiServer,
                            null,
                            body.hashcode
                        )
                        if (newApplet == null) {
                            newApplet = oldApplet
                        }
                        // Runs on the fallback object too, so an empty reply still gives oldApplet
                        // a sequence if it had none.
                        applySequence(newApplet, sequence)
                        newApplet?.hashcode = body.hashcode
                        // When the response carried no data and oldApplet is null, a 12003 error
                        // is reported, as in the synchronous path.
                        if (newApplet != null) {
                            onSuccess(newApplet)
                        } else {
                            onError(
                                ApiError.withError(
                                    getString(application, R.string.fin_applet_error_code_get_applet_info_failed),
                                    12003
                                )
                            )
                        }
                    } else {
                        // Only this branch and onFailure record an event; a null applet on a
                        // successful status reports its error without one.
                        val error = ApiError.convert(response)
                            .translateSpecificError(
                                12003,
                                getString(application, R.string.fin_applet_error_code_get_applet_info_failed),
                                application
                            )
                        onError(error)
                        desc = error.bodyError
                        recordEvent(
                            appId, "", sequence.intOrDefault(-1), appType, false, "", "",
                            finStoreConfig.apiServer, requestUrl, desc, System.currentTimeMillis()
                        )
                    }
                }
            }

            // Transport failures are handled without runAsync, so onError runs directly on the
            // thread that delivers onFailure.
            override fun onFailure(
                call: Call<ApiResponse<FinStoreApp?>>,
                t: Throwable
            ) {
                // Every failure here becomes 12003; the timeout branch differs only in using the
                // text Socket timeout when the message is blank.
                if (t is SocketTimeoutException) {
                    desc = (t.localizedMessage ?: "").ifBlank { "Socket timeout" }
                    onError(
                        ApiError.withError(
                            getString(application, R.string.fin_applet_error_code_get_applet_info_failed),
                            12003
                        )
                    )
                } else {
                    desc = t.localizedMessage ?: ""
                    onError(
                        ApiError.withError(
                            getString(application, R.string.fin_applet_error_code_get_applet_info_failed),
                            12003
                        )
                    )
                }
                recordEvent(
                    appId, "", sequence.intOrDefault(-1), appType, false, "", "",
                    finStoreConfig.apiServer, requestUrl, desc, System.currentTimeMillis()
                )
            }

        })
    }

    /**
     * Blocking handler for encrypted replies. The data is decrypted with finStoreConfig.sdkSecret
     * into an object holding the FinStoreApp and a uuid, and that uuid must equal the one
     * generated for this request before anything is mapped. Like handleStoreAppletResponse, it
     * calls onSuccess or onError before returning. A throw from decryptInfo or from the mapping is
     * caught and reported as 12003.
     */
    private fun handleEncryptedAppletResponse(
        appId: String,
        appType: String,
        sequence: Int?,
        oldApplet: FinApplet?,
        call: Call<ApiResponse<EncryptInfo<FinStoreApp?>?>>,
        uuid: String,
        onSuccess: (FinApplet) -> Unit,
        onError: (ApiError) -> Unit
    ) {
        val requestUrl = call.request().url.toString()
        var desc = ""
        try {
            val response = call.execute()
            if (response.isSuccessful) {
                val body = response.body()!!
                val data = body.data
                val newApplet = if (data != null) {
                    // run is inline, so the return in its else branch leaves
                    // handleEncryptedAppletResponse itself and skips the fallback, sequence and
                    // success steps.
                    data.decryptInfo(finStoreConfig.sdkSecret, FinStoreApp::class.java).run {
                        // The decrypted payload must echo the uuid sent with the request
                        val equalFlag = this.uuid == uuid
                        if (equalFlag) {
                            // When the uuid matches, the decrypted data must be non-null; a null
                            // value throws, and the catch reports 12003.
                            this.data!!.toFinApplet(
                                null,
                                storeManager().appletStore,
                                appType,
                                finStoreConfig.apiServer,
                                null,
                                body.hashcode
                            )
                        } else {
                            // A uuid mismatch reports 12006 and returns, so onError runs once.
                            val error =
                                ApiError.withError(
                                    getString(application, R.string.fin_applet_error_code_applet_info_decrypt_failed),
                                    12006
                                )
                            // The 12006 error here carries the real HTTP status of the successful
                            // reply, whereas the enqueued variant stores 500.
                            error.httpStatusCode = response.code()
                            onError(error)
                            return
                        }
                    }
                } else {
                    // With no encrypted data at all, the caller's oldApplet is reused as is and
                    // then changed by the two lines below.
                    oldApplet
                }
                applySequence(newApplet, sequence)
                newApplet?.hashcode = body.hashcode
                if (newApplet != null) {
                    onSuccess(newApplet)
                } else {
                    onError(
                        ApiError.withError(
                            getString(application, R.string.fin_applet_error_code_get_applet_info_failed),
                            12003
                        )
                    )
                }
            } else {
                // Error handling matches the plain blocking handler: the error is converted,
                // onError is called first, then a failure event is posted.
                val error = ApiError.convert(response)
                    .translateSpecificError(
                        12003,
                        getString(application, R.string.fin_applet_error_code_get_applet_info_failed),
                        application
                    )
                onError(error)
                desc = error.bodyError
                ThreadUtils.mainHandler().post {
                    recordEvent(
                        appId, "", sequence.intOrDefault(-1), appType, false, "", "",
                        finStoreConfig.apiServer, requestUrl, desc, System.currentTimeMillis()
                    )
                }
            }
        } catch (e: Throwable) {
            if (e is SocketTimeoutException) {
                desc = (e.localizedMessage ?: "").ifBlank {"Socket timeout"}
                onError(
                    ApiError.withError(
                        getString(application, R.string.fin_applet_error_code_get_applet_info_failed),
                        12003
                    )
                )
            } else {
                desc = e.localizedMessage ?: ""
                onError(
                    ApiError.withError(
                        getString(application, R.string.fin_applet_error_code_get_applet_info_failed),
                        12003
                    )
                )
            }
            ThreadUtils.mainHandler().post {
                recordEvent(
                    appId, "", sequence.intOrDefault(-1), appType, false, "", "",
                    finStoreConfig.apiServer, requestUrl, desc, System.currentTimeMillis()
                )
            }
        }
    }

    /**
     * Enqueued counterpart of handleEncryptedAppletResponse, used by all three encrypted
     * asynchronous requests. The uuid argument must be the one placed on the request; otherwise
     * every reply that is otherwise good fails with 12006.
     */
    @SuppressLint("CheckResult")
    private fun enqueueEncryptedCall(
        appId: String,
        appType: String,
        sequence: Int?,
        oldApplet: FinApplet?,
        call: Call<ApiResponse<EncryptInfo<FinStoreApp?>?>>,
        uuid: String,
        onSuccess: (FinApplet) -> Unit,
        onError: (ApiError) -> Unit
    ) {
        val requestUrl = call.request().url.toString()
        var desc = ""
        call.enqueue(object : Callback<ApiResponse<EncryptInfo<FinStoreApp?>?>> {
            @SuppressLint("StaticFieldLeak")
            override fun onResponse(
                call: Call<ApiResponse<EncryptInfo<FinStoreApp?>?>>,
                response: Response<ApiResponse<EncryptInfo<FinStoreApp?>?>>
            ) {
                runAsync {
                    if (response.isSuccessful) {
                        val body = response.body()!!
                        val data = body.data
                        val newApplet = if (data != null) {
                            data.decryptInfo(
                                finStoreConfig.sdkSecret,
                                FinStoreApp::class.java
                            ).run {
                                // The decrypted payload must echo the uuid sent with the request
                                val equalFlag = this.uuid == uuid
                                if (equalFlag) {
                                    this.data!!.toFinApplet(
                                        null,
                                        storeManager().appletStore,
                                        appType,
                                        finStoreConfig.apiServer,
                                        null,
                                        body.hashcode
                                    )
                                } else {
                                    val error =
                                        ApiError.withError(
                                            getString(application, R.string.fin_applet_error_code_applet_info_decrypt_failed),
                                            12006
                                        )
                                    // The mismatch error is stamped with HTTP 500 regardless of
                                    // the reply's actual status.
                                    error.httpStatusCode = HttpURLConnection.HTTP_INTERNAL_ERROR
                                    onError(error)
                                    // The labeled return ends only the runAsync block;
                                    // enqueueEncryptedCall itself returned long before this
                                    // callback ran.
                                    return@runAsync
                                }
                            }
                        } else {
                            oldApplet
                        }
                        applySequence(newApplet, sequence)
                        newApplet?.hashcode = body.hashcode
                        // A uuid mismatch has already reported 12006 and returned above; any other
                        // null applet, e.g. no data and no oldApplet, reports 12003.
                        if (newApplet != null) {
                            onSuccess(newApplet)
                        } else {
                            onError(
                                ApiError.withError(
                                    getString(application, R.string.fin_applet_error_code_get_applet_info_failed),
                                    12003
                                )
                            )
                        }
                    } else {
                        // Non-2xx handling matches the blocking path, except that the event is
                        // recorded inline inside runAsync rather than posted.
                        val error = ApiError.convert(response)
                            .translateSpecificError(
                                12003,
                                getString(application, R.string.fin_applet_error_code_get_applet_info_failed),
                                application
                            )
                        onError(error)
                        desc = error.bodyError
                        recordEvent(
                            appId, "", sequence.intOrDefault(-1), appType, false, "", "",
                            finStoreConfig.apiServer, requestUrl, desc, System.currentTimeMillis()
                        )
                    }
                }
            }

            // Transport failures are handled here without runAsync; they are always reported as
            // 12003 and then recorded as an event.
            override fun onFailure(
                call: Call<ApiResponse<EncryptInfo<FinStoreApp?>?>>,
                t: Throwable
            ) {
                if (t is SocketTimeoutException) {
                    desc = (t.localizedMessage ?: "").ifBlank {"Socket timeout"}
                    onError(
                        ApiError.withError(
                            getString(application, R.string.fin_applet_error_code_get_applet_info_failed),
                            12003
                        )
                    )
                } else {
                    desc = t.localizedMessage ?: ""
                    onError(
                        ApiError.withError(
                            getString(application, R.string.fin_applet_error_code_get_applet_info_failed),
                            12003
                        )
                    )
                }
                recordEvent(
                    appId, "", sequence.intOrDefault(-1), appType, false, "", "",
                    finStoreConfig.apiServer, requestUrl, desc, System.currentTimeMillis()
                )
            }
        })
    }

    /**
     * Asks the handler registered under finAppConfig.localInterfaceAppletHandlerClass for applet
     * info instead of calling the store API. When syncMode is true, the calling thread waits on a
     * one-count latch that both handler callbacks release, which is how fetchAppletInfoSync gets
     * its result. When syncMode is false, the latch is still released but nothing waits on it.
     */
    private fun fetchLocalInterfaceAppletInfo(
        appId: String,
        appType: String,
        startParams: FinAppInfo.StartParams?,
        extraData: Map<String, Any?>?,
        onSuccess: (FinApplet) -> Unit,
        onError: (ApiError) -> Unit,
        syncMode: Boolean
    ) {
        val handler = HandlerCache.getHandler(finAppConfig.localInterfaceAppletHandlerClass)
        // A missing handler fails at once with 13021 and returns before the latch exists, so sync
        // mode does not block in this case.
        if (handler == null) {
            onError(
                ApiError.withError(
                    getString(application, R.string.fin_applet_error_code_local_interface_applet_handler_is_null),
                    13021
                )
            )
            return
        }
        val countDownLatch = CountDownLatch(1)
        val apiServer = finStoreConfig.apiServer
        // The request targets the store's apiServer and this appId. appType is applied only when
        // it is not blank; extraData and startParams are attached as given, even when null.
        val request = IFinAppletRequest.fromLocalInterface(apiServer, appId).also {
            if (appType.isNotBlank()) {
                it.setAppType(FinAppletType.parse(appType))
            }
            it.setExtraData(extraData)
        }.also {
            it.setStartParams(startParams)
        }
        // onProgress is ignored; only onSuccess and onError complete the fetch.
        handler.getAppletInfo(application, request, object : FinCallback<FetchAppletInfo> {
            override fun onProgress(progress: Int, message: String?) {

            }

            override fun onSuccess(result: FetchAppletInfo) {
                // The handler's FetchAppletInfo is first turned into a FinStoreApp so the same
                // toFinApplet mapping used for store replies applies. Here it gets the
                // LOCAL_INTERFACE type name and no hashcode.
                val finApplet = AppletInfoMapper.toFinStoreApp(result).toFinApplet(
                    null,
                    storeManager().appletStore,
                    appType,
                    apiServer,
                    IFinAppletRequest.Type.LOCAL_INTERFACE.name,
                    null
                )
                if (finApplet != null) {
                    // Null values are dropped before extraData is stored: for example {a=1,
                    // b=null} becomes {a=1}, and a null map stays null.
                    @Suppress("UNCHECKED_CAST")
                    finApplet.extraData = extraData?.filterValues { it != null } as Map<String, Any>?
                    onSuccess(finApplet)
                } else {
                    onError(ApiError.withError(
                        getString(application, R.string.fin_applet_error_code_get_applet_info_failed), 12003))
                }
                // Counted down after the callback has run, so a waiting sync caller finds the
                // result already stored.
                countDownLatch.countDown()
            }

            override fun onError(code: Int, message: String?) {
                // The handler's code becomes both the error code and httpStatusCode; a null
                // message becomes an empty string.
                val error = ApiError.withError(message ?: "", code)
                error.httpStatusCode = code
                onError(error)
                countDownLatch.countDown()
            }
        })
        // In sync mode, block until the handler has answered
        if (syncMode) {
            // await has no timeout, so the thread stays blocked until the handler calls onSuccess
            // or onError. If the handler already answered on this thread, the count is zero and
            // await returns at once.
            countDownLatch.await()
        }
    }

    /**
     * Asynchronous entry point; results arrive later through onSuccess or onError. The branches
     * are checked in order: local interface first, then "review" with a usable sequence through
     * the version endpoint, then every other case through the gray endpoint. Each store branch has
     * an encrypted and a plain form, chosen by encryptServerData.
     */
    fun fetchAppletInfo(
        localInterfaceFlag: Boolean,
        appId: String,
        appType: String,
        sequence: Int?,
        oldApplet: FinApplet?,
        grayAppletVersionConfig: List<GrayAppletVersionConfig>?,
        startParams: FinAppInfo.StartParams?,
        extraData: Map<String, Any?>?,
        onSuccess: (FinApplet) -> Unit,
        onError: (ApiError) -> Unit
    ) {
        if (localInterfaceFlag) {
            // With syncMode false, the handler's callbacks are the only completion signal.
            fetchLocalInterfaceAppletInfo(appId, appType, startParams, extraData, onSuccess, onError, false)
        } else if (appType == "review" && !sequence.isNullOrLessThan(0)) {
            // This branch sends appId, sequence and userId; grayAppletVersionConfig and
            // oldApplet's hashcode are not sent.
            if (finStoreConfig.encryptServerData) {
                // A fresh uuid for each request. It is set on the request before generateSign and
                // is also handed to the handler, which rejects any reply that does not echo it.
                val uuid = UUID.randomUUID().toString()
                AppletApiProvider.getEncrypted().getEncryptedAppletInfoVersion(
                    gSon.toJson(finStoreConfig),
                    deviceId,
                    AppletInfoVersionReq(appId, sequence, finAppConfig.userId).also {
                        it.uuid = uuid
                        it.generateSign(finStoreConfig.sdkSecret, finStoreConfig.cryptType)
                    }
                ).also {
                    enqueueEncryptedCall(appId, appType, sequence, oldApplet, it, uuid, onSuccess, onError)
                }
            } else {
                // The plain version call passes sequence ?: 0 and builds no signed request object;
                // enqueueStoreCall only queues it.
                AppletApiProvider.getPrimary().getAppletInfo(
                    gSon.toJson(finStoreConfig),
                    deviceId,
                    appId,
                    sequence ?: 0
                ).also {
                    enqueueStoreCall(appId, appType, sequence, oldApplet, it, onSuccess, onError)
                }
            }
        } else {
            // Every other case, including "review" without a usable sequence, goes to the gray
            // endpoint with oldApplet's hashcode and the gray config (an empty list when null).
            if (finStoreConfig.encryptServerData) {
                val uuid = UUID.randomUUID().toString()
                AppletApiProvider.getEncrypted().getEncryptedGrayApplet(
                    gSon.toJson(finStoreConfig),
                    deviceId,
                    oldApplet?.hashcode,
                    GrayAppletVersionReq(appId, grayAppletVersionConfig ?: emptyList(), Exp()).also {
                        it.uuid = uuid
                        it.generateSign(finStoreConfig.sdkSecret, finStoreConfig.cryptType)
                    }
                ).also {
                    enqueueEncryptedCall(appId, appType, sequence, oldApplet, it, uuid, onSuccess, onError)
                }
            } else {
                // The plain gray request is signed but carries no uuid, so its reply is read as a
                // plain FinStoreApp.
                AppletApiProvider.getPrimary().getGrayApplet(
                    gSon.toJson(finStoreConfig),
                    deviceId,
                    oldApplet?.hashcode,
                    GrayAppletVersionReq(appId, grayAppletVersionConfig ?: emptyList(), Exp()).also {
                        it.generateSign(finStoreConfig.sdkSecret, finStoreConfig.cryptType)
                    }
                ).also {
                    enqueueStoreCall(appId, appType, sequence, oldApplet, it, onSuccess, onError)
                }
            }

        }
    }

    /**
     * Blocking entry point with the same three-way dispatch as fetchAppletInfo. It uses the
     * execute-based handlers and a waiting local-interface call, so the calling thread is held for
     * the whole request.
     */
    fun fetchAppletInfoSync(
        localInterfaceFlag: Boolean,
        appId: String,
        appType: String,
        sequence: Int?,
        oldApplet: FinApplet?,
        grayAppletVersionConfig: List<GrayAppletVersionConfig>?,
        startParams: FinAppInfo.StartParams?,
        extraData: Map<String, Any?>?
    ): LoaderResult<FinApplet, ApiError> {
        // Written by the two local functions below; LoaderResult receives whichever of the two was
        // set.
        var newApplet: FinApplet? = null
        var error: ApiError? = null
        val onSuccess = fun(applet: FinApplet) {
            newApplet = applet
        }
        val onError = fun(apiError: ApiError) {
            error = apiError
        }

        if (localInterfaceFlag) {
            fetchLocalInterfaceAppletInfo(appId, appType, startParams, extraData, onSuccess, onError, true)
        } else if (appType == "review" && !sequence.isNullOrLessThan(0)) {
            if (finStoreConfig.encryptServerData) {
                val uuid = UUID.randomUUID().toString()
                AppletApiProvider.getEncrypted().getEncryptedAppletInfoVersion(
                    gSon.toJson(finStoreConfig),
                    deviceId,
                    AppletInfoVersionReq(appId, sequence, finAppConfig.userId).also {
                        it.uuid = uuid
                        it.generateSign(finStoreConfig.sdkSecret, finStoreConfig.cryptType)
                    }
                ).also {
                    handleEncryptedAppletResponse(appId, appType, sequence, oldApplet, it, uuid, onSuccess, onError)
                }
            } else {
                AppletApiProvider.getPrimary().getAppletInfo(
                    gSon.toJson(finStoreConfig),
                    deviceId,
                    appId,
                    sequence ?: 0
                ).also {
                    handleStoreAppletResponse(appId, appType, sequence, oldApplet, it, onSuccess, onError)
                }
            }
        } else {
            if (finStoreConfig.encryptServerData) {
                val uuid = UUID.randomUUID().toString()
                AppletApiProvider.getEncrypted().getEncryptedGrayApplet(
                    gSon.toJson(finStoreConfig),
                    deviceId,
                    oldApplet?.hashcode,
                    GrayAppletVersionReq(appId, grayAppletVersionConfig ?: emptyList(), Exp()).also {
                        it.uuid = uuid
                        it.generateSign(finStoreConfig.sdkSecret, finStoreConfig.cryptType)
                    }
                ).also {
                    handleEncryptedAppletResponse(appId, appType, sequence, oldApplet, it, uuid, onSuccess, onError)
                }
            } else {
                AppletApiProvider.getPrimary().getGrayApplet(
                    gSon.toJson(finStoreConfig),
                    deviceId,
                    oldApplet?.hashcode,
                    GrayAppletVersionReq(appId, grayAppletVersionConfig ?: emptyList(), Exp()).also {
                        it.generateSign(finStoreConfig.sdkSecret, finStoreConfig.cryptType)
                    }
                ).also {
                    handleStoreAppletResponse(appId, appType, sequence, oldApplet, it, onSuccess, onError)
                }
            }
        }
        // Every branch has finished by this point: the store handlers call back before returning,
        // and the local path waits on its latch.
        return LoaderResult(newApplet, error)
    }

    /**
     * Fetches applet info by a code id instead of an appId, always asynchronously. codeId is
     * passed where the handlers expect appId, so failure events are recorded under it. sequence
     * matters only to applySequence on the reply. mopQrCodeSign and oldApplet's hashcode travel
     * with the request.
     */
    fun requestAppletInfoByCode(
        codeId: String,
        sequence: Int?,
        appType: String,
        mopQrCodeSign: String,
        oldApplet: FinApplet?,
        onSuccess: (FinApplet) -> Unit,
        onError: (ApiError) -> Unit
    ) {
        // The request body holds apiServer, codeId, an empty list, a single userId extension and
        // appType; only the encrypted form adds a uuid.
        if (finStoreConfig.encryptServerData) {
            val uuid = UUID.randomUUID().toString()
            AppletApiProvider.getEncrypted().getEncryptedAppletInfo(
                gSon.toJson(finStoreConfig),
                deviceId,
                oldApplet?.hashcode,
                mopQrCodeSign,
                AppletInfoReq(finStoreConfig.apiServer, codeId, listOf(), listOf(AppletInfoReqExt("userId", finAppConfig.userId)), appType).also {
                    it.uuid = uuid
                    it.generateSign(finStoreConfig.sdkSecret, finStoreConfig.cryptType)
                }
            ).also {
                enqueueEncryptedCall(codeId, appType, sequence, oldApplet, it, uuid, onSuccess, onError)
            }
        } else {
            AppletApiProvider.getPrimary().getAppletInfo(
                gSon.toJson(finStoreConfig),
                deviceId,
                oldApplet?.hashcode,
                mopQrCodeSign,
                AppletInfoReq(finStoreConfig.apiServer, codeId, listOf(), listOf(AppletInfoReqExt("userId", finAppConfig.userId)), appType).also {
                    it.generateSign(finStoreConfig.sdkSecret, finStoreConfig.cryptType)
                }
            ).also {
                enqueueStoreCall(codeId, appType, sequence, oldApplet, it, onSuccess, onError)
            }
        }
    }

    /**
     * 数据埋点
     */
    fun recordEvent(
        appletId: String,
        appletVersion: String,
        sequence: Int,
        appletType: String,
        success: Boolean,
        frameworkVersion: String,
        organId: String,
        apiUrl: String,
        url: String,
        desc: String,
        apiRequestTimestamp: Long
    ) {
        // Only release-type applets reach eventRecorder; every other type, "review" included, is
        // dropped without notice. Every caller in this class passes success false and empty
        // strings for appletVersion, frameworkVersion and organId, so only failures with a
        // description are ever recorded.
        if (appletType == "release") {
            eventRecorder.insertEventWithSubtype(
                appletId,
                appletVersion,
                sequence,
                success,
                frameworkVersion,
                organId,
                apiUrl,
                url,
                desc,
                apiRequestTimestamp
            )
        }
    }

}
