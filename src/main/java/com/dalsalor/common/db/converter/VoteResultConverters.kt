/*
 * Room converters for vote results. A Calendar is stored as epoch milliseconds, and the option
 * list is stored as JSON text through GsonUtils.
 */
package com.dalsalor.common.db.converter

import androidx.room.TypeConverter

import com.dalsalor.yiyuan.bean.VoteOptionBean
import com.dalsalor.yiyuan.utils.GsonUtils

import com.google.gson.reflect.TypeToken

import java.util.Calendar

class VoteResultConverters{

    @TypeConverter
    fun fromTimestamp(timeInMillis: Long?): Calendar?{
        // Null stays null. Otherwise a new Calendar in the default time zone is given the stored
        // milliseconds.
        return timeInMillis ?.let{
            val cal = Calendar.getInstance()
            cal.timeInMillis = it
            cal
        }
    }

    @TypeConverter
    fun dateToTimestamp(date : Calendar?): Long?{
        return date ?.timeInMillis
    }

    @TypeConverter
    fun fromString(string: String): ArrayList<VoteOptionBean>{
        // When GsonUtils returns null, an empty list is used instead, so the entity's non-null
        // options field never receives null.
        return GsonUtils.fromJson(string,object: TypeToken<ArrayList<VoteOptionBean>>(){})
                ?: ArrayList()
    }
    @TypeConverter
    fun voteOptionsToString(voteOptions:ArrayList<VoteOptionBean>):String{
        return GsonUtils.toJson(voteOptions)
    }
}
