package com.dalsalor.yiyuan.bean.details

/**
 *
 * description： 游戏工具箱
 */
data class GameToolBoxData(
    val title: String = "",               // 标题
    val text: String = "",                // 文本
    val coverImg: String = "",            // 封面图片
    val video: String = "",               // 视频
    val jumpUrl: String = "",             // 跳转链接
    val moreDescList: List<MoreDescData> = listOf(), // 更多描述列表
    val canJump: Int = 0,                 // 是否可以跳转。1：是
    val type: Int = 0,                    // 工具类型
    var xPoint: Float = 0f,               // 用户点击的位置
    var yPoint: Float = 0f,               // 用户点击的位置
    val videoType: Int = 0                // 视频类型
){
     /**
      * Only the exact value 1 allows a jump; 0, the default, or any other value means no jump.
      */
     fun isCanJump() =  canJump == 1
     /**
      * Only type 4 counts as cloud game here.
      */
     fun isCloudGame() = type == 4  //是否是云游戏
}
