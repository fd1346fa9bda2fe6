/*
 * Room table of vote settings linked to a draft by postDraftId. Options are stored as JSON and the
 * date as milliseconds through VoteResultConverters, and the class is Serializable for Java
 * serialization.
 */
package com.dalsalor.common.db.entity

import androidx.room.Entity
import androidx.room.PrimaryKey
import androidx.room.TypeConverters

import com.dalsalor.common.db.converter.VoteResultConverters
import com.dalsalor.yiyuan.bean.VoteOptionBean
import com.dalsalor.yiyuan.main.community.dialog.VoteChoiceModePickerDialog

import java.io.Serializable
import java.util.Calendar

@Entity
@TypeConverters(VoteResultConverters::class)
data class VoteResultEntity(
        var postDraftId: Long?,
        var title: String?,
        var voteOptions: ArrayList<VoteOptionBean>,
        var choiceMode: VoteChoiceModePickerDialog.Option?,
        var date: Calendar?,
) : Serializable {
    /**
     * Null until Room inserts the row and generates the value.
     */
    @PrimaryKey(autoGenerate = true)
    var key: Int? = null

    companion object {
        /**
         * Builds a new list with two blank options on each call, so callers can edit it without
         * changing a shared default.
         */
        fun getDefaultVoteOptions(): ArrayList<VoteOptionBean> {
            val arrayList: ArrayList<VoteOptionBean> = ArrayList()
            arrayList.add(VoteOptionBean())
            arrayList.add(VoteOptionBean())
            return arrayList
        }
    }
}
