package com.dalsalor.yiyuan.bean.category

/**
 * 新游预约专用title
 */
data class GameTagTitleBean(val title: String,
                            /**
                             * 是福利信息
                             */
                            val isWelfare: Boolean = false)
