/*
 * Carries a version's title, description and url, each defaulting to an empty string.
 */
package com.dalsalor.yiyuan.bean

data class VersionInfoBean(var title: String = "",var desc: String = "",var url:String= "")
