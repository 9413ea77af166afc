/*
 * Reads and updates the rounds table through the RoomDatabase passed in. One shared update
 * statement, reused across calls, moves the current flag to a single round. A live query lists
 * every round ordered by id and reruns whenever the database's invalidation tracker reports a
 * change to rounds, which is how the update's effect reaches observers.
 */
package com.zallario.fapi.copa.predictor.db.dao;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.lifecycle.ComputableLiveData;
import androidx.lifecycle.LiveData;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.zallario.fapi.copa.predictor.vo.model.Round;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * Room DAO implementation for the rounds table.
 */
@SuppressWarnings("unchecked")
public final class RoundDao_Impl extends RoundDao {
  private final RoomDatabase __db;

  /**
   * Handed out by acquire and must be given back with release, which the setter does in its
   * finally block.
   */
  private final SharedSQLiteStatement __preparedStmtOfSetNewCurrentRound;

  public RoundDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__preparedStmtOfSetNewCurrentRound = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE rounds SET `isCurrent` = CASE WHEN `id` = ? THEN 1 ELSE 0 END";
        return _query;
      }
    };
  }

  @Override
  public void setNewCurrentRound(final int id) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfSetNewCurrentRound.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      // Example: with rounds 1, 2 and 3 and id 2, isCurrent becomes 0, 1, 0; an id matching no
      // round clears the flag on all of them.
      _stmt.bindLong(_argIndex, id);
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Released after endTransaction, so the statement is available to the next call even when
      // the update throws.
      __preparedStmtOfSetNewCurrentRound.release(_stmt);
    }
  }

  @Override
  public LiveData<List<Round>> getRounds() {
    final String _sql = "SELECT * FROM rounds ORDER BY `id`";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The query is acquired once, reused by every compute and released only in finalize.
    return new ComputableLiveData<List<Round>>(__db.getQueryExecutor()) {
      private InvalidationTracker.Observer _observer;

      @Override
      protected List<Round> compute() {
        if (_observer == null) {
          _observer = new InvalidationTracker.Observer("rounds") {
            @Override
            public void onInvalidated(@NonNull Set<String> tables) {
              invalidate();
            }
          };
          __db.getInvalidationTracker().addWeakObserver(_observer);
        }
        final Cursor _cursor = __db.query(_statement);
        try {
          final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
          final int _cursorIndexOfIsCurrent = _cursor.getColumnIndexOrThrow("isCurrent");
          final List<Round> _result = new ArrayList<Round>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Round _item;
            _item = new Round();
            _item.id = _cursor.getInt(_cursorIndexOfId);
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsCurrent);
            // isCurrent is stored as an integer; any nonzero value reads as true.
            _item.isCurrent = _tmp != 0;
            _result.add(_item);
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
    }.getLiveData();
  }
}
