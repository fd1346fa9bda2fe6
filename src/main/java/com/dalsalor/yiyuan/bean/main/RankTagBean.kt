/*
 * Holds a result code defaulting to -1, a message, popup fields and a rank description, plus a
 * mutable list of DataList entries.
 */
package com.dalsalor.yiyuan.bean.main

data class RankTagBean(
    var code :Int = -1,
    var message: String = "",
    var popupWindow: Any = 0,
    var popupWindowType: Int = 0,
    var dataList: MutableList<DataList> = mutableListOf(),
    var rankDesc: String = ""
) {

    /**
     * One list entry; every field is a mutable var with a default.
     */
    data class DataList(
        var id: Int = 0,
        var name: String = "",
        var weight: Int = 0,
        var rankingDesc : String = "",
        var gameTagId: Int = 0
    )
}
