/*
 * Reports an update check as due once more than 24 hours (86,400,000 ms) have passed since the
 * stored "updatetime". When nothing is stored, the check is due.
 */
package update

import com.dalsalor.yiyuan.app.BTApp
import com.dalsalor.yiyuan.utils.MmkvPrefs

object UpdateChecker {
    var checked = false

    fun isUpdateDue(): Boolean {
        val now = System.currentTimeMillis()
        val lastCheckTime: Long = MmkvPrefs.getLongWithContextDefault(BTApp.getContext(), "updatetime", 0L)
        return now - lastCheckTime > 24 * 60 * 60 * 1000 // 超过24小时
    }
}
