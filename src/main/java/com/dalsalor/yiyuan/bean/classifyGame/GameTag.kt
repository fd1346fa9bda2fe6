/*
 * Pairs a tag name with its type, and either may be null.
 */
package com.dalsalor.yiyuan.bean.classifyGame

data class GameTag(val name: String?, val type: String?)
