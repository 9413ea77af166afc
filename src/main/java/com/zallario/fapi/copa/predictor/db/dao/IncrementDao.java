package com.zallario.fapi.copa.predictor.db.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Query;
import androidx.room.Transaction;

import com.zallario.fapi.copa.predictor.vo.model.Increment;

import java.util.List;

@Dao
public abstract class IncrementDao extends BaseDao<Increment> {

    /**
     * Null when no increment has that name.
     */
    @Query("SELECT * FROM increments WHERE `str_key` = :name LIMIT 1")
    public abstract Increment getIncrement(String name);

    @Query("SELECT * FROM increments")
    public abstract List<Increment> getIncrements();

    @Query("SELECT * FROM increments")
    public abstract LiveData<List<Increment>> getLiveIncrements();

    /**
     * The server's list never names "global", so the stored global row arrives in toDelete. It is
     * written back after the deletes, in the same transaction.
     */
    @Transaction
    public void checkListsWithGlobal(List<Increment> toInsert, List<Increment> toUpdate,
                                     List<Increment> toDelete, Increment global) {
        checkLists(toInsert, toUpdate, toDelete);
        insert(global);
    }
}
