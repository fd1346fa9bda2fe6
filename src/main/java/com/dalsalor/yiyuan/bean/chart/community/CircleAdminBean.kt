/*
 * Holds one circle admin's user id and head image, defaulting to zero and empty.
 */
package com.dalsalor.yiyuan.bean.chart.community

class CircleAdminBean(
        val userId: Int = 0,
        val headImg: String = ""
)
