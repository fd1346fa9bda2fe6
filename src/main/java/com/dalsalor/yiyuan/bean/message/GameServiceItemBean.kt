/*
 * Mutable data class for a service entry with read status, time, profile, icon, id, title and
 * type, all defaulted.
 */
package com.dalsalor.yiyuan.bean.message

data class GameServiceItemBean(var readStatus: Int = 0,
                               var createTime: String = "",
                               var profile: String = "",
                               var icon: String = "",
                               var id: String = "",
                               var title: String = "",
                               var type: Int = 0)
