/*
 * Extends BaseResult with one nullable string data field, empty by default.
 */
package com.dalsalor.yiyuan.bean.other

import com.dalsalor.yiyuan.base.BaseResult

class GDTokenBean : BaseResult() {
    var data: String? = ""
}
