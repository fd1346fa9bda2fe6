package com.dalsalor.yiyuan.bean.community

/** The community post detail bean, under the package the community dialogs import. */
typealias CommunityDetailBean = com.dalsalor.yiyuan.bean.CommunityDetailBean
