/*
 * Runs the conversation list's SQLite queries on t_conversation through Room. Most methods build
 * their SQL, bind arguments by position into a pooled RoomSQLiteQuery and pass it to one of four
 * shared runners. executeList and executeOne run a statement once on Room's coroutine executor and
 * release it afterwards. createEntityFlow and createIntFlow wrap the statement in a Flow that
 * re-queries whenever t_conversation changes, and release it only when the Callable is garbage
 * collected. Most queries start from LIST_WHERE, whose single placeholder is always argument 1;
 * the unreplied queries extend it with UNREPLIED_WHERE, and whole-row results go through one
 * name-based cursor converter.
 */
package com.daltavia.pins_conversation.db.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.annotation.NonNull;
import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;

import com.daltavia.pins_conversation.bean.PageResult;
import com.daltavia.pins_conversation.db.ConversationEntity;
import com.daltavia.pins_conversation.repository.ConversationUnrepliedRepository;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

/**
 * Room DAO backing for the conversation list's queries, in the form of the other *_Impl classes.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ConversationQueryDao_Impl implements ConversationQueryDao {
  // Database given to the constructor; every query and flow of this class runs against it,
  // including those run by the static helpers it is passed to.
  private final RoomDatabase __db;

  // The rows of the conversation list: single chats with a numeric user id that I have not deleted.
  static final String LIST_WHERE = "login_user_id = ? AND type = 1 AND hidden = 0 AND conversation_id GLOB 'c2c_[0-9]*'";

  // Extends LIST_WHERE with three more placeholders in this order: the age threshold in seconds,
  // compared against the current Unix time from strftime('%s', 'now'), then the self_message flag,
  // then an IN list left open. Callers append one placeholder per message type and then the
  // closing parenthesis. A row qualifies when its last_message_timestamp is below now minus the
  // threshold; with 86400, for example, it must lie more than 86400 seconds in the past. A NULL
  // last_msg_type is compared as the empty string.
  private static final String UNREPLIED_WHERE = LIST_WHERE + "\n"
          + "            AND last_message_timestamp < CAST(strftime('%s', 'now') AS INTEGER) - ?\n"
          + "            AND self_message = ?\n"
          + "            AND IFNULL(last_msg_type, '') IN (";

  public ConversationQueryDao_Impl(RoomDatabase __db) {
    this.__db = __db;
  }

  // Delegates to the Kotlin interface's default body through DefaultImpls, passing this DAO as the
  // receiver, so the paging logic is defined in ConversationQueryDao rather than in SQL here.
  @Override
  public Object queryPage(int offset, int limit, int type, boolean unreplied,
      ConversationUnrepliedRepository.Criteria criteria,
      Continuation<? super PageResult<ConversationEntity>> $completion) {
    return ConversationQueryDao.DefaultImpls.queryPage(this, offset, limit, type, unreplied, criteria, $completion);
  }

  @Override
  public Object queryConversations(long loginUserId, int sortType, int limit, int offset,
      Continuation<? super List<ConversationEntity>> $completion) {
    // sortType selects both a filter and an order. 3 keeps only rows with self_message 0 and 4
    // keeps only rows with self_message 1, because (? = 4) evaluates to 1 or 0; any other value
    // skips the filter. After pinned, 1 adds intimacy and 2 adds online as the second sort key.
    // Example: sortType 4 makes "4 NOT IN (3, 4)" false, so a row needs self_message = 1, and rows
    // are ordered pinned first, then by newest last_message_timestamp.
    final String _sql = "\n"
            + "            SELECT * FROM t_conversation\n"
            + "            WHERE " + LIST_WHERE + "\n"
            + "            AND (? NOT IN (3, 4) OR self_message = (? = 4))\n"
            + "            ORDER BY pinned DESC,\n"
            + "                     CASE WHEN ? = 1 THEN intimacy ELSE 0 END DESC,\n"
            + "                     CASE WHEN ? = 2 THEN online ELSE 0 END DESC,\n"
            + "                     last_message_timestamp DESC\n"
            + "            LIMIT ? OFFSET ?\n"
            + "        ";
    // Seven arguments: the login user for LIST_WHERE, sortType four times for the two filter and
    // two ORDER BY placeholders, then limit and offset; this count must match the placeholders in
    // the SQL above.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 7);
    _statement.bindLong(1, loginUserId);
    _statement.bindLong(2, sortType);
    _statement.bindLong(3, sortType);
    _statement.bindLong(4, sortType);
    _statement.bindLong(5, sortType);
    _statement.bindLong(6, limit);
    _statement.bindLong(7, offset);
    return executeList(__db, _statement, $completion);
  }

  @Override
  public Object queryUnrepliedConversations(long loginUserId, long durationSeconds,
      boolean selfMessage, List<String> msgTypes, int limit, int offset,
      Continuation<? super List<ConversationEntity>> $completion) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("\n            SELECT * FROM t_conversation\n            WHERE ");
    _stringBuilder.append(UNREPLIED_WHERE);
    // An empty msgTypes leaves the IN list empty, which SQLite evaluates as false, so no row
    // matches.
    final int _inputSize = msgTypes.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    // Unlike the plain list, unreplied rows ignore pinned; online rows come first, then the
    // newest.
    _stringBuilder.append(")\n            ORDER BY CASE WHEN online THEN 1 ELSE 0 END DESC,\n");
    _stringBuilder.append("                     last_message_timestamp DESC\n");
    _stringBuilder.append("            LIMIT ? OFFSET ?\n        ");
    // Five fixed arguments plus one per type: the three bound first by bindUnreplied, then limit
    // and offset. Example: two message types give 7; bindUnreplied fills 1 to 5 and returns 6, so
    // limit goes to 6 and offset to 7.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_stringBuilder.toString(), 5 + _inputSize);
    int _argIndex = bindUnreplied(_statement, loginUserId, durationSeconds, selfMessage, msgTypes);
    _statement.bindLong(_argIndex, limit);
    _statement.bindLong(_argIndex + 1, offset);
    return executeList(__db, _statement, $completion);
  }

  @Override
  public Flow<Integer> queryUnrepliedUnreadCount(long selfId, long durationSeconds,
      boolean selfMessage, List<String> msgTypes) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("\n            SELECT COUNT(*) FROM t_conversation\n            WHERE ");
    _stringBuilder.append(UNREPLIED_WHERE);
    final int _inputSize = msgTypes.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")\n            AND unread_count > 0\n        ");
    // Three fixed arguments plus the types, because this count has no paging; createIntFlow emits
    // a new count whenever t_conversation changes.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_stringBuilder.toString(), 3 + _inputSize);
    bindUnreplied(_statement, selfId, durationSeconds, selfMessage, msgTypes);
    return createIntFlow(__db, _statement);
  }

  @Override
  public Object queryUnrepliedUnreadConversationIds(long selfId, long durationSeconds,
      boolean selfMessage, List<String> msgTypes, Continuation<? super List<String>> $completion) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("\n            SELECT conversation_id FROM t_conversation\n            WHERE ");
    _stringBuilder.append(UNREPLIED_WHERE);
    final int _inputSize = msgTypes.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")\n            AND unread_count > 0\n        ");
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_stringBuilder.toString(), 3 + _inputSize);
    bindUnreplied(_statement, selfId, durationSeconds, selfMessage, msgTypes);
    // Uses the same filter as the unread count, but returns the matching conversation_id values
    // once rather than as a Flow; the statement is released in the finally because it runs only
    // once.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<String>>() {
      @Override
      @NonNull
      public List<String> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<String> _result = new ArrayList<String>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            // A NULL conversation_id is added as null, so the list keeps one entry per matching
            // row.
            _result.add(_cursor.isNull(0) ? null : _cursor.getString(0));
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public Flow<Integer> queryUnreadCount(long loginUserId) {
    // SUM over no rows yields NULL, which createIntFlow reports as 0, so a user with no listed
    // conversations gets a total of 0.
    final String _sql = "SELECT SUM(unread_count) FROM t_conversation WHERE " + LIST_WHERE;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindLong(1, loginUserId);
    return createIntFlow(__db, _statement);
  }

  @Override
  public Flow<ConversationEntity> queryConversation(long loginUserId, String conversationId) {
    // Matches the exact conversation_id without LIST_WHERE, so system conversations and hidden
    // rows are found too; the repository uses this for its fixed system IDs.
    final String _sql = "SELECT * FROM t_conversation WHERE login_user_id = ? AND conversation_id = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    _statement.bindLong(1, loginUserId);
    _statement.bindString(2, conversationId);
    return createEntityFlow(__db, _statement);
  }

  @Override
  public Flow<ConversationEntity> queryOfficialConversation(long loginUserId, boolean onlinePushEnabled) {
    // Picks the newest of five fixed system conversations. The second argument is 1 or 0: with 1
    // the OR is always true and all five compete; with 0, c2c_system_online_notify is excluded, so
    // a newer online-notify row loses to an older secretary row.
    final String _sql = "\n"
            + "            SELECT * FROM t_conversation\n"
            + "            WHERE login_user_id = ?\n"
            + "            AND conversation_id IN ('c2c_system_online_notify', 'c2c_system_secretary',\n"
            + "                'c2c_system_activity', 'c2c_nights_service', 'c2c_system_notice')\n"
            + "            AND (? OR conversation_id != 'c2c_system_online_notify')\n"
            + "            ORDER BY last_message_timestamp DESC\n"
            + "            LIMIT 1\n"
            + "        ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    _statement.bindLong(1, loginUserId);
    _statement.bindLong(2, onlinePushEnabled ? 1L : 0L);
    return createEntityFlow(__db, _statement);
  }

  @Override
  public Object queryConversationsByIds(long loginUserId, List<String> conversationIds,
      Continuation<? super List<ConversationEntity>> $completion) {
    // One placeholder per ID after the user ID at index 1; the repository splits its lists into
    // chunks of 998, so each statement binds at most 999 values. An empty list yields IN () and no
    // rows, and a null ID is bound as NULL, which matches no row.
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM t_conversation WHERE login_user_id = ? AND conversation_id IN (");
    final int _inputSize = conversationIds.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_stringBuilder.toString(), 1 + _inputSize);
    _statement.bindLong(1, loginUserId);
    int _argIndex = 2;
    for (String _item : conversationIds) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    return executeList(__db, _statement, $completion);
  }

  @Override
  public Object queryLatestUnreadConversation(long loginUserId, String conversationId,
      Continuation<? super ConversationEntity> $completion) {
    // Returns the newest listed conversation that still has unread messages, skipping the one
    // named by conversationId, or null when no other such row exists.
    final String _sql = "\n"
            + "            SELECT * FROM t_conversation\n"
            + "            WHERE " + LIST_WHERE + "\n"
            + "            AND unread_count > 0 AND conversation_id != ?\n"
            + "            ORDER BY last_message_timestamp DESC\n"
            + "            LIMIT 1\n"
            + "        ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    _statement.bindLong(1, loginUserId);
    _statement.bindString(2, conversationId);
    return executeOne(__db, _statement, $completion);
  }

  @Override
  public Object queryLatestConversation(long loginUserId,
      Continuation<? super ConversationEntity> $completion) {
    // Returns the newest listed conversation regardless of unread count, or null. LIST_WHERE's
    // GLOB requires c2c_ followed by at least one digit, so IDs such as c2c_system_notice never
    // appear in these list queries.
    final String _sql = "SELECT * FROM t_conversation WHERE " + LIST_WHERE
            + " ORDER BY last_message_timestamp DESC LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindLong(1, loginUserId);
    return executeOne(__db, _statement, $completion);
  }

  @Override
  public Flow<List<ConversationEntity>> queryRecentConversations(long loginUserId, int limit) {
    final String _sql = "SELECT * FROM t_conversation WHERE " + LIST_WHERE
            + " ORDER BY last_message_timestamp DESC LIMIT ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    _statement.bindLong(1, loginUserId);
    _statement.bindLong(2, limit);
    // Unlike the one-shot queries, this Flow re-runs the same statement whenever t_conversation
    // changes, so the cursor is closed after each run while the statement is released only in
    // finalize.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"t_conversation"}, new Callable<List<ConversationEntity>>() {
      @Override
      public List<ConversationEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<ConversationEntity> _result = new ArrayList<ConversationEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            _result.add(__entityCursorConverter_comDaltaviaPinsConversationDbConversationEntity(_cursor));
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Binds the login user, the freeze threshold, the self-message flag and the message types, in
  // the order of UNREPLIED_WHERE; returns the next free index.
  private static int bindUnreplied(RoomSQLiteQuery _statement, long loginUserId,
      long durationSeconds, boolean selfMessage, List<String> msgTypes) {
    _statement.bindLong(1, loginUserId);
    _statement.bindLong(2, durationSeconds);
    _statement.bindLong(3, selfMessage ? 1L : 0L);
    // Types start at index 4 because UNREPLIED_WHERE has three placeholders before its IN list,
    // the first being LIST_WHERE's user id.
    int _argIndex = 4;
    for (String _item : msgTypes) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    return _argIndex;
  }

  // Package-visible so the group DAO can run its queries through it. Runs the statement once via
  // CoroutinesRoom.execute, outside a transaction and cancellable through the signal, and maps
  // every row with the entity converter. The finally releases the statement, so a statement passed
  // here must not be reused after the call.
  static Object executeList(RoomDatabase __db, RoomSQLiteQuery _statement,
      Continuation<? super List<ConversationEntity>> $completion) {
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<ConversationEntity>>() {
      @Override
      @NonNull
      public List<ConversationEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<ConversationEntity> _result = new ArrayList<ConversationEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            _result.add(__entityCursorConverter_comDaltaviaPinsConversationDbConversationEntity(_cursor));
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Single-row form of executeList: returns the first row as an entity, or null when the cursor is
  // empty, and releases the statement after this one run.
  private static Object executeOne(RoomDatabase __db, RoomSQLiteQuery _statement,
      Continuation<? super ConversationEntity> $completion) {
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<ConversationEntity>() {
      @Override
      public ConversationEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          return _cursor.moveToFirst() ? __entityCursorConverter_comDaltaviaPinsConversationDbConversationEntity(_cursor) : null;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // A flow query re-runs whenever t_conversation changes; the statement is kept for the flow's
  // lifetime and released when it is garbage collected, as Room's generated flows do.
  private static Flow<ConversationEntity> createEntityFlow(RoomDatabase __db, RoomSQLiteQuery _statement) {
    return CoroutinesRoom.createFlow(__db, false, new String[] {"t_conversation"}, new Callable<ConversationEntity>() {
      @Override
      public ConversationEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          return _cursor.moveToFirst() ? __entityCursorConverter_comDaltaviaPinsConversationDbConversationEntity(_cursor) : null;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Package-visible for the group DAO's counts. Reads column 0 of the first row as an int; a
  // missing row or a NULL value, as SUM gives over an empty set, becomes 0.
  static Flow<Integer> createIntFlow(RoomDatabase __db, RoomSQLiteQuery _statement) {
    return CoroutinesRoom.createFlow(__db, false, new String[] {"t_conversation"}, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          return _cursor.moveToFirst() && !_cursor.isNull(0) ? _cursor.getInt(0) : 0;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Looks up every column by name, so any SELECT * works regardless of column order, but a missing
  // column throws. The count and ID queries select a single column and read it directly instead.
  // Text columns keep NULL as null, boolean fields are read from integers as != 0, and hidden and
  // hidden_by_target stay ints.
  static ConversationEntity __entityCursorConverter_comDaltaviaPinsConversationDbConversationEntity(
      @NonNull Cursor cursor) {
    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(cursor, "id");
    final int _cursorIndexOfLoginUserId = CursorUtil.getColumnIndexOrThrow(cursor, "login_user_id");
    final int _cursorIndexOfConversationId = CursorUtil.getColumnIndexOrThrow(cursor, "conversation_id");
    final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(cursor, "type");
    final int _cursorIndexOfAvatar = CursorUtil.getColumnIndexOrThrow(cursor, "avatar");
    final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(cursor, "name");
    final int _cursorIndexOfAge = CursorUtil.getColumnIndexOrThrow(cursor, "age");
    final int _cursorIndexOfPinned = CursorUtil.getColumnIndexOrThrow(cursor, "pinned");
    final int _cursorIndexOfLastMessageTimestamp = CursorUtil.getColumnIndexOrThrow(cursor, "last_message_timestamp");
    final int _cursorIndexOfOnline = CursorUtil.getColumnIndexOrThrow(cursor, "online");
    final int _cursorIndexOfHidden = CursorUtil.getColumnIndexOrThrow(cursor, "hidden");
    final int _cursorIndexOfHiddenByTarget = CursorUtil.getColumnIndexOrThrow(cursor, "hidden_by_target");
    final int _cursorIndexOfBlacklistOfUser = CursorUtil.getColumnIndexOrThrow(cursor, "blacklist_of_user");
    final int _cursorIndexOfBlacklistOfTarget = CursorUtil.getColumnIndexOrThrow(cursor, "blacklist_of_target");
    final int _cursorIndexOfIntimacy = CursorUtil.getColumnIndexOrThrow(cursor, "intimacy");
    final int _cursorIndexOfSelfMessage = CursorUtil.getColumnIndexOrThrow(cursor, "self_message");
    final int _cursorIndexOfLastMsgType = CursorUtil.getColumnIndexOrThrow(cursor, "last_msg_type");
    final int _cursorIndexOfUnreadCount = CursorUtil.getColumnIndexOrThrow(cursor, "unread_count");
    final int _cursorIndexOfExtraIm = CursorUtil.getColumnIndexOrThrow(cursor, "extra_im");
    final int _cursorIndexOfExtra = CursorUtil.getColumnIndexOrThrow(cursor, "extra");
    return new ConversationEntity(
        cursor.getLong(_cursorIndexOfId),
        cursor.getLong(_cursorIndexOfLoginUserId),
        cursor.isNull(_cursorIndexOfConversationId) ? null : cursor.getString(_cursorIndexOfConversationId),
        cursor.getInt(_cursorIndexOfType),
        cursor.isNull(_cursorIndexOfAvatar) ? null : cursor.getString(_cursorIndexOfAvatar),
        cursor.isNull(_cursorIndexOfName) ? null : cursor.getString(_cursorIndexOfName),
        cursor.getInt(_cursorIndexOfAge),
        cursor.getInt(_cursorIndexOfPinned) != 0,
        cursor.getLong(_cursorIndexOfLastMessageTimestamp),
        cursor.getInt(_cursorIndexOfOnline) != 0,
        cursor.getInt(_cursorIndexOfHidden),
        cursor.getInt(_cursorIndexOfHiddenByTarget),
        cursor.getInt(_cursorIndexOfBlacklistOfUser) != 0,
        cursor.getInt(_cursorIndexOfBlacklistOfTarget) != 0,
        cursor.getLong(_cursorIndexOfIntimacy),
        cursor.getInt(_cursorIndexOfSelfMessage) != 0,
        cursor.isNull(_cursorIndexOfLastMsgType) ? null : cursor.getString(_cursorIndexOfLastMsgType),
        cursor.getInt(_cursorIndexOfUnreadCount),
        cursor.isNull(_cursorIndexOfExtraIm) ? null : cursor.getString(_cursorIndexOfExtraIm),
        cursor.isNull(_cursorIndexOfExtra) ? null : cursor.getString(_cursorIndexOfExtra));
  }

  // Returns an empty list because every column maps to a primitive or a String, so no type
  // converters are needed.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
