/*
 * Holds one sub-account's nickname and account string; displayName derives a shorter label from
 * the nickname.
 */
package com.dalsalor.yiyuan.bean.welfare2

import com.google.gson.annotations.Expose

data class WelfareSubAccountBean(
    val nickName: String = "",
    val account : String = "",
    @Expose(serialize = false, deserialize = false)
    val isRecentLogin: Boolean = false
) {

    /**
     * Returns the text after the first "(" minus the final character: "Bob(Alice)" gives "Alice";
     * with no "(" or under two characters after it, the nickname returns unchanged.
     */
    fun displayName(): String {
        if (nickName.isEmpty()) return nickName
        val indexOfStart = nickName.indexOf("(")
        if (indexOfStart != -1
            && indexOfStart + 1 < nickName.length - 1
        ) {
            return nickName.substring(indexOfStart + 1, nickName.length - 1)
        }
        return nickName
    }
}
