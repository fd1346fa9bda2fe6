package com.dalsalor.yiyuan.bean.game

/**
 * 视频封面截图及其主色
 */
data class VideoColourPictureData(
    var img: String = "",
    var colour: String = ""
)
