package com.syvonix.lib.applet.sdk.api

import android.graphics.Bitmap
import android.os.Bundle
import org.json.JSONObject

/**
 * What the host app does for applets on request (the open-type buttons: avatar, phone number,
 * launching the host app, feedback, customer service …); answers come back through
 * IAppletCallback. A host overrides what it supports; the rest answers "not supported".
 */
interface IAppletHandler {

    /** The answer of the host to one request. */
    interface IAppletCallback {
        fun onSuccess(result: JSONObject?)

        fun onFailure()

        fun onCancel()
    }

    /** open-type="chooseAvatar": the user's avatar ({avatarUrl}). */
    fun chooseAvatar(callback: IAppletCallback?) {
        callback?.onFailure()
    }

    /** open-type="getPhoneNumber": the user's phone number. */
    fun getPhoneNumber(callback: IAppletCallback?) {
        callback?.onFailure()
    }

    /** open-type="launchApp": opens the host app with [appParameter]; true when it did. */
    fun launchApp(appParameter: String?): Boolean = false

    /** open-type="feedback" (and the menu's feedback): true when the host shows its feedback. */
    fun feedback(bundle: Bundle): Boolean = false

    /** open-type="contact": opens customer service with the message [params] (JSON); true when it did. */
    fun contact(params: String?): Boolean = false

    /** The JS-SDK settings (jssdkConfig) of a <web-view> page, for the request [params] (JSON). */
    fun getJSSDKConfig(params: String?, callback: IAppletCallback?) {
        callback?.onFailure()
    }

    /**
     * A more-menu item the applet registered was clicked on its page [path]; [extData] is the
     * applet's info and the menu's data (JSON), [bitmap] the item's image or page screenshot.
     */
    fun onRegisteredMoreMenuItemClicked(
        appId: String?, path: String?, menuId: String?, extData: String?, bitmap: Bitmap?,
        callback: IAppletCallback?
    ) {
        callback?.onFailure()
    }
}
