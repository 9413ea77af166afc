package com.zallario.fapi.copa.predictor.db.dao;

import androidx.room.RoomDatabase;

/**
 * Room DAO implementation for the groups table; GroupDao declares no methods.
 */
@SuppressWarnings("unchecked")
public final class GroupDao_Impl extends GroupDao {
  private final RoomDatabase __db;

  public GroupDao_Impl(RoomDatabase __db) {
    this.__db = __db;
  }
}
