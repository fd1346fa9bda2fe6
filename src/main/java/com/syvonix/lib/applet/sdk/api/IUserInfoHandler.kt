/*
 * Host hook that returns user info asynchronously through an IAppletCallback.
 */
package com.syvonix.lib.applet.sdk.api

interface IUserInfoHandler {
    fun getUserInfo(callback: IAppletHandler.IAppletCallback)
}
