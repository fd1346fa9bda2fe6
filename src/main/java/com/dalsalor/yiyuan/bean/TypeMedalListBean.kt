/*
 * Adds a TypeMedalBean list and owner fields to BaseResult; totalNum is a string defaulting to
 * "0".
 */
package com.dalsalor.yiyuan.bean

import com.dalsalor.yiyuan.base.BaseResult

data class TypeMedalListBean(var dataList:ArrayList<TypeMedalBean> = ArrayList(), var totalNum:String ="0"
    ,var oneSelf:Int = 1,var headImg:String="",var nickName:String="",var totalUrl:String=""
):BaseResult()
