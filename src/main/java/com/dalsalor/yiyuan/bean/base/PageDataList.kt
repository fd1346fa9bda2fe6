/*
 * Page holder carrying two element types, result and dataList, both read as empty lists when null.
 */
package com.dalsalor.yiyuan.bean.base

class PageDataList<T, V> (
    var firstResult: String = "",
    var pageNo: Int = 1,
    var pageSize: Int = 1,
    var isHot: Int = 0,
    private val result: List<T>? = null,
    private val dataList: List<V>? = null,
    var resultName: String = "",
    var recommend: String = "",
    var totalCount: Int = 0,
    var totalPages: Int = 1,
    var isShowRecommend : Int = 0
) {
    fun getDataList(): List<V> = dataList ?: emptyList()

    fun getResult(): List<T> = result ?: emptyList()

    /**
     * Only the value 1 counts as true; 0, 2 or any other value gives false.
     */
    fun getIsShowRecommend(): Boolean = (1 == isShowRecommend)

    val isFirst: Boolean
        get() = pageNo == 1

    /**
     * With the defaults pageNo 1 and totalPages 1, a fresh instance is both first and last.
     */
    val isLast: Boolean
        get() = totalPages <= pageNo
}
