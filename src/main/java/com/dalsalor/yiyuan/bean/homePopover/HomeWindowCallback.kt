package com.dalsalor.yiyuan.bean.homePopover

/**
 * Callbacks a home page fragment receives as it is selected, unselected, resumed, paused, or
 * finishes loading its page.
 */
interface HomeWindowCallback {           /* 首页当前fragment 离开，进入  可见，不可见*/
    fun selectPage()

    fun unSelectPage()

    fun homeResume()  /* 首页触发 处理window显示条件*/

    fun homeOnPause() /* 首页触发 处理window隐藏*/

    fun h5LoadFinish(url:String)/* 首页h5加载完成  是否进入子页面*/
}
