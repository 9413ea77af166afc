/*
 * Stores configuration as key_name and value text pairs in the config table and reads them back.
 * Three adapters built in the constructor bind a BaseConfig to insert, delete and update
 * statements; each write runs in its own transaction, and checkLists wraps the inherited batch
 * logic in one. Reads come in two shapes: full-table lists of BaseConfig, plain or live, and live
 * single-key lookups. Every value is read and written as a string whatever its typed class. Each
 * live query holds its own acquired statement and observer on the config table until it is
 * finalized.
 */
package com.zallario.fapi.copa.predictor.db.dao.config;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.lifecycle.ComputableLiveData;
import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.zallario.fapi.copa.predictor.vo.model.config.AppBooleanConfig;
import com.zallario.fapi.copa.predictor.vo.model.config.AppIntConfig;
import com.zallario.fapi.copa.predictor.vo.model.config.AppStringConfig;
import com.zallario.fapi.copa.predictor.vo.model.config.BaseConfig;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * Room DAO implementation for the config table. The typed getters share one query and differ only
 * in the class each row is read into.
 */
@SuppressWarnings("unchecked")
public final class AppConfigDao_Impl extends AppConfigDao {
  /**
   * Database shared by every adapter and query; the live queries also use its query executor and
   * invalidation tracker.
   */
  private final RoomDatabase __db;

  /**
   * Uses INSERT OR REPLACE, so writing an existing key_name overwrites its value rather than
   * failing.
   */
  private final EntityInsertionAdapter __insertionAdapterOfBaseConfig;

  /**
   * Deletes by key_name alone; the object's value plays no part.
   */
  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfBaseConfig;

  /**
   * key_name is bound both as the new value and in WHERE, so an update rewrites value for an
   * existing key and never renames it; a key that is not stored changes nothing.
   */
  private final EntityDeletionOrUpdateAdapter __updateAdapterOfBaseConfig;

  public AppConfigDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfBaseConfig = new EntityInsertionAdapter<BaseConfig>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `config`(`key_name`,`value`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, BaseConfig value) {
        if (value.key_name == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.key_name);
        }
        // A null value is stored as SQL NULL and reads back as null from getString.
        if (value.value == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.value);
        }
      }
    };
    this.__deletionAdapterOfBaseConfig = new EntityDeletionOrUpdateAdapter<BaseConfig>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `config` WHERE `key_name` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, BaseConfig value) {
        // A null key_name makes the WHERE clause compare to NULL, which matches no row.
        if (value.key_name == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.key_name);
        }
      }
    };
    this.__updateAdapterOfBaseConfig = new EntityDeletionOrUpdateAdapter<BaseConfig>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `config` SET `key_name` = ?,`value` = ? WHERE `key_name` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, BaseConfig value) {
        if (value.key_name == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.key_name);
        }
        if (value.value == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.value);
        }
        if (value.key_name == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.key_name);
        }
      }
    };
  }

  @Override
  public void insert(final BaseConfig item) {
    __db.beginTransaction();
    try {
      // If the adapter throws, the transaction ends without being marked successful, so the row is
      // rolled back.
      __insertionAdapterOfBaseConfig.insert(item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertAll(final List<BaseConfig> items) {
    __db.beginTransaction();
    try {
      // All items commit together or not at all; an empty list commits nothing.
      __insertionAdapterOfBaseConfig.insert(items);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final BaseConfig item) {
    __db.beginTransaction();
    try {
      __deletionAdapterOfBaseConfig.handle(item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll(final List<BaseConfig> items) {
    __db.beginTransaction();
    try {
      __deletionAdapterOfBaseConfig.handleMultiple(items);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final BaseConfig item) {
    __db.beginTransaction();
    try {
      __updateAdapterOfBaseConfig.handle(item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateAll(final List<BaseConfig> items) {
    __db.beginTransaction();
    try {
      // The whole list shares one transaction, so a constraint failure under UPDATE OR ABORT on
      // any item also undoes the items before it.
      __updateAdapterOfBaseConfig.handleMultiple(items);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void checkLists(final List<BaseConfig> toInsert, final List<BaseConfig> toUpdate,
      final List<BaseConfig> toDelete) {
    __db.beginTransaction();
    try {
      // Writes the inherited checkLists makes through this DAO's methods nest inside this
      // transaction and commit only when it does.
      super.checkLists(toInsert, toUpdate, toDelete);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<BaseConfig> getData() {
    final String _sql = "SELECT * FROM config";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfKeyName = _cursor.getColumnIndexOrThrow("key_name");
      final int _cursorIndexOfValue = _cursor.getColumnIndexOrThrow("value");
      // Each row becomes a plain BaseConfig, for example three stored keys give a three-element
      // list; an empty table gives an empty list.
      final List<BaseConfig> _result = new ArrayList<BaseConfig>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final BaseConfig _item;
        _item = new BaseConfig();
        _item.key_name = _cursor.getString(_cursorIndexOfKeyName);
        _item.value = _cursor.getString(_cursorIndexOfValue);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // The pooled query is released once the rows are copied out, so nothing here keeps a
      // reference to it.
      _statement.release();
    }
  }

  @Override
  public LiveData<List<BaseConfig>> getLiveAppConfig() {
    final String _sql = "SELECT * FROM config";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Unlike getData, the statement is acquired once and kept for every recompute.
    return new ComputableLiveData<List<BaseConfig>>(__db.getQueryExecutor()) {
      private InvalidationTracker.Observer _observer;

      @Override
      protected List<BaseConfig> compute() {
        // The observer is registered lazily, so no tracking starts until the LiveData is first
        // computed.
        if (_observer == null) {
          _observer = new InvalidationTracker.Observer("config") {
            @Override
            public void onInvalidated(@NonNull Set<String> tables) {
              // A write to config for any key marks this list stale and reruns the full read.
              invalidate();
            }
          };
          // The tracker keeps only a weak reference; the _observer field holds it for as long as
          // this LiveData object lives.
          __db.getInvalidationTracker().addWeakObserver(_observer);
        }
        final Cursor _cursor = __db.query(_statement);
        try {
          final int _cursorIndexOfKeyName = _cursor.getColumnIndexOrThrow("key_name");
          final int _cursorIndexOfValue = _cursor.getColumnIndexOrThrow("value");
          final List<BaseConfig> _result = new ArrayList<BaseConfig>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final BaseConfig _item;
            _item = new BaseConfig();
            _item.key_name = _cursor.getString(_cursorIndexOfKeyName);
            _item.value = _cursor.getString(_cursorIndexOfValue);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The statement returns to the pool only at finalization, since every compute reuses it.
        _statement.release();
      }
    }.getLiveData();
  }

  @Override
  public LiveData<AppIntConfig> getIntConfig(final String key) {
    // Each call builds a new LiveData with its own pooled statement bound to this key, so repeated
    // calls for one key do not share results.
    final String _sql = "SELECT * FROM config WHERE `key_name` = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null key binds NULL, which never equals a key_name, so the LiveData emits null.
    if (key == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, key);
    }
    return new ComputableLiveData<AppIntConfig>(__db.getQueryExecutor()) {
      private InvalidationTracker.Observer _observer;

      @Override
      protected AppIntConfig compute() {
        if (_observer == null) {
          _observer = new InvalidationTracker.Observer("config") {
            @Override
            public void onInvalidated(@NonNull Set<String> tables) {
              // Fires on a change to any config row, not only this key, so writes to other keys
              // also rerun this lookup.
              invalidate();
            }
          };
          __db.getInvalidationTracker().addWeakObserver(_observer);
        }
        final Cursor _cursor = __db.query(_statement);
        try {
          final int _cursorIndexOfKeyName = _cursor.getColumnIndexOrThrow("key_name");
          final int _cursorIndexOfValue = _cursor.getColumnIndexOrThrow("value");
          final AppIntConfig _result;
          // A missing key gives null rather than an AppIntConfig with no value, so observers must
          // handle null.
          if(_cursor.moveToFirst()) {
            _result = new AppIntConfig();
            _result.key_name = _cursor.getString(_cursorIndexOfKeyName);
            // The text value is kept as read, with no conversion to an int here.
            _result.value = _cursor.getString(_cursorIndexOfValue);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Released at finalization because every recompute reuses the bound statement.
        _statement.release();
      }
    }.getLiveData();
  }

  @Override
  public LiveData<AppBooleanConfig> getBoolConfig(final String key) {
    final String _sql = "SELECT * FROM config WHERE `key_name` = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null key binds NULL and the lookup yields null.
    if (key == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, key);
    }
    return new ComputableLiveData<AppBooleanConfig>(__db.getQueryExecutor()) {
      private InvalidationTracker.Observer _observer;

      @Override
      protected AppBooleanConfig compute() {
        if (_observer == null) {
          _observer = new InvalidationTracker.Observer("config") {
            @Override
            public void onInvalidated(@NonNull Set<String> tables) {
              // Reruns on writes to any config key.
              invalidate();
            }
          };
          __db.getInvalidationTracker().addWeakObserver(_observer);
        }
        final Cursor _cursor = __db.query(_statement);
        try {
          final int _cursorIndexOfKeyName = _cursor.getColumnIndexOrThrow("key_name");
          final int _cursorIndexOfValue = _cursor.getColumnIndexOrThrow("value");
          final AppBooleanConfig _result;
          // No matching row yields null, not an AppBooleanConfig.
          if(_cursor.moveToFirst()) {
            _result = new AppBooleanConfig();
            _result.key_name = _cursor.getString(_cursorIndexOfKeyName);
            // The value stays the stored string; nothing here turns it into a boolean.
            _result.value = _cursor.getString(_cursorIndexOfValue);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Released with the LiveData's finalization, after its last compute.
        _statement.release();
      }
    }.getLiveData();
  }

  @Override
  public LiveData<AppStringConfig> getStringConfig(final String key) {
    final String _sql = "SELECT * FROM config WHERE `key_name` = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null key matches no row, so observers receive null.
    if (key == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, key);
    }
    return new ComputableLiveData<AppStringConfig>(__db.getQueryExecutor()) {
      private InvalidationTracker.Observer _observer;

      @Override
      protected AppStringConfig compute() {
        if (_observer == null) {
          _observer = new InvalidationTracker.Observer("config") {
            @Override
            public void onInvalidated(@NonNull Set<String> tables) {
              // Any config write reruns this lookup.
              invalidate();
            }
          };
          __db.getInvalidationTracker().addWeakObserver(_observer);
        }
        final Cursor _cursor = __db.query(_statement);
        try {
          final int _cursorIndexOfKeyName = _cursor.getColumnIndexOrThrow("key_name");
          final int _cursorIndexOfValue = _cursor.getColumnIndexOrThrow("value");
          final AppStringConfig _result;
          // A missing key yields null.
          if(_cursor.moveToFirst()) {
            _result = new AppStringConfig();
            _result.key_name = _cursor.getString(_cursorIndexOfKeyName);
            _result.value = _cursor.getString(_cursorIndexOfValue);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The per-key statement lives as long as this LiveData and is released here.
        _statement.release();
      }
    }.getLiveData();
  }
}
