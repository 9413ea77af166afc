/*
 * Declares the table queries: getData overrides the base class's plain list inside a transaction,
 * and getAllTables returns live TableUI rows where, for example, group_ids 3, 0, 1 come back
 * ordered 1, 3, 0.
 */
package com.zallario.fapi.copa.predictor.db.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Query;
import androidx.room.Transaction;

import com.zallario.fapi.copa.predictor.vo.model.Table;
import com.zallario.fapi.copa.predictor.vo.model.ui.table.TableUI;

import java.util.List;

@Dao
public abstract class TableDao extends BaseDataDao<Table> {

    @Override
    @Transaction
    @Query("SELECT * FROM tables")
    public abstract List<Table> getData();

    /**
     * Tables with group_id 0 come last, the rest by group.
     */
    @Transaction
    @Query("SELECT * FROM tables ORDER BY group_id = 0, group_id ASC")
    public abstract LiveData<List<TableUI>> getAllTables();
}
