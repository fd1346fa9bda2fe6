/*
 * Pairs each sign-in status code with its button label and maps codes back to a status.
 */
package com.dalsalor.yiyuan.enums

/**
 * 社区签到状态
 */
enum class CommunitySignStatus(val status:Int,val buttonText:String) {
    SIGN(0,"签到"),
    SIGNED(1,"已签到"),
    RE_SIGN(2,"补签");
    companion object{
        /**
         * Codes other than 1 or 2, such as 0 or 5, resolve to SIGN.
         */
        fun fromStatus(status: Int): CommunitySignStatus{
            return when(status) {
                1 -> SIGNED
                2 -> RE_SIGN
                else -> SIGN
            }
        }
    }
}
