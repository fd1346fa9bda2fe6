/*
 * Wraps one mutable Int, type, which defaults to zero when no value is supplied.
 */
package com.dalsalor.yiyuan.bean.classifyGame

data class FindGameTagBean(
     var type: Int = 0
)
