/*
 * Builds the SQLite layer behind ConversationDatabase: an open helper that creates, validates or
 * drops its entity table t_conversation at schema version 3, an invalidation tracker watching that
 * table, and lazily built DAO implementations that all share this database instance. On open,
 * RoomOpenHelper compares the stored identity hash with the one passed here and calls
 * onValidateSchema, whose expected column map must agree with the CREATE statement in
 * createAllTables. onOpen records the database and sets up invalidation tracking before user
 * callbacks run, so observers registered through the DAOs learn of writes to t_conversation.
 * clearAllTables empties the table without dropping it.
 */
package com.daltavia.pins_conversation.db;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.daltavia.pins_conversation.db.dao.ConversationDeleteDao;
import com.daltavia.pins_conversation.db.dao.ConversationDeleteDao_Impl;
import com.daltavia.pins_conversation.db.dao.ConversationInsertDao;
import com.daltavia.pins_conversation.db.dao.ConversationInsertDao_Impl;
import com.daltavia.pins_conversation.db.dao.ConversationQueryClearDao;
import com.daltavia.pins_conversation.db.dao.ConversationQueryClearDao_Impl;
import com.daltavia.pins_conversation.db.dao.ConversationQueryDao;
import com.daltavia.pins_conversation.db.dao.ConversationQueryDao_Impl;
import com.daltavia.pins_conversation.db.dao.ConversationQueryGroupDao;
import com.daltavia.pins_conversation.db.dao.ConversationQueryGroupDao_Impl;
import com.daltavia.pins_conversation.db.dao.ConversationUpdateDao;
import com.daltavia.pins_conversation.db.dao.ConversationUpdateDao_Impl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Room's database class for ConversationDatabase (version 3, table t_conversation), in the form
 * that room-compiler 2.6.1 generates; Room.databaseBuilder finds it by the name "_Impl".
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ConversationDatabase_Impl extends ConversationDatabase {
  // Each DAO field is volatile, so a thread that sees it non-null also sees the fully built
  // object; the getters below fill each field at most once.
  private volatile ConversationQueryDao _conversationQueryDao;

  private volatile ConversationQueryGroupDao _conversationQueryGroupDao;

  private volatile ConversationQueryClearDao _conversationQueryClearDao;

  private volatile ConversationInsertDao _conversationInsertDao;

  private volatile ConversationUpdateDao _conversationUpdateDao;

  private volatile ConversationDeleteDao _conversationDeleteDao;

  @Override
  @NonNull
  protected SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration config) {
    // Delegate(3) carries the schema version. RoomOpenHelper checks the two hash strings passed
    // after the delegate against room_master_table, and the first must equal the one written in
    // createAllTables.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(3) {
      @Override
      public void createAllTables(@NonNull final SupportSQLiteDatabase db) {
        // These columns, their nullability and the single AUTOINCREMENT key must match
        // _columnsTConversation in onValidateSchema exactly, or validation of a freshly created
        // file fails.
        db.execSQL("CREATE TABLE IF NOT EXISTS `t_conversation` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `login_user_id` INTEGER NOT NULL, `conversation_id` TEXT, `type` INTEGER NOT NULL, `avatar` TEXT, `name` TEXT, `age` INTEGER NOT NULL, `pinned` INTEGER NOT NULL, `last_message_timestamp` INTEGER NOT NULL, `online` INTEGER NOT NULL, `hidden` INTEGER NOT NULL, `hidden_by_target` INTEGER NOT NULL, `blacklist_of_user` INTEGER NOT NULL, `blacklist_of_target` INTEGER NOT NULL, `intimacy` INTEGER NOT NULL, `self_message` INTEGER NOT NULL, `last_msg_type` TEXT, `unread_count` INTEGER NOT NULL, `extra_im` TEXT, `extra` TEXT)");
        // room_master_table keeps one fixed row, whose identity_hash is replaced each time the
        // tables are created.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '8b1f2c6e0d6a4b7f9e3c5a1d2f4e6b80')");
      }

      @Override
      public void dropAllTables(@NonNull final SupportSQLiteDatabase db) {
        // Runs when a destructive migration is taken: the table is dropped, then each registered
        // callback is told through onDestructiveMigration.
        db.execSQL("DROP TABLE IF EXISTS `t_conversation`");
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onDestructiveMigration(db);
          }
        }
      }

      @Override
      public void onCreate(@NonNull final SupportSQLiteDatabase db) {
        // Passes first-time creation on to each callback added to the builder; the list may be
        // null when none were added.
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(@NonNull final SupportSQLiteDatabase db) {
        // The opened database is stored first and the invalidation tracker is set up on it next,
        // so both are ready before any user callback sees the database.
        mDatabase = db;
        internalInitInvalidationTracker(db);
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onOpen(db);
          }
        }
      }

      @Override
      public void onPreMigrate(@NonNull final SupportSQLiteDatabase db) {
        // Called before migration steps run.
        DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      public void onPostMigrate(@NonNull final SupportSQLiteDatabase db) {
      }

      @Override
      @NonNull
      public RoomOpenHelper.ValidationResult onValidateSchema(@NonNull final SupportSQLiteDatabase db) {
        // The expected shape of t_conversation, with 20 columns, each given as name, SQLite type,
        // NOT NULL flag, primary-key position and default. Only id has key position 1, the six
        // TEXT columns are the only nullable ones, and no column has a default.
        final HashMap<String, TableInfo.Column> _columnsTConversation = new HashMap<String, TableInfo.Column>(20);
        _columnsTConversation.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTConversation.put("login_user_id", new TableInfo.Column("login_user_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTConversation.put("conversation_id", new TableInfo.Column("conversation_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTConversation.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTConversation.put("avatar", new TableInfo.Column("avatar", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTConversation.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTConversation.put("age", new TableInfo.Column("age", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTConversation.put("pinned", new TableInfo.Column("pinned", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTConversation.put("last_message_timestamp", new TableInfo.Column("last_message_timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTConversation.put("online", new TableInfo.Column("online", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTConversation.put("hidden", new TableInfo.Column("hidden", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTConversation.put("hidden_by_target", new TableInfo.Column("hidden_by_target", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTConversation.put("blacklist_of_user", new TableInfo.Column("blacklist_of_user", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTConversation.put("blacklist_of_target", new TableInfo.Column("blacklist_of_target", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTConversation.put("intimacy", new TableInfo.Column("intimacy", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTConversation.put("self_message", new TableInfo.Column("self_message", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTConversation.put("last_msg_type", new TableInfo.Column("last_msg_type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTConversation.put("unread_count", new TableInfo.Column("unread_count", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTConversation.put("extra_im", new TableInfo.Column("extra_im", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTConversation.put("extra", new TableInfo.Column("extra", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // No foreign keys or indices are expected, so an index present in the file makes the
        // comparison below fail.
        final HashSet<TableInfo.ForeignKey> _foreignKeysTConversation = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTConversation = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTConversation = new TableInfo("t_conversation", _columnsTConversation, _foreignKeysTConversation, _indicesTConversation);
        // TableInfo.read describes the table as it exists in the open file. On a mismatch the
        // result carries both descriptions, and RoomOpenHelper turns an invalid result into an
        // exception.
        final TableInfo _existingTConversation = TableInfo.read(db, "t_conversation");
        if (!_infoTConversation.equals(_existingTConversation)) {
          return new RoomOpenHelper.ValidationResult(false, "t_conversation(com.daltavia.pins_conversation.db.ConversationEntity).\n"
                  + " Expected:\n" + _infoTConversation + "\n"
                  + " Found:\n" + _existingTConversation);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "8b1f2c6e0d6a4b7f9e3c5a1d2f4e6b80", "3e9a0c1b7d5f2e4a6c8b0d2f4a6c8e01");
    // The helper opens the file named config.name through the factory chosen on the builder, with
    // the RoomOpenHelper above as its callback.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  @NonNull
  protected InvalidationTracker createInvalidationTracker() {
    // There are no FTS shadow tables or views, so the tracker watches t_conversation alone, and
    // Flow queries on that table are re-run after writes to it.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "t_conversation");
  }

  @Override
  public void clearAllTables() {
    // Throws on the main thread unless the builder allowed main-thread queries, because the
    // delete, checkpoint and VACUUM below block on disk I/O.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      // Rows are deleted rather than the table dropped, so the schema and identity hash stay in
      // place.
      _db.execSQL("DELETE FROM `t_conversation`");
      super.setTransactionSuccessful();
    } finally {
      // endTransaction also notifies the invalidation tracker, so open Flows see the now empty
      // table.
      super.endTransaction();
      // A full WAL checkpoint writes logged pages back into the main file before it is compacted.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction, so it is skipped when clearAllTables was called
      // within an outer transaction that endTransaction did not close.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  @NonNull
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Maps each DAO interface to the converter classes its implementation declares, so Room can
    // check that they were supplied to the builder.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(ConversationQueryDao.class, ConversationQueryDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ConversationQueryGroupDao.class, ConversationQueryGroupDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ConversationQueryClearDao.class, ConversationQueryClearDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ConversationInsertDao.class, ConversationInsertDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ConversationUpdateDao.class, ConversationUpdateDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ConversationDeleteDao.class, ConversationDeleteDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  @NonNull
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // Empty because no automatic migrations are declared; the list from getAutoMigrations is empty
    // for the same reason.
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  @NonNull
  public List<Migration> getAutoMigrations(
      @NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    final List<Migration> _autoMigrations = new ArrayList<Migration>();
    return _autoMigrations;
  }

  @Override
  public ConversationQueryDao conversationQueryDao() {
    // Double-checked lookup: the unsynchronised read serves the common case, and the second check
    // under the lock keeps two threads from building two instances.
    if (_conversationQueryDao != null) {
      return _conversationQueryDao;
    } else {
      synchronized(this) {
        if(_conversationQueryDao == null) {
          _conversationQueryDao = new ConversationQueryDao_Impl(this);
        }
        return _conversationQueryDao;
      }
    }
  }

  @Override
  public ConversationQueryGroupDao conversationQueryGroupDao() {
    // Same once-only creation as conversationQueryDao. Every getter locks on this database, so on
    // first use they also wait for each other.
    if (_conversationQueryGroupDao != null) {
      return _conversationQueryGroupDao;
    } else {
      synchronized(this) {
        if(_conversationQueryGroupDao == null) {
          _conversationQueryGroupDao = new ConversationQueryGroupDao_Impl(this);
        }
        return _conversationQueryGroupDao;
      }
    }
  }

  @Override
  public ConversationQueryClearDao conversationQueryClearDao() {
    if (_conversationQueryClearDao != null) {
      return _conversationQueryClearDao;
    } else {
      synchronized(this) {
        if(_conversationQueryClearDao == null) {
          _conversationQueryClearDao = new ConversationQueryClearDao_Impl(this);
        }
        return _conversationQueryClearDao;
      }
    }
  }

  @Override
  public ConversationInsertDao conversationInsertDao() {
    if (_conversationInsertDao != null) {
      return _conversationInsertDao;
    } else {
      synchronized(this) {
        if(_conversationInsertDao == null) {
          _conversationInsertDao = new ConversationInsertDao_Impl(this);
        }
        return _conversationInsertDao;
      }
    }
  }

  @Override
  public ConversationUpdateDao conversationUpdateDao() {
    if (_conversationUpdateDao != null) {
      return _conversationUpdateDao;
    } else {
      synchronized(this) {
        if(_conversationUpdateDao == null) {
          _conversationUpdateDao = new ConversationUpdateDao_Impl(this);
        }
        return _conversationUpdateDao;
      }
    }
  }

  @Override
  public ConversationDeleteDao conversationDeleteDao() {
    // Each DAO is built with this database, so all of them share its connections, transactions and
    // invalidation tracker.
    if (_conversationDeleteDao != null) {
      return _conversationDeleteDao;
    } else {
      synchronized(this) {
        if(_conversationDeleteDao == null) {
          _conversationDeleteDao = new ConversationDeleteDao_Impl(this);
        }
        return _conversationDeleteDao;
      }
    }
  }
}
