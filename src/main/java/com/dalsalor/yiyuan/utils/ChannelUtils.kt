/*
 * Reads a Base64, UTF-8 channel text from the installed APK's comment entries, but only after the
 * APK passes signature verification; getChannel turns a null result or any thrown failure into an
 * empty string.
 */
package com.dalsalor.yiyuan.utils

import android.content.Context
import android.util.Base64
import apkchannel.ApkCommentReader
import com.dalsalor.v2_scheme.ApkSignatureVerifier
import java.io.File
import java.nio.charset.StandardCharsets

object ChannelUtils {

    fun getChannel(context: Context): String {
        return kotlin.runCatching {
            readChannel(context)
        }.getOrNull() ?: ""
    }

    fun readChannel(context: Context): String? {
        val apk = File(context.packageCodePath)
        if (!apk.exists()) return null
        // An APK that fails verification gives null before any comment is read.
        if (!ApkSignatureVerifier.verify(apk)) return null
        val map = ApkCommentReader.read(apk).comments ?: return null
        val decoded = Base64.decode(map["com_dalsalor_yiyuan_inspection_channel"], Base64.NO_WRAP)
        return String(decoded, StandardCharsets.UTF_8)
    }
}
