/*
 * Describes one IM group bottom-navigation entry: its kind (one-minute guide or WIKI), its jump
 * mode (topic or H5) and the target URL.
 */
package com.dalsalor.yiyuan.bean.chart

//IM底部导航
data class ImGroupBottomNavigatorBean(
    val type: Int?,
    val jumpType: Int?,
    val jumpUrl: String?
) {
    companion object {
        const val TYPE_ONE_MINUTE = 0   //一分钟上手
        const val TYPE_WIKI = 1         //WIKI

        const val JUMP_TYPE_TOPIC = 1      //跳话题
        const val JUMP_TYPE_H5 = 3         //跳H5
    }
}
