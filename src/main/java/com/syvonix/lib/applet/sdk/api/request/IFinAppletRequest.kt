package com.syvonix.lib.applet.sdk.api.request

import com.syvonix.lib.applet.client.FinAppInfo

/**
 * A request to start an applet, in one of the ways the SDK knows (by appId, by the content of a
 * scanned QR code, by a local interface). toFinAppInfo turns it into the info the container
 * starts from.
 */
abstract class IFinAppletRequest {

    enum class Type {
        APP_ID,
        QR_CODE,
        LOCAL_INTERFACE
    }

    /** Filled by toFinAppInfo; one object per request. */
    protected val appInfo = FinAppInfo()

    var schemes: List<String>? = null

    var hideMiniProgramCloseButton = false

    var hideMiniProgramMoreButton = false

    /** Where the start comes from (a scene number of the opener). */
    var from = 0

    /** The applet that opened this one (navigateToMiniProgram), to go back to. */
    var fromAppId: String? = null

    abstract fun getType(): Type

    abstract fun toFinAppInfo(): FinAppInfo

    companion object {

        @JvmStatic
        fun fromAppId(apiServer: String?, appId: String): AppIdFinAppletRequest =
            AppIdFinAppletRequest(apiServer, appId)

        @JvmStatic
        fun fromAppId(appId: String): AppIdFinAppletRequest = AppIdFinAppletRequest(null, appId)

        @JvmStatic
        fun fromQrCode(qrCode: String): QrCodeFinAppletRequest = QrCodeFinAppletRequest(qrCode)

        @JvmStatic
        fun fromLocalInterface(apiServer: String, appId: String): LocalInterfaceFinAppletRequest =
            LocalInterfaceFinAppletRequest(apiServer, appId)
    }
}

/**
 * Starts the release of an applet of a store (the first store when apiServer is null).
 */
class AppIdFinAppletRequest(val apiServer: String?, val appId: String) : IFinAppletRequest() {

    var startParams: FinAppInfo.StartParams? = null

    override fun getType(): Type = Type.APP_ID

    override fun toFinAppInfo(): FinAppInfo {
        appInfo.appId = appId
        appInfo.requestType = getType().name
        appInfo.startParams = startParams
        appInfo.fromAppId = fromAppId
        appInfo.schemes = schemes
        appInfo.setHideMiniProgramCloseButton(hideMiniProgramCloseButton)
        appInfo.setHideMiniProgramMoreButton(hideMiniProgramMoreButton)
        appInfo.startTime = System.currentTimeMillis()
        appInfo.from = from
        return appInfo
    }
}

/**
 * Starts the applet a scanned QR code points to. The code goes to the store as it is (the store
 * resolves and checks it); a code that is itself an applet link carries the appId in its "appid"
 * (or "appId") query parameter.
 */
class QrCodeFinAppletRequest(val qrCode: String) : IFinAppletRequest() {

    override fun getType(): Type = Type.QR_CODE

    /** The appId named in the code, or null when the code names none. */
    val appId: String?
        get() = try {
            val uri = java.net.URI(qrCode.trim())
            uri.rawQuery?.split("&")
                ?.map { it.substringBefore("=") to java.net.URLDecoder.decode(it.substringAfter("=", ""), "UTF-8") }
                ?.firstOrNull { it.first.equals("appid", ignoreCase = true) }
                ?.second
                ?.takeIf { it.isNotBlank() }
        } catch (e: Exception) {
            null
        }

    override fun toFinAppInfo(): FinAppInfo {
        appInfo.appId = appId
        appInfo.requestType = getType().name
        appInfo.schemes = schemes
        appInfo.setHideMiniProgramCloseButton(hideMiniProgramCloseButton)
        appInfo.setHideMiniProgramMoreButton(hideMiniProgramMoreButton)
        appInfo.startTime = System.currentTimeMillis()
        appInfo.from = from
        return appInfo
    }
}
