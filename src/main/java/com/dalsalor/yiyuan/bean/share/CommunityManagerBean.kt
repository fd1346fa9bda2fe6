/*
 * Data holder for a manager flag, integer auth codes and a read-only managerType.
 */
package com.dalsalor.yiyuan.bean.share

import java.util.ArrayList

data class CommunityManagerBean(
    var manager: Boolean = false,
    var authCodes: ArrayList<Int> = arrayListOf(),
    val managerType: Int = 0
)
