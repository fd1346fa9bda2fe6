/*
 * Gives applet-launch states shared helpers for domain certificates, applet records, launching and
 * subpackage downloads. fetchDomainCrts sends the organization's stored certificates to the store
 * API, decodes the reply, upserts or removes entries in that organization's domain store, and then
 * calls syncDomainCrts, which decodes the stored entries again and passes them to appletContainer.
 * The lazy managers all share the activity's application and the inherited finAppConfig and
 * storeConfig. loadPackageForPage chooses the page's package and the "__APP__" package, and
 * downloads the main package before a dependent page package.
 */
package com.syvonix.lib.applet.main.download

import com.syvonix.lib.applet.main.invokeAidlServerApi
import com.syvonix.finochat.sdkcore.client.FinoChatSDKCoreClient
import com.syvonix.lib.applet.R
import com.syvonix.lib.applet.appletinfo.AppletInfoFetcher
import com.syvonix.lib.applet.cache.StoreManager
import com.syvonix.lib.applet.client.FinAppInfo
import com.syvonix.lib.applet.client.FinAppProcessClient
import com.syvonix.lib.applet.db.entity.DomainCrt
import com.syvonix.lib.applet.db.entity.FinApplet
import com.syvonix.lib.applet.framework.manager.FrameworkManager
import com.syvonix.lib.applet.framework.manager.FrameworkManagerSync
import com.syvonix.lib.applet.util.getPageName
import com.syvonix.lib.applet.util.getStringRes
import com.syvonix.lib.applet.util.ifNullOrEmpty
import com.syvonix.lib.applet.interfaces.FinCallback
import com.syvonix.lib.applet.main.AppletUtils
import com.syvonix.lib.applet.main.FinAppHomeActivity
import com.syvonix.lib.applet.main.event.EventCallback
import com.syvonix.lib.applet.main.state.AbstractFinAppletState
import com.syvonix.lib.applet.modules.callback.FinSimpleCallback
import com.syvonix.lib.applet.modules.common.gSon
import com.syvonix.lib.applet.modules.log.FLog
import com.syvonix.lib.applet.rest.model.ApiError
import com.syvonix.lib.applet.rest.model.ApiResponse
import com.syvonix.lib.applet.rest.model.DomainCrtListResp
import com.syvonix.lib.applet.rest.model.DomainCrtReq
import com.syvonix.lib.applet.rest.model.Package
import com.syvonix.lib.applet.rest.model.ValidateDomainCrtValue
import com.syvonix.lib.applet.util.base64Decode
import api.AppletStoreApiProvider
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.io.File

/**
 * Subclasses get the applet's FinAppInfo and the event callback, which is handed to both framework
 * managers.
 */
internal abstract class DownloadState(
        activity: FinAppHomeActivity,
        @Suppress("MemberVisibilityCanBePrivate") override val appInfo: FinAppInfo,
        protected val finAppletEventCallback: EventCallback
) : AbstractFinAppletState(activity) {

    companion object {}

    private val application by lazy {
        activity.application
    }

    @Suppress("MemberVisibilityCanBePrivate")
    internal val finAppInfoManager by lazy {
        AppletInfoFetcher(application, finAppConfig, storeConfig)
    }

    @Suppress("MemberVisibilityCanBePrivate")
    internal val frameworkManager by lazy {
        FrameworkManager(application, finAppConfig, storeConfig, finAppletEventCallback)
    }

    @Suppress("MemberVisibilityCanBePrivate")
    internal val frameworkManagerSync by lazy {
        FrameworkManagerSync(application, finAppConfig, storeConfig, finAppletEventCallback)
    }

    @Suppress("MemberVisibilityCanBePrivate")
    protected val appletStorage
        get() = StoreManager.getInstance(activity.application)

    protected val appletRecordStore
        get() = appletStorage.appletStore

    /**
     * Reads every stored certificate for the organization, normalizes and decodes copies of them,
     * and pushes the resulting list to appletContainer; the stored entities themselves are left
     * unchanged.
     */
    private fun syncDomainCrts(organId: String) {
        val service = FinoChatSDKCoreClient.getInstance().finoLicenseService()
        val response = appletStorage.getDomainStore(organId).getAllEntities()
        val domainCrts = response?.map {
            val domainCrt = it.deepCopy()
            domainCrt.domain = domainCrt.domain.orEmpty().removePrefix("http://")
                    .removePrefix("https://")
                    .substringBefore("/").substringBefore(":").substringBefore("：")
            val string = domainCrt.crt.orEmpty()
            // fall back to SM decoding when the default decoding yields nothing
            val certString = string.length.let { charLen ->
                var tmpCert = service.decodeKey(string, charLen)
                if (tmpCert.isNullOrBlank()) {
                    tmpCert = service.decodeKeyBySMx(string, charLen)
                }
                tmpCert
            }
             domainCrt.crt = certString
            domainCrt
        }.orEmpty()
        FLog.d("DownloadState", "syncDomainCrts \r\n $domainCrts")
        appletContainer.updateDomainCrts(organId, domainCrts)
    }

    @Suppress("MemberVisibilityCanBePrivate")
    protected fun clearDomainCrts(organId: String?) {
        if(organId.isNullOrEmpty()) {
            return
        }
        val domainCrtStore = appletStorage.getDomainStore(organId)
        val response = domainCrtStore.getAllEntities()
        FLog.d("DownloadState", "clearDomainCrts $response")
        // With nothing stored there is nothing to clear, and the container is not re-synced.
        if (response.isNullOrEmpty()) {
            return
        }
        domainCrtStore.clearAll()
        syncDomainCrts(organId)
    }

    @Suppress("MemberVisibilityCanBePrivate")
    protected fun updateAppletId(codeId: String, appId: String) {
        // Exceptions from the remote call are only printed; the block returns null because it has
        // no result to give back.
        activity.invokeAidlServerApi("updateAppletId") {
            try {
                this.updateAppletId(codeId, appId)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            null
        }
    }

    /**
     * Open so that subclasses can report download failures in another way.
     */
    protected open fun showErrorMessage(code: Int, title: String, message: String) {
        delegateContainer.onDownloadFailure(false, code, title, message)
    }

    @Suppress("MemberVisibilityCanBePrivate")
    protected fun showWarningMessage(code: Int, title: String, message: String) {
        delegateContainer.onGetAppletInfoFailure(false, code, title, message)
    }

    protected fun launchWithLoading(finAppInfo:FinAppInfo){
        // Passes createApplet as the block that openApplet runs.
        openApplet(finAppInfo) {
            delegateContainer.createApplet()
        }
    }

    protected open fun openApplet(finAppInfo: FinAppInfo) {
        appletContainer.launch(finAppInfo)
        delegateContainer.onDownloadSuccess(false)
    }

    protected fun applyAppletInfo(applet: FinApplet) {
        // A non-empty avatar and title from the launch info override the values on the applet
        // record before it is saved.
        applet.icon = appInfo.appAvatar.ifNullOrEmpty {
            applet.icon
        }
        applet.name = appInfo.appTitle.ifNullOrEmpty {
            applet.name
        }
        appletRecordStore.save(applet)
        // Only applets of type "release" are recorded in the used-applet history for the current
        // user.
        if (applet.appletType == "release") {
            appletStorage.usedAppletStore.recordUsage(applet, finAppConfig.userId)
        }
    }

    @Suppress("MemberVisibilityCanBePrivate")
    protected fun launchApplet(finAppInfo: FinAppInfo, shouldSendLiveStatus: Boolean) {
        openApplet(finAppInfo) {
            // hide page loading UI
            delegateContainer.onGetAppletInfoSuccess(false, false)
            // Without the live-status flag, the loading UI is hidden but no custom content is
            // shown.
            if (!shouldSendLiveStatus) {
                return@openApplet
            }
            FinAppProcessClient.appletLoadingCallback?.also {
                if (it.shouldShowCustomContent(finAppInfo)) {
                    // showCustomContent is posted to the activity's UI thread.
                    activity.runOnUiThread {
                        it.showCustomContent(finAppInfo, activity, object : FinAppProcessClient.AppletCustomContentHandler() {})
                    }
                }
            }
        }
    }

    /**
     * 获取当前组织下的域名证书列表（支持单证书、多证书传入）
     * 解析出来crt字段为空的证书从本地移除，其余更新到本地，然后同步证书
     */
    protected fun fetchDomainCrts(organId: String?) {
        // A null or empty organization id, or a skip flag from AppletUtils, ends the call before
        // any request is sent.
        if(organId.isNullOrEmpty()) {
            return
        }
        if (AppletUtils.shouldSkipDomainCrts(activity.appContext)) {
            return
        }
        val domainCrtStore = appletStorage.getDomainStore(organId)
        val response = domainCrtStore.getAllEntities()
        // Keyed by domain, so if a domain appears more than once the last entry wins; a null store
        // result sends a null map in the request.
        val domainCrtsMap = response?.associate {
            it.domain.orEmpty() to ValidateDomainCrtValue((it.crt.base64Decode()).orEmpty(), it.expired)
        }
        FLog.d("DownloadState", "getDomainCrts \r\n $domainCrtsMap")
        val api = AppletStoreApiProvider.getPrimary()
        val header = gSon.toJson(storeConfig)
        val req = DomainCrtReq(organId, domainCrtsMap)
        // Signing uses the store's secret and crypt type, and it has to happen after the request
        // fields are set.
        req.generateSign(storeConfig.sdkSecret, storeConfig.cryptType)
        // Asynchronous: the store changes and the sync below run later in this callback, not
        // before fetchDomainCrts returns.
        api.getDomainCrt(header, req).enqueue(object : Callback<ApiResponse<String>> {
            override fun onResponse(call: Call<ApiResponse<String>>, response: Response<ApiResponse<String>>) {
                if (response.isSuccessful) {
                    val body = response.body() as ApiResponse<String>
                    FLog.d("DownloadState", "getDomainCrts \r\n $body")
                    // A blank data field is ignored, and the local store and the container are
                    // left as they were.
                    body.data.takeIf { !it.isNullOrBlank() }?.also {
                        val service = FinoChatSDKCoreClient.getInstance().finoLicenseService()
                        val certString = it.length.let { length ->
                            var tmpCert = service.decodeKeyBySMx(it, length)
                            if (tmpCert.isNullOrBlank()) {
                                tmpCert = service.decodeKey(it, length)
                            }
                            tmpCert
                        }
                        if (!certString.isNullOrBlank()) {
                            // A decoded string that is not valid JSON for DomainCrtListResp gives
                            // null, so nothing is changed.
                            val realResp = try {
                                gSon.fromJson(certString, DomainCrtListResp::class.java)
                            } catch (e: Exception) {
                                e.printStackTrace()
                                null
                            }
                            realResp?.let {
                                val domainCrts = it.domains?.map { resp ->
                                    DomainCrt(organId, resp.domain.orEmpty(), resp.crt.orEmpty(), resp.expired ?: false)
                                }
                                // An entry with a blank certificate deletes that domain from the
                                // store, with the domain used as the id; any other entry is
                                // inserted or replaced.
                                domainCrts?.forEach { domainCrt ->
                                    val crt = domainCrt.crt
                                    if (crt.isNullOrBlank()) {
                                        domainCrtStore.removeById(domainCrt.domain)
                                    } else {
                                        domainCrtStore.upsert(domainCrt)
                                    }
                                }
                                // Runs only after a successful parse, so the container sees the
                                // merged store contents.
                                syncDomainCrts(organId)
                            }
                        }
                    }
                } else {
                    FLog.d("RestUtil", "response is not successful:$response")
                    val error = ApiError.convert(response)
                    val message = error.errorMsg.takeIf { it.isNullOrBlank().not() } ?: error.bodyError
                    FLog.e("DownloadState", "Service exception，domain cert request failed  ${Throwable(message).localizedMessage} ")

                }
            }

            // A transport failure is only logged, and the existing certificates stay in use.
            override fun onFailure(call: Call<ApiResponse<String>>, t: Throwable) {
                FLog.d("RestUtil", "request onFailure:${t.localizedMessage}")
                FLog.e("DownloadState", "Service exception，domain cert request failed  ${t.localizedMessage} ")
            }
        })
    }

    /**
     * Works out which package serves the requested page and downloads it, first downloading the
     * "__APP__" main package when the page package depends on it.
     */
    protected fun loadPackageForPage(finApplet: FinApplet, params: FinAppInfo.StartParams?, callback: FinCallback<File>) {
        val packages = finApplet.packages

        val appPackage =
            packages?.find {
                it?.name == "__APP__"
            }

        val pagePackage =
            params?.pageURL?.removePrefix("/")?.let { getPageName(it) }
                .let {
                    if (it.isNullOrBlank()) {
                        // With no page in the params, the configured entry page path is matched
                        // exactly against each package's page list.
                        finApplet.packageConfig?.entryPagePath.let { entryPage ->
                            if (entryPage.isNullOrBlank()) {
                                null
                            } else {
                                packages?.find { pack ->
                                    pack?.pages?.contains(entryPage) == true
                                }
                            }
                        }
                    } else {
                        packages?.find { pack ->
                            pack?.pages?.find { page ->
                                getPageName(page) == it
                            } != null
                        }
                    }
                }

        // Cases: neither package found gives error 13001; only the main package found loads it; an
        // independent page package, a missing main package, or a page package that is the main
        // package loads the page package alone.
        if (pagePackage == null) {
            if (appPackage == null) {
                callback.onError(13001,
                        application.getStringRes(R.string.fin_applet_page_not_found_notice))
            } else {
                launchPackage(finApplet, appPackage, callback)
            }
        } else {
            if (pagePackage.independent == true ||
                appPackage == null ||
                pagePackage == appPackage) {
                launchPackage(finApplet, pagePackage, callback)
            } else {
                // The page package is downloaded whether the main package succeeds or fails, and
                // the caller's callback gets only the page package's result.
                launchPackage(finApplet, appPackage, object : FinSimpleCallback<File>() {
                    override fun onSuccess(result: File) {
                        launchPackage(finApplet, pagePackage, callback)
                    }

                    override fun onError(code: Int, message: String?) {
                        launchPackage(finApplet, pagePackage, callback)
                    }
                })
            }
        }
    }

    /**
     * Each package download is delegated to appletManager.downloadSubpackage with the caller's
     * callback.
     */
    private fun launchPackage(finApplet: FinApplet, pack: Package, callback: FinCallback<File>) =
            appletManager.downloadSubpackage(finApplet, pack, callback)
}
