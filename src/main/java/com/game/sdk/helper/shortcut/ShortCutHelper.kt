/*
 * Turns a mini game's description and icon URL into a request for a pinned home-screen shortcut.
 * addShortCut downloads the icon in a coroutine tied to the activity's lifecycle, then passes the
 * bitmap to createShortCut on the main thread. That builds a ShortcutInfoCompat whose launch
 * intent carries the game info as JSON inside a scheme URL. ShortcutCore pins or updates the
 * shortcut only after ShortcutPermission calls back through the listener.
 */
package com.game.sdk.helper.shortcut

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.pm.ShortcutInfoCompat
import androidx.core.graphics.drawable.IconCompat
import androidx.lifecycle.lifecycleScope
import com.game.sdk.bean.MiniGameInfo
import com.game.sdk.config.Config
import com.game.sdk.obvinex.listener.ShortcutListener
import com.game.sdk.utils.BitmapUtils
import com.game.sdk.utils.GsonUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

object ShortCutHelper {

    /**
     * 创建快捷方式
     */
    fun createShortCut(activity: AppCompatActivity, info: MiniGameInfo, bitmap: Bitmap){
        val shortInfo = getShortcutInfoCompat(activity, info, bitmap)
        // Creation happens inside the callback, so it runs only if ShortcutPermission invokes
        // createShortcut.
        ShortcutPermission.getInstance().checkShortcutPermission(activity, shortInfo.id, object : ShortcutListener {
            override fun createShortcut() {
                ShortcutCore.INSTANCE.createShortcut(activity, info.miniGameAppId, shortInfo)
            }
        })
    }

    /**
     * 生成快捷方式信息
     */
    private fun getShortcutInfoCompat(context: Context, miniGameInfo: MiniGameInfo, iconBitmap: Bitmap): ShortcutInfoCompat {
        val launchInfo = GsonUtils.toJson(miniGameInfo)
        val gameUri = Config.getSchemeUrlStr(Config.JUMP_APP_TO_MINI_GAME, launchInfo)
        // The serialized game info travels inside the scheme URL, and parsing with
        // URI_INTENT_SCHEME turns that URL back into the Intent the launcher will fire.
        val shortcutIntent = Intent.parseUri(gameUri, Intent.URI_INTENT_SCHEME)
        // The explicit class name fixes the target activity in this package, whatever component
        // the parsed URI named.
        shortcutIntent.setClassName(context, "com.dalsalor.yiyuan.main.splash.MiniGameLaunchActivity")
        shortcutIntent.action = Intent.ACTION_CREATE_SHORTCUT
        shortcutIntent.addCategory(Intent.CATEGORY_LAUNCHER)
        // Build 中间层
        val shortcutInfoCompat =
            ShortcutInfoCompat.Builder(context, miniGameInfo.miniGameAppId)
                .setShortLabel(miniGameInfo.gameName)
                .setIntent(shortcutIntent)
                .setIcon(IconCompat.createWithBitmap(iconBitmap))
                .build()
        // The id is miniGameAppId, so ShortcutCore treats a repeat request for the same game as an
        // update rather than a new pin.
        return shortcutInfoCompat
    }

    /**
     * 创建快捷方式入口
     */
    fun addShortCut(context: Context, miniGameInfo: MiniGameInfo, icon: String?) {
        if (icon == null) return
        // A null icon URL, or a context that is not an AppCompatActivity, ends the call silently
        // because the coroutine scope comes from the activity's lifecycle.
        if (context is AppCompatActivity) {
            context.lifecycleScope.launch(Dispatchers.IO) {
                val bitmap = BitmapUtils.getInstance().urlTranBitmap(icon)
                withContext(Dispatchers.Main) {
                    // A failed download gives a null bitmap, and no shortcut is attempted.
                    if (bitmap == null) return@withContext
                    createShortCut(context, miniGameInfo, bitmap)
                }
            }
        }
    }
}
