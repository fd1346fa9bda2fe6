package com.dalsalor.yiyuan.bean.game

import com.dalsalor.yiyuan.bean.details.GameInfoResult

//端游游戏详情视频
data class GameInfoBannerBean(
    //1视频 2图片
    var type: Int = 1,
    var title: String = "",
    var videoCoverUrl: String = "",
    var videoUrl: String = "",
    //图片类型的imgColourList
    var imgColourList: ArrayList<GameInfoResult.DataBean.ImgColourBean> = arrayListOf()
)
