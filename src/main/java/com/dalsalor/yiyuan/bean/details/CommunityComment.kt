/*
 * Holds one community comment and decides which parts to display: the text is checked after
 * trimming surrounding whitespace, and the picture section only when images are present.
 */
package com.dalsalor.yiyuan.bean.details

import com.dalsalor.yiyuan.utils.StringUtils

/**
 *
 *<p><b>Package:</b> com.dalsalor.yiyuan.bean.details </p>
 *<p><b>Classname:</b> CommunityComment </p>
 */
data class CommunityComment(
    val comment: String = "",
    val commentId: String = "",
    val commentText: String = "",
    val createTimeShow: String = "",
    val headImg: String = "",
    val imgList: List<String>? = null,
    val nickname: String = "",
    val title: String = ""
){
    val removeSpaceComment:String get() = commentText.trim()

    fun showComment():Boolean{
        return StringUtils.isNotEmpty(removeSpaceComment)
    }

    fun showPic():Boolean{
        // A null imgList is treated like an empty one, so showPic returns false in both cases.
        return imgList?.isNotEmpty() ?: false
    }

}
