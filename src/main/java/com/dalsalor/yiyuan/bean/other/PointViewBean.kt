/*
 * Serializable float x/y point plus an enterFinishType integer, all zero by default.
 */
package com.dalsalor.yiyuan.bean.other

import java.io.Serializable

data class PointViewBean(
    var pointX: Float = 0f,
    var pointY: Float = 0f,
    var enterFinishType: Int = 0
):Serializable
