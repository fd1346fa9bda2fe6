/*
 * Room converters that store a draft's string list as JSON text through GsonUtils and parse it
 * back when the row is read.
 */
package com.dalsalor.common.db.converter

import androidx.room.TypeConverter

import com.dalsalor.yiyuan.utils.GsonUtils

import com.google.gson.reflect.TypeToken

class PostDraftConverters{
    @TypeConverter
    fun fromString(string: String?): List<String>?{
        return GsonUtils.fromJson(string,object: TypeToken<List<String>>(){})
    }
    @TypeConverter
    fun picPathListToString(picPathList:List<String>?):String?{
        // A null list stays null instead of becoming JSON text.
        return picPathList?.run { GsonUtils.toJson(this) }
    }
}
