/*
 * Pins a home-screen shortcut for a mini game, or refreshes it if a shortcut with the same id is
 * already pinned. createShortcut first scans the pinned shortcuts. On an id match it updates that
 * entry. Otherwise it registers a broadcast receiver and asks the launcher to pin, passing a
 * PendingIntent that fires the receiver once pinning succeeds. On the listed manufacturers a
 * label-only match throws, and the catch retries with a trailing dot added to the label. The
 * single shared instance keeps only the latest receiver.
 */
package com.game.sdk.helper.shortcut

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
import androidx.core.content.pm.ShortcutInfoCompat
import androidx.core.content.pm.ShortcutManagerCompat
import com.game.sdk.obvinex.helper.GGSMDHelper
import com.game.sdk.utils.WebConstants
import kotlin.LazyThreadSafetyMode

/**
 * 创建桌面快捷方式
 */
class ShortcutCore {
    /**
     * Holds the receiver from the latest pin request so the next request can unregister it before
     * registering a new one.
     */
    private var shortCutBroadcastReceiver: ShortCutBroadcastReceiver? = null

    companion object {
        /**
         * SYNCHRONIZED lazy initialization gives concurrent first callers the same instance, and
         * so one receiver slot.
         */
        val INSTANCE: ShortcutCore by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            ShortcutCore()
        }
    }
    fun createShortcut(context: Context, appId: String, shortcutInfoCompat: ShortcutInfoCompat) {
        try {
            val shortId: String = shortcutInfoCompat.id
            val shortLabel: CharSequence = shortcutInfoCompat.shortLabel
            // isShortcutExit may throw when a same-label shortcut exists on certain devices, and
            // that exception, like any other thrown in this block, lands in the catch below.
            if (isShortcutExit(context, shortId, shortLabel)) {
                // The update path registers no receiver, so the flag is cleared here instead of in
                // onReceive.
                WebConstants.reportShortCutClickResult = false
                updatePinShortcut(context, shortcutInfoCompat)
            } else {
                addShortCut(context, appId, shortcutInfoCompat)
            }
        } catch (vivoBug: Exception) {
            // Any failure in the check, update or add path falls back to a fresh add with the
            // altered label.
            specialTypeCreateShortCut(context, appId, shortcutInfoCompat)
        }
    }

    @SuppressLint("UnspecifiedImmutableFlag")
    private fun addShortCut(context: Context, appId: String, shortcutInfoCompat: ShortcutInfoCompat) {
        shortCutBroadcastReceiver?.let {
            try {
                // Each receiver is unregistered from the context it was registered on, and
                // unregistering one that is already gone throws IllegalArgumentException, which is
                // only logged.
                it.context.unregisterReceiver(it)
            } catch (e: IllegalArgumentException) {
                e.printStackTrace()
            }
        }
        val receiver = ShortCutBroadcastReceiver(context, appId)
        shortCutBroadcastReceiver = receiver
        // Registration happens before requestPinShortcut so the receiver is already listening when
        // the launcher sends the callback.
        context.registerReceiver(receiver, IntentFilter("general.intent.action.SHORTCUT_ADDED"))
        val intent = Intent()
        intent.action = "general.intent.action.SHORTCUT_ADDED"
        intent.setPackage(context.packageName)
        // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent for every request, and
        // setPackage limits delivery to this app.
        val pendingIntent = PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT)
        // The result only tells whether the request reached a launcher that supports pinning;
        // actual success arrives later as the broadcast.
        val requestPinShortcut = ShortcutManagerCompat.requestPinShortcut(context, shortcutInfoCompat, pendingIntent.intentSender)
        Log.d("ShortcutManager_", " 是否支持创建快捷方式 requestPinShortcut:$requestPinShortcut")
    }

    // 创建快捷方式适配
    private fun specialTypeCreateShortCut(context: Context, appId: String, shortcutInfoCompat: ShortcutInfoCompat) {
        try {
            val clazz: Class<*> = shortcutInfoCompat.javaClass
            val declaredField = clazz.getDeclaredField("mLabel")
            declaredField.isAccessible = true
            // Writes the label plus a dot into the private mLabel field, so "Chess" becomes
            // "Chess." and no longer equals the pinned label; if reflection fails, the add still
            // proceeds with the old label.
            declaredField[shortcutInfoCompat] = shortcutInfoCompat.shortLabel.toString() + "."
        } catch (e: Exception) {
            e.printStackTrace()
        }
        addShortCut(context, appId, shortcutInfoCompat)
    }

    /**
     * Holds the context it was registered on, which addShortCut uses to unregister it, and the app
     * id, stored as shortId.
     */
    class ShortCutBroadcastReceiver(val context: Context, private val shortId: String) : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            WebConstants.reportShortCutClickResult = false
            Log.d("ShortcutManager_", "onReceive ... shortId:$shortId 快捷方式创建成功 ")
            ShortcutPermission.getInstance().dismissTipsDialog()
            GGSMDHelper.reportWithGame("gio_desktop_results_click", "成功")
            ShortcutPermission.getInstance().createShortSuccessTips()
        }

    }

    /**
     * 更新快捷方式
     */
    @RequiresApi(api = Build.VERSION_CODES.N_MR1)
    private fun updatePinShortcut(context: Context, shortcutInfoCompat: ShortcutInfoCompat): Boolean {
        // The runtime check repeats the annotation's API level, so below 7.1 this returns false
        // without calling the framework.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
            val shortcutInfo = shortcutInfoCompat.toShortcutInfo()
            return updatePinShortcut(context, shortcutInfo)
        }
        return false
    }

    /**
     * 快捷方式是否已经存在
     */
    private fun isShortcutExit(context: Context, id: String, label: CharSequence): Boolean {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
            val shortcutManager = context.getSystemService(ShortcutManager::class.java)
            if (null != shortcutManager) {
                var labelNameExit = false
                // The loop returns at the first id match, while a label match only sets a flag, so
                // an id match anywhere wins over a label match found earlier.
                for (pinnedShortcut in shortcutManager.pinnedShortcuts) {
                    // 去重校验 id （针对重复添加的需求）
                    if (pinnedShortcut.id == id) {
                        return true
                    }
                    // 再次校验 labelName
                    if (label == pinnedShortcut.shortLabel) {
                        labelNameExit = true
                    }
                }
                // A label match without an id match returns false unless needCheckSameName holds;
                // in that case the exception sends createShortcut into the relabelled add.
                if (labelNameExit && needCheckSameName()) {
                    throw RuntimeException("huawei shortcut exit with same label")
                }
            }
        }
        return false
    }

    /**
     * Checks pinned shortcuts by id only: unlike isShortcutExit it ignores labels and never
     * throws, and it returns false below 7.1 or when no ShortcutManager is available.
     */
    fun fetchExitShortcut(context: Context, id: String): Boolean {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
            val shortcutManager = context.getSystemService(ShortcutManager::class.java)
            if (null != shortcutManager) {
                for (pinnedShortcut in shortcutManager.pinnedShortcuts) {
                    // 去重校验 id （针对重复添加的需求）
                    if (pinnedShortcut.id == id) {
                        return true
                    }
                }
            }
        }
        return false
    }

    @RequiresApi(api = Build.VERSION_CODES.N_MR1)
    private fun updatePinShortcut(context: Context, shortcutInfo: ShortcutInfo): Boolean {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
            val shortcutManager = context.getSystemService(ShortcutManager::class.java)
            if (null != shortcutManager) {
                // updateShortcuts changes only existing shortcuts with a matching id and returns
                // false when the caller is rate-limited.
                return shortcutManager.updateShortcuts(listOf(shortcutInfo))
            }
        }
        return false
    }

    /**
     * 针对特定机型需要做校验
     */
    private fun needCheckSameName(): Boolean {
        // The test is case-sensitive and asks whether the manufacturer string occurs within the
        // literal, so "vivo" matches and "VIVO" does not; for huawei the API level must also be 26
        // or 27.
        return if ("vivo".contains(Build.MANUFACTURER, ignoreCase = false)) {
            true
        } else {
            ("huawei".contains(Build.MANUFACTURER, ignoreCase = false)
                    && (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && Build.VERSION.SDK_INT <= Build.VERSION_CODES.O_MR1))
        }
    }
}
