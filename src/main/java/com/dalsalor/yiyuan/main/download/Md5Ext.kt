package com.dalsalor.yiyuan.main.download

/**
 * 字符串的 MD5 十六进制摘要，见 DownloadRequest.md5Hex
 */
fun String.md5Hex(): String = DownloadRequest.md5Hex(this)
