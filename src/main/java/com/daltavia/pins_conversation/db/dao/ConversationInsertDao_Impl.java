/*
 * Writes ConversationEntity objects into t_conversation as upserts. An EntityInsertionAdapter maps
 * each entity's fields onto the 20 positional parameters of one INSERT OR REPLACE statement, and
 * insert runs the whole list through that adapter inside a single transaction on Room's coroutine
 * path. The result is the list of SQLite row ids, one per entity in input order. Because of OR
 * REPLACE, an entity that conflicts with an existing row on a unique key replaces that row rather
 * than failing the batch.
 */
package com.daltavia.pins_conversation.db.dao;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.daltavia.pins_conversation.db.ConversationEntity;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;

public final class ConversationInsertDao_Impl implements ConversationInsertDao {
    private final RoomDatabase __db;
    private final EntityInsertionAdapter<ConversationEntity> __insertionAdapterOfConversationEntity;

    public ConversationInsertDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfConversationEntity = new EntityInsertionAdapter<ConversationEntity>(__db) {
            @Override // androidx.room.EntityInsertionAdapter
            public String createQuery() {
                // nullif(?, 0) turns an id of 0 into NULL so SQLite chooses the key, while a
                // nonzero id such as 7 is written as given and can overwrite a conflicting row.
                return "INSERT OR REPLACE INTO `t_conversation` (`id`,`login_user_id`,`conversation_id`,`type`,`avatar`,`name`,`age`,`pinned`,`last_message_timestamp`,`online`,`hidden`,`hidden_by_target`,`blacklist_of_user`,`blacklist_of_target`,`intimacy`,`self_message`,`last_msg_type`,`unread_count`,`extra_im`,`extra`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override // androidx.room.EntityInsertionAdapter
            public void bind(SupportSQLiteStatement stmt, ConversationEntity value) {
                stmt.bindLong(1, value.getId());
                stmt.bindLong(2, value.getLoginUserId());
                // Nullable string fields are bound as SQL NULL when absent, since bindString does
                // not take null.
                if (value.getConversationId() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getConversationId());
                }
                stmt.bindLong(4, value.getType());
                if (value.getAvatar() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getAvatar());
                }
                if (value.getName() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getName());
                }
                stmt.bindLong(7, value.getAge());
                // Boolean fields are stored as 1 for true and 0 for false.
                stmt.bindLong(8, value.isPinned() ? 1L : 0L);
                stmt.bindLong(9, value.getLastMessageTimestamp());
                stmt.bindLong(10, value.getOnline() ? 1L : 0L);
                // hidden and hiddenByTarget are bound as plain numbers, not converted from
                // booleans.
                stmt.bindLong(11, value.getHidden());
                stmt.bindLong(12, value.getHiddenByTarget());
                stmt.bindLong(13, value.getBlacklistOfUser() ? 1L : 0L);
                stmt.bindLong(14, value.getBlacklistOfTarget() ? 1L : 0L);
                stmt.bindLong(15, value.getIntimacy());
                stmt.bindLong(16, value.isSelfMessage() ? 1L : 0L);
                if (value.getLastMsgType() == null) {
                    stmt.bindNull(17);
                } else {
                    stmt.bindString(17, value.getLastMsgType());
                }
                stmt.bindLong(18, value.getUnreadCount());
                if (value.getExtraIM() == null) {
                    stmt.bindNull(19);
                } else {
                    stmt.bindString(19, value.getExtraIM());
                }
                if (value.getExtra() == null) {
                    stmt.bindNull(20);
                } else {
                    stmt.bindString(20, value.getExtra());
                }
            }
        };
    }

    @Override // com.daltavia.pins_conversation.db.dao.ConversationInsertDao
    public Object insert(final List<ConversationEntity> conversations, Continuation<? super List<Long>> continuation) {
        // The true flag marks the work as transactional, so Room runs the callable on its
        // transaction dispatcher and resumes the caller with the id list.
        return CoroutinesRoom.execute(this.__db, true, new Callable<List<Long>>() {
            @Override // java.util.concurrent.Callable
            public List<Long> call() {
                ConversationInsertDao_Impl.this.__db.beginTransaction();
                try {
                    // insertAndReturnIdsList binds and executes the same statement once per entity
                    // and collects each new row id in list order; an empty list yields an empty
                    // result.
                    List<Long> _result = ConversationInsertDao_Impl.this.__insertionAdapterOfConversationEntity.insertAndReturnIdsList(conversations);
                    ConversationInsertDao_Impl.this.__db.setTransactionSuccessful();
                    return _result;
                } finally {
                    // If any insert throws, the transaction ends without being marked successful,
                    // so none of the batch is kept.
                    ConversationInsertDao_Impl.this.__db.endTransaction();
                }
            }
        }, continuation);
    }

    /**
     * The entity binds only longs and strings, so no Room type converters are required.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
