/*
 * Holds one game's name and icon. Voucher keeps its excluded games as a list of these.
 */
package com.dalsalor.yiyuan.bean.voucher

data class VoucherGameBean(

        val gameName: String = "",
        val gameIcon: String = ""

)
