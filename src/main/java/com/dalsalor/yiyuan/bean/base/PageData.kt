package com.dalsalor.yiyuan.bean.base

/**
 * 分页的数据model
 */
class PageData<T>(
        var firstResult: String,
        var pageNo: Int,
        var pageSize: Int,
        private val result: List<T>? = null,
        var totalCount: Int,
        var totalPages: Int
) {
    /**
     * A missing result list reads as empty, never null.
     */
    fun getResult(): List<T> = result ?: emptyList()

    val isFirst: Boolean
        get() = pageNo == 1

    /**
     * True once pageNo reaches totalPages, e.g. page 3 of 3; totalPages 0 also counts as last.
     */
    val isLast: Boolean
        get() = totalPages <= pageNo
}
