package com.dalsalor.yiyuan.bean.community

/**
 * 论坛同步功能相关配置
 */
data class CommunitySyncConfig(
    //是否展示同步状态 0 不显示  1 展示
    val showSyncStatus: Int = 0
){
    /**
     * Only the value 1 means show; zero or any other number hides the sync status.
     */
    fun isShowSyncStatus() = showSyncStatus == 1
}
