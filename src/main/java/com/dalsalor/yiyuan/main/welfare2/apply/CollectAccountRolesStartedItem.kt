package com.dalsalor.yiyuan.main.welfare2.apply

import androidx.core.view.isVisible

/**
 * 角色列表：当前小号有角色时才可从列表选择角色
 *
 */
internal fun <Type> collectAccountRolesStartedItem(roles: Type, activity: WelfareApplyActivity) {
    // Anything but a non-empty list hides the picker, so the names can only be typed in.
    activity.binding.layoutWelfareApplyConditions.roleSelectText.isVisible = (roles as? List<*>)?.isNotEmpty() == true
}
