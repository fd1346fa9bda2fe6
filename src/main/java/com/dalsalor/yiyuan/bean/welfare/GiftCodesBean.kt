package com.dalsalor.yiyuan.bean.welfare

import com.dalsalor.yiyuan.utils.StringUtils

data class GiftCodesBean(

    /**
     * 礼包code
     */
    var giftCode: String = "",
    //礼包状态
    var status: Int,
    //礼包名称
    var giftDescription: String,
    //官方礼包的档位
    var applayMoney: String?,
) {
    //官方礼包的档位提示，不需要显示时为空串
    fun getStallTip() =
        if (showStallTip()) String.format(
            "(${"档位"}：¥%s)",applayMoney
        )
        else ""

    /**
     * The stall tip shows only when StringUtils.isValid accepts applayMoney; otherwise
     * getStallTip returns an empty string.
     */
    fun showStallTip() = StringUtils.isValid(applayMoney)
}
