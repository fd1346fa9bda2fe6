/*
 * Builds home-screen shortcuts that open a web game in a portrait or landscape game activity.
 * addShortCut checks its inputs and loads the icon as a Bitmap on an IO coroutine. Back on the
 * main thread it tags the URL with quickJumpKey and builds a ShortcutInfoCompat whose id is that
 * URL. That shortcut then goes through ShortcutPermission before ShortcutCore creates it.
 * getShortcutId repeats the bitmap and URL steps but only returns the id, or an empty string when
 * any step fails.
 */
package com.norteria.webgame.helper

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.text.TextUtils
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.pm.ShortcutInfoCompat
import androidx.core.graphics.drawable.IconCompat
import androidx.lifecycle.lifecycleScope
import com.norteria.webgame.LandWebGameActivity
import com.norteria.webgame.WebGameActivity
import com.norteria.webgame.domin.ShortcutListener
import com.norteria.webgame.util.BitmapUtils
import com.norteria.webgame.util.JsApi
import com.norteria.webgame.util.WebConstants
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import kotlin.coroutines.resume

object ShortCutHelper {

    /**
     * dealJumpUrl checks for this constant but spells the name out in the text it appends, so both
     * must change together.
     */
    const val TARGET_URL_PARAM = "quickJumpKey"

    private fun createShortCut(
        activity: AppCompatActivity,
        url: String,
        gameId: Int,
        gameName: String,
        icon: String,
        iconBitmap: Bitmap,
        token: String,
        orientation: Int,
        api: JsApi?,
        giftStatus: Int,
    ) {
        val shortcutInfoCompat = getShortcutInfoCompat(activity, url, gameId, gameName, icon, iconBitmap, token, orientation)
        // ShortcutCore is called only when the permission check calls createShortcut on the
        // listener; giftStatus is passed to that check unchanged.
        ShortcutPermission.getInstance().checkShortcutPermission(
            activity,
            shortcutInfoCompat.id,
            giftStatus,
            object : ShortcutListener {
                override fun createShortcut() {
                    ShortcutCore.INSTANCE.createShortcut(activity, url, shortcutInfoCompat, api)
                }
            },
        )
    }

    /**
     * Adds quickJumpKey=1 at most once: "a/g" becomes "a/g?&quickJumpKey=1", "a/g?x=1" becomes
     * "a/g?x=1&quickJumpKey=1", and a URL that already has the key comes back unchanged, so
     * repeated calls give the same URL.
     */
    private fun dealJumpUrl(url: String): String {
        if (!WebConstants.getParamFromUrl(url).containsKey(TARGET_URL_PARAM)) {
            return url + if (url.contains("?")) "&quickJumpKey=1" else "?&quickJumpKey=1"
        }
        return url
    }

    private fun getShortcutInfoCompat(
        context: Context,
        url: String,
        gameid: Int,
        gameName: String,
        icon: String,
        iconBitmap: Bitmap,
        token: String,
        orientation: Int,
    ): ShortcutInfoCompat {
        //定义一个intent
        val intent = Intent()
        // Orientation 1 opens LandWebGameActivity; every other value opens WebGameActivity.
        intent.setClass(context, if (orientation == 1) LandWebGameActivity::class.java else WebGameActivity::class.java)
        intent.setAction("android.intent.action.CREATE_SHORTCUT")
        intent.addCategory("android.intent.category.LAUNCHER")
        intent.putExtra("url", url)
        intent.putExtra("token", token)
        intent.putExtra("h5GameGameId", gameid)
        intent.putExtra("h5gameName", gameName)
        intent.putExtra("h5gameIcon", icon)
        intent.putExtra("orientation", orientation)
        // The tagged URL is also the shortcut id, so two shortcuts for the same URL share one id.
        val shortcutInfoCompat = ShortcutInfoCompat.Builder(context, url)
            .setShortLabel(gameName)
            .setIntent(intent)
            .setIcon(IconCompat.createWithBitmap(iconBitmap))
            .build()
        return shortcutInfoCompat
    }

    fun addShortCut(
        context: Context,
        url: String,
        gameId: Int,
        gameName: String?,
        icon: String?,
        token: String,
        orientation: Int,
        api: JsApi?,
        giftStatus: Int,
    ) {
        // A null name or icon, or a context that is not an AppCompatActivity, ends the call
        // silently with no callback.
        if (gameName == null) {
            return
        }
        if (icon == null) {
            return
        }
        if (context !is AppCompatActivity) {
            return
        }
        // The coroutine runs in the activity's lifecycle scope, so the bitmap loads off the main
        // thread and shortcut creation runs back on Main. A null bitmap skips creation without
        // notice.
        context.lifecycleScope.launch(Dispatchers.IO) {
            val iconBitmap = BitmapUtils.getInstance().urlTranBitmap(icon)
            withContext(Dispatchers.Main) {
                iconBitmap?.let {
                    createShortCut(
                        context,
                        dealJumpUrl(url),
                        gameId,
                        gameName,
                        icon,
                        it,
                        token,
                        orientation,
                        api,
                        giftStatus,
                    )
                }
            }
        }
    }

    suspend fun getShortcutId(
        context: Context,
        url: String,
        gameId: Int,
        gameName: String?,
        icon: String?,
        token: String,
        orientation: Int,
    ): String {
        // Every failure path resumes with an empty string instead of throwing, so callers must
        // treat "" as no id.
        return suspendCancellableCoroutine { cancellable ->
            if (context !is AppCompatActivity) {
                cancellable.resume("")
                return@suspendCancellableCoroutine
            }
            context.lifecycleScope.launch(Dispatchers.IO) {
                // TextUtils.isEmpty also returns true for null, which is why the later non-null
                // assertions on gameName and icon hold.
                if (TextUtils.isEmpty(gameName) || TextUtils.isEmpty(icon)) {
                    cancellable.resume("")
                    return@launch
                }
                // 获取图片
                val iconBitmap = BitmapUtils.getInstance().urlTranBitmap(icon)
                if (iconBitmap == null) {
                    cancellable.resume("")
                    return@launch
                }
                // The id comes from the URL with the quickJumpKey that addShortCut appends.
                cancellable.resume(getShortcutInfoCompat(context, dealJumpUrl(url), gameId, gameName!!, icon!!, iconBitmap, token, orientation).id)
            }.invokeOnCompletion { cause ->
                if (cause != null && cancellable.isActive) {
                    cancellable.resume("")
                }
            }
        }
    }

}
