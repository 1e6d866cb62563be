/*
 * Implements the group-tab queries by reusing ConversationQueryDao_Impl's LIST_WHERE filter and
 * its shared executeList and createIntFlow runners, so the tabs draw on the same rows as the main
 * list.
 */
package com.daltavia.pins_conversation.db.dao;

import androidx.annotation.NonNull;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import com.daltavia.pins_conversation.db.ConversationEntity;

import java.util.Collections;
import java.util.List;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

/**
 * Room DAO backing for the message page's group tabs, in the form of the other *_Impl classes.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ConversationQueryGroupDao_Impl implements ConversationQueryGroupDao {
  private final RoomDatabase __db;

  public ConversationQueryGroupDao_Impl(RoomDatabase __db) {
    this.__db = __db;
  }

  // groupType is bound six times: five times for the filter, where only the branch matching its
  // value can be true, and once for the intimacy sort. Example: 2 keeps rows with online = 1, and
  // 1 keeps rows with intimacy > 0 and sorts them by intimacy after pinned. A value outside 0 to 4
  // matches nothing and returns an empty list.
  @Override
  public Object queryGroupConversations(long loginUserId, int groupType, int limit, int offset,
      Continuation<? super List<ConversationEntity>> $completion) {
    final String _sql = "\n"
            + "            SELECT * FROM t_conversation\n"
            + "            WHERE " + ConversationQueryDao_Impl.LIST_WHERE + "\n"
            + "            AND (? = 0 OR (? = 1 AND intimacy > 0) OR (? = 2 AND online = 1)\n"
            + "                OR (? = 3 AND self_message = 0) OR (? = 4 AND self_message = 1))\n"
            + "            ORDER BY pinned DESC,\n"
            + "                     CASE WHEN ? = 1 THEN intimacy ELSE 0 END DESC,\n"
            + "                     last_message_timestamp DESC\n"
            + "            LIMIT ? OFFSET ?\n"
            + "        ";
    // Nine arguments: the user id, groupType six times at indexes 2 to 7, then limit at 8 and
    // offset at 9.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 9);
    _statement.bindLong(1, loginUserId);
    for (int _argIndex = 2; _argIndex <= 7; _argIndex++) {
      _statement.bindLong(_argIndex, groupType);
    }
    _statement.bindLong(8, limit);
    _statement.bindLong(9, offset);
    return ConversationQueryDao_Impl.executeList(__db, _statement, $completion);
  }

  @Override
  public Flow<Integer> queryWaitMyReplyUnreadCount(long loginUserId) {
    // Counts the same rows as group 3 (self_message = 0), but only those with unread messages; no
    // such row yields 0.
    final String _sql = "SELECT COUNT(*) FROM t_conversation WHERE " + ConversationQueryDao_Impl.LIST_WHERE
            + " AND self_message = 0 AND unread_count > 0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindLong(1, loginUserId);
    return ConversationQueryDao_Impl.createIntFlow(__db, _statement);
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
