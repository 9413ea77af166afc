/*
 * Declares the Room query that reads every ad_names row; the write operations and checkLists come
 * from BaseDataDao.
 */
package com.zallario.fapi.copa.predictor.db.dao.names;

import androidx.room.Dao;
import androidx.room.Query;

import com.zallario.fapi.copa.predictor.db.dao.BaseDataDao;
import com.zallario.fapi.copa.predictor.vo.model.names.AdName;

import java.util.List;

@Dao
public abstract class AdsNamesDao extends BaseDataDao<AdName> {

    @Override
    @Query("SELECT * FROM ad_names")
    public abstract List<AdName> getData();
}
