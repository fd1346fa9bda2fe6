/*
 * Callbacks for gift rows: tapping a row, or receiving its gift.
 */
package com.dalsalor.yiyuan.main.gift.adapter

import com.dalsalor.yiyuan.bean.gift.GiftEntity

interface OnGiftClickListener {

    fun onItemClick(giftEntity: GiftEntity)

    fun onReceiveClick(giftEntity: GiftEntity)
}
