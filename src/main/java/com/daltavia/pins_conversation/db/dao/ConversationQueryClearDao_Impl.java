/*
 * Reads one user's conversations from the t_conversation table in pages, as Kotlin suspend
 * functions that deliver their result through the Continuation they are given. Every query keeps
 * only rows with the given login_user_id and type 1 whose extra_im and extra are not blank and
 * whose conversation_id passes the same GLOB test. Each query then adds its own filter, orders by
 * last message time and cuts out a LIMIT/OFFSET window. Each query method binds its arguments by
 * position, hands a Callable to CoroutinesRoom.execute, and turns each cursor row into a
 * ConversationEntity before releasing the statement. queryPage instead runs the interface's
 * default body inside a transaction, with this instance as receiver, so that body can call the
 * query methods here. The only state shared between methods is the RoomDatabase given to the
 * constructor.
 */
package com.daltavia.pins_conversation.db.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.annotation.NonNull;
import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomDatabaseKt;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;

import com.daltavia.pins_conversation.bean.PageResult;
import com.daltavia.pins_conversation.db.ConversationEntity;
import com.daltavia.pins_conversation.router.ConversationRouterPath;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;

/**
 * Implements ConversationQueryClearDao on top of Room. Each row is copied into a
 * ConversationEntity by hand, column by column.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ConversationQueryClearDao_Impl implements ConversationQueryClearDao {
  // The database that every statement, cursor and the queryPage transaction go through. The class
  // holds no other state, so one instance can serve concurrent calls as far as this class is
  // concerned.
  private final RoomDatabase __db;

  // Stores the RoomDatabase unchanged, with no null check.
  public ConversationQueryClearDao_Impl(RoomDatabase __db) {
    this.__db = __db;
  }

  // Runs the interface's default queryPage body inside RoomDatabaseKt.withTransaction, so all
  // reads that body makes through __db happen in one transaction and see one consistent database
  // state. This instance is passed as the receiver, so the default body's calls land on the query
  // methods below.
  @Override
  public Object queryPage(int batchSize, int offset, String lastMsgType,
      ConversationRouterPath.Unreplied.Source source,
      Continuation<? super PageResult<ConversationEntity>> $completion) {
    // withTransaction gives the block its own continuation __cont. The caller's $completion goes
    // only to withTransaction, which resumes the caller once the transaction has finished.
    return RoomDatabaseKt.withTransaction(__db, (__cont) -> ConversationQueryClearDao.DefaultImpls.queryPage(ConversationQueryClearDao_Impl.this, batchSize, offset, lastMsgType, source, __cont), $completion);
  }

  // Returns up to batchSize conversations of loginUserId, after skipping offset rows, that pass
  // three tests: the shared base filter, an unreplied test and a label test chosen by greetMsg.
  // The unreplied test needs the last message to be older than unreplyFreezeThreshold seconds,
  // self_message to equal the flag, and last_msg_type to be in lastMsgTypes. Unlike the three
  // label-specific queries below, this one does not exclude pinned rows, and it puts online rows
  // first.
  @Override
  public Object queryUnrepliedConversations(long loginUserId, int batchSize, int offset,
      String greetMsg, long unreplyFreezeThreshold, boolean self_message, List<String> lastMsgTypes,
      Continuation<? super List<ConversationEntity>> $completion) {
    // The SQL text is built per call because the IN list needs one placeholder per element of
    // lastMsgTypes. Every value is still bound as a parameter and never pasted into the text.
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("\n");
    _stringBuilder.append("            SELECT * FROM t_conversation");
    _stringBuilder.append("\n");
    _stringBuilder.append("            WHERE login_user_id = ");
    _stringBuilder.append("?");
    _stringBuilder.append(" ");
    _stringBuilder.append("\n");
    _stringBuilder.append("            AND type = 1 -- 只查询单聊会话");
    _stringBuilder.append("\n");
    // TRIM(IFNULL(x, '')) turns NULL into an empty string and strips surrounding spaces. So NULL,
    // '' and '   ' all fail the != '' test, while ' a ' passes.
    _stringBuilder.append("            AND TRIM(IFNULL(extra_im, '')) != '' -- 过滤掉 extra_im 为 null 或空字符的会话");
    _stringBuilder.append("\n");
    _stringBuilder.append("            AND TRIM(IFNULL(extra, '')) != '' -- 过滤掉 extra 为 null 或空字符的会话");
    _stringBuilder.append("\n");
    // GLOB is case-sensitive and must match the whole value: it needs 'c2c_', then one digit,
    // after which * accepts any remaining characters. So 'c2c_' alone and 'C2C_1' are excluded,
    // while 'c2c_42' passes.
    _stringBuilder.append("            AND conversation_id GLOB 'c2c_[0-9]*' -- 匹配以 c2c_ 开头、后面全数字的ID");
    _stringBuilder.append("\n");
    _stringBuilder.append("            ");
    _stringBuilder.append("\n");
    // This bracket groups the unreplied test. It closes with the ')' appended after the IN list,
    // so the AND it starts applies to the whole group.
    _stringBuilder.append("              AND (");
    _stringBuilder.append("\n");
    // strftime('%s','now') is the current Unix time in seconds, so the comparison assumes
    // last_message_timestamp is stored in seconds. With a threshold of 86400, only rows whose last
    // message is more than one day old pass, and the strict < rejects a row exactly 86400 s old.
    _stringBuilder.append("            (last_message_timestamp < CAST(strftime('%s', 'now') AS INTEGER) - ");
    _stringBuilder.append("?");
    _stringBuilder.append("\n");
    _stringBuilder.append("             AND self_message = ");
    _stringBuilder.append("?");
    _stringBuilder.append("\n");
    // IFNULL maps a NULL last_msg_type to '', so putting an empty string into lastMsgTypes is what
    // matches rows with no type. A null element in the list matches no row, because comparing
    // anything with NULL is never true.
    _stringBuilder.append("             AND IFNULL(last_msg_type, '') IN (");
    final int _inputSize = lastMsgTypes.size();
    // appendPlaceholders writes n '?' marks separated by commas, e.g. '?,?,?' for three types. The
    // '))' that follows closes the IN list and then the bracket opened before
    // last_message_timestamp.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append("))");
    _stringBuilder.append("\n");
    _stringBuilder.append("        )");
    _stringBuilder.append("\n");
    _stringBuilder.append("              AND (");
    _stringBuilder.append("\n");
    _stringBuilder.append("                ");
    // The label test compares greetMsg with three fixed strings. The first label accepts every
    // row. The second also needs the last message at least 7 days old and intimacy below 30. The
    // third needs intimacy of 0 or less. If greetMsg is null or equals none of them, the group is
    // never true and the call returns an empty list.
    _stringBuilder.append("?");
    _stringBuilder.append(" = '全部对话'");
    _stringBuilder.append("\n");
    _stringBuilder.append("                OR (");
    _stringBuilder.append("?");
    _stringBuilder.append(" = '7天前亲密度＜30的对话' ");
    _stringBuilder.append("\n");
    // 7 * 24 * 60 * 60 is 604800 seconds. This check uses <=, so a row exactly 604800 s old still
    // passes, unlike the strict < in the unreplied cut-off.
    _stringBuilder.append("    AND last_message_timestamp <= (strftime('%s','now') - 7 * 24 * 60 * 60) -- 7 天前的时间戳（单位：秒）");
    _stringBuilder.append("\n");
    _stringBuilder.append("    AND intimacy < 30");
    _stringBuilder.append("\n");
    _stringBuilder.append("    )");
    _stringBuilder.append("\n");
    _stringBuilder.append("                OR (");
    _stringBuilder.append("?");
    _stringBuilder.append(" = '亲密度为0的对话' ");
    _stringBuilder.append("\n");
    _stringBuilder.append("    AND intimacy <= 0");
    _stringBuilder.append("\n");
    _stringBuilder.append("    )");
    _stringBuilder.append("\n");
    _stringBuilder.append("              )");
    _stringBuilder.append("\n");
    // online is tested as a truth value, so any non-zero value sorts ahead of 0. Within each of
    // the two groups, newer last messages come first.
    _stringBuilder.append("            ORDER BY CASE WHEN online THEN 1 ELSE 0 END DESC,");
    _stringBuilder.append("\n");
    _stringBuilder.append("                     last_message_timestamp DESC");
    _stringBuilder.append("\n");
    // LIMIT takes batchSize and OFFSET the number of ordered rows to skip. In SQLite a negative
    // LIMIT means no upper bound.
    _stringBuilder.append("            LIMIT ");
    _stringBuilder.append("?");
    _stringBuilder.append(" OFFSET ");
    _stringBuilder.append("?");
    _stringBuilder.append("\n");
    _stringBuilder.append("        ");
    final String _sql = _stringBuilder.toString();
    // There are eight fixed placeholders plus one per list element. With two message types the
    // statement has 10 parameters.
    final int _argCount = 8 + _inputSize;
    // acquire can hand back a pooled statement sized for _argCount parameters. It is released
    // once, in the finally block inside call(), so the statement must not be used after that.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Binding follows the order of the '?' marks in the text: 1 loginUserId, 2 the threshold, 3
    // the self_message flag, then the list, then greetMsg three times, then LIMIT and OFFSET.
    _statement.bindLong(_argIndex, loginUserId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, unreplyFreezeThreshold);
    _argIndex = 3;
    // self_message is bound as 1 or 0 because the column holds booleans as integers.
    _statement.bindLong(_argIndex, (self_message ? 1L : 0L));
    _argIndex = 4;
    // List elements fill slots 4 to 3+n in iteration order, and null elements are bound as SQL
    // NULL.
    for (String _item : lastMsgTypes) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    // Later slots are computed from n instead of reusing the loop counter. For example, with n =
    // 2, greetMsg goes to 6, 7 and 8, batchSize to 9 and offset to 10. With an empty list they are
    // 4, 5, 6, 7 and 8.
    _argIndex = 4 + _inputSize;
    // Each label comparison is its own parameter, so the same greetMsg is bound three times. A
    // null greetMsg becomes NULL in all three.
    if (greetMsg == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, greetMsg);
    }
    _argIndex = 5 + _inputSize;
    // Second copy of greetMsg, used by the comparison with the 7-day label.
    if (greetMsg == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, greetMsg);
    }
    _argIndex = 6 + _inputSize;
    // Third copy of greetMsg, used by the comparison with the intimacy-0 label.
    if (greetMsg == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, greetMsg);
    }
    _argIndex = 7 + _inputSize;
    // batchSize and offset are widened to long for binding, since SQLite integers are 64-bit.
    _statement.bindLong(_argIndex, batchSize);
    _argIndex = 8 + _inputSize;
    _statement.bindLong(_argIndex, offset);
    // Created per call and given to CoroutinesRoom.execute. The cursor query inside call() is
    // opened with a null signal instead.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // false means execute opens no transaction for this read. The Callable runs on Room's query
    // executor, and its list is delivered through $completion.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<ConversationEntity>>() {
      @Override
      @NonNull
      public List<ConversationEntity> call() throws Exception {
        // Opens the cursor without copying it (false) and without a cancellation signal (null).
        // All rows are read before the finally block closes it.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name once per query, not once per row.
          // getColumnIndexOrThrow throws if any of these twenty columns is missing, so a renamed
          // column fails the whole call instead of producing default values.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfLoginUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "login_user_id");
          final int _cursorIndexOfConversationId = CursorUtil.getColumnIndexOrThrow(_cursor, "conversation_id");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfAvatar = CursorUtil.getColumnIndexOrThrow(_cursor, "avatar");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfAge = CursorUtil.getColumnIndexOrThrow(_cursor, "age");
          final int _cursorIndexOfPinned = CursorUtil.getColumnIndexOrThrow(_cursor, "pinned");
          final int _cursorIndexOfLastMessageTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "last_message_timestamp");
          final int _cursorIndexOfOnline = CursorUtil.getColumnIndexOrThrow(_cursor, "online");
          final int _cursorIndexOfHidden = CursorUtil.getColumnIndexOrThrow(_cursor, "hidden");
          final int _cursorIndexOfHiddenByTarget = CursorUtil.getColumnIndexOrThrow(_cursor, "hidden_by_target");
          final int _cursorIndexOfBlacklistOfUser = CursorUtil.getColumnIndexOrThrow(_cursor, "blacklist_of_user");
          final int _cursorIndexOfBlacklistOfTarget = CursorUtil.getColumnIndexOrThrow(_cursor, "blacklist_of_target");
          final int _cursorIndexOfIntimacy = CursorUtil.getColumnIndexOrThrow(_cursor, "intimacy");
          final int _cursorIndexOfSelfMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "self_message");
          final int _cursorIndexOfLastMsgType = CursorUtil.getColumnIndexOrThrow(_cursor, "last_msg_type");
          final int _cursorIndexOfUnreadCount = CursorUtil.getColumnIndexOrThrow(_cursor, "unread_count");
          final int _cursorIndexOfExtraIm = CursorUtil.getColumnIndexOrThrow(_cursor, "extra_im");
          final int _cursorIndexOfExtra = CursorUtil.getColumnIndexOrThrow(_cursor, "extra");
          // Sized to the row count so the list never grows while rows are added. No matching rows
          // gives an empty list, never null.
          final List<ConversationEntity> _result = new ArrayList<ConversationEntity>(_cursor.getCount());
          // moveToNext starts before the first row, so each pass handles exactly one row and the
          // loop stops after the last one.
          while (_cursor.moveToNext()) {
            final ConversationEntity _item_1;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final long _tmpLoginUserId;
            _tmpLoginUserId = _cursor.getLong(_cursorIndexOfLoginUserId);
            final String _tmpConversationId;
            // Text columns are checked for NULL first, so a NULL stays null in the entity rather
            // than being read through getString.
            if (_cursor.isNull(_cursorIndexOfConversationId)) {
              _tmpConversationId = null;
            } else {
              _tmpConversationId = _cursor.getString(_cursorIndexOfConversationId);
            }
            final int _tmpType;
            _tmpType = _cursor.getInt(_cursorIndexOfType);
            final String _tmpAvatar;
            if (_cursor.isNull(_cursorIndexOfAvatar)) {
              _tmpAvatar = null;
            } else {
              _tmpAvatar = _cursor.getString(_cursorIndexOfAvatar);
            }
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final int _tmpAge;
            // Numeric columns such as age are read directly with no null check.
            _tmpAge = _cursor.getInt(_cursorIndexOfAge);
            final boolean _tmpPinned;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfPinned);
            // Booleans are stored as integers, and any non-zero value reads as true: 1 or 2 become
            // true, 0 becomes false.
            _tmpPinned = _tmp != 0;
            final long _tmpLastMessageTimestamp;
            _tmpLastMessageTimestamp = _cursor.getLong(_cursorIndexOfLastMessageTimestamp);
            final boolean _tmpOnline;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfOnline);
            _tmpOnline = _tmp_1 != 0;
            final int _tmpHidden;
            // hidden and hidden_by_target stay ints rather than booleans, so the entity receives
            // their exact stored values.
            _tmpHidden = _cursor.getInt(_cursorIndexOfHidden);
            final int _tmpHiddenByTarget;
            _tmpHiddenByTarget = _cursor.getInt(_cursorIndexOfHiddenByTarget);
            final boolean _tmpBlacklistOfUser;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfBlacklistOfUser);
            _tmpBlacklistOfUser = _tmp_2 != 0;
            final boolean _tmpBlacklistOfTarget;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfBlacklistOfTarget);
            _tmpBlacklistOfTarget = _tmp_3 != 0;
            final long _tmpIntimacy;
            // intimacy is read as a long. The SQL compares this value with 30 and 0 in the label
            // branches.
            _tmpIntimacy = _cursor.getLong(_cursorIndexOfIntimacy);
            final boolean _tmpSelfMessage;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfSelfMessage);
            _tmpSelfMessage = _tmp_4 != 0;
            final String _tmpLastMsgType;
            if (_cursor.isNull(_cursorIndexOfLastMsgType)) {
              _tmpLastMsgType = null;
            } else {
              _tmpLastMsgType = _cursor.getString(_cursorIndexOfLastMsgType);
            }
            final int _tmpUnreadCount;
            _tmpUnreadCount = _cursor.getInt(_cursorIndexOfUnreadCount);
            final String _tmpExtraIm;
            if (_cursor.isNull(_cursorIndexOfExtraIm)) {
              _tmpExtraIm = null;
            } else {
              _tmpExtraIm = _cursor.getString(_cursorIndexOfExtraIm);
            }
            final String _tmpExtra;
            if (_cursor.isNull(_cursorIndexOfExtra)) {
              _tmpExtra = null;
            } else {
              _tmpExtra = _cursor.getString(_cursorIndexOfExtra);
            }
            // Arguments follow the entity constructor's order by position. Adding or reordering a
            // column means changing this call and each matching constructor call below.
            _item_1 = new ConversationEntity(_tmpId,_tmpLoginUserId,_tmpConversationId,_tmpType,_tmpAvatar,_tmpName,_tmpAge,_tmpPinned,_tmpLastMessageTimestamp,_tmpOnline,_tmpHidden,_tmpHiddenByTarget,_tmpBlacklistOfUser,_tmpBlacklistOfTarget,_tmpIntimacy,_tmpSelfMessage,_tmpLastMsgType,_tmpUnreadCount,_tmpExtraIm,_tmpExtra);
            _result.add(_item_1);
          }
          // The finished list becomes the coroutine's result. The finally block still runs if
          // building any entity throws.
          return _result;
        } finally {
          // The cursor is closed first, then the statement goes back to RoomSQLiteQuery's pool,
          // where another query may reuse it.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Pages through the user's unpinned conversations that pass only the shared base filter, newest
  // last message first. offSet is the number of rows to skip. Compared with the first label branch
  // above, it adds pinned = 0 and does not put online rows first.
  @Override
  public Object queryConversationsByAll(long loginUserId, int batchSize, int offSet,
      Continuation<? super List<ConversationEntity>> $completion) {
    // The SQL is a single constant because this query has no list of variable length. Its three
    // '?' marks are bound in the order they appear in the text.
    final String _sql = "\n"
            + "            SELECT * FROM t_conversation\n"
            + "            WHERE login_user_id = ? AND pinned = 0 \n"
            + "            AND type = 1 -- 只查询单聊会话\n"
            + "            AND TRIM(IFNULL(extra_im, '')) != '' -- 过滤掉 extra_im 为 null 或空字符的会话\n"
            + "            AND TRIM(IFNULL(extra, '')) != '' -- 过滤掉 extra 为 null 或空字符的会话\n"
            + "            AND conversation_id GLOB 'c2c_[0-9]*' -- 匹配以 c2c_ 开头、后面全数字的ID\n"
            + "            \n"
            + "            ORDER BY last_message_timestamp DESC\n"
            + "            LIMIT ? OFFSET ?\n"
            + "        ";
    // Three placeholders: the login user, LIMIT and OFFSET.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, loginUserId);
    _argIndex = 2;
    // Slot 2 is LIMIT and slot 3 is OFFSET. For example, batchSize 20 with offSet 40 returns rows
    // 41 to 60 of the ordered result.
    _statement.bindLong(_argIndex, batchSize);
    _argIndex = 3;
    _statement.bindLong(_argIndex, offSet);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // Same read-only run as the unreplied query: no transaction, and the list is handed back
    // through $completion.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<ConversationEntity>>() {
      @Override
      @NonNull
      public List<ConversationEntity> call() throws Exception {
        // A separate cursor on this call's own statement. It is not shared with any other method.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column names are looked up again because the statement and cursor differ. SELECT *
          // keeps the full column set that the entity needs.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfLoginUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "login_user_id");
          final int _cursorIndexOfConversationId = CursorUtil.getColumnIndexOrThrow(_cursor, "conversation_id");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfAvatar = CursorUtil.getColumnIndexOrThrow(_cursor, "avatar");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfAge = CursorUtil.getColumnIndexOrThrow(_cursor, "age");
          final int _cursorIndexOfPinned = CursorUtil.getColumnIndexOrThrow(_cursor, "pinned");
          final int _cursorIndexOfLastMessageTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "last_message_timestamp");
          final int _cursorIndexOfOnline = CursorUtil.getColumnIndexOrThrow(_cursor, "online");
          final int _cursorIndexOfHidden = CursorUtil.getColumnIndexOrThrow(_cursor, "hidden");
          final int _cursorIndexOfHiddenByTarget = CursorUtil.getColumnIndexOrThrow(_cursor, "hidden_by_target");
          final int _cursorIndexOfBlacklistOfUser = CursorUtil.getColumnIndexOrThrow(_cursor, "blacklist_of_user");
          final int _cursorIndexOfBlacklistOfTarget = CursorUtil.getColumnIndexOrThrow(_cursor, "blacklist_of_target");
          final int _cursorIndexOfIntimacy = CursorUtil.getColumnIndexOrThrow(_cursor, "intimacy");
          final int _cursorIndexOfSelfMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "self_message");
          final int _cursorIndexOfLastMsgType = CursorUtil.getColumnIndexOrThrow(_cursor, "last_msg_type");
          final int _cursorIndexOfUnreadCount = CursorUtil.getColumnIndexOrThrow(_cursor, "unread_count");
          final int _cursorIndexOfExtraIm = CursorUtil.getColumnIndexOrThrow(_cursor, "extra_im");
          final int _cursorIndexOfExtra = CursorUtil.getColumnIndexOrThrow(_cursor, "extra");
          final List<ConversationEntity> _result = new ArrayList<ConversationEntity>(_cursor.getCount());
          // Each row becomes one entity, in the same field order as the unreplied query.
          while (_cursor.moveToNext()) {
            final ConversationEntity _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final long _tmpLoginUserId;
            _tmpLoginUserId = _cursor.getLong(_cursorIndexOfLoginUserId);
            final String _tmpConversationId;
            if (_cursor.isNull(_cursorIndexOfConversationId)) {
              _tmpConversationId = null;
            } else {
              _tmpConversationId = _cursor.getString(_cursorIndexOfConversationId);
            }
            final int _tmpType;
            _tmpType = _cursor.getInt(_cursorIndexOfType);
            final String _tmpAvatar;
            if (_cursor.isNull(_cursorIndexOfAvatar)) {
              _tmpAvatar = null;
            } else {
              _tmpAvatar = _cursor.getString(_cursorIndexOfAvatar);
            }
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final int _tmpAge;
            _tmpAge = _cursor.getInt(_cursorIndexOfAge);
            final boolean _tmpPinned;
            final int _tmp;
            // The WHERE clause admits only rows with pinned = 0, so this reads false here.
            _tmp = _cursor.getInt(_cursorIndexOfPinned);
            _tmpPinned = _tmp != 0;
            final long _tmpLastMessageTimestamp;
            _tmpLastMessageTimestamp = _cursor.getLong(_cursorIndexOfLastMessageTimestamp);
            final boolean _tmpOnline;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfOnline);
            _tmpOnline = _tmp_1 != 0;
            final int _tmpHidden;
            _tmpHidden = _cursor.getInt(_cursorIndexOfHidden);
            final int _tmpHiddenByTarget;
            _tmpHiddenByTarget = _cursor.getInt(_cursorIndexOfHiddenByTarget);
            final boolean _tmpBlacklistOfUser;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfBlacklistOfUser);
            _tmpBlacklistOfUser = _tmp_2 != 0;
            final boolean _tmpBlacklistOfTarget;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfBlacklistOfTarget);
            _tmpBlacklistOfTarget = _tmp_3 != 0;
            final long _tmpIntimacy;
            _tmpIntimacy = _cursor.getLong(_cursorIndexOfIntimacy);
            final boolean _tmpSelfMessage;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfSelfMessage);
            _tmpSelfMessage = _tmp_4 != 0;
            final String _tmpLastMsgType;
            if (_cursor.isNull(_cursorIndexOfLastMsgType)) {
              _tmpLastMsgType = null;
            } else {
              _tmpLastMsgType = _cursor.getString(_cursorIndexOfLastMsgType);
            }
            final int _tmpUnreadCount;
            _tmpUnreadCount = _cursor.getInt(_cursorIndexOfUnreadCount);
            final String _tmpExtraIm;
            if (_cursor.isNull(_cursorIndexOfExtraIm)) {
              _tmpExtraIm = null;
            } else {
              _tmpExtraIm = _cursor.getString(_cursorIndexOfExtraIm);
            }
            final String _tmpExtra;
            if (_cursor.isNull(_cursorIndexOfExtra)) {
              _tmpExtra = null;
            } else {
              _tmpExtra = _cursor.getString(_cursorIndexOfExtra);
            }
            // The constructor's positional order must match the order used in the other query
            // methods.
            _item = new ConversationEntity(_tmpId,_tmpLoginUserId,_tmpConversationId,_tmpType,_tmpAvatar,_tmpName,_tmpAge,_tmpPinned,_tmpLastMessageTimestamp,_tmpOnline,_tmpHidden,_tmpHiddenByTarget,_tmpBlacklistOfUser,_tmpBlacklistOfTarget,_tmpIntimacy,_tmpSelfMessage,_tmpLastMsgType,_tmpUnreadCount,_tmpExtraIm,_tmpExtra);
            _result.add(_item);
          }
          // An empty page gives an empty list. A caller paging forward can take a page shorter
          // than batchSize as the last one.
          return _result;
        } finally {
          // The statement is released only after the cursor is closed, and the finally block makes
          // this happen on every path.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Like queryConversationsByAll, but it also requires the last message to be at least 604800
  // seconds (7 days) old and intimacy below 30, the same pair as the second label branch. A row
  // with intimacy 29 and last active 8 days ago passes. A row with intimacy 30, or active 6 days
  // ago, does not.
  @Override
  public Object queryConversationsBySevenDays(long loginUserId, int batchSize, int offSet,
      Continuation<? super List<ConversationEntity>> $completion) {
    // strftime returns text, which SQLite turns into a number for the subtraction. The comparison
    // therefore again assumes last_message_timestamp is stored in seconds.
    final String _sql = "\n"
            + "            SELECT * FROM t_conversation\n"
            + "            WHERE login_user_id = ? AND pinned = 0 \n"
            + "            AND type = 1 -- 只查询单聊会话\n"
            + "            AND TRIM(IFNULL(extra_im, '')) != '' -- 过滤掉 extra_im 为 null 或空字符的会话\n"
            + "            AND TRIM(IFNULL(extra, '')) != '' -- 过滤掉 extra 为 null 或空字符的会话\n"
            + "            AND conversation_id GLOB 'c2c_[0-9]*' -- 匹配以 c2c_ 开头、后面全数字的ID\n"
            + "             \n"
            + "    AND last_message_timestamp <= (strftime('%s','now') - 7 * 24 * 60 * 60) -- 7 天前的时间戳（单位：秒）\n"
            + "    AND intimacy < 30\n"
            + "    \n"
            + "            ORDER BY last_message_timestamp DESC\n"
            + "            LIMIT ? OFFSET ?\n"
            + "        ";
    // The age and intimacy limits are written into the SQL, so only the user id and the window are
    // bound.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, loginUserId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, batchSize);
    _argIndex = 3;
    _statement.bindLong(_argIndex, offSet);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // No transaction is opened, so this page may see changes made between calls to it.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<ConversationEntity>>() {
      @Override
      @NonNull
      public List<ConversationEntity> call() throws Exception {
        // Reads the rows that the 7-day and intimacy tests let through.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfLoginUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "login_user_id");
          final int _cursorIndexOfConversationId = CursorUtil.getColumnIndexOrThrow(_cursor, "conversation_id");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfAvatar = CursorUtil.getColumnIndexOrThrow(_cursor, "avatar");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfAge = CursorUtil.getColumnIndexOrThrow(_cursor, "age");
          final int _cursorIndexOfPinned = CursorUtil.getColumnIndexOrThrow(_cursor, "pinned");
          final int _cursorIndexOfLastMessageTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "last_message_timestamp");
          final int _cursorIndexOfOnline = CursorUtil.getColumnIndexOrThrow(_cursor, "online");
          final int _cursorIndexOfHidden = CursorUtil.getColumnIndexOrThrow(_cursor, "hidden");
          final int _cursorIndexOfHiddenByTarget = CursorUtil.getColumnIndexOrThrow(_cursor, "hidden_by_target");
          final int _cursorIndexOfBlacklistOfUser = CursorUtil.getColumnIndexOrThrow(_cursor, "blacklist_of_user");
          final int _cursorIndexOfBlacklistOfTarget = CursorUtil.getColumnIndexOrThrow(_cursor, "blacklist_of_target");
          final int _cursorIndexOfIntimacy = CursorUtil.getColumnIndexOrThrow(_cursor, "intimacy");
          final int _cursorIndexOfSelfMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "self_message");
          final int _cursorIndexOfLastMsgType = CursorUtil.getColumnIndexOrThrow(_cursor, "last_msg_type");
          final int _cursorIndexOfUnreadCount = CursorUtil.getColumnIndexOrThrow(_cursor, "unread_count");
          final int _cursorIndexOfExtraIm = CursorUtil.getColumnIndexOrThrow(_cursor, "extra_im");
          final int _cursorIndexOfExtra = CursorUtil.getColumnIndexOrThrow(_cursor, "extra");
          // Sized from the row count of the filtered and limited result, which is at most
          // batchSize when batchSize is not negative.
          final List<ConversationEntity> _result = new ArrayList<ConversationEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final ConversationEntity _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final long _tmpLoginUserId;
            _tmpLoginUserId = _cursor.getLong(_cursorIndexOfLoginUserId);
            final String _tmpConversationId;
            if (_cursor.isNull(_cursorIndexOfConversationId)) {
              _tmpConversationId = null;
            } else {
              _tmpConversationId = _cursor.getString(_cursorIndexOfConversationId);
            }
            final int _tmpType;
            _tmpType = _cursor.getInt(_cursorIndexOfType);
            final String _tmpAvatar;
            if (_cursor.isNull(_cursorIndexOfAvatar)) {
              _tmpAvatar = null;
            } else {
              _tmpAvatar = _cursor.getString(_cursorIndexOfAvatar);
            }
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final int _tmpAge;
            _tmpAge = _cursor.getInt(_cursorIndexOfAge);
            final boolean _tmpPinned;
            final int _tmp;
            // Stored 0 reads as false, which is all the pinned = 0 filter admits.
            _tmp = _cursor.getInt(_cursorIndexOfPinned);
            _tmpPinned = _tmp != 0;
            final long _tmpLastMessageTimestamp;
            _tmpLastMessageTimestamp = _cursor.getLong(_cursorIndexOfLastMessageTimestamp);
            final boolean _tmpOnline;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfOnline);
            _tmpOnline = _tmp_1 != 0;
            final int _tmpHidden;
            _tmpHidden = _cursor.getInt(_cursorIndexOfHidden);
            final int _tmpHiddenByTarget;
            _tmpHiddenByTarget = _cursor.getInt(_cursorIndexOfHiddenByTarget);
            final boolean _tmpBlacklistOfUser;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfBlacklistOfUser);
            _tmpBlacklistOfUser = _tmp_2 != 0;
            final boolean _tmpBlacklistOfTarget;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfBlacklistOfTarget);
            _tmpBlacklistOfTarget = _tmp_3 != 0;
            final long _tmpIntimacy;
            // The SQL has already limited these rows to intimacy values below 30.
            _tmpIntimacy = _cursor.getLong(_cursorIndexOfIntimacy);
            final boolean _tmpSelfMessage;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfSelfMessage);
            _tmpSelfMessage = _tmp_4 != 0;
            final String _tmpLastMsgType;
            if (_cursor.isNull(_cursorIndexOfLastMsgType)) {
              _tmpLastMsgType = null;
            } else {
              _tmpLastMsgType = _cursor.getString(_cursorIndexOfLastMsgType);
            }
            final int _tmpUnreadCount;
            _tmpUnreadCount = _cursor.getInt(_cursorIndexOfUnreadCount);
            final String _tmpExtraIm;
            if (_cursor.isNull(_cursorIndexOfExtraIm)) {
              _tmpExtraIm = null;
            } else {
              _tmpExtraIm = _cursor.getString(_cursorIndexOfExtraIm);
            }
            final String _tmpExtra;
            if (_cursor.isNull(_cursorIndexOfExtra)) {
              _tmpExtra = null;
            } else {
              _tmpExtra = _cursor.getString(_cursorIndexOfExtra);
            }
            // Builds the entity with the same twenty values, in the same order, as the other
            // queries.
            _item = new ConversationEntity(_tmpId,_tmpLoginUserId,_tmpConversationId,_tmpType,_tmpAvatar,_tmpName,_tmpAge,_tmpPinned,_tmpLastMessageTimestamp,_tmpOnline,_tmpHidden,_tmpHiddenByTarget,_tmpBlacklistOfUser,_tmpBlacklistOfTarget,_tmpIntimacy,_tmpSelfMessage,_tmpLastMsgType,_tmpUnreadCount,_tmpExtraIm,_tmpExtra);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closes the cursor, then returns the statement to the pool, even when a column lookup
          // has thrown.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Like queryConversationsByAll, but it keeps only rows with intimacy <= 0, so negative values
  // are included along with 0. No time cut-off applies, so a conversation active today with
  // intimacy 0 is returned.
  @Override
  public Object queryConversationsByZeroDensity(long loginUserId, int batchSize, int offSet,
      Continuation<? super List<ConversationEntity>> $completion) {
    // The intimacy test is a constant in the SQL and the window is the only variable part, so the
    // text does not depend on the arguments.
    final String _sql = "\n"
            + "            SELECT * FROM t_conversation\n"
            + "            WHERE login_user_id = ? AND pinned = 0 \n"
            + "            AND type = 1 -- 只查询单聊会话\n"
            + "            AND TRIM(IFNULL(extra_im, '')) != '' -- 过滤掉 extra_im 为 null 或空字符的会话\n"
            + "            AND TRIM(IFNULL(extra, '')) != '' -- 过滤掉 extra 为 null 或空字符的会话\n"
            + "            AND conversation_id GLOB 'c2c_[0-9]*' -- 匹配以 c2c_ 开头、后面全数字的ID\n"
            + "             \n"
            + "    AND intimacy <= 0\n"
            + "    \n"
            + "            ORDER BY last_message_timestamp DESC\n"
            + "            LIMIT ? OFFSET ?\n"
            + "        ";
    // The three slots are bound in text order: login user, LIMIT, OFFSET.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, loginUserId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, batchSize);
    _argIndex = 3;
    _statement.bindLong(_argIndex, offSet);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // Runs on Room's query executor, and the suspended caller resumes with the list.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<ConversationEntity>>() {
      @Override
      @NonNull
      public List<ConversationEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfLoginUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "login_user_id");
          final int _cursorIndexOfConversationId = CursorUtil.getColumnIndexOrThrow(_cursor, "conversation_id");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfAvatar = CursorUtil.getColumnIndexOrThrow(_cursor, "avatar");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfAge = CursorUtil.getColumnIndexOrThrow(_cursor, "age");
          final int _cursorIndexOfPinned = CursorUtil.getColumnIndexOrThrow(_cursor, "pinned");
          final int _cursorIndexOfLastMessageTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "last_message_timestamp");
          final int _cursorIndexOfOnline = CursorUtil.getColumnIndexOrThrow(_cursor, "online");
          final int _cursorIndexOfHidden = CursorUtil.getColumnIndexOrThrow(_cursor, "hidden");
          final int _cursorIndexOfHiddenByTarget = CursorUtil.getColumnIndexOrThrow(_cursor, "hidden_by_target");
          final int _cursorIndexOfBlacklistOfUser = CursorUtil.getColumnIndexOrThrow(_cursor, "blacklist_of_user");
          final int _cursorIndexOfBlacklistOfTarget = CursorUtil.getColumnIndexOrThrow(_cursor, "blacklist_of_target");
          final int _cursorIndexOfIntimacy = CursorUtil.getColumnIndexOrThrow(_cursor, "intimacy");
          final int _cursorIndexOfSelfMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "self_message");
          final int _cursorIndexOfLastMsgType = CursorUtil.getColumnIndexOrThrow(_cursor, "last_msg_type");
          final int _cursorIndexOfUnreadCount = CursorUtil.getColumnIndexOrThrow(_cursor, "unread_count");
          final int _cursorIndexOfExtraIm = CursorUtil.getColumnIndexOrThrow(_cursor, "extra_im");
          final int _cursorIndexOfExtra = CursorUtil.getColumnIndexOrThrow(_cursor, "extra");
          // Rows arrive newest first, and the list keeps that order.
          final List<ConversationEntity> _result = new ArrayList<ConversationEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final ConversationEntity _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final long _tmpLoginUserId;
            _tmpLoginUserId = _cursor.getLong(_cursorIndexOfLoginUserId);
            final String _tmpConversationId;
            if (_cursor.isNull(_cursorIndexOfConversationId)) {
              _tmpConversationId = null;
            } else {
              _tmpConversationId = _cursor.getString(_cursorIndexOfConversationId);
            }
            final int _tmpType;
            _tmpType = _cursor.getInt(_cursorIndexOfType);
            final String _tmpAvatar;
            if (_cursor.isNull(_cursorIndexOfAvatar)) {
              _tmpAvatar = null;
            } else {
              _tmpAvatar = _cursor.getString(_cursorIndexOfAvatar);
            }
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final int _tmpAge;
            _tmpAge = _cursor.getInt(_cursorIndexOfAge);
            final boolean _tmpPinned;
            final int _tmp;
            // Reads false for every row this query returns, since pinned = 0 is part of its WHERE
            // clause.
            _tmp = _cursor.getInt(_cursorIndexOfPinned);
            _tmpPinned = _tmp != 0;
            final long _tmpLastMessageTimestamp;
            _tmpLastMessageTimestamp = _cursor.getLong(_cursorIndexOfLastMessageTimestamp);
            final boolean _tmpOnline;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfOnline);
            _tmpOnline = _tmp_1 != 0;
            final int _tmpHidden;
            _tmpHidden = _cursor.getInt(_cursorIndexOfHidden);
            final int _tmpHiddenByTarget;
            _tmpHiddenByTarget = _cursor.getInt(_cursorIndexOfHiddenByTarget);
            final boolean _tmpBlacklistOfUser;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfBlacklistOfUser);
            _tmpBlacklistOfUser = _tmp_2 != 0;
            final boolean _tmpBlacklistOfTarget;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfBlacklistOfTarget);
            _tmpBlacklistOfTarget = _tmp_3 != 0;
            final long _tmpIntimacy;
            // The SQL keeps only intimacy values of 0 or less here.
            _tmpIntimacy = _cursor.getLong(_cursorIndexOfIntimacy);
            final boolean _tmpSelfMessage;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfSelfMessage);
            _tmpSelfMessage = _tmp_4 != 0;
            final String _tmpLastMsgType;
            if (_cursor.isNull(_cursorIndexOfLastMsgType)) {
              _tmpLastMsgType = null;
            } else {
              _tmpLastMsgType = _cursor.getString(_cursorIndexOfLastMsgType);
            }
            final int _tmpUnreadCount;
            _tmpUnreadCount = _cursor.getInt(_cursorIndexOfUnreadCount);
            final String _tmpExtraIm;
            if (_cursor.isNull(_cursorIndexOfExtraIm)) {
              _tmpExtraIm = null;
            } else {
              _tmpExtraIm = _cursor.getString(_cursorIndexOfExtraIm);
            }
            final String _tmpExtra;
            if (_cursor.isNull(_cursorIndexOfExtra)) {
              _tmpExtra = null;
            } else {
              _tmpExtra = _cursor.getString(_cursorIndexOfExtra);
            }
            // Builds the entity in the same positional order as the other queries.
            _item = new ConversationEntity(_tmpId,_tmpLoginUserId,_tmpConversationId,_tmpType,_tmpAvatar,_tmpName,_tmpAge,_tmpPinned,_tmpLastMessageTimestamp,_tmpOnline,_tmpHidden,_tmpHiddenByTarget,_tmpBlacklistOfUser,_tmpBlacklistOfTarget,_tmpIntimacy,_tmpSelfMessage,_tmpLastMsgType,_tmpUnreadCount,_tmpExtraIm,_tmpExtra);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Frees the cursor and then the pooled statement, in that order, on every exit path.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Room asks the DAO implementation which type converter classes it needs. Every column here maps
  // straight to a primitive or a String, so the list is empty.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // Collections.emptyList returns an immutable list, so callers cannot add to it.
    return Collections.emptyList();
  }
}
