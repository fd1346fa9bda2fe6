/*
 * Groups content entries under a module name; each entry derives its display flags from raw
 * nullable server fields.
 */
package com.dalsalor.yiyuan.bean

data class ModuleBean(
    val moduleName: String?,
    val contentList: List<ContentListBean> = emptyList()
) {
    data class ContentListBean(
        val icon: String?,
        private val isShowText: Int?,
        val jumpType: Int?,
        val jumpUrl: String?,
        val name: String?,
        val pointMsg: String?,
        val showText: String?,
        val type: Int?,
        val redPointNum: Int?
    ) {
        /**
         * Null or non-positive counts hide the badge; for example, 0 gives false and 3 gives true.
         */
        val isShowRedPointNum: Boolean
            get() = redPointNum != null && redPointNum > 0

        fun isShowText(): Int? {
            return isShowText
        }

        /**
         * Requires the flag to equal exactly 1 and showText to be non-null and non-empty; a flag
         * of 2 gives false.
         */
        fun isShowTextBoolean(): Boolean {
            return isShowText == 1 && !showText.isNullOrEmpty()
        }
    }
}
