package com.dalsalor.yiyuan.bean.welfare

/**
 * role bean
 */
data class RoleBean(var roleId: String = "", var roleName: String = "", var serverId: String = "", var serverName: String = "", var select: Boolean = false)
