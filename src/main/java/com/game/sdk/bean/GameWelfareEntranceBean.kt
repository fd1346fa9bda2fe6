/*
 * Decides which entrances to show by checking the entry list for type codes.
 */
package com.game.sdk.bean

data class GameWelfareEntranceBean(val dataList: List<EntranceBean> = emptyList()) : BaseBean() {
    /**
     * An empty list makes all three checks false.
     */
    fun showGift() = dataList.find { it.type == 1 } != null
    fun showRebate() = dataList.find { it.type == 0 } != null
    fun showVoucher() = dataList.find { it.type == 2 } != null

}
