/*
 * Adds read queries on tables_rows to BaseDao's shared write methods. One query returns all rows,
 * the other returns rows at one position within chosen tables.
 */
package com.zallario.fapi.copa.predictor.db.dao;

import androidx.room.Dao;
import androidx.room.Query;

import com.zallario.fapi.copa.predictor.vo.model.TableRow;

import java.util.List;

@Dao
public abstract class TableRowDao extends BaseDao<TableRow> {

    @Query("SELECT * FROM tables_rows")
    public abstract List<TableRow> getAllTableRows();

    @Query("SELECT * FROM tables_rows WHERE `position` = :place_id AND `table_id` IN (:fromTables)")
    public abstract List<TableRow> getTablesPlaces(int place_id, List<Integer> fromTables);
}
