/*
 * Holds one medal's fields, each mutable and defaulting to 0 or empty.
 */
package com.dalsalor.yiyuan.bean

data class TypeMedalBean(var showId: Int =0,var name:String="",var desc:String="",var zipImg:String="",var userStatus:Int=0
    ,var getTime:String="",var popShow:Int=0
)
