/*
 * Callback taking a clicked name's position; as a fun interface, it can be a lambda.
 */
package com.dalsalor.yiyuan.bean.classifyGame

fun interface ClassifyNameClickListener {
    fun onClick(position: Int)
}
