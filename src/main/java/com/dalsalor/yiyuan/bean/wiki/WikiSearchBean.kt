/*
 * Mutable collect-query result that defaults to code 1, a failure message and status 0.
 */
package com.dalsalor.yiyuan.bean.wiki

data class WikiSearchBean (
    var code: Int = 1,
    var message: String = "收藏查询失败,请重新进入~",
    var collectStatus: Int = 0
)
