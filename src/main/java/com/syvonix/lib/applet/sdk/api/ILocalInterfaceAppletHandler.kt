/*
 * Host-supplied local source for applets. Given a request, it looks up applet and framework
 * metadata and downloads framework or applet packages into a given File. Each step answers
 * asynchronously through a FinCallback.
 */
package com.syvonix.lib.applet.sdk.api

import android.content.Context
import com.syvonix.lib.applet.interfaces.FinCallback
import com.syvonix.lib.applet.sdk.api.request.LocalInterfaceFinAppletRequest
import com.syvonix.lib.applet.sdk.model.FetchAppletInfo
import com.syvonix.lib.applet.sdk.model.FetchFrameworkInfo
import com.syvonix.lib.applet.sdk.model.FetchPackage
import java.io.File

/**
 * 小程序本地化外部接口
 */
interface ILocalInterfaceAppletHandler {

    fun navigateToMiniProgram(context: Context, jsapi: LocalInterfaceFinAppletRequest, callback: FinCallback<String>)

    fun getAppletInfo(
        context: Context,
        jsapi: LocalInterfaceFinAppletRequest,
        callback: FinCallback<FetchAppletInfo>
    )

    fun getFrameworkInfo(
        context: Context,
        jsapi: LocalInterfaceFinAppletRequest,
        callback: FinCallback<FetchFrameworkInfo>
    )

    /**
     * Expects framework info of the kind getFrameworkInfo delivers, and writes the framework into
     * file.
     */
    fun downloadFramework(
        context: Context,
        jsapi: LocalInterfaceFinAppletRequest,
        appInfo: FetchFrameworkInfo,
        file: File,
        callback: FinCallback<String>
    )

    /**
     * Combines applet info of the kind getAppletInfo delivers with one FetchPackage to decide what
     * is written into file.
     */
    fun downloadApplet(
        context: Context,
        jsapi: LocalInterfaceFinAppletRequest,
        appInfo: FetchAppletInfo,
        packageInfo: FetchPackage,
        file: File,
        callback: FinCallback<String>
    )

}
