/*
 * A named option at a position, with a mutable selected flag.
 */
package com.dalsalor.yiyuan.bean.welfare

class WelfareTypeSelectBean(
    var name: String = "",
    var position: Int,
    var select: Boolean = false
)
