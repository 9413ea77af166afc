/*
 * Implements the fixtures DAO on a Room database. Single and batch writes go through insert,
 * update and delete adapters, the bulk updates run reusable shared statements, and the plain reads
 * map cursor rows to Fixture objects column by column. Every write opens its own transaction and
 * commits only after its statement returns; checkLists wraps the three batch writes in one outer
 * transaction, so the whole diff commits or rolls back together. The two match lists are LiveData
 * that recompute on the query executor whenever the commands or fixtures table changes: they read
 * the fixtures first, then fill each row's local and visitor command lists with one batched
 * commands query per side. start_date passes through DateTypeConverter as a nullable Long on the
 * way in and on the way out.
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
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.zallario.fapi.copa.predictor.vo.model.Command;
import com.zallario.fapi.copa.predictor.vo.model.Fixture;
import com.zallario.fapi.copa.predictor.vo.model.converters.DateTypeConverter;
import com.zallario.fapi.copa.predictor.vo.model.ui.match.MatchRowUI;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * Room DAO implementation for the fixtures table. start_date goes through DateTypeConverter, and
 * the match lists load both sides' commands after the fixtures, in the same transaction.
 */
@SuppressWarnings("unchecked")
public final class FixtureDao_Impl extends FixtureDao {
  /**
   * Database handle behind every query, transaction and invalidation observer here; the
   * constructor builds all adapters and shared statements against it.
   */
  private final RoomDatabase __db;

  /**
   * Binds all twelve fixture columns into an INSERT OR REPLACE, so inserting a fixture whose id
   * already exists removes the stored row and writes the new one instead of failing.
   */
  private final EntityInsertionAdapter __insertionAdapterOfFixture;

  /**
   * Deletes by id alone; no other field of the passed Fixture is read.
   */
  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfFixture;

  /**
   * Overwrites every column of the row whose id matches the fixture's id; a fixture with no stored
   * row changes nothing.
   */
  private final EntityDeletionOrUpdateAdapter __updateAdapterOfFixture;

  /**
   * Each shared statement below supplies its SQL through createQuery and is handed out through
   * acquire and released after use, so repeated calls to a bulk update reuse one statement object.
   */
  private final SharedSQLiteStatement __preparedStmtOfResetPredictedCommands;

  private final SharedSQLiteStatement __preparedStmtOfSetCalculatedCommands;

  private final SharedSQLiteStatement __preparedStmtOfSetNewScoresForMatch;

  private final SharedSQLiteStatement __preparedStmtOfResetScores;

  /**
   * Only stores the database and builds the adapter and statement objects; no query runs here.
   */
  public FixtureDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfFixture = new EntityInsertionAdapter<Fixture>(__db) {
      @Override
      public String createQuery() {
        // The column order here fixes the bind indexes used in bind below, from 1 for id through
        // 12 for start_date.
        return "INSERT OR REPLACE INTO `fixtures`(`id`,`round`,`lc_def_name`,`vc_def_name`,`local_command`,`visitor_command`,`local_score`,`visitor_score`,`lc_p`,`vc_p`,`stadium`,`start_date`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Fixture value) {
        stmt.bindLong(1, value.id);
        stmt.bindLong(2, value.round);
        // Nullable text columns are bound as SQL NULL instead of passing a null string to
        // bindString.
        if (value.lc_def_name == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.lc_def_name);
        }
        if (value.vc_def_name == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.vc_def_name);
        }
        // The command, score and penalty fields are ints, bound as longs with no null case.
        stmt.bindLong(5, value.local_command);
        stmt.bindLong(6, value.visitor_command);
        stmt.bindLong(7, value.local_score);
        stmt.bindLong(8, value.visitor_score);
        stmt.bindLong(9, value.lc_p);
        stmt.bindLong(10, value.vc_p);
        if (value.stadium == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.stadium);
        }
        final Long _tmp;
        // DateTypeConverter turns start_date into a nullable Long; a null result stores NULL in
        // the column.
        _tmp = DateTypeConverter.toLong(value.start_date);
        if (_tmp == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindLong(12, _tmp);
        }
      }
    };
    this.__deletionAdapterOfFixture = new EntityDeletionOrUpdateAdapter<Fixture>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `fixtures` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Fixture value) {
        // Only the key is bound, matching the single placeholder in the DELETE.
        stmt.bindLong(1, value.id);
      }
    };
    this.__updateAdapterOfFixture = new EntityDeletionOrUpdateAdapter<Fixture>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint conflict fail the statement with an error; the WHERE on id
        // limits the write to one row.
        return "UPDATE OR ABORT `fixtures` SET `id` = ?,`round` = ?,`lc_def_name` = ?,`vc_def_name` = ?,`local_command` = ?,`visitor_command` = ?,`local_score` = ?,`visitor_score` = ?,`lc_p` = ?,`vc_p` = ?,`stadium` = ?,`start_date` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Fixture value) {
        // The id is bound both as the new value here and as the WHERE key at index 13, so the key
        // itself never changes through this update.
        stmt.bindLong(1, value.id);
        stmt.bindLong(2, value.round);
        if (value.lc_def_name == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.lc_def_name);
        }
        if (value.vc_def_name == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.vc_def_name);
        }
        stmt.bindLong(5, value.local_command);
        stmt.bindLong(6, value.visitor_command);
        stmt.bindLong(7, value.local_score);
        stmt.bindLong(8, value.visitor_score);
        stmt.bindLong(9, value.lc_p);
        stmt.bindLong(10, value.vc_p);
        if (value.stadium == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.stadium);
        }
        final Long _tmp;
        _tmp = DateTypeConverter.toLong(value.start_date);
        if (_tmp == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindLong(12, _tmp);
        }
        // This last index fills the WHERE placeholder that picks the row to overwrite.
        stmt.bindLong(13, value.id);
      }
    };
    // The CASE expressions only change a side that has a def name. Example: a row with lc_def_name
    // "1A" and vc_def_name NULL gets local_command 9999 and keeps its visitor_command as stored.
    this.__preparedStmtOfResetPredictedCommands = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE fixtures SET `local_command` = CASE WHEN `lc_def_name` IS NULL THEN `local_command` ELSE 9999 END, `visitor_command` = CASE WHEN `vc_def_name` IS NULL THEN `visitor_command` ELSE 9999 END WHERE `lc_def_name` IS NOT NULL OR `vc_def_name` IS NOT NULL";
        return _query;
      }
    };
    // Placeholder order is defName, commandId, defName, commandId, defName, defName, which is why
    // the binding in setCalculatedCommands alternates as it does.
    this.__preparedStmtOfSetCalculatedCommands = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE fixtures SET `local_command` = CASE WHEN `lc_def_name` = ? THEN ? ELSE `local_command` END, `visitor_command` = CASE WHEN `vc_def_name` = ? THEN ? ELSE `visitor_command` END WHERE `lc_def_name` = ? OR `vc_def_name` = ?";
        return _query;
      }
    };
    this.__preparedStmtOfSetNewScoresForMatch = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE fixtures SET `local_score` = ?, `visitor_score` = ?, `lc_p` = ?, `vc_p` = ? WHERE `id` = ?";
        return _query;
      }
    };
    // The SQL has no WHERE clause, so it sets scores to -1 and penalty counts to 0 on every
    // fixture and leaves all other columns alone.
    this.__preparedStmtOfResetScores = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE fixtures SET `local_score` = -1, `visitor_score` = -1, `lc_p` = 0, `vc_p` = 0";
        return _query;
      }
    };
  }

  /**
   * Each single or batch write begins a transaction, marks it successful only after the adapter
   * returns, and ends it in finally; if the adapter throws, endTransaction runs without the
   * success mark and the write is rolled back.
   */
  @Override
  public void insert(final Fixture item) {
    __db.beginTransaction();
    try {
      __insertionAdapterOfFixture.insert(item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertAll(final List<Fixture> items) {
    __db.beginTransaction();
    try {
      // The list form runs the insert once per element inside this one transaction, so a failure
      // partway through stores none of the list.
      __insertionAdapterOfFixture.insert(items);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final Fixture item) {
    __db.beginTransaction();
    try {
      // handle binds the fixture's id and runs the DELETE; an id with no row deletes nothing and
      // raises no error.
      __deletionAdapterOfFixture.handle(item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll(final List<Fixture> items) {
    __db.beginTransaction();
    try {
      // handleMultiple runs the DELETE for each element inside the one transaction.
      __deletionAdapterOfFixture.handleMultiple(items);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final Fixture item) {
    __db.beginTransaction();
    try {
      // A fixture whose id is not stored updates no row; unlike insert, it is not added.
      __updateAdapterOfFixture.handle(item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateAll(final List<Fixture> items) {
    __db.beginTransaction();
    try {
      // Every element is updated inside this one transaction, so a conflict on any of them rolls
      // back the whole list.
      __updateAdapterOfFixture.handleMultiple(items);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Opens an outer transaction around the base class's insert, update and delete sequence. The
   * batch calls open nested transactions within it, and a throw from any of them skips
   * setTransactionSuccessful, so all three lists roll back together.
   */
  @Override
  public void checkLists(final List<Fixture> toInsert, final List<Fixture> toUpdate,
      final List<Fixture> toDelete) {
    __db.beginTransaction();
    try {
      // Order matters here. Inserts run first and deletes last, so a fixture in both toInsert and
      // toUpdate is written and then updated, and a fixture in both toInsert and toDelete ends up
      // deleted.
      super.checkLists(toInsert, toUpdate, toDelete);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void resetPredictedCommands() {
    // The statement is acquired before the transaction and released in finally after
    // endTransaction, so it goes back for reuse whether the update succeeds or throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfResetPredictedCommands.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfResetPredictedCommands.release(_stmt);
    }
  }

  /**
   * Example: with defName "1A" and commandId 5, a fixture whose lc_def_name is "1A" and
   * vc_def_name is "2B" gets local_command 5 and keeps its visitor_command; rows that name "1A" on
   * neither side are not touched.
   */
  @Override
  public void setCalculatedCommands(final String defName, final int commandId) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfSetCalculatedCommands.acquire();
    __db.beginTransaction();
    try {
      // One placeholder per occurrence in the SQL: defName is bound four times, commandId twice.
      int _argIndex = 1;
      // A null defName binds NULL, and because an equality test against NULL is never true in SQL,
      // no row matches and nothing changes.
      if (defName == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, defName);
      }
      _argIndex = 2;
      _stmt.bindLong(_argIndex, commandId);
      _argIndex = 3;
      if (defName == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, defName);
      }
      _argIndex = 4;
      _stmt.bindLong(_argIndex, commandId);
      _argIndex = 5;
      if (defName == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, defName);
      }
      _argIndex = 6;
      if (defName == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, defName);
      }
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfSetCalculatedCommands.release(_stmt);
    }
  }

  /**
   * Overwrites both scores and both penalty counts of one fixture; an id with no row changes
   * nothing and raises no error.
   */
  @Override
  public void setNewScoresForMatch(final int id, final int home, final int away, final int penHome,
      final int penAway) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfSetNewScoresForMatch.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      _stmt.bindLong(_argIndex, home);
      _argIndex = 2;
      _stmt.bindLong(_argIndex, away);
      _argIndex = 3;
      _stmt.bindLong(_argIndex, penHome);
      _argIndex = 4;
      _stmt.bindLong(_argIndex, penAway);
      _argIndex = 5;
      // The id is bound last, at index 5, because the WHERE clause comes after the four SET
      // placeholders, even though id is the first parameter of the method.
      _stmt.bindLong(_argIndex, id);
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfSetNewScoresForMatch.release(_stmt);
    }
  }

  @Override
  public void resetScores() {
    // The same acquire, transaction and release pattern as the other bulk updates, with nothing to
    // bind.
    final SupportSQLiteStatement _stmt = __preparedStmtOfResetScores.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfResetScores.release(_stmt);
    }
  }

  /**
   * Reads synchronously with no transaction, and the query has no ORDER BY, so rows come in
   * whatever order SQLite returns. For round 4, rows with rounds below 4 are returned and round 4
   * itself is not.
   */
  @Override
  public List<Fixture> getFixturesToCalculate(final int round) {
    final String _sql = "SELECT * FROM fixtures WHERE `round` < ?";
    // Takes a pooled query with one argument slot; it is released in finally, after the cursor is
    // closed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, round);
    final Cursor _cursor = __db.query(_statement);
    try {
      // Column indexes are resolved by name once, before the loop; getColumnIndexOrThrow throws if
      // a column is missing, before any row is read.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfRound = _cursor.getColumnIndexOrThrow("round");
      final int _cursorIndexOfLcDefName = _cursor.getColumnIndexOrThrow("lc_def_name");
      final int _cursorIndexOfVcDefName = _cursor.getColumnIndexOrThrow("vc_def_name");
      final int _cursorIndexOfLocalCommand = _cursor.getColumnIndexOrThrow("local_command");
      final int _cursorIndexOfVisitorCommand = _cursor.getColumnIndexOrThrow("visitor_command");
      final int _cursorIndexOfLocalScore = _cursor.getColumnIndexOrThrow("local_score");
      final int _cursorIndexOfVisitorScore = _cursor.getColumnIndexOrThrow("visitor_score");
      final int _cursorIndexOfLcP = _cursor.getColumnIndexOrThrow("lc_p");
      final int _cursorIndexOfVcP = _cursor.getColumnIndexOrThrow("vc_p");
      final int _cursorIndexOfStadium = _cursor.getColumnIndexOrThrow("stadium");
      final int _cursorIndexOfStartDate = _cursor.getColumnIndexOrThrow("start_date");
      // Presized to the row count; with no matching rows the loop never runs and an empty list is
      // returned.
      final List<Fixture> _result = new ArrayList<Fixture>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Fixture _item;
        _item = new Fixture();
        _item.id = _cursor.getInt(_cursorIndexOfId);
        _item.round = _cursor.getInt(_cursorIndexOfRound);
        _item.lc_def_name = _cursor.getString(_cursorIndexOfLcDefName);
        _item.vc_def_name = _cursor.getString(_cursorIndexOfVcDefName);
        _item.local_command = _cursor.getInt(_cursorIndexOfLocalCommand);
        _item.visitor_command = _cursor.getInt(_cursorIndexOfVisitorCommand);
        _item.local_score = _cursor.getInt(_cursorIndexOfLocalScore);
        _item.visitor_score = _cursor.getInt(_cursorIndexOfVisitorScore);
        _item.lc_p = _cursor.getInt(_cursorIndexOfLcP);
        _item.vc_p = _cursor.getInt(_cursorIndexOfVcP);
        _item.stadium = _cursor.getString(_cursorIndexOfStadium);
        final Long _tmp;
        // A NULL start_date is passed on as a null Long instead of being read with getLong.
        if (_cursor.isNull(_cursorIndexOfStartDate)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(_cursorIndexOfStartDate);
        }
        // The converter receives null for a NULL column and the stored number otherwise.
        _item.start_date = DateTypeConverter.toDate(_tmp);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Uses the same row mapping as getFixturesToCalculate with the complementary filter. For round 4
   * it returns every round from 4 up, so the two lists split the table with no overlap.
   */
  @Override
  public List<Fixture> getFixturesToPredict(final int round) {
    final String _sql = "SELECT * FROM fixtures WHERE `round` >= ? ORDER BY `id`";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, round);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfRound = _cursor.getColumnIndexOrThrow("round");
      final int _cursorIndexOfLcDefName = _cursor.getColumnIndexOrThrow("lc_def_name");
      final int _cursorIndexOfVcDefName = _cursor.getColumnIndexOrThrow("vc_def_name");
      final int _cursorIndexOfLocalCommand = _cursor.getColumnIndexOrThrow("local_command");
      final int _cursorIndexOfVisitorCommand = _cursor.getColumnIndexOrThrow("visitor_command");
      final int _cursorIndexOfLocalScore = _cursor.getColumnIndexOrThrow("local_score");
      final int _cursorIndexOfVisitorScore = _cursor.getColumnIndexOrThrow("visitor_score");
      final int _cursorIndexOfLcP = _cursor.getColumnIndexOrThrow("lc_p");
      final int _cursorIndexOfVcP = _cursor.getColumnIndexOrThrow("vc_p");
      final int _cursorIndexOfStadium = _cursor.getColumnIndexOrThrow("stadium");
      final int _cursorIndexOfStartDate = _cursor.getColumnIndexOrThrow("start_date");
      final List<Fixture> _result = new ArrayList<Fixture>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Fixture _item;
        _item = new Fixture();
        _item.id = _cursor.getInt(_cursorIndexOfId);
        _item.round = _cursor.getInt(_cursorIndexOfRound);
        _item.lc_def_name = _cursor.getString(_cursorIndexOfLcDefName);
        _item.vc_def_name = _cursor.getString(_cursorIndexOfVcDefName);
        _item.local_command = _cursor.getInt(_cursorIndexOfLocalCommand);
        _item.visitor_command = _cursor.getInt(_cursorIndexOfVisitorCommand);
        _item.local_score = _cursor.getInt(_cursorIndexOfLocalScore);
        _item.visitor_score = _cursor.getInt(_cursorIndexOfVisitorScore);
        _item.lc_p = _cursor.getInt(_cursorIndexOfLcP);
        _item.vc_p = _cursor.getInt(_cursorIndexOfVcP);
        _item.stadium = _cursor.getString(_cursorIndexOfStadium);
        final Long _tmp;
        if (_cursor.isNull(_cursorIndexOfStartDate)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(_cursorIndexOfStartDate);
        }
        _item.start_date = DateTypeConverter.toDate(_tmp);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns a LiveData at once; the query itself runs on the database's query executor when the
   * LiveData is computed, and again after each invalidation.
   */
  @Override
  public LiveData<List<MatchRowUI>> getMatches(final int round) {
    final String _sql = "SELECT * FROM fixtures WHERE `round` = ? ORDER BY `start_date`, `id`";
    // The query is acquired and bound once, here, and reused by every compute, so round stays
    // fixed for the life of the returned LiveData.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, round);
    return new ComputableLiveData<List<MatchRowUI>>(__db.getQueryExecutor()) {
      private InvalidationTracker.Observer _observer;

      @Override
      protected List<MatchRowUI> compute() {
        // The observer is created and registered on the first compute only; later computes reuse
        // it.
        if (_observer == null) {
          // It watches commands as well as fixtures because each row carries command objects, so a
          // change to either table triggers a recompute.
          _observer = new InvalidationTracker.Observer("commands","fixtures") {
            @Override
            public void onInvalidated(@NonNull Set<String> tables) {
              invalidate();
            }
          };
          // The tracker holds this observer weakly; the _observer field keeps it reachable for as
          // long as this LiveData object is.
          __db.getInvalidationTracker().addWeakObserver(_observer);
        }
        // The fixtures read and both command fetches share one transaction, so the command lists
        // come from the same database state as the fixtures.
        __db.beginTransaction();
        try {
          final Cursor _cursor = __db.query(_statement);
          try {
            // Keyed by command id. Each distinct id gets one list, shared by every row with that
            // id and filled only after the loop by the commands fetch.
            final ArrayMap<Long, ArrayList<Command>> _collectionlcCommand = new ArrayMap<Long, ArrayList<Command>>();
            final ArrayMap<Long, ArrayList<Command>> _collectionvcCommand = new ArrayMap<Long, ArrayList<Command>>();
            final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
            final int _cursorIndexOfRound = _cursor.getColumnIndexOrThrow("round");
            final int _cursorIndexOfLcDefName = _cursor.getColumnIndexOrThrow("lc_def_name");
            final int _cursorIndexOfVcDefName = _cursor.getColumnIndexOrThrow("vc_def_name");
            final int _cursorIndexOfLocalCommand = _cursor.getColumnIndexOrThrow("local_command");
            final int _cursorIndexOfVisitorCommand = _cursor.getColumnIndexOrThrow("visitor_command");
            final int _cursorIndexOfLocalScore = _cursor.getColumnIndexOrThrow("local_score");
            final int _cursorIndexOfVisitorScore = _cursor.getColumnIndexOrThrow("visitor_score");
            final int _cursorIndexOfLcP = _cursor.getColumnIndexOrThrow("lc_p");
            final int _cursorIndexOfVcP = _cursor.getColumnIndexOrThrow("vc_p");
            final int _cursorIndexOfStadium = _cursor.getColumnIndexOrThrow("stadium");
            final int _cursorIndexOfStartDate = _cursor.getColumnIndexOrThrow("start_date");
            // Presized to the row count; an empty round yields an empty list, and both fetches
            // then return without querying.
            final List<MatchRowUI> _result = new ArrayList<MatchRowUI>(_cursor.getCount());
            while(_cursor.moveToNext()) {
              final Fixture _item;
              // A Fixture is built unless every column of the row is NULL, in which case match is
              // set to null.
              if (! (_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfRound) && _cursor.isNull(_cursorIndexOfLcDefName) && _cursor.isNull(_cursorIndexOfVcDefName) && _cursor.isNull(_cursorIndexOfLocalCommand) && _cursor.isNull(_cursorIndexOfVisitorCommand) && _cursor.isNull(_cursorIndexOfLocalScore) && _cursor.isNull(_cursorIndexOfVisitorScore) && _cursor.isNull(_cursorIndexOfLcP) && _cursor.isNull(_cursorIndexOfVcP) && _cursor.isNull(_cursorIndexOfStadium) && _cursor.isNull(_cursorIndexOfStartDate))) {
                _item = new Fixture();
                _item.id = _cursor.getInt(_cursorIndexOfId);
                _item.round = _cursor.getInt(_cursorIndexOfRound);
                _item.lc_def_name = _cursor.getString(_cursorIndexOfLcDefName);
                _item.vc_def_name = _cursor.getString(_cursorIndexOfVcDefName);
                _item.local_command = _cursor.getInt(_cursorIndexOfLocalCommand);
                _item.visitor_command = _cursor.getInt(_cursorIndexOfVisitorCommand);
                _item.local_score = _cursor.getInt(_cursorIndexOfLocalScore);
                _item.visitor_score = _cursor.getInt(_cursorIndexOfVisitorScore);
                _item.lc_p = _cursor.getInt(_cursorIndexOfLcP);
                _item.vc_p = _cursor.getInt(_cursorIndexOfVcP);
                _item.stadium = _cursor.getString(_cursorIndexOfStadium);
                final Long _tmp;
                if (_cursor.isNull(_cursorIndexOfStartDate)) {
                  _tmp = null;
                } else {
                  _tmp = _cursor.getLong(_cursorIndexOfStartDate);
                }
                _item.start_date = DateTypeConverter.toDate(_tmp);
              }  else  {
                _item = null;
              }
              final MatchRowUI _tmpObject = new MatchRowUI();
              // A side whose command column is NULL gets no list and adds no key. Example: two
              // rows with local_command 7 receive the same list object, which the later fetch
              // fills once with the commands row whose id is 7.
              if (!_cursor.isNull(_cursorIndexOfLocalCommand)) {
                final Long _tmpKey;
                _tmpKey = _cursor.getLong(_cursorIndexOfLocalCommand);
                ArrayList<Command> _lcCommandCollection = _collectionlcCommand.get(_tmpKey);
                if (_lcCommandCollection == null) {
                  _lcCommandCollection = new ArrayList<Command>();
                  _collectionlcCommand.put(_tmpKey, _lcCommandCollection);
                }
                _tmpObject.lc_command = _lcCommandCollection;
              }
              // The visitor side uses its own map, so a command id that appears on both sides is
              // queried once in each fetch.
              if (!_cursor.isNull(_cursorIndexOfVisitorCommand)) {
                final Long _tmpKey1;
                _tmpKey1 = _cursor.getLong(_cursorIndexOfVisitorCommand);
                ArrayList<Command> _vcCommandCollection = _collectionvcCommand.get(_tmpKey1);
                if (_vcCommandCollection == null) {
                  _vcCommandCollection = new ArrayList<Command>();
                  _collectionvcCommand.put(_tmpKey1, _vcCommandCollection);
                }
                _tmpObject.vc_command = _vcCommandCollection;
              }
              _tmpObject.match = _item;
              _result.add(_tmpObject);
            }
            // Both sides are filled by the same commands fetch, one map of keys each.
            __fetchRelationshipcommandsAscomZallarioFapiCopaPredictorVoModelCommand(_collectionlcCommand);
            __fetchRelationshipcommandsAscomZallarioFapiCopaPredictorVoModelCommand(_collectionvcCommand);
            __db.setTransactionSuccessful();
            // Returns only after the command lists are filled and the transaction is marked
            // successful; the inner finally closes the cursor and the outer one ends the
            // transaction.
            return _result;
          } finally {
            _cursor.close();
          }
        } finally {
          __db.endTransaction();
        }
      }

      // The shared query is released only when this object is finalized, because every recompute
      // needs it.
      @Override
      protected void finalize() {
        _statement.release();
      }
    }.getLiveData();
  }

  /**
   * Loads exactly as getMatches does, but over every fixture instead of one round, so it takes no
   * argument.
   */
  @Override
  public LiveData<List<MatchRowUI>> getAllMatches() {
    final String _sql = "SELECT * FROM fixtures ORDER BY `start_date`, `id`";
    // Acquired with zero argument slots, since this SQL has no placeholder.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return new ComputableLiveData<List<MatchRowUI>>(__db.getQueryExecutor()) {
      private InvalidationTracker.Observer _observer;

      @Override
      protected List<MatchRowUI> compute() {
        // As in getMatches, the observer on commands and fixtures is registered once, on the first
        // compute.
        if (_observer == null) {
          _observer = new InvalidationTracker.Observer("commands","fixtures") {
            @Override
            public void onInvalidated(@NonNull Set<String> tables) {
              invalidate();
            }
          };
          __db.getInvalidationTracker().addWeakObserver(_observer);
        }
        // One transaction spans the fixtures read and both command fetches.
        __db.beginTransaction();
        try {
          final Cursor _cursor = __db.query(_statement);
          try {
            final ArrayMap<Long, ArrayList<Command>> _collectionlcCommand = new ArrayMap<Long, ArrayList<Command>>();
            final ArrayMap<Long, ArrayList<Command>> _collectionvcCommand = new ArrayMap<Long, ArrayList<Command>>();
            final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
            final int _cursorIndexOfRound = _cursor.getColumnIndexOrThrow("round");
            final int _cursorIndexOfLcDefName = _cursor.getColumnIndexOrThrow("lc_def_name");
            final int _cursorIndexOfVcDefName = _cursor.getColumnIndexOrThrow("vc_def_name");
            final int _cursorIndexOfLocalCommand = _cursor.getColumnIndexOrThrow("local_command");
            final int _cursorIndexOfVisitorCommand = _cursor.getColumnIndexOrThrow("visitor_command");
            final int _cursorIndexOfLocalScore = _cursor.getColumnIndexOrThrow("local_score");
            final int _cursorIndexOfVisitorScore = _cursor.getColumnIndexOrThrow("visitor_score");
            final int _cursorIndexOfLcP = _cursor.getColumnIndexOrThrow("lc_p");
            final int _cursorIndexOfVcP = _cursor.getColumnIndexOrThrow("vc_p");
            final int _cursorIndexOfStadium = _cursor.getColumnIndexOrThrow("stadium");
            final int _cursorIndexOfStartDate = _cursor.getColumnIndexOrThrow("start_date");
            final List<MatchRowUI> _result = new ArrayList<MatchRowUI>(_cursor.getCount());
            while(_cursor.moveToNext()) {
              final Fixture _item;
              // match is null for an all-NULL row, as in getMatches.
              if (! (_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfRound) && _cursor.isNull(_cursorIndexOfLcDefName) && _cursor.isNull(_cursorIndexOfVcDefName) && _cursor.isNull(_cursorIndexOfLocalCommand) && _cursor.isNull(_cursorIndexOfVisitorCommand) && _cursor.isNull(_cursorIndexOfLocalScore) && _cursor.isNull(_cursorIndexOfVisitorScore) && _cursor.isNull(_cursorIndexOfLcP) && _cursor.isNull(_cursorIndexOfVcP) && _cursor.isNull(_cursorIndexOfStadium) && _cursor.isNull(_cursorIndexOfStartDate))) {
                _item = new Fixture();
                _item.id = _cursor.getInt(_cursorIndexOfId);
                _item.round = _cursor.getInt(_cursorIndexOfRound);
                _item.lc_def_name = _cursor.getString(_cursorIndexOfLcDefName);
                _item.vc_def_name = _cursor.getString(_cursorIndexOfVcDefName);
                _item.local_command = _cursor.getInt(_cursorIndexOfLocalCommand);
                _item.visitor_command = _cursor.getInt(_cursorIndexOfVisitorCommand);
                _item.local_score = _cursor.getInt(_cursorIndexOfLocalScore);
                _item.visitor_score = _cursor.getInt(_cursorIndexOfVisitorScore);
                _item.lc_p = _cursor.getInt(_cursorIndexOfLcP);
                _item.vc_p = _cursor.getInt(_cursorIndexOfVcP);
                _item.stadium = _cursor.getString(_cursorIndexOfStadium);
                final Long _tmp;
                if (_cursor.isNull(_cursorIndexOfStartDate)) {
                  _tmp = null;
                } else {
                  _tmp = _cursor.getLong(_cursorIndexOfStartDate);
                }
                _item.start_date = DateTypeConverter.toDate(_tmp);
              }  else  {
                _item = null;
              }
              final MatchRowUI _tmpObject = new MatchRowUI();
              // Rows with the same local command id share one list from the local map.
              if (!_cursor.isNull(_cursorIndexOfLocalCommand)) {
                final Long _tmpKey;
                _tmpKey = _cursor.getLong(_cursorIndexOfLocalCommand);
                ArrayList<Command> _lcCommandCollection = _collectionlcCommand.get(_tmpKey);
                if (_lcCommandCollection == null) {
                  _lcCommandCollection = new ArrayList<Command>();
                  _collectionlcCommand.put(_tmpKey, _lcCommandCollection);
                }
                _tmpObject.lc_command = _lcCommandCollection;
              }
              if (!_cursor.isNull(_cursorIndexOfVisitorCommand)) {
                final Long _tmpKey1;
                _tmpKey1 = _cursor.getLong(_cursorIndexOfVisitorCommand);
                ArrayList<Command> _vcCommandCollection = _collectionvcCommand.get(_tmpKey1);
                if (_vcCommandCollection == null) {
                  _vcCommandCollection = new ArrayList<Command>();
                  _collectionvcCommand.put(_tmpKey1, _vcCommandCollection);
                }
                _tmpObject.vc_command = _vcCommandCollection;
              }
              // Each row's match and list references are set now; the fetches below add the
              // commands to those same lists.
              _tmpObject.match = _item;
              _result.add(_tmpObject);
            }
            // Both sides are filled by the same commands fetch, one map of keys each.
            __fetchRelationshipcommandsAscomZallarioFapiCopaPredictorVoModelCommand(_collectionlcCommand);
            __fetchRelationshipcommandsAscomZallarioFapiCopaPredictorVoModelCommand(_collectionvcCommand);
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
          }
        } finally {
          __db.endTransaction();
        }
      }

      // Releases the query that all recomputes share, once this object is finalized.
      @Override
      protected void finalize() {
        _statement.release();
      }
    }.getLiveData();
  }

  /**
   * Fills each list in the map with the commands rows whose id equals its key. The lists are the
   * same objects already set on the MatchRowUI rows, so adding to them here completes those rows
   * in place.
   */
  private void __fetchRelationshipcommandsAscomZallarioFapiCopaPredictorVoModelCommand(
      final ArrayMap<Long, ArrayList<Command>> _map) {
    final Set<Long> __mapKeys = _map.keySet();
    // An empty map means no row had a command id on this side, so no query runs.
    if (__mapKeys.isEmpty()) {
      return;
    }
    // Above the bind-parameter limit, the map is split into chunks of at most that many keys, and
    // this method is called on each chunk. A chunk never exceeds the limit, so each call goes
    // straight to the query below. Example: the limit plus one key gives one full chunk and then a
    // chunk of one.
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      ArrayMap<Long, ArrayList<Command>> _tmpInnerMap = new ArrayMap<Long, ArrayList<Command>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        // The chunk maps share their list objects with _map, so commands added through a chunk
        // still reach the original rows.
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        // A full chunk is sent at once and a fresh map is started for the next keys.
        if (_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          __fetchRelationshipcommandsAscomZallarioFapiCopaPredictorVoModelCommand(_tmpInnerMap);
          _tmpInnerMap = new ArrayMap<Long, ArrayList<Command>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
          _tmpIndex = 0;
        }
      }
      // Sends the final partial chunk; when the key count is an exact multiple of the limit, the
      // counter is zero and nothing is left to send.
      if(_tmpIndex > 0) {
        __fetchRelationshipcommandsAscomZallarioFapiCopaPredictorVoModelCommand(_tmpInnerMap);
      }
      // Returning here stops the whole-map query below from running after the chunks.
      return;
    }
    // Builds an IN list with one placeholder per key. Example: three keys give three placeholders,
    // bound below in keySet order.
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT `id`,`group_id`,`iso_code` FROM `commands` WHERE `id` IN (");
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
    // Runs inside the caller's transaction, on the calling thread.
    final Cursor _cursor = __db.query(_stmt);
    try {
      // With no id column in the result, the method returns and leaves every list empty.
      final int _itemKeyIndex = _cursor.getColumnIndex("id");
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfGroupId = _cursor.getColumnIndexOrThrow("group_id");
      final int _cursorIndexOfIsoCode = _cursor.getColumnIndexOrThrow("iso_code");
      while(_cursor.moveToNext()) {
        // Each result row goes to the list for its id; rows whose id is not a key are skipped, and
        // a key with no commands row keeps an empty list.
        if (!_cursor.isNull(_itemKeyIndex)) {
          final Long _tmpKey;
          _tmpKey = _cursor.getLong(_itemKeyIndex);
          final ArrayList<Command> _commandsCollection = _map.get(_tmpKey);
          if (_commandsCollection != null) {
            final Command _item_1;
            _item_1 = new Command();
            // Only id, group_id and iso_code are read, the three columns that the SELECT names.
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
}
