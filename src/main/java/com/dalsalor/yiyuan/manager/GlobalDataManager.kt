/*
 * Holds device identifiers as a lazily created singleton. The OAID lives only in memory after
 * setOaid. The Android ID is resolved by cacheAndroidId, which persists it to MMKV, and
 * getAndroidId reads it from memory or that cache.
 */
package com.dalsalor.yiyuan.manager

import android.annotation.SuppressLint
import android.provider.Settings
import com.dalsalor.yiyuan.app.BTApp
import com.dalsalor.yiyuan.utils.MmkvPrefs
import com.dalsalor.yiyuan.utils.StringUtils
import com.dalsalor.yiyuan.utils.sdk.SdkShared
import constants.PrefKeys

/**
 * Suppresses the lint warning for reading Settings.Secure.ANDROID_ID.
 */
@SuppressLint("HardwareIds")
class GlobalDataManager private constructor() {

    private var oaid: String = ""
    private var androidId: String = ""

    fun setOaid(oaid: String) {
        this.oaid = oaid
    }

    fun getOaid(): String {
        return oaid
    }

    fun getAndroidId(): String {
        // Returns "" when neither memory nor MMKV holds a value; it never calls cacheAndroidId
        // itself.
        if (StringUtils.isNotEmpty(androidId)) {
            return androidId
        }
        // 再从本地缓存读取
        androidId = MmkvPrefs.getStringWithContextDefault(BTApp.getContext(), PrefKeys.KEY_CACHE_ANDROID_ID, "")
        return androidId
    }

    /**
     * 缓存 AndroidId 到本地
     * 已有缓存时直接返回；否则优先使用SdkShared提供的值，其次使用Settings的androidId
     */
    fun cacheAndroidId(){
        // 先看本地缓存有没有 androidId
        val cacheId = MmkvPrefs.getStringWithContextDefault(BTApp.getContext(), PrefKeys.KEY_CACHE_ANDROID_ID, "")
        // An existing cache returns early without filling the field; getAndroidId loads it on its
        // next call.
        if (StringUtils.isNotEmpty(cacheId)) {
            return
        }

        // 优先使用SdkShared的SdkOaid字段
        val sdkOaid = SdkShared.getSdkOaid()
        // A non-empty SDK value is stored under the Android ID key in place of the system value.
        if (StringUtils.isNotEmpty(sdkOaid)) {
            androidId = sdkOaid
            MmkvPrefs.putStringWithContext(BTApp.getContext(), PrefKeys.KEY_CACHE_ANDROID_ID, androidId)
            return
        }

        // 最后使用Settings.Secure.ANDROID_ID作为备选
        androidId = Settings.Secure.getString(BTApp.getContext().contentResolver, Settings.Secure.ANDROID_ID) ?: ""
        // A null system value is stored as "", which the cache check above treats as empty, so a
        // later call resolves it again.
        MmkvPrefs.putStringWithContext(BTApp.getContext(), PrefKeys.KEY_CACHE_ANDROID_ID, androidId)
    }

    companion object {
        private val instance: Lazy<GlobalDataManager> = lazy { GlobalDataManager() }

        @JvmStatic
        fun getInstance(): GlobalDataManager = instance.value

        @JvmStatic
        fun getSharedInstance(): GlobalDataManager {
            return getInstance()
        }
    }
}
