/*
 * Data holder pairing a Long like value with its string form, a type and an article id.
 */
package com.dalsalor.yiyuan.bean.community

data class LinkBeanInfo(val likeShow : Long = 0,
                   val type : Int = 0,
                   var articleId : Int = 0,
                   var likeShowStr : String = "")
