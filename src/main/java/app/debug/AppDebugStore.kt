/*
 * Persists a per-applet debug flag. Each call looks up the extension-info record for finAppId in
 * the shared application-wide store, then creates it, updates it or reads it. A missing record
 * counts as debug off.
 */
package app.debug

import android.app.Application
import android.content.Context
import com.syvonix.lib.applet.cache.AppletExtInfoStore
import com.syvonix.lib.applet.cache.StoreManager
import com.syvonix.lib.applet.db.entity.FinAppletExtInfo

internal class AppDebugStore(
    context: Context,
    private val finAppId: String
) {
    private val extInfoDb: StoreManager = StoreManager.getInstance(context.applicationContext as Application)

    val extInfoStore: AppletExtInfoStore
        get() {
            return extInfoDb.appletExtInfoStore
        }

    /**
     * Saves only when the record is absent or the stored flag differs from the requested one, so
     * repeated calls with the same value write nothing.
     */
    fun setDebugEnabled(enable: Boolean) {
        val extInfo = extInfoStore.getById(finAppId)
        if (extInfo == null) {
            val newExtInfo = FinAppletExtInfo(finAppId, enable)
            extInfoStore.save(newExtInfo)
        } else if (extInfo.enableDebug != enable) {
            extInfo.enableDebug = enable
            extInfoStore.save(extInfo)
        }
    }

    fun isDebugEnabled(): Boolean {
        val extInfo = extInfoStore.getById(finAppId)
        return extInfo?.enableDebug ?: false
    }
}
