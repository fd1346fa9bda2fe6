/*
 * Reads a shared-info record from the comment block of the installed package file, decodes it,
 * parses it as JSON, and serves its jump link and ids. The record is loaded once, on first access
 * to sdkSharedInfo, and any failure falls back to a default SdkSharedInfo. The jump link is handed
 * out once: getJumpLinkIfPending stores a timestamp in MmkvPrefs, and while that value stays
 * stored, isJumpLinkPending returns false.
 */
package com.dalsalor.yiyuan.utils.sdk

import apkchannel.ApkCommentReader
import codec.ByteCodec
import com.dalsalor.yiyuan.app.BTApp
import com.dalsalor.yiyuan.bean.sdk.SdkSharedInfo
import com.dalsalor.yiyuan.utils.GsonUtils
import com.dalsalor.yiyuan.utils.MmkvPrefs
import java.io.File
import java.nio.charset.StandardCharsets

object SdkShared {
    val instance: SdkShared
        @JvmName("instanceRef") get() = this


    /**
     * Only whether this key holds a value matters; the stored time itself is never read back here.
     */
    private const val key_last_sdk_shared_jump_time = "key_last_sdk_shared_jump_time"

    /**
     * If readSharedInfo returns null, for example when no context exists yet, the default instance
     * is cached for the object's lifetime.
     */
    private val sdkSharedInfo: SdkSharedInfo by lazy {
        readSharedInfo() ?: SdkSharedInfo()
    }

    @JvmStatic
    fun isJumpLinkPending(): Boolean {
        // Pending needs both a non-empty link and no stored timestamp.
        if (sdkSharedInfo.jumpLink
                .isNotEmpty() && MmkvPrefs.getStringOrNull(key_last_sdk_shared_jump_time) == null) {
            return true
        }
        return false
    }

    @JvmStatic
    fun getJumpLinkIfPending(): String? {
        if (isJumpLinkPending()) {
            // The timestamp is written before the link is returned, so a second call gets null.
            MmkvPrefs.putString(
                key_last_sdk_shared_jump_time,
                System.currentTimeMillis().toString()
            )
            return sdkSharedInfo.jumpLink
        }
        return null
    }

    // 从安装包中读取 base64 编码的共享信息
    private fun readSharedInfo(): SdkSharedInfo? {
        val context = BTApp.getContext() ?: return null
        val f = File(context.packageCodePath)
        if (!f.exists()) return null
        // Any exception from reading, decoding or JSON parsing is caught and yields null.
        try {
            val apkInfo = ApkCommentReader.read(f)
            val commentMap = apkInfo?.comments
            val entity = commentMap?.get("ajkj_sdk_info")
            val data = String(ByteCodec.decode(entity), StandardCharsets.UTF_8)
            return GsonUtils.fromJson(data, SdkSharedInfo::class.java)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }

    fun getGuestId(): String {
        return sdkSharedInfo.guestId
    }

    fun getAndroidId(): String{
        return sdkSharedInfo.androidId
    }

    fun getOaid2(): String{
        return sdkSharedInfo.oaid
    }

    /** The OAID passed in by the SDK package (same as [getOaid2]). */
    fun getSdkOaid(): String = sdkSharedInfo.oaid

    /**
     * Returns the same field as getOaid2 and getSdkOaid.
     */
    fun getOaid(): String = sdkSharedInfo.oaid

    /** The guest id passed in by the SDK package (same as [getGuestId]). */
    fun getSharedGuestId(): String = sdkSharedInfo.guestId
}
