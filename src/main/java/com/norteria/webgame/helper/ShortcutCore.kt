/*
 * Pins a home-screen shortcut for a web game through a lazily created singleton, or refreshes the
 * shortcut when one with the same id is already pinned. createShortcut first scans the pinned
 * shortcuts by id and label. A matching id goes to updatePinShortcut; otherwise addShortCut
 * registers a one-shot broadcast receiver and passes a PendingIntent aimed at it as the pin
 * callback. A same-label clash on the devices picked by needCheckSameName throws, and the catch in
 * createShortcut retries through specialTypeCreateShortCut with a dotted label. Each request and
 * its callback share the enterShortCut flag and pendingReceiver, so every new request resets both
 * before it registers anything.
 */
package com.norteria.webgame.helper

import android.annotation.SuppressLint
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ShortcutInfo
import android.content.pm.ShortcutManager
import android.os.Build
import android.util.Log
import androidx.annotation.RequiresApi
import androidx.core.content.ContextCompat
import androidx.core.content.pm.ShortcutInfoCompat
import androidx.core.content.pm.ShortcutManagerCompat
import com.growingio.android.sdk.autoburry.VdsAgent
import com.norteria.webgame.util.GIOUtils
import com.norteria.webgame.util.JsApi
import com.norteria.webgame.util.WebConstants
import kotlin.LazyThreadSafetyMode

class ShortcutCore {


    companion object {
        /**
         * Created on first access under a lock, so all callers share one enterShortCut flag and
         * one pendingReceiver.
         */
        val INSTANCE by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) { ShortcutCore() }
    }

    /**
     * Each addShortCut call sets this to true, and the first callback after it clears it, so there
     * is at most one success report and tip per request.
     */
    var enterShortCut = true

    /** Receiver of the latest pin request that has not had its callback yet. */
    private var pendingReceiver: BroadcastReceiver? = null

    /**
     * Unregisters and forgets the receiver left by an earlier request. It does nothing when none
     * is pending, so calling it twice does no harm.
     */
    private fun releasePendingReceiver(context: Context) {
        val receiver = pendingReceiver ?: return
        pendingReceiver = null
        context.applicationContext.unregisterReceiver(receiver)
    }

    @SuppressLint("UnspecifiedImmutableFlag", "WrongConstant")
    private fun addShortCut(
        context: Context,
        url: String,
        shortcutInfoCompat: ShortcutInfoCompat,
        api: JsApi?
    ) {

        enterShortCut = true
        // Drops the previous request's receiver first, so at most one receiver from this class is
        // registered at a time.
        releasePendingReceiver(context)
        val intentFilter = IntentFilter("general.intent.action.SHORTCUT_ADDED")
        // A fresh receiver is registered for every request and removes itself on its first
        // delivery. If the launcher never sends the callback, that receiver stays registered
        // until the next request or until the pin request is refused.
        val receiver = object : BroadcastReceiver() {
                override fun onReceive(ctx: Context?, intent: Intent?) {
                    VdsAgent.onBroadcastReceiver(this, ctx, intent)
                    WebConstants.reportShortCutClickResult = false
                    Log.d(
                        "ShortcutManager_",
                        "onReceive ... shortId:" + url + " 快捷方式创建成功 "

                    )
                    ShortcutPermission.getInstance().dismissTipsDialog()
                    // Clearing the field before unregistering stops a later releasePendingReceiver
                    // from unregistering this receiver again, which would throw
                    // IllegalArgumentException.
                    if (pendingReceiver === this) pendingReceiver = null
                    context.applicationContext.unregisterReceiver(/* receiver = */ this)
                    // Only the first success after the latest request is reported and shows the
                    // tip.
                    if (enterShortCut) {
                        enterShortCut = false
                        GIOUtils.getInstance().h5game_desktop_results_click(
                            "成功",
                            WebConstants.gameId,
                            WebConstants.gameName
                        )
                        ShortcutPermission.getInstance().createShortSuccessTips()
                    }
                    api?.shortCutCreateSuccessCallback()
                }
            }
        pendingReceiver = receiver
        ContextCompat.registerReceiver(
            context.applicationContext,
            receiver,
            intentFilter,
            ContextCompat.RECEIVER_NOT_EXPORTED
        )
        val intent = Intent()
        intent.action = "general.intent.action.SHORTCUT_ADDED"
        intent.setPackage(context.packageName)
        VdsAgent.onPendingIntentGetBroadcastBefore(context, 0, intent, PendingIntent.FLAG_IMMUTABLE)
        // The same action, package and request code 0 on every call mean repeated calls get a
        // matching PendingIntent rather than a distinct one.
        val broadcast = PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_IMMUTABLE)
        VdsAgent.onPendingIntentGetBroadcastAfter(context, 0, intent, PendingIntent.FLAG_IMMUTABLE, broadcast)


        val requestPinShortcut =
            ShortcutManagerCompat.requestPinShortcut(
                /* context = */ context,
                /* shortcutInfo = */ shortcutInfoCompat,
                /* callback = */ broadcast.intentSender
            )
        Log.d("ShortcutManager_", " 是否支持创建快捷方式 requestPinShortcut:$requestPinShortcut")
        // False means the launcher refused or cannot pin shortcuts, so no callback will arrive and
        // the receiver is removed at once.
        if (!requestPinShortcut) {
            releasePendingReceiver(context)
        }
    }


    /**
     * Returns true as soon as a pinned shortcut has the same id, and returns false below API 25 or
     * without a ShortcutManager. A shortcut with the same short label matters only when
     * needCheckSameName is true, and then this method throws instead of returning, which sends the
     * caller to the renaming path.
     */
    private fun isShortcutExit(
        context: Context,
        id: String,
        resId: CharSequence
    ): Boolean {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
            val shortcutManager = context.getSystemService(ShortcutManager::class.java)
                ?: return false
            val pinShortcuts = shortcutManager.pinnedShortcuts //已经存在的fixed shortcut
            var shortcutExistsWithSameName = false
            for (shortcutInfo in pinShortcuts) {
                if (shortcutInfo.id == id) {
                    //找到同样id的,表示设置过
                    return true
                }
                if (resId == shortcutInfo.shortLabel) {
                    //找到同样label的
                    shortcutExistsWithSameName = true
                }
            }


            if (shortcutExistsWithSameName && needCheckSameName()) {
                throw RuntimeException("huawei shortcut exit with same label")
            }
        }
        return false
    }


    /**
     * Checks whether Build.MANUFACTURER occurs inside the literal "vivo", or inside "huawei" on
     * API levels 26 to 27.
     */
    private fun needCheckSameName(): Boolean {
        return "vivo".contains(Build.MANUFACTURER) || ("huawei".contains(Build.MANUFACTURER)
                && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && Build.VERSION.SDK_INT <= Build.VERSION_CODES.O_MR1)
    }


    /**
     * Makes the label differ from the clashing pinned shortcut by writing the private mLabel field
     * through reflection, so the label "Game" becomes "Game.". If the lookup or the write fails,
     * it prints the stack trace and still requests the shortcut with the original label.
     */
    private fun specialTypeCreateShortCut(
        context: Context,
        url: String,
        shortcutInfoCompat: ShortcutInfoCompat,
        api: JsApi?
    ) {
        try {
            val field = shortcutInfoCompat::class.java.getDeclaredField("mLabel")
            field.isAccessible = true
            field[shortcutInfoCompat] = shortcutInfoCompat.shortLabel.toString() + "."
        } catch (e: Exception) {
            e.printStackTrace()
        }
        addShortCut(context, url, shortcutInfoCompat, api)
    }


    /**
     * Converts the compat info only on API 25 and up, where ShortcutInfo exists, and returns false
     * otherwise.
     */
    private fun updatePinShortcut(context: Context, info: ShortcutInfoCompat): Boolean {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
            val shortcutInfo = info.toShortcutInfo()
            updatePinShortcut(context, shortcutInfo)
        } else false
    }

    fun createShortcut(
        context: Context,
        url: String,
        shortcutInfoCompat: ShortcutInfoCompat,
        api: JsApi?
    ) {
        // Any exception here goes down the renamed-label path, including the same-label exception
        // from isShortcutExit and anything thrown inside addShortCut.
        try {
            val shortId = shortcutInfoCompat.id
            val shortLabel = shortcutInfoCompat.shortLabel

            if (isShortcutExit(
                    context = context,
                    id = shortId,
                    resId = shortLabel
                )
            ) {
                // An already pinned id is updated in place, with no pin dialog and no callback.
                // The flag is cleared here just as the receiver would clear it, and the Boolean
                // from updatePinShortcut is ignored.
                WebConstants.reportShortCutClickResult = false
                updatePinShortcut(context, shortcutInfoCompat)
            } else {
                addShortCut(context, url, shortcutInfoCompat, api)
            }
        } catch (e: Exception) {
            specialTypeCreateShortCut(context, url, shortcutInfoCompat, api)
        }

    }

    /**
     * Unlike isShortcutExit, this matches by id only and never throws. It returns false below API
     * 25 or when no ShortcutManager is available.
     */
    fun fetchExitShortcut(context: Context, id: String): Boolean {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
            val shortcutManager = context.getSystemService(ShortcutManager::class.java)
                ?: return false
            val pinShortcuts = shortcutManager.pinnedShortcuts //已经存在的fixed shortcut
            for (shortcutInfo in pinShortcuts) {
                if (shortcutInfo.id == id) {
                    //找到同样id的,表示设置过
                    return true
                }
            }

        } else return false
        return false
    }

    @RequiresApi(Build.VERSION_CODES.N_MR1)
    private fun updatePinShortcut(context: Context, info: ShortcutInfo): Boolean {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
            val shortcutManager =
                context.getSystemService(ShortcutManager::class.java) ?: return false
            val shortcutInfos =
                listOf(info)
            return shortcutManager.updateShortcuts(shortcutInfos) //已经存在的fixed shortcut
        } else return false
    }
}
