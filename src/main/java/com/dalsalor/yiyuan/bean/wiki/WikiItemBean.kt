/*
 * Serializable wiki item holding text content, id, url and icon, all defaulting to null or zero.
 */
package com.dalsalor.yiyuan.bean.wiki

import java.io.Serializable

data class WikiItemBean(
    val content: String? = null,
    val id: Int = 0,
    val url: String? = null,
    val icon:String? = null
):Serializable {
    companion object {
        private const val serialVersionUID = 1L
    }
}
