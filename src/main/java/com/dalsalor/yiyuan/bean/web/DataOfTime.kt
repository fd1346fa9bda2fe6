/*
 * Holds a timestamp and a flag, defaulting to zero and false.
 */
package com.dalsalor.yiyuan.bean.web

data class DataOfTime(
    var time:Long = 0L,  //当前时间 时间戳
    var outTime:Boolean = false
)
