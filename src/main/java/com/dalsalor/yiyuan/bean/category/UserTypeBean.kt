/*
 * Adds one integer userType, defaulting to zero, to the inherited BaseResult fields.
 */
package com.dalsalor.yiyuan.bean.category

import com.dalsalor.yiyuan.base.BaseResult

class UserTypeBean : BaseResult() {
    var userType: Int = 0
}
