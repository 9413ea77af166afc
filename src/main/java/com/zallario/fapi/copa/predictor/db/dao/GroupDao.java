package com.zallario.fapi.copa.predictor.db.dao;

import androidx.room.Dao;

/**
 * Groups are only seeded and read through relations; nothing queries them here.
 */
@Dao
public abstract class GroupDao {
}
