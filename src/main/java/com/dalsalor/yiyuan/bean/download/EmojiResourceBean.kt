/*
 * Tracks an emoji pack download: its source, save directory, pack name, an optional local file and
 * a total.
 */
package com.dalsalor.yiyuan.bean.download

import java.io.File

data class EmojiResourceBean(
    var downloadUrl: String = "",
    var saveFileDirPath: String = "",
    var packName: String = "",
    var base64Url: String = "",
    var file: File? = null,
    var total: Long = 0
)
