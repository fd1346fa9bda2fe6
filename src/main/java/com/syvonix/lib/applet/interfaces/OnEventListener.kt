package com.syvonix.lib.applet.interfaces

import android.webkit.ValueCallback
import com.syvonix.lib.applet.rest.model.Package

/**
 * What the applet's service (logic) layer tells the container: its loading stages, events to
 * forward to pages or web views, and packages it needs loaded.
 */
interface OnEventListener {

    fun onServiceLoading()

    fun onServiceStart()

    fun onServiceReady()

    fun onLaunchCalled()

    fun onApplyUpdate()

    fun onGetPackageFailed(userId: String?, p: Package?, errorCode: Int, errorMessage: String?)

    /** An event from the service to the pages with these ids. */
    fun notifyPageSubscribeHandler(event: String?, data: String?, pageIds: IntArray?)

    /** An event from the service to the web views (web-view components) with these ids. */
    fun notifyWebSubscribeHandler(event: String?, data: String?, pageIds: IntArray?)

    /** An event from a page to the service. */
    fun notifyServiceSubscribeHandler(event: String?, data: String?, serviceId: Int)

    /** Loads the code of packages into the service. */
    fun notifyServiceLoadPackageJs(packages: List<Package>, valueCallback: ValueCallback<String>)

    fun onPageEvent(userId: String?, p: String?, callback: ICallback?)
}
