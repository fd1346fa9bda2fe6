package com.dalsalor.yiyuan.bean.gift

import android.text.TextUtils

class MyGiftBean {
    /**
     * buttonStatus : 0
     * code : qwertyuiop
     * copyStatus : 0
     * gameId : 7
     * gameNamePrefix : qqqqqq
     * gameNameSuffix : rrrrrr
     * gameUserNick :
     * gamename : 游戏名游戏名游戏名游戏名
     * giftname : 礼包主礼包主礼包主礼包主礼包主
     * id : 37
     * isvipGift : 2
     * endTime : 有效期结束时间
     * gameUserNick : 游戏昵称
     * gamename : 游戏名游戏名游戏名游戏名
     * giftname : 礼包主礼包主礼包主礼包主礼包主
     * isvipGift : 1（1：普通礼包 2：vip礼包）
     * buttonStatus : 按钮状态 0领取 1使用
     * copyStatus : 0 不显示复制按钮 1显示复制按钮
     * gameNamePrefix : 游戏名前半段
     * gameNameSuffix : 游戏名后半段
     * "giftType":1,                         #礼包类型（1:普通礼包 2:新手礼包 3:特权礼包）
     */
    var giftRecordId: Int = -1 //礼包记录id
    /**
     * The values in the comment above are sample data; the fields start as null or 0 until filled
     * in.
     */
    var endTime: String? = null
    var gameId = 0
    var gamename: String? = null
    var gameicon: String? = null
    var id = 0
    var code: String? = null
    var giftname: String? = null
    var gameUserNick: String? = null
    var copyStatus = 0
    var isvipGift = 0
    var gameNamePrefix: String? = null
    var giftType: Int? = 0
    var gameNameSuffix: String? = null
    var buttonStatus = 0
    /**
     * giftCodeType : 礼包码类型 0统一礼包码 1独立礼包码
     */
    val giftCodeType = 0

    // 判断游戏昵称是否显示
    fun showNick(): Boolean {
        // Both a null and an empty nickname count as not shown.
        return !TextUtils.isEmpty(gameUserNick)
    }

    /**
     * A null prefix or gift name is printed as the text "null", for example "null-礼包".
     */
    val gamenameGiftNaem: String
        get() = "$gameNamePrefix-$giftname"
}
