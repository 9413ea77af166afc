/*
 * Stores TableRow records in the `tables_rows` table and reads them back through one RoomDatabase
 * handle that every method shares. The constructor builds three statement adapters that hold the
 * insert, delete and update SQL and copy a row's fields into the placeholders. Each write method
 * runs its adapter inside its own transaction, so a whole list is written all-or-nothing. Each
 * read builds a query, walks the cursor and maps every result row to a new TableRow. It closes the
 * cursor and releases the statement even when mapping throws.
 */
package com.zallario.fapi.copa.predictor.db.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.zallario.fapi.copa.predictor.vo.model.TableRow;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class TableRowDao_Impl extends TableRowDao {
  // Shared by all adapters and queries; every transaction and cursor in this class comes from it.
  private final RoomDatabase __db;

  // Insert adapter; its OR REPLACE clause means a row whose id already exists is overwritten
  // rather than rejected.
  private final EntityInsertionAdapter __insertionAdapterOfTableRow;

  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfTableRow;

  private final EntityDeletionOrUpdateAdapter __updateAdapterOfTableRow;

  public TableRowDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Placeholders 1 to 13 must follow the column order in createQuery exactly, because bind fills
    // them by position.
    this.__insertionAdapterOfTableRow = new EntityInsertionAdapter<TableRow>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `tables_rows`(`id`,`command_id`,`table_id`,`position`,`matches_played`,`wins`,`draws`,`losts`,`goals_for`,`goals_against`,`points`,`color`,`metric`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TableRow value) {
        stmt.bindLong(1, value.id);
        stmt.bindLong(2, value.command_id);
        stmt.bindLong(3, value.table_id);
        stmt.bindLong(4, value.position);
        stmt.bindLong(5, value.matches_played);
        stmt.bindLong(6, value.wins);
        stmt.bindLong(7, value.draws);
        stmt.bindLong(8, value.losts);
        stmt.bindLong(9, value.goals_for);
        stmt.bindLong(10, value.goals_against);
        stmt.bindLong(11, value.points);
        // color is the only column here that can be null, so a null field is stored as SQL NULL
        // instead of being passed to bindString.
        if (value.color == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.color);
        }
        stmt.bindLong(13, value.metric);
      }
    };
    // Deletes match on id alone, so only the id of the passed row matters; an id with no stored
    // row deletes nothing.
    this.__deletionAdapterOfTableRow = new EntityDeletionOrUpdateAdapter<TableRow>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `tables_rows` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TableRow value) {
        stmt.bindLong(1, value.id);
      }
    };
    // Update writes all thirteen columns and uses the id twice: placeholder 1 sets it and
    // placeholder 14 selects the row. With id 7, both slots bind 7 and the row keeps its key. OR
    // ABORT makes a constraint conflict fail the statement.
    this.__updateAdapterOfTableRow = new EntityDeletionOrUpdateAdapter<TableRow>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `tables_rows` SET `id` = ?,`command_id` = ?,`table_id` = ?,`position` = ?,`matches_played` = ?,`wins` = ?,`draws` = ?,`losts` = ?,`goals_for` = ?,`goals_against` = ?,`points` = ?,`color` = ?,`metric` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TableRow value) {
        stmt.bindLong(1, value.id);
        stmt.bindLong(2, value.command_id);
        stmt.bindLong(3, value.table_id);
        stmt.bindLong(4, value.position);
        stmt.bindLong(5, value.matches_played);
        stmt.bindLong(6, value.wins);
        stmt.bindLong(7, value.draws);
        stmt.bindLong(8, value.losts);
        stmt.bindLong(9, value.goals_for);
        stmt.bindLong(10, value.goals_against);
        stmt.bindLong(11, value.points);
        if (value.color == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.color);
        }
        stmt.bindLong(13, value.metric);
        // Placeholder 14 is the WHERE id; binding any other value here would aim the update at a
        // different row.
        stmt.bindLong(14, value.id);
      }
    };
  }

  @Override
  public void insert(final TableRow item) {
    // The calls go in this order: begin, mark successful, then end in finally. If the adapter
    // throws, setTransactionSuccessful is skipped and endTransaction rolls the write back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfTableRow.insert(item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertAll(final List<TableRow> item) {
    __db.beginTransaction();
    try {
      // The whole list goes through one transaction, so a failure on any element also rolls back
      // the elements already inserted.
      __insertionAdapterOfTableRow.insert(item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final TableRow item) {
    __db.beginTransaction();
    try {
      __deletionAdapterOfTableRow.handle(item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll(final List<TableRow> item) {
    __db.beginTransaction();
    try {
      // handleMultiple runs the delete once for each element, all inside this single transaction.
      __deletionAdapterOfTableRow.handleMultiple(item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final TableRow item) {
    __db.beginTransaction();
    try {
      // Matches by id; a row with no stored counterpart changes nothing.
      __updateAdapterOfTableRow.handle(item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateAll(final List<TableRow> item) {
    __db.beginTransaction();
    try {
      // Either all of the updates commit together or none of them do.
      __updateAdapterOfTableRow.handleMultiple(item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void checkLists(final List<TableRow> localList, final List<TableRow> remoteList,
      final List<TableRow> deleteList) {
    __db.beginTransaction();
    try {
      // Runs the inherited checkLists inside one transaction, so whatever it does against this
      // database commits or rolls back as a unit.
      super.checkLists(localList,remoteList,deleteList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<TableRow> getAllTableRows() {
    final String _sql = "SELECT * FROM tables_rows";
    // The query has no arguments, so the statement is acquired with zero bind slots.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      // Column positions are looked up once, before the loop. getColumnIndexOrThrow fails at once
      // if the result lacks a column.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfCommandId = _cursor.getColumnIndexOrThrow("command_id");
      final int _cursorIndexOfTableId = _cursor.getColumnIndexOrThrow("table_id");
      final int _cursorIndexOfPosition = _cursor.getColumnIndexOrThrow("position");
      final int _cursorIndexOfMatchesPlayed = _cursor.getColumnIndexOrThrow("matches_played");
      final int _cursorIndexOfWins = _cursor.getColumnIndexOrThrow("wins");
      final int _cursorIndexOfDraws = _cursor.getColumnIndexOrThrow("draws");
      final int _cursorIndexOfLosts = _cursor.getColumnIndexOrThrow("losts");
      final int _cursorIndexOfGoalsFor = _cursor.getColumnIndexOrThrow("goals_for");
      final int _cursorIndexOfGoalsAgainst = _cursor.getColumnIndexOrThrow("goals_against");
      final int _cursorIndexOfPoints = _cursor.getColumnIndexOrThrow("points");
      final int _cursorIndexOfColor = _cursor.getColumnIndexOrThrow("color");
      final int _cursorIndexOfMetric = _cursor.getColumnIndexOrThrow("metric");
      // Sized to the row count; an empty table yields an empty list, not null.
      final List<TableRow> _result = new ArrayList<TableRow>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final TableRow _item = new TableRow();
        _item.id = _cursor.getInt(_cursorIndexOfId);
        _item.command_id = _cursor.getInt(_cursorIndexOfCommandId);
        _item.table_id = _cursor.getInt(_cursorIndexOfTableId);
        _item.position = _cursor.getInt(_cursorIndexOfPosition);
        _item.matches_played = _cursor.getInt(_cursorIndexOfMatchesPlayed);
        _item.wins = _cursor.getInt(_cursorIndexOfWins);
        _item.draws = _cursor.getInt(_cursorIndexOfDraws);
        _item.losts = _cursor.getInt(_cursorIndexOfLosts);
        _item.goals_for = _cursor.getInt(_cursorIndexOfGoalsFor);
        _item.goals_against = _cursor.getInt(_cursorIndexOfGoalsAgainst);
        _item.points = _cursor.getInt(_cursorIndexOfPoints);
        // color is read with getString, so a stored NULL comes back as a null field.
        _item.color = _cursor.getString(_cursorIndexOfColor);
        _item.metric = _cursor.getInt(_cursorIndexOfMetric);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed before the statement is released back to its pool; both steps run
      // even if mapping throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<TableRow> getTablesPlaces(final int position, final List<Integer> tables) {
    // The SQL is built at call time because the IN list needs one placeholder for each element of
    // tables.
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM tables_rows WHERE `position` = ");
    _stringBuilder.append("?");
    _stringBuilder.append(" AND `table_id` IN (");
    // With an empty list no placeholders are added, and SQLite treats the empty IN list as
    // matching nothing, so the result is empty.
    final int _inputSize = tables.size();
    // Example: position 1 with tables [3, 5] gives "... `position` = ? AND `table_id` IN (?,?)",
    // which needs three arguments.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 1 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Slot 1 always holds the position, and table ids start at slot 2. With [3, 5], slot 2 binds 3
    // and slot 3 binds 5.
    _statement.bindLong(_argIndex, position);
    _argIndex = 2;
    for (Integer _item : tables) {
      // A null element binds SQL NULL, which no table_id equals, so it adds no rows.
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindLong(_argIndex, _item);
      }
      _argIndex++;
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfCommandId = _cursor.getColumnIndexOrThrow("command_id");
      final int _cursorIndexOfTableId = _cursor.getColumnIndexOrThrow("table_id");
      final int _cursorIndexOfPosition = _cursor.getColumnIndexOrThrow("position");
      final int _cursorIndexOfMatchesPlayed = _cursor.getColumnIndexOrThrow("matches_played");
      final int _cursorIndexOfWins = _cursor.getColumnIndexOrThrow("wins");
      final int _cursorIndexOfDraws = _cursor.getColumnIndexOrThrow("draws");
      final int _cursorIndexOfLosts = _cursor.getColumnIndexOrThrow("losts");
      final int _cursorIndexOfGoalsFor = _cursor.getColumnIndexOrThrow("goals_for");
      final int _cursorIndexOfGoalsAgainst = _cursor.getColumnIndexOrThrow("goals_against");
      final int _cursorIndexOfPoints = _cursor.getColumnIndexOrThrow("points");
      final int _cursorIndexOfColor = _cursor.getColumnIndexOrThrow("color");
      final int _cursorIndexOfMetric = _cursor.getColumnIndexOrThrow("metric");
      // Row mapping is the same as in getAllTableRows; each matching row becomes a new TableRow.
      final List<TableRow> _result = new ArrayList<TableRow>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final TableRow _item_1 = new TableRow();
        _item_1.id = _cursor.getInt(_cursorIndexOfId);
        _item_1.command_id = _cursor.getInt(_cursorIndexOfCommandId);
        _item_1.table_id = _cursor.getInt(_cursorIndexOfTableId);
        _item_1.position = _cursor.getInt(_cursorIndexOfPosition);
        _item_1.matches_played = _cursor.getInt(_cursorIndexOfMatchesPlayed);
        _item_1.wins = _cursor.getInt(_cursorIndexOfWins);
        _item_1.draws = _cursor.getInt(_cursorIndexOfDraws);
        _item_1.losts = _cursor.getInt(_cursorIndexOfLosts);
        _item_1.goals_for = _cursor.getInt(_cursorIndexOfGoalsFor);
        _item_1.goals_against = _cursor.getInt(_cursorIndexOfGoalsAgainst);
        _item_1.points = _cursor.getInt(_cursorIndexOfPoints);
        _item_1.color = _cursor.getString(_cursorIndexOfColor);
        _item_1.metric = _cursor.getInt(_cursorIndexOfMetric);
        _result.add(_item_1);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
