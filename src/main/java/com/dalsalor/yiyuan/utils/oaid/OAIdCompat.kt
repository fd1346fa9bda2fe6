/*
 * Supplies an OAID value to a callback, trying three sources in order: the manager's cached value,
 * a shared value, and finally certificate text fetched from the server. The fetched text is cached
 * through the manager and then read back before the callback runs. The object also acts as the
 * manager's OAIdCache, storing the value in MmkvPrefs under CacheKeys.getOaidKey.
 */
package com.dalsalor.yiyuan.utils.oaid

import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.dalsalor.yiyuan.app.BTApp
import com.dalsalor.yiyuan.utils.GsonUtils
import com.dalsalor.yiyuan.utils.MmkvPrefs
import com.dalsalor.yiyuan.utils.PackageUtils
import constants.CacheKeys
import kotlinx.coroutines.launch
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * Description: To load OAId library
 */
object OAIdCompat : OAIdCache {

    private val manager by lazy { OAIdManager(false, this) }

    fun initOAId(activity: AppCompatActivity, callback: (oaId: String) -> Unit) {
        // The work runs in the activity's lifecycleScope, so it is cancelled if the activity is
        // destroyed first, and the callback then never fires.
        activity.lifecycleScope.launch {
            if (manager.isCached(activity)) {
                callback(manager.getOAId(activity))
                return@launch
            }

            if (manager.hasSharedOAId()) {
                callback(manager.getOAId(activity))
                return@launch
            }

            // A failed fetch returns an empty string, which is still passed to cacheOAId before
            // the callback runs.
            var oaId = getOAIdCertContent()
            manager.cacheOAId(activity, oaId)
            callback(manager.getOAId(activity))
        }
    }

    fun loadOAIdLibrary() {
        manager.loadOAIdLibrary()
    }

    override fun saveOAId(context: Context, oaId: String) {
        MmkvPrefs.putStringWithContext(context, CacheKeys.getOaidKey, oaId)
    }

    override fun readOAId(context: Context): String? {
        return MmkvPrefs.getStringWithContext(context, CacheKeys.getOaidKey)
    }


    private suspend fun getOAIdCertContent(): String {
        try {
            var body = hashMapOf(
                "packageName" to PackageUtils.getCurrentPackageName()
            )

            var requestBody = GsonUtils.toJson(body).toRequestBody("application/json;charset=utf-8".toMediaType())
            // This makes two requests in sequence: posting the package name as JSON returns a file
            // URL, and that file is then downloaded.
            var downloadUrl = BTApp.getInstances().getHttpServerKt().getPackageCertificate(requestBody)
            val downloadFileUrl = downloadUrl.data
            if (downloadUrl.isFail() || downloadFileUrl == null) return ""
            var downloadFileCall = BTApp.getInstances().getHttpServerKt().downloadFile(downloadFileUrl)
            // Only an HTTP 200 response yields its body text. Any other code, a missing body or
            // any exception ends in an empty string.
            return if (downloadFileCall.code() != 200) "" else downloadFileCall.body()?.string() ?: ""
        } catch (e: Exception) {
            e.printStackTrace()
            return ""
        }
    }
}
