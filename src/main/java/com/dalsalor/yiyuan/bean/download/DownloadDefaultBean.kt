/*
 * Carries a game's download address, identity, package details and checksum; every field is
 * mutable.
 */
package com.dalsalor.yiyuan.bean.download

data class DownloadDefaultBean(
  var downloadUrl: String= "",
  var gameId: Int= 0,
  var gameName: String= "",
  var gameIcon: String= "",
  var packageName: String=  "",
  var md5code: String=  "",
  var packageType: Int = 0,
  var isWx: String =  "app"
)
