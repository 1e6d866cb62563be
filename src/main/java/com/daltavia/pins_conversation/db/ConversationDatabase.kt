/*
 * Defines the Room database for the single t_conversation table and hands out one DAO per kind of
 * operation. The companion lazily builds one shared instance from the app context, opening
 * conversation.db. Registered migrations upgrade an older file step by step, 1 to 2 then 2 to 3,
 * before any DAO reads the table.
 */
package com.daltavia.pins_conversation.db

import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import com.daltavia.frame.utils.ArmsUtils
import com.daltavia.pins_conversation.db.dao.ConversationDeleteDao
import com.daltavia.pins_conversation.db.dao.ConversationInsertDao
import com.daltavia.pins_conversation.db.dao.ConversationQueryClearDao
import com.daltavia.pins_conversation.db.dao.ConversationQueryDao
import com.daltavia.pins_conversation.db.dao.ConversationQueryGroupDao
import com.daltavia.pins_conversation.db.dao.ConversationUpdateDao

/**
 * Raising version needs a matching Migration in addMigrations, or Room refuses to open a file
 * stored at an older version.
 */
@Database(
        entities = [ConversationEntity::class],
        version = 3,
        exportSchema = false
)
abstract class ConversationDatabase : RoomDatabase() {

    abstract fun conversationQueryDao(): ConversationQueryDao

    abstract fun conversationQueryGroupDao(): ConversationQueryGroupDao

    abstract fun conversationQueryClearDao(): ConversationQueryClearDao

    abstract fun conversationInsertDao(): ConversationInsertDao

    abstract fun conversationUpdateDao(): ConversationUpdateDao

    abstract fun conversationDeleteDao(): ConversationDeleteDao
    
    companion object {

        /**
         * Kotlin's default lazy is synchronized, so concurrent first callers still trigger one
         * build and share one instance.
         */
        val instance: ConversationDatabase by lazy {
            Room.databaseBuilder(ArmsUtils.getContext(), 
                    ConversationDatabase::class.java, 
                    "conversation.db")
                    .addMigrations(MIGRATION_1_2, MIGRATION_2_3)
                    .build()
        }

        /**
         * 数据库升级
         */

        /** 数据库从1升级到2 */
        private val MIGRATION_1_2 = object : Migration(1, 2) {
            // NOT NULL DEFAULT 0 fills existing rows with 0, matching the entity's non-null Int
            // and Boolean fields, so the upgraded table passes Room's schema check.
            override fun migrate(database: SupportSQLiteDatabase) {
                // 添加几个字段
                database.execSQL("ALTER TABLE t_conversation ADD COLUMN hidden INTEGER NOT NULL DEFAULT 0")
                database.execSQL("ALTER TABLE t_conversation ADD COLUMN hidden_by_target INTEGER NOT NULL DEFAULT 0")
                database.execSQL("ALTER TABLE t_conversation ADD COLUMN blacklist_of_user INTEGER NOT NULL DEFAULT 0")
                database.execSQL("ALTER TABLE t_conversation ADD COLUMN blacklist_of_target INTEGER NOT NULL DEFAULT 0")
            }
        }

        /** 数据库从2升级到3 */
        private val MIGRATION_2_3 = object : Migration(2, 3) {
            // The column is nullable with no default, so rows kept from version 2 read back with a
            // null lastMsgType.
            override fun migrate(database: SupportSQLiteDatabase) {
                // 添加一个字段
                database.execSQL("ALTER TABLE t_conversation ADD COLUMN last_msg_type TEXT")
            }
        }
    }

}
