/*
 * Exposes five image calls to the applet bridge and forwards each of them to an
 * ImageModuleHandler. The handler is created on first use and is also handed every activity
 * result. invoke routes calls by name. Saving to the photo album first requests the write-album
 * scope from AppletScopeManager and passes the save to the handler, together with the scope
 * objects, only once the scope is granted.
 */
package com.syvonix.lib.applet.api.media

import android.content.Intent
import com.syvonix.lib.applet.api.ApiCallbacks
import com.syvonix.lib.applet.api.ApiListener
import com.syvonix.lib.applet.api.authDeny
import com.syvonix.lib.applet.interfaces.ICallback
import com.syvonix.lib.applet.main.FinAppContext
import com.syvonix.lib.applet.modules.applet_scope.AppletScopeManager
import com.syvonix.lib.applet.modules.applet_scope.ScopeRequest
import com.syvonix.lib.applet.modules.base.BaseActivity
import com.syvonix.lib.applet.modules.log.FLog
import org.json.JSONObject

class ImageApi(mActivity: BaseActivity, mApiListener: ApiListener) :
    ApiCallbacks(mActivity) {

    private val activity: BaseActivity = mActivity
    private val apiListener: ApiListener = mApiListener

    /**
     * Created on first use, so an activity result arriving before any image call also builds the
     * handler.
     */
    private val imageModuleHandlerLazy = lazy {
        ImageModuleHandler(activity, apiListener)
    }
    private val appContext: FinAppContext = mApiListener.appContext

    private val imageModuleHandler get() = imageModuleHandlerLazy.value

    override fun apis(): Array<String> {
        return arrayOf(
            "chooseImage",
            "previewImage",
            "previewMedia",
            "compressImage",
            "saveImageToPhotosAlbum"
        )
    }

    override fun invoke(s: String?, param: JSONObject?, callback: ApiCallback) {
        FLog.d("ImageModule", "invoke event=$s param=$param callback=$callback")
        // A null param returns without touching the callback, so the caller gets no reply; a null
        // event with params fails instead.
        param ?: return
        if (s == null) {
            callback.onFail()
            return
        }
        // Unknown event names fail through the callback, while names present in apis() reach their
        // handler method.
        when (s) {
            "chooseImage" -> chooseImage(s, param, callback)
            "previewImage" -> previewImage(param, callback)
            "previewMedia" -> previewMedia(param, callback)
            "saveImageToPhotosAlbum" -> saveImageToPhotosAlbum(s, param, callback)
            "compressImage" -> compressImage(param, callback)
            else -> callback.onFail()
        }
    }

    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        intent: Intent?,
        cal: ICallback
    ) {
        imageModuleHandler.onActivityResult(requestCode, resultCode, intent, cal)
    }

    private fun previewImage(param: JSONObject, callback: ICallback) {
        imageModuleHandler.previewImage(param, callback)
    }

    private fun chooseImage(event: String, param: JSONObject, callback: ApiCallback) {
        FLog.d("ImageModule", "chooseImage param=$param")
        imageModuleHandler.chooseImage(event, param, callback)
    }

    private fun saveImageToPhotosAlbum(event: String, param: JSONObject, callback: ICallback) {
        // A new scope manager and request are built on every call, keyed by the applet's appId, or
        // by an empty string when that is null.
        val scopeManager = AppletScopeManager(context, appContext.appId ?: "")
        val scopeRequest = ScopeRequest()
        scopeRequest.addScope("scope.writePhotosAlbum")
        // On grant, the handler receives the scope manager and request along with the event, so it
        // can finish the scope flow itself.
        scopeManager.requestScope(scopeRequest) { status ->
            if (status) {
                imageModuleHandler.saveImage(
                    event, param,
                    scopeManager,
                    scopeRequest, callback
                )
            } else {
                // On denial, the denied result for the scope is recorded before authDeny reports
                // the failure under this event name.
                scopeManager.authResultCallback("scope.writePhotosAlbum", false)
                authDeny(callback, event)
            }
        }
    }

    private fun previewMedia(param: JSONObject, callback: ICallback) {
        imageModuleHandler.previewMedia(param, callback)
    }

    private fun compressImage(param: JSONObject, callback: ICallback) {
        imageModuleHandler.compressImage(param, callback)
    }
}
