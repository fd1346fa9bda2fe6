package com.dalsalor.yiyuan.bean.details

/**
 * 话题列表实体类(栏目)
 *
 */
data class TopicHistoryBean(
        val id: String = "",
        val title: String = "",
        val descbe: String = "",
        val type: String = "",
        val pic: String = "",
        val gift: String = "",
        val videoPath: String = "",
        /**辨别背景*/
        val content: String = "",
        val likeShow: String = "0",
        /**辨别标题样式类型，0:无背景，1:6色背景*/
        val spreadType: String = "",
        val backgroundColor: String = "",
        val fontColor: String = "",
        /**话题栏目图片*/
        val picExt: String = "",
        val moreLabel: String = "",
        val publishTime: Long = 0,
        val columnId: String = "",
        val showReviewStatus: String = ""
)
