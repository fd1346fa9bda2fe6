/*
 * Persists a device string and a user-info string, each in its own private SharedPreferences file
 * whose name is also the entry key. The getAndSave methods store a non-empty argument and return
 * it, or fall back to the stored value when the argument is empty.
 */
package com.norteria.webgame.helper

import android.content.Context
import android.content.SharedPreferences
import android.util.Log

object UserInfoHelper {
    const val TAG = "UserInfoHelper"
    const val KEY_DEVICES = "key_devices"
    const val KEY_USER = "key_user"

    private fun getSharePreferences(context: Context, key: String): SharedPreferences {
        return context.getSharedPreferences(key, Context.MODE_PRIVATE)
    }

    fun saveDevices(context: Context, device: String) {
        // commit writes synchronously on the calling thread, and its Boolean result is dropped.
        getSharePreferences(context, KEY_DEVICES).edit().putString(KEY_DEVICES, device).commit()
    }

    /**
     * Returns "" when nothing has been saved yet.
     */
    fun getDevices(context: Context): String =
        getSharePreferences(context, KEY_DEVICES).getString(KEY_DEVICES, "").toString()

    fun saveUserInfo(context: Context, userInfo: String) {
        getSharePreferences(context, KEY_USER).edit().putString(KEY_USER, userInfo).commit()
    }


    fun getUserInfo(context: Context): String =
        getSharePreferences(context, KEY_USER).getString(KEY_USER, "").toString()


    /**
     * Example: "abc" is saved and returned. A later call with "" returns "abc", and on a fresh
     * install it returns "".
     */
    fun getAndSaveDevices(context: Context, device: String): String {
        val resultDevices = if (device.isNotEmpty()) {
            saveDevices(context, device)
            device
        } else {
            getDevices(context)
        }
        Log.d(TAG, " getAndSaveDevices resultDevices:$resultDevices ")
        return resultDevices
    }


    /**
     * Follows the same pattern as getAndSaveDevices but for user info, and the full value is
     * written to the debug log.
     */
    fun getAndSaveUerInfo(context: Context, userInfo: String): String {
        val resultUserInfo = if (userInfo.isNotEmpty()) {
            saveUserInfo(context, userInfo)
            userInfo
        } else {
            getUserInfo(context)
        }
        Log.d(TAG, " getAndSaveUerInfo resultUserInfo:$resultUserInfo ")
        return resultUserInfo
    }


}
