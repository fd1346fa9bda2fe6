/*
 * Pairs a nullable spot description with a nullable type code; the companion defines five type
 * constants, numbered 1 to 5.
 */
package com.dalsalor.yiyuan.bean

data class SpotListBean(val spotDesc: String?,val spotType : Int?) {
    companion object {

        const val SPOT_TYPE_RED_PACKAGE = 1
        const val SPOT_TYPE_RED_ACTIVITY = 2
        const val SPOT_TYPE_RED_TOPIC = 3
        const val SPOT_TYPE_RED_WIKI = 4
        const val SPOT_TYPE_RED_HEAT = 5
    }
}
