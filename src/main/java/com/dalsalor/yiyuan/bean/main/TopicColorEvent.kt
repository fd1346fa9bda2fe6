/*
 * Mutable data class carrying an integer height and y value together.
 */
package com.dalsalor.yiyuan.bean.main

data class TopicColorEvent(var height: Int, var y: Int)
