/*
 * Serializable wiki entry holding a titled item list and its sender's ids, nickname and head
 * image.
 */
package com.dalsalor.yiyuan.bean.wiki

import java.io.Serializable

data class WikiData(
    val dataList: List<WikiItemBean> = listOf(),
    val id: Int = 0,
    val title: String? = null,
    val sendUserAccId: String? = null,
    val sendUserId: String? = null,
    val sendUserNickname: String? = null,
    val sendUserHeadImg: String? = null
):Serializable {
    companion object {
        /**
         * Pinned stream version; deserialization requires a matching value.
         */
        private const val serialVersionUID = 1L
    }
}
