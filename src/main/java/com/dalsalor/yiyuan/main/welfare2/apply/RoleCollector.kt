package com.dalsalor.yiyuan.main.welfare2.apply

class RoleCollector(private val activity: WelfareApplyActivity) {
    /**
     * A null bean passes null for both names rather than skipping the update.
     */
    suspend fun collect(bean: com.dalsalor.yiyuan.bean.welfare2.WelfareAccountRoleBean?) {
        // Only role and server name are set; the other fields keep their defaults
        activity.viewModel.onUserInputChanged(
            roleName = bean?.roleName,
            serverName = bean?.serverName
        )
    }
}
