package com.dalsalor.yiyuan.bean.wiki

data class UriIdentify(
    var code: Int = 0, // 状态码，20000 为成功,其他均视为网络异常
    var message: String = "",  // 抓取失败提示信息
    var desc: String = "", // 文章摘要
    var img: String = "", // 文章封面
    var site: String = "", // 站点
    var title: String = "",   // 文章标题
    var url: String = "",  // 文章链接
    var haveVideo: String = "0", // 视频标识0：没有，1：有
    var gameName:String = "", //游戏名称
    var username: String = "", // 用户名
    var groupPrefix: String = "",  // 组名前缀
    var groupSuffix: String = "" // 组名后缀
)
