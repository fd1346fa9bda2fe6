package com.syvonix.lib.applet.modules.applet_scope

import android.Manifest
import android.content.Context
import com.syvonix.lib.applet.main.FinAppHomeActivity
import com.syvonix.lib.applet.modules.applet_scope.bean.AppletScopeBean
import com.syvonix.lib.applet.modules.applet_scope.callback.AppletScopeRequestCallback
import com.syvonix.lib.applet.modules.applet_scope.ui.AppletScopeDialog
import com.syvonix.lib.applet.modules.log.FLog
import com.syvonix.lib.applet.sdk.api.IScopeStatusChangeHandler

/**
 * The user's authorisation choices of one applet (kept per applet in SharedPreferences) and the
 * asking: requestScope answers at once from a stored choice, else shows the scope dialog (one
 * dialog per applet and scope; callers asking meanwhile share its answer).
 */
class AppletScopeManager(val context: Context, private val appId: String) {

    private val preferences = context.applicationContext
        .getSharedPreferences("fin_applet_scope_$appId", Context.MODE_PRIVATE)

    /** Every scope the user chose for this applet, optionally only the allowed ones. */
    fun getAppletScopeList(onlyAllowed: Boolean): List<AppletScopeBean> =
        preferences.all.mapNotNull { (scope, value) ->
            val status = (value as? String)?.let { runCatching { AppletScopeBean.Status.valueOf(it) }.getOrNull() }
                ?: return@mapNotNull null
            val bean = AppletScopeBean.getBean(scope) ?: AppletScopeBean(scope)
            bean.status = status
            bean
        }.filter { !onlyAllowed || it.isAllow }

    /** The stored choice for a scope, or null when the user was not asked. */
    fun getScopeStatus(scope: String): AppletScopeBean.Status? =
        preferences.getString(scope, null)?.let { runCatching { AppletScopeBean.Status.valueOf(it) }.getOrNull() }

    fun isAllowed(bean: AppletScopeBean): Boolean = getScopeStatus(bean.scope)?.isAtLeastAllowWhenUsing == true

    /** A built-in scope by name, or null when the name is not one (authorize rejects it). */
    fun isScopeValid(scope: String?): AppletScopeBean? = AppletScopeBean.getBean(scope)

    /** Stores the bean's status (null forgets the choice) and tells the app's change handler. */
    fun updateAppletScope(bean: AppletScopeBean) {
        val old = getScopeStatus(bean.scope)
        val status = bean.status
        if (status == null) {
            preferences.edit().remove(bean.scope).apply()
        } else {
            preferences.edit().putString(bean.scope, status.name).apply()
            if (old != status) {
                IScopeStatusChangeHandler.getInstance()?.onScopeStatusChange(context, appId, bean.scope, status)
            }
        }
    }

    /**
     * Asks for every scope of the request; callback(true) when all are allowed. A scope the
     * user already allowed is not asked again, one already denied fails without a dialog
     * (unless the request is always-ask); showDialog false never asks.
     */
    @JvmOverloads
    fun requestScope(request: ScopeRequest, showDialog: Boolean = true, callback: (Boolean) -> Unit) {
        val pending = mutableListOf<AppletScopeBean>()
        for (bean in request.requestScopeList) {
            val status = getScopeStatus(bean.scope)
            when {
                request.isAlwaysRequest() -> pending.add(bean)
                status == null -> pending.add(bean)
                !status.isAtLeastAllowWhenUsing -> {
                    callback(false)
                    return
                }
            }
        }
        if (pending.isEmpty()) {
            callback(true)
            return
        }
        if (!showDialog) {
            callback(false)
            return
        }
        askNext(pending, 0, callback)
    }

    private fun askNext(pending: List<AppletScopeBean>, index: Int, callback: (Boolean) -> Unit) {
        if (index >= pending.size) {
            callback(true)
            return
        }
        val activity = context as? FinAppHomeActivity
        if (activity == null || activity.isFinishing) {
            callback(false)
            return
        }
        val bean = pending[index]
        val key = "$appId#${bean.scope}"
        val waiting = REQUESTS.getOrPut(key) { mutableListOf() }
        val first = waiting.isEmpty()
        waiting.add(AppletScopeRequestCallback { allowed ->
            if (allowed) askNext(pending, index + 1, callback) else callback(false)
        })
        if (first) {
            activity.runOnUiThread {
                AppletScopeDialog(activity, this, REQUESTS, key, bean).show()
            }
        }
    }

    /**
     * Before a system permission is asked for: false when the applet scope behind that
     * permission was denied by the user, so the permission is not requested at all.
     */
    fun preRequestAuth(permissions: Array<String>, callback: (Boolean) -> Unit) {
        val denied = permissions.mapNotNull { PERMISSION_SCOPES[it] }
            .any { getScopeStatus(it) == AppletScopeBean.Status.DISALLOW }
        callback(!denied)
    }

    /** The outcome of an authorisation (scope name or Android permission), for the log. */
    fun authResultCallback(scopeOrPermission: String, granted: Boolean) {
        FLog.d(TAG, "auth result $appId $scopeOrPermission granted=$granted")
    }

    companion object {
        private const val TAG = "AppletScopeManager"

        /** Callers waiting for the dialog of one applet scope, by "appId#scope". */
        private val REQUESTS: MutableMap<String, MutableList<AppletScopeRequestCallback?>> = mutableMapOf()

        private val PERMISSION_SCOPES = mapOf(
            Manifest.permission.CAMERA to "scope.camera",
            Manifest.permission.RECORD_AUDIO to "scope.record",
            Manifest.permission.ACCESS_FINE_LOCATION to AppletScopeBean.SCOPE_USER_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION to AppletScopeBean.SCOPE_USER_LOCATION,
            Manifest.permission.WRITE_EXTERNAL_STORAGE to "scope.writePhotosAlbum",
            Manifest.permission.READ_EXTERNAL_STORAGE to "scope.writePhotosAlbum",
            "android.permission.READ_MEDIA_IMAGES" to "scope.writePhotosAlbum"
        )
    }
}
