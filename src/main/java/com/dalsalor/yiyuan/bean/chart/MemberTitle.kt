/*
 * Letter heading with an optional name that starts as an empty string.
 */
package com.dalsalor.yiyuan.bean.chart

class MemberTitle(var letter: String?) {
    var name: String? = ""
    constructor(letter: String?, name: String?) : this(letter) {
        this.name = name
    }
}
