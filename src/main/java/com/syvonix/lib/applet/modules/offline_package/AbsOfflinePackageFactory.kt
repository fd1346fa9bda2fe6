package com.syvonix.lib.applet.modules.offline_package

import android.content.Context
import com.syvonix.lib.applet.client.FinAppInfo
import com.syvonix.lib.applet.interfaces.FinCallback
import com.syvonix.lib.applet.rest.model.Package
import com.syvonix.lib.applet.utils.MD5Utils
import java.io.File

/**
 * A host's source of applet packages it ships itself (FinAppConfig.offlinePackageFactoryClass):
 * asked for a package's archive before it would be downloaded. The archive is checked against the
 * package's MD5; a failed fetch is tried again (up to three times) while [retryIfError] says so.
 */
abstract class AbsOfflinePackageFactory {

    /** Whether a check failed ([failed]) and why ([code], [message]). */
    class VerifyResult(val failed: Boolean?, val code: Int = 0, val message: String? = null)

    private val retryCounts = HashMap<String, Int>()

    /** Gives the archive of [pack] of the applet [appInfo] (or an error) to [callback]. */
    abstract fun getPackageFile(context: Context, appInfo: FinAppInfo, pack: Package, callback: FinCallback<File>)

    /** Whether a failed fetch is tried again. */
    open fun retryIfError(): Boolean = true

    /** The archive must match the package's MD5 when the store gave one. */
    open fun verifyPackageFile(pack: Package, file: File): VerifyResult {
        val expected = pack.fileMd5
        if (expected.isNullOrEmpty()) return VerifyResult(false)
        return if (MD5Utils.fileMd5(file) == expected) {
            VerifyResult(false)
        } else {
            VerifyResult(true, 12018, "package ${pack.name} failed its MD5 check")
        }
    }

    @Synchronized
    fun getPackageRetryCount(pack: Package): Int = retryCounts[key(pack)] ?: 0

    @Synchronized
    fun recordPackageRetryCount(pack: Package) {
        retryCounts[key(pack)] = getPackageRetryCount(pack) + 1
    }

    @Synchronized
    fun removePackageRetryCount(pack: Package) {
        retryCounts.remove(key(pack))
    }

    private fun key(pack: Package): String = pack.name ?: pack.filename ?: ""

    companion object {
        /** The host's factory of the class [className], or null when it cannot be made. */
        @JvmStatic
        fun newInstance(className: String): AbsOfflinePackageFactory? = try {
            Class.forName(className).getDeclaredConstructor().newInstance() as AbsOfflinePackageFactory
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }
}
