/*
 * Mutable title record with an id, optional message text and a sort value.
 */
package com.dalsalor.yiyuan.bean.chart

data class ImTitle(var id: Int, var message: String?, var sort: Int)
