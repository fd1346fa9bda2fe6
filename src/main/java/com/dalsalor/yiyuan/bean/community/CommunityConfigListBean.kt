package com.dalsalor.yiyuan.bean.community

/**
 * 社区配置列表
 */
data class CommunityConfigListBean(
    var communityModule: ArrayList<CommunityModuleBean> = arrayListOf(),
)
