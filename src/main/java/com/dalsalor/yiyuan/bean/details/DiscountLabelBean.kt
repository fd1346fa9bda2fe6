/*
 * Holds a discount label's value and flags; showLabel and showOnlyProtect can never both be true,
 * since one needs a discount above zero and the other a discount at most zero.
 */
package com.dalsalor.yiyuan.bean.details

/**
 *
 *<p><b>Package:</b> com.dalsalor.yiyuan.bean.details </p>
 *<p><b>Classname:</b> DiscountLabelBean </p>
 *<p><b>Description:</b> 折扣标签数据类 </p>
 */
class DiscountLabelBean(
    var discount : Float = 0f,
    var isRedBg : Boolean = false,
    var openProtect: Boolean = false
) {

    val discountStr: String
        get() = discount.toString()

    fun showLabel() : Boolean{
        return discount > 0f
    }

    fun showOnlyProtect(): Boolean{
        return openProtect && discount <= 0f
    }

    companion object {
        /**
         * Always leaves openProtect false, so beans built here never report showOnlyProtect,
         * whatever the discount.
         */
        fun getDefaultLabelBean(discount : Float,isRedBg: Boolean): DiscountLabelBean {
            return DiscountLabelBean(discount,isRedBg,false)
        }
    }

}
