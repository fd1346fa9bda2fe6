/*
 * Mutable window-display flags; by default h5 is not loaded, the host fragment is visible and the
 * home tab is selected.
 */
package com.dalsalor.yiyuan.bean.homePopover

data class WindowControlBean(

    var h5LoadingFinish: Boolean =false,//h5加载状态
    var isFullWindow: Boolean = false,  //当前是否是全屏window
    var fragmentResume: Boolean =true, //宿主fragment 是否是可见
    var targetTap: Boolean = true,  //当前宿主首页父容器可见tap  默认首页
    var h5CallMethod: String = ""

    )
