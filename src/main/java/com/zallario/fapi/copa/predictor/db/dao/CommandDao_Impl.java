/*
 * Looks up a command's group name in the Room database. It binds the command id, reads the first
 * column of the first result row, and closes the cursor and releases the pooled query whether the
 * read succeeds or throws.
 */
package com.zallario.fapi.copa.predictor.db.dao;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

/**
 * Room DAO implementation for the commands table.
 */
@SuppressWarnings("unchecked")
public final class CommandDao_Impl extends CommandDao {
  private final RoomDatabase __db;

  public CommandDao_Impl(RoomDatabase __db) {
    this.__db = __db;
  }

  @Override
  public String getGroupName(final int commandId) {
    final String _sql = "SELECT groups.`name` FROM commands INNER JOIN groups ON commands.`group_id` = groups.`id` WHERE commands.`id` = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, commandId);
    final Cursor _cursor = __db.query(_statement);
    try {
      final String _result;
      // With no matching row, moveToFirst fails and null is returned; if several rows match, only
      // the first is read.
      if(_cursor.moveToFirst()) {
        _result = _cursor.getString(0);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
