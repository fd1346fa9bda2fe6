package com.dalsalor.yiyuan.bean.details

/**
 * 关注游戏结果
 *
 *<p><b>Package:</b> com.dalsalor.yiyuan.bean.details </p>
 *<p><b>Classname:</b> FollowGameResult </p>
 */
data class FollowGameResult (
    var code : Int,
    var data : Int,
    var message:String
)
