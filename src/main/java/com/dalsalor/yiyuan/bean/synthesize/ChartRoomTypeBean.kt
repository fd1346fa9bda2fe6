/*
 * Pairs a tid string with an integer type, defaulting to empty and zero.
 */
package com.dalsalor.yiyuan.bean.synthesize

data class ChartRoomTypeBean(
    var tid: String = "",
    var type: Int = 0
) {

}
