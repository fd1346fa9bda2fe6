package com.dalsalor.yiyuan.main.gift.adapter

import com.dalsalor.yiyuan.bean.gift.GiftEntity

/**
 * What a gift row's binding calls on its adapter: the receive button and a tap on the row.
 */
interface GiftItemAdapter {

    fun onReceiveClick(gift: GiftEntity?)

    fun onDetailClick(gift: GiftEntity?)
}
