/*
 * Runs three parameterized UPDATE statements on t_conversation as suspending writes. Each method
 * passes a Callable to CoroutinesRoom.execute. That Callable takes one of the shared statements
 * built in the constructor, binds arguments by 1-based position, executes it inside a transaction
 * and hands the statement back in a finally block. Every method resolves to the number of rows the
 * UPDATE changed.
 */
package com.daltavia.pins_conversation.db.dao;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ConversationUpdateDao_Impl implements ConversationUpdateDao {
  // Database handle, used both to create the shared statements and to open the transaction around
  // each update.
  private final RoomDatabase __db;

  // Reusable compiled statement: each call borrows it with acquire and must return it with
  // release, or later calls cannot reuse it.
  private final SharedSQLiteStatement __preparedStmtOfUpdateIMConversation;

  private final SharedSQLiteStatement __preparedStmtOfClearUnread;

  // Statement for the two-argument clearUnread. It skips rows whose unread_count is already 0, so
  // those rows are not counted in the result.
  private final SharedSQLiteStatement __preparedStmtOfClearUnread_1;

  public ConversationUpdateDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__preparedStmtOfUpdateIMConversation = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Placeholder order is the eight SET values, then login_user_id and conversation_id. The
        // bind indices 1 to 10 in updateIMConversation follow this exact order, so any reordering
        // here must be mirrored there.
        final String _query = "\n"
                + "            UPDATE t_conversation SET type = ?, name = ?, pinned = ?,\n"
                + "                last_message_timestamp = ?, self_message = ?,\n"
                + "                last_msg_type = ?, unread_count = ?, extra_im = ?\n"
                + "            WHERE login_user_id = ? AND conversation_id = ?\n"
                + "        ";
        return _query;
      }
    };
    this.__preparedStmtOfClearUnread = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "\n"
                + "            UPDATE t_conversation SET unread_count = 0\n"
                + "            WHERE login_user_id = ?\n"
                + "        ";
        return _query;
      }
    };
    this.__preparedStmtOfClearUnread_1 = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "\n"
                + "            UPDATE t_conversation SET unread_count = 0\n"
                + "            WHERE login_user_id = ? AND conversation_id = ?\n"
                + "              AND unread_count != 0\n"
                + "        ";
        return _query;
      }
    };
  }

  // Binds in SQL order, not parameter order. A null string binds SQL NULL. A null conversationId
  // makes "conversation_id = NULL" match no row, so the result is 0, the same as when no row
  // matches this user and conversation.
  @Override
  public Object updateIMConversation(final long loginUserId, final String conversationId,
      final int type, final String name, final boolean pinned, final long lastMessageTimestamp,
      final boolean selfMessage, final String lastMsgType, final int unreadCount,
      final String extraIM, Continuation<? super Integer> $completion) {
    // The true argument asks Room to run the Callable as a transactional write, on its write
    // dispatcher rather than the caller's thread.
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateIMConversation.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, type);
        _argIndex = 2;
        if (name == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, name);
        }
        _argIndex = 3;
        // Booleans are stored as integers: pinned true binds 1, false binds 0; selfMessage below
        // works the same way.
        final int _tmp = pinned ? 1 : 0;
        _stmt.bindLong(_argIndex, _tmp);
        _argIndex = 4;
        _stmt.bindLong(_argIndex, lastMessageTimestamp);
        _argIndex = 5;
        final int _tmp_1 = selfMessage ? 1 : 0;
        _stmt.bindLong(_argIndex, _tmp_1);
        _argIndex = 6;
        if (lastMsgType == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, lastMsgType);
        }
        _argIndex = 7;
        _stmt.bindLong(_argIndex, unreadCount);
        _argIndex = 8;
        if (extraIM == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, extraIM);
        }
        _argIndex = 9;
        _stmt.bindLong(_argIndex, loginUserId);
        _argIndex = 10;
        if (conversationId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, conversationId);
        }
        // setTransactionSuccessful runs only after executeUpdateDelete returns. If the update
        // throws, endTransaction rolls back, and release still returns the statement.
        __db.beginTransaction();
        try {
          final Integer _result = _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
          __preparedStmtOfUpdateIMConversation.release(_stmt);
        }
      }
    }, $completion);
  }

  // Zeroes unread_count on every conversation of this user. With no unread filter, the count
  // includes rows that were already 0.
  @Override
  public Object clearUnread(final long loginUserId, Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfClearUnread.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, loginUserId);
        __db.beginTransaction();
        try {
          final Integer _result = _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
          __preparedStmtOfClearUnread.release(_stmt);
        }
      }
    }, $completion);
  }

  // Example: user 5, conversation "a" with unread_count 3 returns 1; an immediate second call
  // returns 0 because of the unread_count != 0 condition.
  @Override
  public Object clearUnread(final long loginUserId, final String conversationId,
      Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfClearUnread_1.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, loginUserId);
        _argIndex = 2;
        if (conversationId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, conversationId);
        }
        __db.beginTransaction();
        try {
          final Integer _result = _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
          __preparedStmtOfClearUnread_1.release(_stmt);
        }
      }
    }, $completion);
  }

  // This DAO binds only primitives and strings, so it needs no type converters.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
