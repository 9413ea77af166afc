/*
 * Room's implementation of AdDao. Writes go through three statement adapters built once in the
 * constructor: insert-or-replace, delete by id and update by id. Each write method wraps its
 * adapter call in a transaction of its own, so a list is applied all or nothing. getLiveAds builds
 * its SQL at call time, sized to the installed-package list, and returns LiveData that re-runs the
 * query on Room's query executor. Each run reads the ad rows first, then loads their names in one
 * batched pass keyed by ad id.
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

import com.zallario.fapi.copa.predictor.vo.model.ad.Ad;
import com.zallario.fapi.copa.predictor.vo.model.names.AdName;
import com.zallario.fapi.copa.predictor.vo.model.ui.AdUI;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * Room DAO implementation for the ads table; the live ad list also loads each ad's names from
 * ad_names.
 */
@SuppressWarnings("unchecked")
public final class AdDao_Impl extends AdDao {
  /**
   * Provides the transactions, the query executor and the invalidation tracker that every method
   * here uses.
   */
  private final RoomDatabase __db;

  /**
   * Binds all five columns. REPLACE means a row with an existing id is overwritten instead of
   * failing.
   */
  private final EntityInsertionAdapter __insertionAdapterOfAd;

  /**
   * Matches rows by id only, so the other fields of the passed Ad are ignored.
   */
  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfAd;

  /**
   * UPDATE OR ABORT: a constraint conflict aborts the statement and throws, unlike the insert's
   * REPLACE.
   */
  private final EntityDeletionOrUpdateAdapter __updateAdapterOfAd;

  public AdDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfAd = new EntityInsertionAdapter<Ad>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `ads`(`id`,`lang`,`priority`,`adPackage`,`imgUrl`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Ad value) {
        // Positions follow the column list in createQuery: 1 id, 2 lang, 3 priority, 4 adPackage,
        // 5 imgUrl. A null string is bound as SQL NULL.
        stmt.bindLong(1, value.id);
        if (value.lang == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.lang);
        }
        stmt.bindLong(3, value.priority);
        if (value.adPackage == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.adPackage);
        }
        if (value.imgUrl == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.imgUrl);
        }
      }
    };
    this.__deletionAdapterOfAd = new EntityDeletionOrUpdateAdapter<Ad>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `ads` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Ad value) {
        stmt.bindLong(1, value.id);
      }
    };
    this.__updateAdapterOfAd = new EntityDeletionOrUpdateAdapter<Ad>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `ads` SET `id` = ?,`lang` = ?,`priority` = ?,`adPackage` = ?,`imgUrl` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Ad value) {
        stmt.bindLong(1, value.id);
        if (value.lang == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.lang);
        }
        stmt.bindLong(3, value.priority);
        if (value.adPackage == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.adPackage);
        }
        if (value.imgUrl == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.imgUrl);
        }
        // The sixth parameter is the WHERE id and holds the same value as the first, so an update
        // can never change a row's id.
        stmt.bindLong(6, value.id);
      }
    };
  }

  @Override
  public void insert(final Ad item) {
    // If the insert throws, setTransactionSuccessful is skipped and endTransaction rolls the
    // change back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfAd.insert(item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertAll(final List<Ad> items) {
    __db.beginTransaction();
    try {
      // Inserts the items one after another under one transaction, so either every row lands or
      // none does.
      __insertionAdapterOfAd.insert(items);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final Ad item) {
    __db.beginTransaction();
    try {
      __deletionAdapterOfAd.handle(item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll(final List<Ad> items) {
    __db.beginTransaction();
    try {
      // Runs the delete once per item. An id that isn't in the table changes nothing.
      __deletionAdapterOfAd.handleMultiple(items);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final Ad item) {
    __db.beginTransaction();
    try {
      __updateAdapterOfAd.handle(item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateAll(final List<Ad> items) {
    __db.beginTransaction();
    try {
      // Each item updates the row with its own id. An id that isn't in the table changes nothing.
      __updateAdapterOfAd.handleMultiple(items);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void checkLists(final List<Ad> toInsert, final List<Ad> toUpdate, final List<Ad> toDelete) {
    __db.beginTransaction();
    try {
      // The superclass's checkLists runs inside this one transaction, so the insert, update and
      // delete lists are committed together or not at all.
      super.checkLists(toInsert, toUpdate, toDelete);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Ad> getData() {
    final String _sql = "SELECT * FROM ads";
    // The query has no arguments, so the statement gets zero slots. It goes back to Room's pool in
    // finally.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      // Columns are looked up by name once. A missing column throws instead of reading the wrong
      // one.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfLang = _cursor.getColumnIndexOrThrow("lang");
      final int _cursorIndexOfPriority = _cursor.getColumnIndexOrThrow("priority");
      final int _cursorIndexOfAdPackage = _cursor.getColumnIndexOrThrow("adPackage");
      final int _cursorIndexOfImgUrl = _cursor.getColumnIndexOrThrow("imgUrl");
      // getCount only presizes the list.
      final List<Ad> _result = new ArrayList<Ad>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Ad _item;
        _item = new Ad();
        _item.id = _cursor.getInt(_cursorIndexOfId);
        _item.lang = _cursor.getString(_cursorIndexOfLang);
        _item.priority = _cursor.getInt(_cursorIndexOfPriority);
        _item.adPackage = _cursor.getString(_cursorIndexOfAdPackage);
        _item.imgUrl = _cursor.getString(_cursorIndexOfImgUrl);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public LiveData<List<AdUI>> getLiveAds(final String lang, final List<String> installedPackages) {
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM ads WHERE (`lang` = ");
    _stringBuilder.append("?");
    _stringBuilder.append(" OR `lang` IS NULL OR `lang` = '') AND `adPackage` NOT IN (");
    final int _inputSize = installedPackages.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(") ORDER BY `priority` DESC");
    final String _sql = _stringBuilder.toString();
    // One lang argument plus one per package. With two packages the SQL ends NOT IN (?,?), there
    // are three arguments, lang is bound at 1 and the packages at 2 and 3.
    final int _argCount = 1 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // A null lang binds NULL, and `lang` = NULL is never true in SQL, so only ads with a null or
    // empty lang match.
    if (lang == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, lang);
    }
    // One placeholder per installed package. An empty list gives NOT IN (), which keeps every ad.
    _argIndex = 2;
    for (String _item : installedPackages) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    // The statement is bound once here and reused by every recompute. ComputableLiveData runs
    // compute on the query executor when the LiveData becomes active and again after each
    // invalidate().
    return new ComputableLiveData<List<AdUI>>(__db.getQueryExecutor()) {
      private InvalidationTracker.Observer _observer;

      @Override
      protected List<AdUI> compute() {
        // Created on the first compute and registered weakly, so the tracker doesn't keep this
        // LiveData alive.
        if (_observer == null) {
          // Names are part of each AdUI, so a change to ad_names re-runs compute as well.
          _observer = new InvalidationTracker.Observer("ad_names","ads") {
            @Override
            public void onInvalidated(@NonNull Set<String> tables) {
              invalidate();
            }
          };
          __db.getInvalidationTracker().addWeakObserver(_observer);
        }
        // The ads read and the ad_names read share one transaction, so the names match the rows
        // just read.
        __db.beginTransaction();
        try {
          final Cursor _cursor = __db.query(_statement);
          try {
            // Holds one list per ad id. The same list object goes to the AdUI and is filled later
            // by the relationship fetch.
            final ArrayMap<Long, ArrayList<AdName>> _collectionadNames = new ArrayMap<Long, ArrayList<AdName>>();
            final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
            final int _cursorIndexOfLang = _cursor.getColumnIndexOrThrow("lang");
            final int _cursorIndexOfPriority = _cursor.getColumnIndexOrThrow("priority");
            final int _cursorIndexOfAdPackage = _cursor.getColumnIndexOrThrow("adPackage");
            final int _cursorIndexOfImgUrl = _cursor.getColumnIndexOrThrow("imgUrl");
            final List<AdUI> _result = new ArrayList<AdUI>(_cursor.getCount());
            while(_cursor.moveToNext()) {
              final Ad _item_1;
              // An Ad is built unless every column is NULL. In that case the AdUI gets a null ad.
              if (! (_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfLang) && _cursor.isNull(_cursorIndexOfPriority) && _cursor.isNull(_cursorIndexOfAdPackage) && _cursor.isNull(_cursorIndexOfImgUrl))) {
                _item_1 = new Ad();
                _item_1.id = _cursor.getInt(_cursorIndexOfId);
                _item_1.lang = _cursor.getString(_cursorIndexOfLang);
                _item_1.priority = _cursor.getInt(_cursorIndexOfPriority);
                _item_1.adPackage = _cursor.getString(_cursorIndexOfAdPackage);
                _item_1.imgUrl = _cursor.getString(_cursorIndexOfImgUrl);
              }  else  {
                _item_1 = null;
              }
              final AdUI _tmpObject = new AdUI();
              // A row with a NULL id gets no names list, and its adNames is left unassigned.
              if (!_cursor.isNull(_cursorIndexOfId)) {
                final Long _tmpKey;
                _tmpKey = _cursor.getLong(_cursorIndexOfId);
                // Rows with the same id share one list, so their AdUI objects see the same names.
                ArrayList<AdName> _adNamesCollection = _collectionadNames.get(_tmpKey);
                if (_adNamesCollection == null) {
                  _adNamesCollection = new ArrayList<AdName>();
                  _collectionadNames.put(_tmpKey, _adNamesCollection);
                }
                _tmpObject.adNames = _adNamesCollection;
              }
              _tmpObject.ad = _item_1;
              _result.add(_tmpObject);
            }
            // Fills the lists in place. The AdUI objects in _result already point at them, so
            // nothing has to be copied back.
            __fetchRelationshipadNamesAscomZallarioFapiCopaPredictorVoModelNamesAdName(_collectionadNames);
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
          }
        } finally {
          __db.endTransaction();
        }
      }

      // The pooled statement is returned only when this object is finalized, because compute can
      // run again at any time before then.
      @Override
      protected void finalize() {
        _statement.release();
      }
    }.getLiveData();
  }

  /**
   * Loads the ad_names rows for every id key of _map and appends each one to that id's list. An
   * empty map returns without querying.
   */
  private void __fetchRelationshipadNamesAscomZallarioFapiCopaPredictorVoModelNamesAdName(
      final ArrayMap<Long, ArrayList<AdName>> _map) {
    final Set<Long> __mapKeys = _map.keySet();
    if (__mapKeys.isEmpty()) {
      return;
    }
    // Too many ids for one statement, so the keys are split into chunks of MAX_BIND_PARAMETER_CNT
    // and each chunk is handled by a recursive call. With a limit of 999 and 2500 ids, the chunks
    // hold 999, 999 and 502 ids.
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      ArrayMap<Long, ArrayList<AdName>> _tmpInnerMap = new ArrayMap<Long, ArrayList<AdName>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        // A chunk map holds the same list objects as _map, so filling the chunk fills the lists
        // that the AdUI objects hold.
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          __fetchRelationshipadNamesAscomZallarioFapiCopaPredictorVoModelNamesAdName(_tmpInnerMap);
          _tmpInnerMap = new ArrayMap<Long, ArrayList<AdName>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
          _tmpIndex = 0;
        }
      }
      // Flushes the last partial chunk. When the size is an exact multiple of the limit, _tmpIndex
      // is 0 and nothing is left.
      if(_tmpIndex > 0) {
        __fetchRelationshipadNamesAscomZallarioFapiCopaPredictorVoModelNamesAdName(_tmpInnerMap);
      }
      return;
    }
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT `iso_code`,`name`,`adId` FROM `ad_names` WHERE `adId` IN (");
    final int _inputSize = __mapKeys.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    // One bound id per key, so _argCount is just the key count.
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
    // Runs inside the caller's transaction, the one opened in compute.
    final Cursor _cursor = __db.query(_stmt);
    try {
      // Uses getColumnIndex rather than the throwing form. Without adId there is nothing to group
      // by, so the lists stay empty, and finally still closes the cursor.
      final int _itemKeyIndex = _cursor.getColumnIndex("adId");
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfIsoCode = _cursor.getColumnIndexOrThrow("iso_code");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfAdId = _cursor.getColumnIndexOrThrow("adId");
      while(_cursor.moveToNext()) {
        // Rows with a NULL adId, or with an id not in this map, are skipped.
        if (!_cursor.isNull(_itemKeyIndex)) {
          final Long _tmpKey;
          _tmpKey = _cursor.getLong(_itemKeyIndex);
          final ArrayList<AdName> _adNamesCollection = _map.get(_tmpKey);
          if (_adNamesCollection != null) {
            final AdName _item_1;
            _item_1 = new AdName();
            _item_1.iso_code = _cursor.getString(_cursorIndexOfIsoCode);
            _item_1.name = _cursor.getString(_cursorIndexOfName);
            _item_1.adId = _cursor.getInt(_cursorIndexOfAdId);
            _adNamesCollection.add(_item_1);
          }
        }
      }
    } finally {
      _cursor.close();
    }
  }
}
