/*
 * One page of results, with a null list exposed as an empty one and helpers that test the page's
 * position.
 */
package com.dalsalor.yiyuan.bean.base

import com.google.gson.annotations.SerializedName

/**
 * 分页的数据model
 */
class PageData<T>(
        var firstResult: String,
        var pageNo: Int,
        var pageSize: Int,
        @SerializedName("result")
        private val resultList: List<T>? = null,
        var totalCount: Int,
        var totalPages: Int
) {
    /**
     * Renamed for the JVM so this getter does not clash with getResult().
     */
    @get:JvmName("resultValue")
    val result: List<T>
        get() = resultList ?: emptyList()

    fun getResult(): List<T> = resultList ?: emptyList()

    val isFirst: Boolean
        get() = pageNo == 1

    /**
     * With totalPages 3 and pageNo 3 this is true, and totalPages 0 also counts page 1 as last.
     */
    val isLast: Boolean
        get() = totalPages <= pageNo
}
