/*
 * Success callback that takes a BaseResult and ignores it.
 */
package com.dalsalor.yiyuan.main.community.viewmodel

import com.dalsalor.yiyuan.base.BaseResult

internal val ReportStatSuccessCallback: (BaseResult) -> Unit = {
}
