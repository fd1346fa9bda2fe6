/*
 * Holds a label's title, its number kept as text, and an integer type.
 */
package com.dalsalor.yiyuan.bean.personal

data class PersonalLabelsBean(
    var title: String = "",
    var number: String = "",
    var type: Int = 0
)
