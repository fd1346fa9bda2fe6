/*
 * Maps a gift's draw status to a button label and show flags, and leaves the ratio check to
 * StringUtils.isShowable.
 */
package com.dalsalor.yiyuan.bean.details

import com.dalsalor.yiyuan.utils.StringUtils

// canDrawstatus 1 领取  2、3 去使用  其他 暂无
data class Gift648InfoBean(
    val canDrawstatus:Int,
    val isAuth:Int,
    val giftId:Int = 0,
    var surplusRatio:String = "",//剩余百分比
){
    fun canShowRatio(): Boolean {
        return StringUtils.isShowable(surplusRatio)
    }
    fun getStatusStr(): String {
        return when(canDrawstatus){
            1 -> "领取"
            2,3 -> "去使用"
            else -> "暂无"
        }
    }
    //非 0 为显示控件 0 为不显示控件
    fun showGift648(): Boolean {
        // Any nonzero status counts, so status 4 shows the control labelled 暂无.
        return canDrawstatus != 0
    }

}
