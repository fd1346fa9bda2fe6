/*
 * Pairs each download or listing state with an integer status code and a display label.
 */
package com.dalsalor.yiyuan.utils

enum class DownloadStatusEnum(val status:Int,val des:String) {
    ORDER(status = 9, des = "预约"),    //	预约
    ORDERED(status = 10, des = "已预约"),    //已预约

    SOLD_OUT(status = 16, des = "已下架"),
    AWAIT_RESERVE(status = 17,des = "待上架")
    ;

}
