/*
 * Pins a home-screen shortcut that reopens an applet at a given path. addToDesktop first tries a
 * handler class named in the app config, created by reflection; if one is built, it takes over and
 * nothing else here runs. Otherwise, below API 26 the compat path is used, else the platform
 * ShortcutManager path. Both build the same view intent aimed at a router activity and show a hint
 * dialog after the pin request, and the platform path uses hasShortcut to choose between updating
 * and pinning.
 */
package ea

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.ShortcutInfo
import android.content.pm.ShortcutManager
import android.graphics.BitmapFactory
import android.graphics.drawable.Icon
import android.net.Uri
import android.os.Build

import androidx.annotation.RequiresApi
import androidx.core.content.pm.ShortcutInfoCompat
import androidx.core.content.pm.ShortcutManagerCompat
import androidx.core.graphics.drawable.IconCompat

import com.syvonix.lib.applet.R
import com.syvonix.lib.applet.client.FinAppInfo
import com.syvonix.lib.applet.util.compressToTargetSize
import com.syvonix.lib.applet.main.FinAppHomeActivity
import com.syvonix.lib.applet.modules.imageloader.ImageLoader
import com.syvonix.lib.applet.modules.log.FLog
import com.syvonix.lib.applet.modules.shortcut.ShortcutHandler
import com.syvonix.lib.applet.modules.shortcut.dialog.ShortcutHintDialog
import com.growingio.android.sdk.autoburry.VdsAgent

object ShortcutHelper {

    @JvmStatic
    fun addToDesktop(activity: FinAppHomeActivity, appInfo: FinAppInfo, appletCurrentPath: String) {
        val shortcutHandlerClass = activity.appContext.finAppConfig.shortcutHandlerClass
        // A null or blank class name, or any failure to load, instantiate or cast the class,
        // yields null so the built-in path runs; load failures are also logged.
        val shortcutHandler = if (shortcutHandlerClass.isNullOrEmpty()) null else try {
            Class.forName(shortcutHandlerClass).newInstance() as ShortcutHandler
        } catch (e: Exception) {
            e.printStackTrace()
            FLog.e("addToDesktop", null, e)
            null
        }

        shortcutHandler?.apply {
            addToDesktop(activity, appInfo, appletCurrentPath)
            // Because apply's lambda is inline, this return leaves addToDesktop itself, so the
            // built-in shortcut code is skipped whenever a handler exists.
            return
        }

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            addCompatShortcut(activity, appInfo, appletCurrentPath)
        } else {
            addShortcut(activity, appInfo, appletCurrentPath)
        }
    }

    @RequiresApi(Build.VERSION_CODES.O)
    fun addShortcut(context: Context, info: FinAppInfo, path: String) {
        // Only an appType of exactly "release" gets a shortcut; a null type counts as empty and
        // the method returns without any feedback.
        if ((info.appType ?: "") != "release") {
            return
        }
        val title = info.appTitle ?: ""
        if (title.isBlank()) {
            return
        }


        // Decodes the cached avatar file and compresses it with a target of 100 * 1024 = 102400
        // and 0.8f; any exception leaves icon null, and the shortcut is then built without an
        // icon.
        val icon = try {
            Icon.createWithBitmap(
                BitmapFactory.decodeFile(
                    ImageLoader.get(context).getDiskCacheFile(info.appAvatar ?: "").absolutePath
                )?.compressToTargetSize(100 * 1024, 0.8f)
            )
        } catch (e: Exception) {
            null
        }

        val apiServer = info.finStoreConfig.apiServer
        val scheme = context.getString(R.string.fin_applet_router_url_scheme)
        // path is URL-encoded so its own query characters cannot split this query; for example
        // "a/b?x=1" becomes "a%2Fb%3Fx%3D1". apiServer is inserted without encoding.
        val data = "$scheme://applet/appid/${info.appId ?: ""}?path=${Uri.encode(path)}&apiServer=$apiServer"
        val intent = Intent().apply {
            component = ComponentName(
                context.packageName,
                "com.syvonix.lib.applet.modules.urlrouter.UrlRouterActivity"
            )
            action = Intent.ACTION_VIEW
            this.data = Uri.parse(data)
        }
        try {
            // appId doubles as the shortcut id, so repeated calls for the same app refer to the
            // same shortcut entry.
            val shortcutInfo = ShortcutInfo.Builder(context, info.appId ?: "").apply {
                if (icon != null) {
                    setIcon(icon)
                }
            }.setIntent(intent).setLongLabel(title).setShortLabel(title)
                .build()

            val hasShortcut = hasShortcut(context, info.appId ?: "")
            val shortcutManager = context.getSystemService(ShortcutManager::class.java)
            // An already pinned shortcut is updated in place instead of asking the launcher to pin
            // a duplicate.
            if (hasShortcut) {
                shortcutManager.updateShortcuts(listOf(shortcutInfo))
            } else {
                shortcutManager.requestPinShortcut(shortcutInfo, null)
            }
            // Shown right after the request, regardless of what the launcher does with it; an
            // exception earlier in the try skips the dialog.
            showShortcutDialog(context, info)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun findPinnedShortcut(
        context: Context,
        shortcutId: String
    ): ShortcutInfo? {
        // pinnedShortcuts needs API 25, so older devices always get null here.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
            val shortcutManager = context.getSystemService(ShortcutManager::class.java)
            shortcutManager.pinnedShortcuts.firstOrNull { it.id == shortcutId }
        } else {
            null
        }
    }

    fun hasShortcut(context: Context, id: String): Boolean {
        val shortcut = findPinnedShortcut(context, id)
        return if (shortcut != null) {
            true
        } else {
            // Fallback asks the launcher's favorites provider for any row whose title equals the
            // id; a SecurityException counts as not found, while other exceptions from query
            // propagate.
            var result = false
            val authority = "com.android.launcher3.settings"
            val uri = Uri.parse("content://$authority/favorites?notify=true")
            val cursor = (try {
                context.contentResolver.query(uri, null, "title=?", arrayOf(id), null)
            } catch (e: SecurityException) {
                null
            })?.also { result = it.count > 0 }
            cursor?.close()
            result
        }
    }

    fun showShortcutDialog(context: Context, info: FinAppInfo) {
        with(ShortcutHintDialog(context, info)) {
            show()
            VdsAgent.showDialog(this)
        }
    }

    fun addCompatShortcut(context: Context, info: FinAppInfo, path: String) {
        if ((info.appType ?: "") != "release") {
            return
        }
        val title = info.appTitle ?: ""
        if (title.isBlank()) {
            return
        }

        val icon = try {
            // Unlike the platform path, !! turns a failed decode into an exception, which the
            // catch turns into a null icon.
            IconCompat.createWithBitmap(
                BitmapFactory.decodeFile(
                    ImageLoader.get(context).getDiskCacheFile(info.appAvatar ?: "").absolutePath
                )!!.compressToTargetSize(100 * 1024, 0.8f)
            )
        } catch (e: Exception) {
            null
        }

        val apiServer = info.finStoreConfig.apiServer
        val scheme = context.getString(R.string.fin_applet_router_url_scheme)
        val data = "$scheme://applet/appid/${info.appId ?: ""}?path=${Uri.encode(path)}&apiServer=$apiServer"
        val intent = Intent().apply {
            component = ComponentName(
                context.packageName,
                "com.syvonix.lib.applet.modules.urlrouter.UrlRouterActivity"
            )
            action = Intent.ACTION_VIEW
            this.data = Uri.parse(data)
        }
        try {
            val shortcutInfo = ShortcutInfoCompat.Builder(context, info.appId ?: "").apply {
                if (icon != null) {
                    setIcon(icon)
                }
            }.setIntent(intent).setLongLabel(title).setShortLabel(title)
                .build()

            // No existence check is made here, so every call on this path requests a new pin.
            ShortcutManagerCompat.requestPinShortcut(context, shortcutInfo, null)
            showShortcutDialog(context, info)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

}
