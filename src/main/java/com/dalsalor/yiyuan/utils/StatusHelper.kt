package com.dalsalor.yiyuan.utils

/**
 * Looks up the download-button label for a game status code.
 */
object StatusHelper {

    @JvmStatic
    fun fromStatus(status: Int): DownloadStatusEnum =
        DownloadStatusEnum.values().firstOrNull { it.status == status } ?: DownloadStatusEnum.ORDER
}

fun DownloadStatusEnum.getDes(): String = des
