/*
 * Checks runtime permissions against the context returned by BTApp.getContext(), with a static
 * shortcut for external-storage write access.
 */
package app.permission

import android.Manifest
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import com.dalsalor.yiyuan.app.BTApp

object PermissionChecker {
    /**
     * Only PERMISSION_GRANTED gives true, so a denied result gives false.
     */
    fun isPermissionGranted(permission : String) : Boolean {
        return ContextCompat.checkSelfPermission(BTApp.getContext(),
            permission) == PackageManager.PERMISSION_GRANTED
    }

    /**
     * 是否有外部存储设备写入权限
     */
    @JvmStatic
    fun hasWriteStoragePermission() : Boolean {
        return isPermissionGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE)
    }

}
