/*
 * Wraps an openOnlineTime flag as a boolean.
 */
package com.dalsalor.yiyuan.bean.userinfo

class OpenOnLineTimeResult {

    var openOnlineTime : Int = 1

    val isOpenOnlineTime: Boolean
        get() {
            // Only the value 1 reads as true, so 0 or 2 give false.
            return openOnlineTime == 1
        }

    constructor(openOnlineTime: Int) {
        this.openOnlineTime = openOnlineTime
    }

}
