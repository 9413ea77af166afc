/*
 * Maps Increment objects to rows of the increments table and back. Three statement adapters, built
 * once in the constructor, bind an object's name, value and saved_value to insert, delete and
 * update statements. Each write method runs its adapter inside a transaction that is marked
 * successful only if the adapter call returns. Reads build a fresh Increment per row, reading
 * str_key into name. The live read keeps one acquired query for the life of its LiveData and
 * re-runs it whenever the invalidation tracker reports a change to increments.
 */
package com.zallario.fapi.copa.predictor.db.dao;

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

import com.zallario.fapi.copa.predictor.vo.model.Increment;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * Room DAO implementation for the increments table, keyed by str_key. Each write runs in its own
 * transaction; the two list methods wrap all of their writes in one.
 */
@SuppressWarnings("unchecked")
public final class IncrementDao_Impl extends IncrementDao {
  /**
   * Database that every statement, transaction and query here runs against; its transactions nest,
   * so the insert reached from checkListsWithGlobal joins the outer transaction rather than
   * committing on its own.
   */
  private final RoomDatabase __db;

  /**
   * Writes with INSERT OR REPLACE, so inserting an Increment whose name is already stored
   * overwrites that row's value and saved_value instead of failing.
   */
  private final EntityInsertionAdapter __insertionAdapterOfIncrement;

  /**
   * Matches rows by str_key alone; the value and saved_value of the passed object play no part in
   * a delete.
   */
  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfIncrement;

  /**
   * Binds the name twice, once for SET and once for WHERE, so an update can change value and
   * saved_value but never moves a row to another key.
   */
  private final EntityDeletionOrUpdateAdapter __updateAdapterOfIncrement;

  public IncrementDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfIncrement = new EntityInsertionAdapter<Increment>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `increments`(`str_key`,`value`,`saved_value`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Increment value) {
        if (value.name == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.name);
        }
        // value and saved_value are bound as longs here and read back with getInt by the queries
        // below.
        stmt.bindLong(2, value.value);
        stmt.bindLong(3, value.saved_value);
      }
    };
    this.__deletionAdapterOfIncrement = new EntityDeletionOrUpdateAdapter<Increment>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `increments` WHERE `str_key` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Increment value) {
        // With a null name the WHERE clause compares str_key = NULL, which is never true in SQL,
        // so nothing is deleted.
        if (value.name == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.name);
        }
      }
    };
    this.__updateAdapterOfIncrement = new EntityDeletionOrUpdateAdapter<Increment>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `increments` SET `str_key` = ?,`value` = ?,`saved_value` = ? WHERE `str_key` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Increment value) {
        if (value.name == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.name);
        }
        stmt.bindLong(2, value.value);
        stmt.bindLong(3, value.saved_value);
        if (value.name == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.name);
        }
      }
    };
  }

  @Override
  public void insert(final Increment item) {
    // If the adapter throws, setTransactionSuccessful is skipped and endTransaction in finally
    // rolls the insert back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfIncrement.insert(item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertAll(final List<Increment> items) {
    __db.beginTransaction();
    try {
      // One transaction for the whole list: if any row fails, none of the list is kept; an empty
      // list commits nothing.
      __insertionAdapterOfIncrement.insert(items);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final Increment item) {
    __db.beginTransaction();
    try {
      // The affected-row count is ignored, so deleting an Increment that is not stored changes no
      // row and does not fail.
      __deletionAdapterOfIncrement.handle(item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll(final List<Increment> items) {
    __db.beginTransaction();
    try {
      __deletionAdapterOfIncrement.handleMultiple(items);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final Increment item) {
    __db.beginTransaction();
    try {
      // Under UPDATE OR ABORT an update that breaks a constraint throws, which skips
      // setTransactionSuccessful and rolls the change back.
      __updateAdapterOfIncrement.handle(item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateAll(final List<Increment> items) {
    __db.beginTransaction();
    try {
      // Items whose name is not stored are passed over without error, since their WHERE matches no
      // row.
      __updateAdapterOfIncrement.handleMultiple(items);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void checkLists(final List<Increment> toInsert, final List<Increment> toUpdate,
      final List<Increment> toDelete) {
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
  public void checkListsWithGlobal(final List<Increment> toInsert, final List<Increment> toUpdate,
      final List<Increment> toDelete, final Increment global) {
    // The lists and the global row commit together, so a failure keeps the stored increments as
    // they were.
    __db.beginTransaction();
    try {
      // The base method calls this class's checkLists and insert, each opening a nested
      // transaction inside this one.
      super.checkListsWithGlobal(toInsert, toUpdate, toDelete, global);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Increment getIncrement(final String name) {
    final String _sql = "SELECT * FROM increments WHERE `str_key` = ? LIMIT 1";
    // Acquires a pooled query with one argument slot; the finally block must release it so the
    // pool can hand it out again.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null name binds NULL, which matches no row, so the method returns null.
    if (name == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, name);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      // getColumnIndexOrThrow throws if the table lacks the column instead of reading from a wrong
      // index.
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("str_key");
      final int _cursorIndexOfValue = _cursor.getColumnIndexOrThrow("value");
      final int _cursorIndexOfSavedValue = _cursor.getColumnIndexOrThrow("saved_value");
      final Increment _result;
      // LIMIT 1 with moveToFirst gives at most one object; an unmatched name yields null, not an
      // empty Increment.
      if(_cursor.moveToFirst()) {
        _result = new Increment();
        _result.name = _cursor.getString(_cursorIndexOfName);
        _result.value = _cursor.getInt(_cursorIndexOfValue);
        _result.saved_value = _cursor.getInt(_cursorIndexOfSavedValue);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Increment> getIncrements() {
    final String _sql = "SELECT * FROM increments";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("str_key");
      final int _cursorIndexOfValue = _cursor.getColumnIndexOrThrow("value");
      final int _cursorIndexOfSavedValue = _cursor.getColumnIndexOrThrow("saved_value");
      // Sized from the row count, for example three stored increments give capacity 3; an empty
      // table returns an empty list, not null.
      final List<Increment> _result = new ArrayList<Increment>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Increment _item;
        _item = new Increment();
        _item.name = _cursor.getString(_cursorIndexOfName);
        _item.value = _cursor.getInt(_cursorIndexOfValue);
        _item.saved_value = _cursor.getInt(_cursorIndexOfSavedValue);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public LiveData<List<Increment>> getLiveIncrements() {
    final String _sql = "SELECT * FROM increments";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // compute runs on the database's query executor, not on the thread that called this method.
    return new ComputableLiveData<List<Increment>>(__db.getQueryExecutor()) {
      private InvalidationTracker.Observer _observer;

      @Override
      protected List<Increment> compute() {
        // The observer is created and registered on the first compute only; later computes reuse
        // it.
        if (_observer == null) {
          _observer = new InvalidationTracker.Observer("increments") {
            @Override
            public void onInvalidated(@NonNull Set<String> tables) {
              // Any change to the increments table marks the data stale, so compute runs again and
              // re-reads the whole table.
              invalidate();
            }
          };
          // The tracker holds the observer weakly, so the _observer field is what keeps it alive
          // for as long as this LiveData object lives.
          __db.getInvalidationTracker().addWeakObserver(_observer);
        }
        // Reuses the statement acquired once above; each compute closes only its cursor and leaves
        // the statement for later runs.
        final Cursor _cursor = __db.query(_statement);
        try {
          final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("str_key");
          final int _cursorIndexOfValue = _cursor.getColumnIndexOrThrow("value");
          final int _cursorIndexOfSavedValue = _cursor.getColumnIndexOrThrow("saved_value");
          final List<Increment> _result = new ArrayList<Increment>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Increment _item;
            _item = new Increment();
            _item.name = _cursor.getString(_cursorIndexOfName);
            _item.value = _cursor.getInt(_cursorIndexOfValue);
            _item.saved_value = _cursor.getInt(_cursorIndexOfSavedValue);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The shared statement goes back to the pool only when this object is finalized, since any
        // compute may still need it.
        _statement.release();
      }
    }.getLiveData();
  }
}
