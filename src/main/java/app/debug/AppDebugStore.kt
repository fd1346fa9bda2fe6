package app.debug

import android.app.Application
import android.content.Context
import com.syvonix.lib.applet.cache.k_2
import com.syvonix.lib.applet.cache.sq_2
import com.syvonix.lib.applet.db.entity.FinAppletExtInfo

internal class AppDebugStore(
    context: Context,
    private val finAppId: String
) {
    /**
     * Uses the application context, so the store does not hold on to an activity.
     */
    private val extInfoDb: k_2 = k_2.ixdevia(context.applicationContext as Application)

    val extInfoStore: sq_2
        get() {
            return extInfoDb.ixdevia()
        }

    fun setDebugEnabled(enable: Boolean) {
        val extInfo = extInfoStore.case__3(finAppId)
        // First write for this app id inserts a new record with the given flag.
        if (extInfo == null) {
            val newExtInfo = FinAppletExtInfo(finAppId, enable)
            extInfoStore.do__4(newExtInfo)
        } else if (extInfo.enableDebug != enable) {
            extInfo.enableDebug = enable
            extInfoStore.do__4(extInfo)
        }
    }

    fun isDebugEnabled(): Boolean {
        val extInfo = extInfoStore.case__3(finAppId)
        // An app with no stored record reads as debug disabled.
        return extInfo?.enableDebug ?: false
    }
}
