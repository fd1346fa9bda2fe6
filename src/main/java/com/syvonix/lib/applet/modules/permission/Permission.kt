package com.syvonix.lib.applet.modules.permission

import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

/*
 * Android runtime permissions for applet APIs. A request ends in one of three answers: granted,
 * denied (with the permissions refused), or disabled - refused with "don't ask again", so only
 * the system settings can turn it on.
 */

fun isPermissionGranted(context: Context, permission: String): Boolean =
    ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED

@JvmName("isPermissionGrantedTo")
fun Context.isPermissionGranted(permission: String): Boolean = isPermissionGranted(this, permission)

/** A permission request built step by step: askForPermissions(...).onGranted {...}.go(). */
class PermissionRequest internal constructor(
    private val activity: Activity,
    private val permissions: Array<out String>
) {
    private var granted: () -> Unit = {}
    private var denied: (Array<String>) -> Unit = {}
    private var disabled: (() -> Unit)? = null

    fun onGranted(block: () -> Unit) = apply { granted = block }

    fun onDenied(block: (Array<String>) -> Unit) = apply { denied = block }

    /** Refused for good; without this the denied answer is given instead. */
    fun onDisallowByApplet(block: () -> Unit) = apply { disabled = block }

    fun go() {
        val disabledCallback = disabled
        request(activity, permissions, granted, denied, disabledCallback ?: { denied(permissions.map { it }.toTypedArray()) })
    }
}

fun askForPermissions(activity: Activity, vararg permissions: String): PermissionRequest =
    PermissionRequest(activity, permissions)

@JvmName("askForPermissionsOf")
fun Activity.askForPermissions(vararg permissions: String): PermissionRequest = PermissionRequest(this, permissions)

/** Asks for the permissions: onGranted, onDenied with the refused ones, or onDisabledRequest. */
fun Activity.checkPermissions(
    vararg permissions: String,
    onGranted: () -> Unit,
    onDenied: (Array<String>) -> Unit,
    onDisabledRequest: () -> Unit
) {
    request(this, permissions, onGranted, onDenied, onDisabledRequest)
}

/** The same, with a rationale step (not shown: the system dialog is asked at once). */
@JvmName("checkPermissionsWithRationale")
fun Activity.checkPermissions(
    permissions: Array<String>,
    onGranted: () -> Unit,
    onShowRationale: (() -> Unit)?,
    onDenied: (() -> Unit)?,
    onDisabledRequest: (() -> Unit)?
) {
    request(this, permissions, onGranted, { onDenied?.invoke() }, { (onDisabledRequest ?: onDenied)?.invoke() })
}

fun checkPermissions(
    activity: Activity,
    permissions: Array<String>,
    onGranted: () -> Unit,
    onShowRationale: (() -> Unit)?,
    onDenied: (() -> Unit)?,
    onDisabledRequest: (() -> Unit)?
) = activity.checkPermissions(permissions, onGranted, onShowRationale, onDenied, onDisabledRequest)

private fun request(
    activity: Activity,
    permissions: Array<out String>,
    onGranted: () -> Unit,
    onDenied: (Array<String>) -> Unit,
    onDisabled: () -> Unit
) {
    val missing = permissions.filter { !isPermissionGranted(activity, it) }
    if (missing.isEmpty() || Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
        onGranted()
        return
    }
    val host = activity as? FragmentActivity
    if (host == null) {
        onDenied(missing.toTypedArray())
        return
    }
    val fragment = PermissionFragment()
    fragment.callback = { grantResults ->
        val refused = missing.filterIndexed { i, _ -> grantResults.getOrNull(i) != PackageManager.PERMISSION_GRANTED }
        when {
            refused.isEmpty() -> onGranted()
            refused.none { host.shouldShowRequestPermissionRationale(it) } -> onDisabled()
            else -> onDenied(refused.toTypedArray())
        }
    }
    fragment.permissions = missing.toTypedArray()
    host.supportFragmentManager.beginTransaction().add(fragment, "fin_permission_request").commitAllowingStateLoss()
}

/** A view-less fragment that asks the system for permissions and hands back the answer. */
class PermissionFragment : Fragment() {

    internal var permissions: Array<String> = emptyArray()
    internal var callback: ((IntArray) -> Unit)? = null

    override fun onCreate(savedInstanceState: android.os.Bundle?) {
        super.onCreate(savedInstanceState)
        if (callback == null) {
            // recreated by the system without a caller: nothing to answer
            parentFragmentManager.beginTransaction().remove(this).commitAllowingStateLoss()
            return
        }
        @Suppress("DEPRECATION")
        requestPermissions(permissions, REQUEST_CODE)
    }

    @Deprecated("Deprecated in Java")
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        if (requestCode == REQUEST_CODE) {
            callback?.invoke(grantResults)
            callback = null
            parentFragmentManager.beginTransaction().remove(this).commitAllowingStateLoss()
        }
    }

    private companion object {
        const val REQUEST_CODE = 0x4649
    }
}
