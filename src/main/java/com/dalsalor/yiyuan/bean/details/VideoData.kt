/*
 * Holds a video address, a mutable x/y point and an orientation type.
 */
package com.dalsalor.yiyuan.bean.details

data class VideoData(
  val video: String = "",
  var xPoint: Float = 0f,
  var yPoint: Float = 0f,

  /**
   * 视频类型 0为竖向视频
   */
  val videoType: Int = 0
) {
  /**
   * Any nonzero videoType counts as not vertical.
   */
  fun isVertical() = videoType == 0
}
