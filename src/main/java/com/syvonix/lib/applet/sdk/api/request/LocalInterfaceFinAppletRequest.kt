/*
 * Describes opening an applet by app id through a local interface. Fluent setters store optional
 * settings in private fields, and read-only getters expose them. toFinAppInfo copies them, along
 * with the request's schemes, button flags and source, onto an appInfo object, so the setters must
 * run before conversion.
 */
package com.syvonix.lib.applet.sdk.api.request

import com.syvonix.lib.applet.client.FinAppInfo
import com.syvonix.lib.applet.model.DebugInfo
import com.syvonix.lib.applet.modules.store.FinAppletType

class LocalInterfaceFinAppletRequest(
    val apiServer: String,
    val appId: String
) :
    IFinAppletRequest() {

    private var _startParams: FinAppInfo.StartParams? = null

    private var _extraData: Map<String, Any?>? = null

    /**
     * Defaults to RELEASE; toFinAppInfo writes its value, not the enum name, into appType.
     */
    private var _appType = FinAppletType.RELEASE

    private var _debugInfo: DebugInfo? = null

    private var _forceUpdate = false

    val debugInfo: DebugInfo?
        get() = _debugInfo

    val extraData: Map<String, Any?>?
        get() = _extraData

    val appType: FinAppletType
        get() = _appType

    val startParams: FinAppInfo.StartParams?
        get() = _startParams

    val forceUpdate: Boolean
        get() = _forceUpdate

    /**
     * toFinAppInfo stores this type's name, LOCAL_INTERFACE, as the request type.
     */
    override fun getType(): Type {
        return Type.LOCAL_INTERFACE
    }

    /**
     * Each setter returns this, so calls can be chained in any order before toFinAppInfo.
     */
    fun setAppType(appType: FinAppletType): LocalInterfaceFinAppletRequest {
        _appType = appType
        return this
    }

    fun setDebugInfo(debugInfo: DebugInfo): LocalInterfaceFinAppletRequest {
        _debugInfo = debugInfo
        return this
    }

    fun setExtraData(extraData: Map<String, Any?>?): LocalInterfaceFinAppletRequest {
        _extraData = extraData
        return this
    }

    fun setForceUpdate(forceUpdate: Boolean): LocalInterfaceFinAppletRequest {
        _forceUpdate = forceUpdate
        return this
    }

    fun setStartParams(params: FinAppInfo.StartParams?): LocalInterfaceFinAppletRequest {
        _startParams = params
        return this
    }

    override fun toFinAppInfo(): FinAppInfo {
        val appInfo = appInfo
        appInfo.appId = appId
        appInfo.requestType = getType().name
        appInfo.appType = _appType.value
        appInfo.startParams = _startParams
        appInfo.schemes = schemes
        appInfo.setHideMiniProgramCloseButton(hideMiniProgramCloseButton)
        appInfo.setHideMiniProgramMoreButton(hideMiniProgramMoreButton)
        appInfo.forceUpdate = _forceUpdate
        appInfo.extraData = _extraData
        appInfo.debugInfo = _debugInfo
        // The start time is taken at conversion, so calling toFinAppInfo again gives a later start
        // time.
        appInfo.startTime = System.currentTimeMillis()
        appInfo.setFrom(from)
        return appInfo
    }

}
