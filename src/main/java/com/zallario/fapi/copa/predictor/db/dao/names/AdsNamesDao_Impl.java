/*
 * Implements the ad_names DAO on top of Room. The constructor builds three statement adapters
 * once; each binds an AdName's fields to its INSERT OR REPLACE, DELETE or UPDATE statement. Every
 * write method runs one adapter inside its own transaction. getData runs a plain select and copies
 * each cursor row into a new AdName. checkLists wraps the base-class logic in a single
 * transaction, so any write method it calls nests its own transaction inside that one.
 */
package com.zallario.fapi.copa.predictor.db.dao.names;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.zallario.fapi.copa.predictor.vo.model.names.AdName;

import java.util.ArrayList;
import java.util.List;

/**
 * Room DAO implementation for the ad_names table, keyed by (adId, iso_code).
 */
@SuppressWarnings("unchecked")
public final class AdsNamesDao_Impl extends AdsNamesDao {
  /**
   * The database shared by all three adapters and by every transaction and query in this class.
   */
  private final RoomDatabase __db;

  private final EntityInsertionAdapter __insertionAdapterOfAdName;

  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfAdName;

  private final EntityDeletionOrUpdateAdapter __updateAdapterOfAdName;

  public AdsNamesDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfAdName = new EntityInsertionAdapter<AdName>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE means that inserting an AdName whose (adId, iso_code) already exists
        // overwrites that row instead of failing.
        return "INSERT OR REPLACE INTO `ad_names`(`iso_code`,`name`,`adId`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AdName value) {
        // Parameter indexes start at 1 and follow the column list in createQuery: 1 is iso_code, 2
        // is name, 3 is adId. A null string is bound as SQL NULL.
        if (value.iso_code == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.iso_code);
        }
        if (value.name == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.name);
        }
        // adId has no null branch, unlike the two string columns.
        stmt.bindLong(3, value.adId);
      }
    };
    this.__deletionAdapterOfAdName = new EntityDeletionOrUpdateAdapter<AdName>(__db) {
      @Override
      public String createQuery() {
        // Deletes by the composite key only; the name value is never consulted.
        return "DELETE FROM `ad_names` WHERE `adId` = ? AND `iso_code` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AdName value) {
        // The binding order follows the WHERE clause: adId first, then iso_code.
        stmt.bindLong(1, value.adId);
        if (value.iso_code == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.iso_code);
        }
      }
    };
    this.__updateAdapterOfAdName = new EntityDeletionOrUpdateAdapter<AdName>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint violation throw. That skips setTransactionSuccessful, so
        // endTransaction rolls the change back.
        return "UPDATE OR ABORT `ad_names` SET `iso_code` = ?,`name` = ?,`adId` = ? WHERE `adId` = ? AND `iso_code` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AdName value) {
        if (value.iso_code == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.iso_code);
        }
        if (value.name == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.name);
        }
        stmt.bindLong(3, value.adId);
        // Slots 1 to 3 carry the new values and slots 4 and 5 find the row by the same object's
        // key, so in effect only name can change. For example, adId 7, iso_code "en", name "X"
        // runs SET iso_code='en', name='X', adId=7 WHERE adId=7 AND iso_code='en'.
        stmt.bindLong(4, value.adId);
        if (value.iso_code == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.iso_code);
        }
      }
    };
  }

  @Override
  public void insert(final AdName item) {
    // Each write follows the same order: begin, run the adapter, mark success, then end in
    // finally. If the adapter throws, success is never marked and endTransaction rolls back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfAdName.insert(item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertAll(final List<AdName> items) {
    __db.beginTransaction();
    try {
      // The whole list is written in one transaction, so a failure part way through leaves none of
      // the list stored.
      __insertionAdapterOfAdName.insert(items);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final AdName item) {
    __db.beginTransaction();
    try {
      __deletionAdapterOfAdName.handle(item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll(final List<AdName> items) {
    __db.beginTransaction();
    try {
      // Runs the delete once per item. An item with no matching row deletes nothing and raises no
      // error.
      __deletionAdapterOfAdName.handleMultiple(items);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final AdName item) {
    __db.beginTransaction();
    try {
      __updateAdapterOfAdName.handle(item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateAll(final List<AdName> items) {
    __db.beginTransaction();
    try {
      __updateAdapterOfAdName.handleMultiple(items);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void checkLists(final List<AdName> toInsert, final List<AdName> toUpdate,
      final List<AdName> toDelete) {
    __db.beginTransaction();
    try {
      // Everything the base method does runs inside this one transaction, so it commits or rolls
      // back as a single unit.
      super.checkLists(toInsert, toUpdate, toDelete);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<AdName> getData() {
    final String _sql = "SELECT * FROM ad_names";
    // The query has no placeholders, hence 0 arguments. The statement is taken from Room's pool
    // and released in the finally block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      // Column indexes are looked up by name once, before the loop. A missing column throws
      // IllegalArgumentException instead of reading the wrong index.
      final int _cursorIndexOfIsoCode = _cursor.getColumnIndexOrThrow("iso_code");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfAdId = _cursor.getColumnIndexOrThrow("adId");
      // Presized to the row count. An empty table gives an empty list, never null.
      final List<AdName> _result = new ArrayList<AdName>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final AdName _item;
        _item = new AdName();
        _item.iso_code = _cursor.getString(_cursorIndexOfIsoCode);
        _item.name = _cursor.getString(_cursorIndexOfName);
        _item.adId = _cursor.getInt(_cursorIndexOfAdId);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closes the cursor and returns the statement to the pool even when reading a row throws.
      _cursor.close();
      _statement.release();
    }
  }
}
