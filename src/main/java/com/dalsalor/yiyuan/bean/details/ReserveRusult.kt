/*
 * Response of code, message and integer data, all required and non-null.
 */
package com.dalsalor.yiyuan.bean.details

data class ReserveRusult(
    var code: Int,
    var message: String,
    var data: Int
                        )
