/*
 * Describes one voucher usage record and turns its type, timestamp and amount into display text.
 */
package com.dalsalor.yiyuan.bean.voucher

import com.dalsalor.yiyuan.utils.DateUtils

data class FaceVoucherUseDetailBean(
        val voucherId: Int = 0,//代金券ID

        //代金券类型(1.发放;2.抵扣）
        val type: Int = -1,

        //代金券抵用金额
        val voucherMoney:String = "",

        //创建时间戳-秒
        val createTime: Long = 0L
){
    fun getVoucherName():String{
        return when(type){
            1-> "代金券发放"
            2-> "代金券抵扣"
            else -> "代金券"
        }
    }

    val getCreateTime:String
        get() {
            // createTime holds seconds, which this passes to the seconds-based date formatter.
            return DateUtils.second2YMDHMS(createTime)
        }

    val getVoucherMoney:String
        get() {
            // Only type 1 (issued) gets a plus sign. Type 2 and the default -1 both get minus, so
            // "5" with type 2 shows as "-5".
            return if(type == 1){
                "+" + voucherMoney
            }else{
                "-" + voucherMoney
            }
        }
}
