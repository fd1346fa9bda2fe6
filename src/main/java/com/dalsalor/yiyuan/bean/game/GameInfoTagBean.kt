package com.dalsalor.yiyuan.bean.game

/**
 * 游戏详情
 * 折扣bean
 * * **/
data class GameInfoTagBean(
    var icon:String =""//标签icon
    ,var name:String=""//标签名称
    , var tagId:String=""//标签id
    , var type:Int =0//标签类型
    //文字颜色、背景颜色、右侧小三角颜色
    ,var wordColor:String=""
    ,var backgroundColor:String=""
    ,var arrowsColor:String=""
    ,var title:String =""//标题
)
