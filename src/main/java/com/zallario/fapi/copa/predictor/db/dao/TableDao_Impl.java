/*
 * Stores and loads Table entities through a Room database, and builds a LiveData list of TableUI
 * objects that nest each table's rows, each row's commands and the table's group. Each write
 * method runs its statement adapter inside a transaction that is committed only if the call
 * returns normally. getAllTables reads in stages: the main query puts table ids and group ids into
 * maps of empty lists, and the fetch helpers then fill those lists. The rows helper also collects
 * command ids and fills each row's command list. All stages run inside one transaction, so the
 * follow-up queries see the same data as the main query.
 */
package com.zallario.fapi.copa.predictor.db.dao;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.collection.ArrayMap;
import androidx.lifecycle.ComputableLiveData;
import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.zallario.fapi.copa.predictor.vo.model.Command;
import com.zallario.fapi.copa.predictor.vo.model.Group;
import com.zallario.fapi.copa.predictor.vo.model.Table;
import com.zallario.fapi.copa.predictor.vo.model.TableRow;
import com.zallario.fapi.copa.predictor.vo.model.ui.table.TableRowUI;
import com.zallario.fapi.copa.predictor.vo.model.ui.table.TableUI;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * The adapter fields use raw types, so calling insert, handle and handleMultiple on them gives
 * unchecked warnings, which this annotation silences.
 */
@SuppressWarnings("unchecked")
public final class TableDao_Impl extends TableDao {
  /**
   * Every query, adapter and transaction in this class goes through this one database.
   */
  private final RoomDatabase __db;

  /**
   * Uses INSERT OR REPLACE, so inserting a Table whose id already exists replaces that row instead
   * of failing.
   */
  private final EntityInsertionAdapter __insertionAdapterOfTable;

  /**
   * Deletes by id alone; the group_id of the passed Table plays no part in which row is removed.
   */
  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfTable;

  /**
   * Uses UPDATE OR ABORT, so a constraint conflict aborts the statement and the exception reaches
   * the calling method's transaction.
   */
  private final EntityDeletionOrUpdateAdapter __updateAdapterOfTable;

  public TableDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfTable = new EntityInsertionAdapter<Table>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `tables`(`id`,`group_id`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Table value) {
        // Bind indexes are 1-based and follow the placeholder order in createQuery: id first, then
        // group_id.
        stmt.bindLong(1, value.id);
        stmt.bindLong(2, value.group_id);
      }
    };
    this.__deletionAdapterOfTable = new EntityDeletionOrUpdateAdapter<Table>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `tables` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Table value) {
        stmt.bindLong(1, value.id);
      }
    };
    this.__updateAdapterOfTable = new EntityDeletionOrUpdateAdapter<Table>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `tables` SET `id` = ?,`group_id` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Table value) {
        stmt.bindLong(1, value.id);
        stmt.bindLong(2, value.group_id);
        // The third placeholder is the WHERE key; binding the same id that was written in SET
        // means an update never moves a row to a new id.
        stmt.bindLong(3, value.id);
      }
    };
  }

  @Override
  public void insert(final Table item) {
    // endTransaction in the finally block rolls back unless setTransactionSuccessful was reached,
    // so a throwing insert leaves no change behind.
    __db.beginTransaction();
    try {
      __insertionAdapterOfTable.insert(item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertAll(final List<Table> items) {
    __db.beginTransaction();
    try {
      // The whole list is written in one transaction: if any item throws, none of the list is
      // kept. An empty list commits an empty transaction.
      __insertionAdapterOfTable.insert(items);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final Table item) {
    __db.beginTransaction();
    try {
      __deletionAdapterOfTable.handle(item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll(final List<Table> items) {
    __db.beginTransaction();
    try {
      // Each item is deleted by its id; an id with no matching row changes nothing and does not
      // throw.
      __deletionAdapterOfTable.handleMultiple(items);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final Table item) {
    __db.beginTransaction();
    try {
      __updateAdapterOfTable.handle(item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateAll(final List<Table> items) {
    __db.beginTransaction();
    try {
      // Items whose id matches no row are skipped silently, because UPDATE with an unmatched WHERE
      // affects zero rows.
      __updateAdapterOfTable.handleMultiple(items);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void checkLists(final List<Table> itemsToInsert, final List<Table> itemsToUpdate,
      final List<Table> itemsToDelete) {
    __db.beginTransaction();
    try {
      // Whatever the inherited checkLists writes is committed as one unit here, or rolled back as
      // a whole if it throws.
      super.checkLists(itemsToInsert, itemsToUpdate, itemsToDelete);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Table> getData() {
    final String _sql = "SELECT * FROM tables";
    // The query has no parameters, so it is acquired with zero bind slots; it is released in the
    // inner finally block once the cursor is closed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.beginTransaction();
    try {
      final Cursor _cursor = __db.query(_statement);
      try {
        final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
        final int _cursorIndexOfGroupId = _cursor.getColumnIndexOrThrow("group_id");
        // The list is sized to the cursor's row count up front, because every row becomes exactly
        // one Table.
        final List<Table> _result = new ArrayList<Table>(_cursor.getCount());
        while(_cursor.moveToNext()) {
          final Table _item;
          _item = new Table();
          _item.id = _cursor.getInt(_cursorIndexOfId);
          _item.group_id = _cursor.getInt(_cursorIndexOfGroupId);
          _result.add(_item);
        }
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        _cursor.close();
        _statement.release();
      }
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public LiveData<List<TableUI>> getAllTables() {
    // The term group_id = 0 is 1 for a zero group and 0 for any other, so tables without a group
    // sort last and the rest sort by group. For example, group ids 0, 2 and 1 come out as 1, 2, 0.
    final String _sql = "SELECT * FROM tables ORDER BY group_id = 0, group_id ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // compute runs on Room's query executor whenever the LiveData becomes active or has been
    // invalidated. Because the statement is acquired once outside compute, every recomputation
    // reuses it.
    return new ComputableLiveData<List<TableUI>>(__db.getQueryExecutor()) {
      private InvalidationTracker.Observer _observer;

      @Override
      protected List<TableUI> compute() {
        // The observer is created on the first compute and registered only once. It is held in
        // this field because the tracker keeps only a weak reference, and an observer with no
        // strong reference could be collected and stop sending updates.
        if (_observer == null) {
          // It watches all four tables this read touches, so a change to rows, commands or groups
          // also refreshes the list, not only a change to tables.
          _observer = new InvalidationTracker.Observer("commands","tables_rows","groups","tables") {
            @Override
            public void onInvalidated(@NonNull Set<String> tables) {
              invalidate();
            }
          };
          __db.getInvalidationTracker().addWeakObserver(_observer);
        }
        __db.beginTransaction();
        try {
          final Cursor _cursor = __db.query(_statement);
          try {
            final ArrayMap<Long, ArrayList<TableRowUI>> _collectionrows = new ArrayMap<Long, ArrayList<TableRowUI>>();
            final ArrayMap<Long, ArrayList<Group>> _collectiongroupList = new ArrayMap<Long, ArrayList<Group>>();
            final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
            final int _cursorIndexOfGroupId = _cursor.getColumnIndexOrThrow("group_id");
            final List<TableUI> _result = new ArrayList<TableUI>(_cursor.getCount());
            while(_cursor.moveToNext()) {
              final Table _item;
              // A Table is built unless both columns are null, so a row with just one null column
              // still produces a Table.
              if (! (_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfGroupId))) {
                _item = new Table();
                _item.id = _cursor.getInt(_cursorIndexOfId);
                _item.group_id = _cursor.getInt(_cursorIndexOfGroupId);
              }  else  {
                _item = null;
              }
              final TableUI _tmpObject = new TableUI();
              // Only a non-null id is queued for the rows lookup. Tables with the same id receive
              // the same list object, so the helper fills it once for all of them.
              if (!_cursor.isNull(_cursorIndexOfId)) {
                final Long _tmpKey;
                _tmpKey = _cursor.getLong(_cursorIndexOfId);
                ArrayList<TableRowUI> _rowsCollection = _collectionrows.get(_tmpKey);
                if (_rowsCollection == null) {
                  _rowsCollection = new ArrayList<TableRowUI>();
                  _collectionrows.put(_tmpKey, _rowsCollection);
                }
                _tmpObject.rows = _rowsCollection;
              }
              // Tables that share a group_id share one group list, and that list is filled once by
              // the groups helper.
              if (!_cursor.isNull(_cursorIndexOfGroupId)) {
                final Long _tmpKey1;
                _tmpKey1 = _cursor.getLong(_cursorIndexOfGroupId);
                ArrayList<Group> _groupListCollection = _collectiongroupList.get(_tmpKey1);
                if (_groupListCollection == null) {
                  _groupListCollection = new ArrayList<Group>();
                  _collectiongroupList.put(_tmpKey1, _groupListCollection);
                }
                _tmpObject.group = _groupListCollection;
              }
              _tmpObject.table = _item;
              _result.add(_tmpObject);
            }
            // The rows and group lists are still empty at this point; both helpers must run before
            // the result is returned and before the transaction ends, or the UI would get tables
            // with no rows or groups.
            __fetchRelationshiptablesRowsAscomZallarioFapiCopaPredictorVoModelUiTableTableRowUI(_collectionrows);
            __fetchRelationshipgroupsAscomZallarioFapiCopaPredictorVoModelGroup(_collectiongroupList);
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
          }
        } finally {
          __db.endTransaction();
        }
      }

      // The statement is shared by every compute call, so it is released only when this object is
      // finalized, not after each query.
      @Override
      protected void finalize() {
        _statement.release();
      }
    }.getLiveData();
  }

  /**
   * Appends to each list in the map the commands whose id equals that list's key; the caller's
   * lists are filled in place and nothing is returned.
   */
  private void __fetchRelationshipcommandsAscomZallarioFapiCopaPredictorVoModelCommand(
      final ArrayMap<Long, ArrayList<Command>> _map) {
    final Set<Long> __mapKeys = _map.keySet();
    // An empty map means there is nothing to look up, and returning here avoids building an IN ()
    // query with no placeholders.
    if (__mapKeys.isEmpty()) {
      return;
    }
    // SQLite limits how many parameters a statement can bind, so a larger key set is split into
    // batches that are processed recursively. For example, with a limit of 999, 2,100 keys run as
    // batches of 999, 999 and 102. Each batch map holds the same list objects as the original map,
    // so the results still reach the caller's lists.
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      ArrayMap<Long, ArrayList<Command>> _tmpInnerMap = new ArrayMap<Long, ArrayList<Command>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          __fetchRelationshipcommandsAscomZallarioFapiCopaPredictorVoModelCommand(_tmpInnerMap);
          _tmpInnerMap = new ArrayMap<Long, ArrayList<Command>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
          _tmpIndex = 0;
        }
      }
      // This sends the last, partly filled batch; when the key count is an exact multiple of the
      // limit, the loop has already flushed everything.
      if(_tmpIndex > 0) {
        __fetchRelationshipcommandsAscomZallarioFapiCopaPredictorVoModelCommand(_tmpInnerMap);
      }
      return;
    }
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT `id`,`group_id`,`iso_code` FROM `commands` WHERE `id` IN (");
    final int _inputSize = __mapKeys.size();
    // appendPlaceholders writes one comma-separated ? per key; three keys give "IN (?,?,?)".
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Keys are bound in keySet order. Because IN does not depend on order, any order matches the
    // placeholders.
    for (Long _item : __mapKeys) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindLong(_argIndex, _item);
      }
      _argIndex ++;
    }
    final Cursor _cursor = __db.query(_stmt);
    try {
      final int _itemKeyIndex = _cursor.getColumnIndex("id");
      // If the key column is missing from the result, no row could be matched to a list, so the
      // method returns; the finally block still closes the cursor.
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfGroupId = _cursor.getColumnIndexOrThrow("group_id");
      final int _cursorIndexOfIsoCode = _cursor.getColumnIndexOrThrow("iso_code");
      while(_cursor.moveToNext()) {
        if (!_cursor.isNull(_itemKeyIndex)) {
          final Long _tmpKey;
          _tmpKey = _cursor.getLong(_itemKeyIndex);
          // A row whose key is not in this map is skipped. Each matching row is appended, so
          // duplicate matches give duplicate entries.
          final ArrayList<Command> _commandsCollection = _map.get(_tmpKey);
          if (_commandsCollection != null) {
            final Command _item_1;
            _item_1 = new Command();
            _item_1.id = _cursor.getInt(_cursorIndexOfId);
            _item_1.group_id = _cursor.getInt(_cursorIndexOfGroupId);
            _item_1.iso_code = _cursor.getString(_cursorIndexOfIsoCode);
            _commandsCollection.add(_item_1);
          }
        }
      }
    } finally {
      _cursor.close();
    }
  }

  /**
   * Fills each list in the map with TableRowUI objects built from tables_rows rows whose table_id
   * equals that list's key. It then loads the commands that the new rows refer to.
   */
  private void __fetchRelationshiptablesRowsAscomZallarioFapiCopaPredictorVoModelUiTableTableRowUI(
      final ArrayMap<Long, ArrayList<TableRowUI>> _map) {
    final Set<Long> __mapKeys = _map.keySet();
    if (__mapKeys.isEmpty()) {
      return;
    }
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      ArrayMap<Long, ArrayList<TableRowUI>> _tmpInnerMap = new ArrayMap<Long, ArrayList<TableRowUI>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          __fetchRelationshiptablesRowsAscomZallarioFapiCopaPredictorVoModelUiTableTableRowUI(_tmpInnerMap);
          _tmpInnerMap = new ArrayMap<Long, ArrayList<TableRowUI>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
          _tmpIndex = 0;
        }
      }
      if(_tmpIndex > 0) {
        __fetchRelationshiptablesRowsAscomZallarioFapiCopaPredictorVoModelUiTableTableRowUI(_tmpInnerMap);
      }
      return;
    }
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // The rows are keyed by table_id, not by their own id, because the map keys are table ids from
    // the main query.
    _stringBuilder.append("SELECT `id`,`command_id`,`table_id`,`position`,`matches_played`,`wins`,`draws`,`losts`,`goals_for`,`goals_against`,`points`,`color`,`metric` FROM `tables_rows` WHERE `table_id` IN (");
    final int _inputSize = __mapKeys.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (Long _item : __mapKeys) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindLong(_argIndex, _item);
      }
      _argIndex ++;
    }
    final Cursor _cursor = __db.query(_stmt);
    try {
      final int _itemKeyIndex = _cursor.getColumnIndex("table_id");
      if (_itemKeyIndex == -1) {
        return;
      }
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
      // This map is filled while the rows are read and collects one shared command list per
      // command_id, ready for the command lookup after the loop.
      final ArrayMap<Long, ArrayList<Command>> _collectioncommandSelectList = new ArrayMap<Long, ArrayList<Command>>();
      while(_cursor.moveToNext()) {
        if (!_cursor.isNull(_itemKeyIndex)) {
          final Long _tmpKey;
          _tmpKey = _cursor.getLong(_itemKeyIndex);
          final ArrayList<TableRowUI> _rowsCollection = _map.get(_tmpKey);
          if (_rowsCollection != null) {
            final TableRow _item_1;
            // A TableRow is null only when all thirteen columns are null; any single non-null
            // column is enough to build the object.
            if (! (_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfCommandId) && _cursor.isNull(_cursorIndexOfTableId) && _cursor.isNull(_cursorIndexOfPosition) && _cursor.isNull(_cursorIndexOfMatchesPlayed) && _cursor.isNull(_cursorIndexOfWins) && _cursor.isNull(_cursorIndexOfDraws) && _cursor.isNull(_cursorIndexOfLosts) && _cursor.isNull(_cursorIndexOfGoalsFor) && _cursor.isNull(_cursorIndexOfGoalsAgainst) && _cursor.isNull(_cursorIndexOfPoints) && _cursor.isNull(_cursorIndexOfColor) && _cursor.isNull(_cursorIndexOfMetric))) {
              _item_1 = new TableRow();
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
            }  else  {
              _item_1 = null;
            }
            final TableRowUI _tmpObject = new TableRowUI();
            // Rows with the same command_id share one command list, so each command is looked up
            // once however many rows point to it.
            if (!_cursor.isNull(_cursorIndexOfCommandId)) {
              final Long _tmpKey_1;
              _tmpKey_1 = _cursor.getLong(_cursorIndexOfCommandId);
              ArrayList<Command> _commandSelectListCollection = _collectioncommandSelectList.get(_tmpKey_1);
              if (_commandSelectListCollection == null) {
                _commandSelectListCollection = new ArrayList<Command>();
                _collectioncommandSelectList.put(_tmpKey_1, _commandSelectListCollection);
              }
              _tmpObject.commandSelectList = _commandSelectListCollection;
            }
            _tmpObject.row = _item_1;
            _rowsCollection.add(_tmpObject);
          }
        }
      }
      // Commands are fetched only after every row in this batch has been read, so the command map
      // is complete. With batching, this runs once for each batch of table ids.
      __fetchRelationshipcommandsAscomZallarioFapiCopaPredictorVoModelCommand(_collectioncommandSelectList);
    } finally {
      _cursor.close();
    }
  }

  /**
   * Appends to each list in the map the groups whose id equals that list's key. Keys come from the
   * tables' group_id values.
   */
  private void __fetchRelationshipgroupsAscomZallarioFapiCopaPredictorVoModelGroup(
      final ArrayMap<Long, ArrayList<Group>> _map) {
    final Set<Long> __mapKeys = _map.keySet();
    if (__mapKeys.isEmpty()) {
      return;
    }
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      ArrayMap<Long, ArrayList<Group>> _tmpInnerMap = new ArrayMap<Long, ArrayList<Group>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          __fetchRelationshipgroupsAscomZallarioFapiCopaPredictorVoModelGroup(_tmpInnerMap);
          _tmpInnerMap = new ArrayMap<Long, ArrayList<Group>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
          _tmpIndex = 0;
        }
      }
      if(_tmpIndex > 0) {
        __fetchRelationshipgroupsAscomZallarioFapiCopaPredictorVoModelGroup(_tmpInnerMap);
      }
      return;
    }
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT `id`,`name` FROM `groups` WHERE `id` IN (");
    final int _inputSize = __mapKeys.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (Long _item : __mapKeys) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindLong(_argIndex, _item);
      }
      _argIndex ++;
    }
    final Cursor _cursor = __db.query(_stmt);
    try {
      final int _itemKeyIndex = _cursor.getColumnIndex("id");
      // Without an id column, no group could be matched to a list, so the method returns and
      // leaves the lists empty.
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      while(_cursor.moveToNext()) {
        if (!_cursor.isNull(_itemKeyIndex)) {
          final Long _tmpKey;
          _tmpKey = _cursor.getLong(_itemKeyIndex);
          // Groups whose id is not among the requested keys are skipped; every matching group is
          // appended to the shared list for that key.
          final ArrayList<Group> _groupListCollection = _map.get(_tmpKey);
          if (_groupListCollection != null) {
            final Group _item_1;
            _item_1 = new Group();
            _item_1.id = _cursor.getInt(_cursorIndexOfId);
            _item_1.name = _cursor.getString(_cursorIndexOfName);
            _groupListCollection.add(_item_1);
          }
        }
      }
    } finally {
      _cursor.close();
    }
  }
}
