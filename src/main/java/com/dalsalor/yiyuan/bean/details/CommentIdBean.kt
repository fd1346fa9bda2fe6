package com.dalsalor.yiyuan.bean.details

/**
 * 评论id参数bean
 *
 *<p><b>Package:</b> com.dalsalor.yiyuan.bean.details </p>
 *<p><b>Classname:</b> CommentIdBean </p>
 */
data class CommentIdBean(
    var commentId :String = "-1",
    var enterType : Int = 0,
    var communityId: String? = "",
    var articleUrl : String? = ""
)
