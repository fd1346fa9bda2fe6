/*
 * Parcelable comment jump target: two comment ids, plus a type that tells a comment tap from a
 * reply tap.
 */
package com.dalsalor.yiyuan.bean.community

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class CommentJumpInfo(
        //当type == 1 ，为文章评论所属中文评论id
        //当type == 1 ，为评论所属于小文评论id
        var commentIdFirst: Int = 0,
        var commentIdSecond: Int = 0,
        var type: Int = 0// 0 正常点击评论去报  1 点击回复去查看
) : Parcelable
