package com.dalsalor.common.db.entity

import androidx.room.Entity
import androidx.room.PrimaryKey
import androidx.room.TypeConverters

import com.dalsalor.common.db.converter.PostDraftConverters

@Entity
@TypeConverters(PostDraftConverters::class)
data class PostDraftEntity (
        //帖子类型
        var postType: Int?,
        //标题
        var title: String?,
        //内容
        var content: String?,
        //圈子id
        var communityId: String?,
        //版块id
        var moduleId: Long?,
        //是否同步到圈聊
        var syncIm: Boolean?,
        //上传的图片list
        var picPathList: List<String>?,
){
    /**
     * Left null before insert so Room assigns the next key. The new value comes back from
     * PostDraftDao.insert.
     */
    @PrimaryKey(autoGenerate = true)
    var key: Int? = null

    companion object{
        const val COMMUNITY_ID_UNDEFINED = -1L
        const val KEY_SELECT_COMMUNITY = -1
        const val POST_TYPE_DAILY = 1
        const val POST_TYPE_STRATEGY = 2
    }
}
