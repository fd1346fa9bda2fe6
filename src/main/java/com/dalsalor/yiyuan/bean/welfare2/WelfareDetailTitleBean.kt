package com.dalsalor.yiyuan.bean.welfare2

/**
 * 福利点详情页title栏
 */

data class WelfareDetailTitleBean(val title: String)
