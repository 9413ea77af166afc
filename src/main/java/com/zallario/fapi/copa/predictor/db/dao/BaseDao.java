package com.zallario.fapi.copa.predictor.db.dao;

import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Transaction;
import androidx.room.Update;

import java.util.List;

/**
 * Writes shared by every DAO. Inserts replace a row with the same key.
 */
public abstract class BaseDao<T> {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public abstract void insert(T item);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public abstract void insertAll(List<T> items);

    @Update
    public abstract void update(T item);

    @Update
    public abstract void updateAll(List<T> items);

    @Delete
    public abstract void delete(T item);

    @Delete
    public abstract void deleteAll(List<T> items);

    /**
     * Applies a diff in one transaction: inserts, then updates, then deletes.
     */
    @Transaction
    public void checkLists(List<T> toInsert, List<T> toUpdate, List<T> toDelete) {
        insertAll(toInsert);
        updateAll(toUpdate);
        deleteAll(toDelete);
    }
}
