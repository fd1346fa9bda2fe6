/*
 * Holds a single apkUrl string, with data-class equality and copying.
 */
package com.dalsalor.yiyuan.bean.upload

data class ApkUploadBean (
    val apkUrl:String
    )
