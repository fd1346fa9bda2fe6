/*
 * Holds view, comment and like counts as preformatted display strings.
 */
package com.dalsalor.yiyuan.bean.community

data class ArticleQuantityBean(
    val viewNumStr: String = "",        // 浏览量
    val replayCountStr: String = "",    // 评论量
    val likeCountStr: String = ""       // 点赞量
)
