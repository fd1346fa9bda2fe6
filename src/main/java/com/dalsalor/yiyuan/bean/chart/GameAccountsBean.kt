/*
 * Game account role entry with a selection flag and a display label.
 */
package com.dalsalor.yiyuan.bean.chart

data class GameAccountsBean(
  var gameUserId: String = "",
  var gameUserNickname: String = "",
  var roleId: String = "",
  var roleName: String = "",
  var serverName: String = "",
  var serviceId: String = "",
  var isSelect: Boolean = false,
) {
  /**
   * Role "Mage" with server "S1" gives "Mage-S1".
   */
  fun getShowRoleServerName(): String {
    return roleName + "-" + serverName
  }
}
