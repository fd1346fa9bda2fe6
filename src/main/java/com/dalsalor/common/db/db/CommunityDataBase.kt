/*
 * Room database that holds the draft and vote-result tables. It is exposed as one app-wide
 * instance that hands out the three DAOs.
 */
package com.dalsalor.common.db.db

import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase

import com.dalsalor.common.db.dao.PostDraftAndEmbeddedDao
import com.dalsalor.common.db.dao.PostDraftDao
import com.dalsalor.common.db.dao.VoteResultDao
import com.dalsalor.common.db.entity.PostDraftEntity
import com.dalsalor.common.db.entity.VoteResultEntity
import com.dalsalor.yiyuan.app.BTApp

/**
 * Schema version 1 with no exported schema file. If the version changes without migrations, the
 * fallback below drops and recreates the tables.
 */
@Database(
        entities = [
            PostDraftEntity::class,
            VoteResultEntity::class
        ],
        version = 1,
        exportSchema = false
)
abstract class CommunityDataBase : RoomDatabase() {
    abstract fun postDraftDao():PostDraftDao
    abstract fun postDraftAndEmbeddedDao():PostDraftAndEmbeddedDao
    abstract fun voteResultDao():VoteResultDao
    companion object{
        /**
         * Built when the companion is first used, with the application instance as the context.
         * The destructive fallback means a schema change wipes stored drafts and votes instead of
         * failing.
         */
        val INSTANCE:CommunityDataBase = Room.databaseBuilder(
                BTApp.getInstances(), CommunityDataBase::class.java, "community.db")
                .fallbackToDestructiveMigration()//打开降级开关
                .build()
    }
}
