/*
 * Wraps one gift code string, which stays empty unless one is given.
 */
package com.dalsalor.yiyuan.bean.web

data class GiftCodeBean(var giftCode:String = "") //礼包码
