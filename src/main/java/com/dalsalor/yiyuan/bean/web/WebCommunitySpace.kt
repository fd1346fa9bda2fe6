/*
 * Carries two integer sizes, and both must be passed because neither has a default.
 */
package com.dalsalor.yiyuan.bean.web

class WebCommunitySpace(
    var marginTop: Int, //区域预留空间
    var titleBarHeight:Int //原生标题栏高度
)
