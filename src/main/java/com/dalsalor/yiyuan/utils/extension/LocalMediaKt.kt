/*
 * Picks a usable file path for a selected media item, returning an empty string when neither
 * stored path exists on disk.
 */
package com.dalsalor.yiyuan.utils.extension

import com.dalsalor.yiyuan.utils.StringUtils
import com.luck.picture.lib.entity.LocalMedia
import java.io.File

fun LocalMedia.getValidPath(): String {
    // availablePath wins if it is non-empty and its file exists; otherwise realPath is checked the
    // same way, so both branches share one fallback.
    return if (StringUtils.isNotEmpty(availablePath)) {
        val f = File(availablePath)
        if (f.exists()) {
            availablePath
        } else {
            if (StringUtils.isNotEmpty(realPath)) {
                val realFile = File(realPath)
                if (realFile.exists()) {
                    realPath
                } else {
                    ""
                }
            } else {
                ""
            }
        }
    } else {
        if (StringUtils.isNotEmpty(realPath)) {
            val realFile = File(realPath)
            if (realFile.exists()) {
                realPath
            } else {
                ""
            }
        } else {
            ""
        }
    }
}
