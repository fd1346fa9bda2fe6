/*
 * One apply image's upload status, remote url and local path; status defaults to WAIT_UPLOAD.
 */
package com.dalsalor.yiyuan.bean.welfare2

import com.dalsalor.yiyuan.enums.WelfareApplyImageStatus

data class WelfareApplyImageBean(
    val status: WelfareApplyImageStatus = WelfareApplyImageStatus.WAIT_UPLOAD,// 当前上传图片状态
    val url: String = "",// 图片路径
    val path: String = ""// 图片本地路径
)
