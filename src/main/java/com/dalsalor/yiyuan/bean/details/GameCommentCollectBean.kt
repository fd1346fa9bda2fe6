/*
 * Pairs an article id with its collect total, both defaulting to zero.
 */
package com.dalsalor.yiyuan.bean.details

data class GameCommentCollectBean(
        //收藏总数
        var collectTotal:Int=0,
        var articleId:Int=0
)
