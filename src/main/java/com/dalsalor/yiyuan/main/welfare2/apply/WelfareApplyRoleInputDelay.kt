/*
 * Returns a fixed delay of 500 for any role, null included.
 */
package com.dalsalor.yiyuan.main.welfare2.apply

import com.dalsalor.yiyuan.bean.welfare2.WelfareAccountRoleBean

internal val WelfareApplyRoleInputDelay = { role: WelfareAccountRoleBean? -> 500L }
