/*
 * Gets the device OAID from the MdidSdkHelper SDK and keeps it both in memory and in an injected
 * OAIdCache. getOAId tries memory, then the cache, then SdkShared, then the device, and stores any
 * value it accepts in memory and in the cache. Reading from the device initializes the SDK, asks
 * the user for permission when the ID is limited, and then initializes again to read the ID.
 * Whether loadCert succeeded decides whether an empty device result is kept.
 */
package com.dalsalor.yiyuan.utils.oaid

import android.annotation.SuppressLint
import android.content.Context
import android.util.Log
import com.dalsalor.yiyuan.utils.sdk.SdkShared
import com.bun.miitmdid.core.MdidSdkHelper
import com.bun.miitmdid.interfaces.IIdentifierListener
import com.bun.miitmdid.interfaces.IPermissionCallbackListener
import com.bun.miitmdid.interfaces.IdSupplier
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

class OAIdManager(
    private val showLog: Boolean,
    private val cache: OAIdCache,
) {
    companion object {
        private const val TAG = "OAIdManager"
    }

    /**
     * An empty value means no ID has been found yet, so getOAId moves on to the slower sources.
     */
    private var oaId = ""
    /**
     * Only a successful InitCert sets this, and once it is true loadCert does nothing.
     */
    private var certLoaded = false

    fun hasSharedOAId(): Boolean = SdkShared.instance.getOaid2().isNotEmpty()

    fun cacheOAId(context: Context, oaId: String) {
        cache.saveOAId(context, oaId)
    }

    /**
     * True for any non-null cache value, including an empty string.
     */
    fun isCached(context: Context): Boolean = readCachedOAId(context) != null

    @SuppressLint("LogNotTimber")
    private fun logMessage(message: String) {
        Log.e(TAG, message)
    }

    /**
     * A thrown failure leaves certLoaded false, so a later call can try again.
     */
    fun loadCert(context: Context, certContent: String) {
        if (certLoaded.not() && certContent.isNotEmpty()) {
            try {
                MdidSdkHelper.InitCert(context, certContent)
                certLoaded = true
                logMessage("load OAId cert success")
            } catch (t: Throwable) {
                certLoaded = false
                logMessage("load OAId cert failed: ${t.message}")
                t.printStackTrace()
            }
        }
    }

    /**
     * Returns an empty string for null and for any ID that contains seven zeros in a row, e.g.
     * "ab0000000cd" becomes "".
     */
    private fun filterOAId(oaId: String?): String {
        if (oaId == null) return ""
        // 包含"0000000"的oaid视为无效，返回空字符串
        if (oaId.contains("0000000")) return ""
        return oaId
    }

    /**
     * Turns the SDK callback into a suspend call. The coroutine resumes with the supplier passed
     * to onSupport, or with null at once when InitSdk returns neither of the two callback codes.
     */
    private suspend fun initMdidSdk(context: Context): IdSupplier? {
        return suspendCancellableCoroutine { continuation ->
            val code = MdidSdkHelper.InitSdk(
                context,
                showLog,
                true,
                false,
                false,
                object : IIdentifierListener {
                    override fun onSupport(supplier: IdSupplier?) {
                        continuation.resume(supplier)
                    }
                }
            )
            // 只有这两个返回码会回调监听器，其余情况直接返回null
            if (code != 1008610 && code != 1008614) {
                continuation.resume(null)
            }
        }
    }

    /**
     * Resumes with true only from onGranted; onDenied and onAskAgain both count as a refusal.
     */
    private suspend fun requestOAIdPermission(context: Context): Boolean {
        return suspendCancellableCoroutine { continuation ->
            MdidSdkHelper.requestOAIDPermission(
                context,
                object : IPermissionCallbackListener {
                    override fun onGranted(permissions: Array<out String>?) {
                        continuation.resume(true)
                    }

                    override fun onDenied(permissions: MutableList<String>?) {
                        continuation.resume(false)
                    }

                    override fun onAskAgain(permissions: MutableList<String>?) {
                        continuation.resume(false)
                    }
                }
            )
        }
    }

    /**
     * Any thrown error is caught and gives "", as do an unsupported device and a refused
     * permission.
     */
    suspend fun getOAIdFormDevice(context: Context): String {
        try {
            // 第一次调用返回是否支持OAId
            val idSupplier = initMdidSdk(context)
            if (idSupplier == null || !idSupplier.isSupported) {
                logMessage("OAId supplier is not supported")
                return ""
            }
            // 不需要限制OAId，直接返回即可
            if (!idSupplier.isLimited) {
                val oaId = filterOAId(idSupplier.oaid)
                logMessage("OAId is not limited: $oaId")
                return oaId
            }
            // 申请权限（用户需要确认授权），再次调用返回权限状态
            if (!idSupplier.isSupportRequestOAIDPermission ||
                !requestOAIdPermission(context)
            ) {
                logMessage("OAId is limited and rejected by user")
                return ""
            }
            // The SDK is initialized a second time after the grant so that it reads the permitted
            // ID; a null supplier gives "".
            val nextIdSupplier = initMdidSdk(context)
            val oaId = filterOAId(nextIdSupplier?.oaid)
            logMessage("OAId is limited but user allowed: $oaId")
            return oaId
        } catch (t: Throwable) {
            t.printStackTrace()
            logMessage("get OAId form device failed: ${t.message}")
        }
        return ""
    }

    suspend fun getOAId(context: Context): String {
        if (oaId.isNotEmpty()) {
            logMessage("get OAId from memory: $oaId")
            return oaId
        }
        // A cached empty string is not null, so it is returned here and the shared and device
        // sources are never tried.
        readCachedOAId(context)?.let {
            oaId = it
            logMessage("get OAId from cache: $oaId")
            return it
        }
        // The shared value is written to the cache, so later lookups stop at the cache step.
        SdkShared.instance.getOaid2().takeIf { it.isNotEmpty() }?.also {
            oaId = it
            cacheOAId(context, oaId)
            logMessage("get OAId from shared: $oaId")
            return it
        }
        getOAIdFormDevice(context).also {
            // When the cert is loaded, even an empty result is stored and cached. Without the
            // cert, only a non-empty ID is kept and the call falls through to "".
            if (certLoaded || it.isNotEmpty()) {
                oaId = it
                cacheOAId(context, oaId)
                logMessage("get OAId from device: $oaId")
                return it
            }
        }
        logMessage("get OAId failed")
        return ""
    }

    private fun readCachedOAId(context: Context): String? {
        return cache.readOAId(context)
    }

    /**
     * A load failure is only logged, so callers get no signal that it failed.
     */
    fun loadOAIdLibrary() {
        try {
            System.loadLibrary("msaoaidsec")
            logMessage("load OAId library success")
        } catch (t: Throwable) {
            logMessage("load OAId library failed: ${t.message}")
            t.printStackTrace()
        }
    }
}
