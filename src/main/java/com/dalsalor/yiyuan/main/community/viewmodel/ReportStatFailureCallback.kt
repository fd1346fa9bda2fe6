/*
 * Failure callback that receives a Throwable and does nothing with it.
 */
package com.dalsalor.yiyuan.main.community.viewmodel

internal val ReportStatFailureCallback: (Throwable) -> Unit = { }
