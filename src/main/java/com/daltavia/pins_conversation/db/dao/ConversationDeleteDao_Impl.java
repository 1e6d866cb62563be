/*
 * Removes conversation rows from t_conversation, always scoped to one login user. delete builds a
 * DELETE whose IN list has one placeholder per given id, binds the ids and the user id, and runs
 * it in its own transaction on Room's coroutine path, returning the number of rows removed.
 * deleteChunked passes the interface's default deleteChunked to withTransaction, so all the work
 * it does commits or rolls back as one unit.
 */
package com.daltavia.pins_conversation.db.dao;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomDatabaseKt;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

public final class ConversationDeleteDao_Impl implements ConversationDeleteDao {
    private final RoomDatabase __db;
    private final SharedSQLiteStatement __preparedStmtOfDelete;

    @Override // com.daltavia.pins_conversation.db.dao.ConversationDeleteDao
    public Object deleteChunked(List<String> list, long loginUserId, Continuation<? super Unit> continuation) {
        // Runs the interface's default chunked delete inside a single transaction
        return RoomDatabaseKt.withTransaction(this.__db,
                (Function1<Continuation<? super Unit>, Object>) it -> ConversationDeleteDao.DefaultImpls.deleteChunked(this,
                        list, loginUserId, it), continuation);
    }

    public ConversationDeleteDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
            @Override // androidx.room.SharedSQLiteStatement
            public String createQuery() {
                return "\n            DELETE FROM t_conversation\n            WHERE conversation_id = ?\n                AND login_user_id = ?\n        ";
            }
        };
    }

    @Override // com.daltavia.pins_conversation.db.dao.ConversationDeleteDao
    public Object delete(final List<String> conversationIds, final long loginUserId, Continuation<? super Integer> continuation) {
        // The true flag tells Room this work is transactional, so the callable runs on Room's
        // transaction dispatcher and its Integer result resumes the suspended caller.
        return CoroutinesRoom.execute(this.__db, true, new Callable<Integer>() {
            @Override // java.util.concurrent.Callable
            public Integer call() {
                StringBuilder _stringBuilder = StringUtil.newStringBuilder();
                _stringBuilder.append("\n");
                _stringBuilder.append("            DELETE FROM t_conversation");
                _stringBuilder.append("\n");
                _stringBuilder.append("            WHERE conversation_id IN (");
                // The placeholder count follows the list size: three ids give "IN (?,?,?)", and
                // the login user id then becomes parameter 4.
                int _inputSize = conversationIds.size();
                StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
                String _sql = _stringBuilder.append(")").append("\n").append("                AND login_user_id = ").append("?").append("\n").append("        ").toString();
                SupportSQLiteStatement _stmt = ConversationDeleteDao_Impl.this.__db.compileStatement(_sql);
                // SQLite parameter indexes are 1-based, so the ids fill positions 1 through
                // _inputSize in list order.
                int _argIndex = 1;
                for (String _item : conversationIds) {
                    // A null id is bound as SQL NULL; a NULL in the IN list never compares equal,
                    // so it deletes nothing.
                    if (_item == null) {
                        _stmt.bindNull(_argIndex);
                    } else {
                        _stmt.bindString(_argIndex, _item);
                    }
                    _argIndex++;
                }
                // The user id must follow every list placeholder, which is why its index is one
                // past the last id.
                _stmt.bindLong(1 + _inputSize, loginUserId);
                ConversationDeleteDao_Impl.this.__db.beginTransaction();
                try {
                    // executeUpdateDelete returns how many rows the statement changed, which
                    // becomes the method's result.
                    Integer _result = Integer.valueOf(_stmt.executeUpdateDelete());
                    ConversationDeleteDao_Impl.this.__db.setTransactionSuccessful();
                    return _result;
                } finally {
                    // If the delete throws, endTransaction runs without setTransactionSuccessful
                    // and the change is rolled back.
                    ConversationDeleteDao_Impl.this.__db.endTransaction();
                }
            }
        }, continuation);
    }

    /**
     * No Room type converters are needed for these queries.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
