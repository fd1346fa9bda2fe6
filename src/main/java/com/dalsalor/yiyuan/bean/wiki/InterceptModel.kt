/*
 * Defaults describe an empty result: code 1, an empty link list and a blank message.
 */
package com.dalsalor.yiyuan.bean.wiki

import java.util.ArrayList

data class InterceptModel(
    var code: Int = 1,      //0表示采集到数据 1表示未采集到
    var dataList: ArrayList<String> = ArrayList(),  //链接集合
    var message: String = ""    //提示信息
)
