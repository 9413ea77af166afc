/*
 * Reads the `config` table through Room queries. It returns either the full list, directly or as
 * observable LiveData, or one entry looked up by key and typed as an int, boolean or string
 * config.
 */
package com.zallario.fapi.copa.predictor.db.dao.config;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Query;

import com.zallario.fapi.copa.predictor.db.dao.BaseDataDao;
import com.zallario.fapi.copa.predictor.vo.model.config.AppBooleanConfig;
import com.zallario.fapi.copa.predictor.vo.model.config.AppIntConfig;
import com.zallario.fapi.copa.predictor.vo.model.config.AppStringConfig;
import com.zallario.fapi.copa.predictor.vo.model.config.BaseConfig;

import java.util.List;

@Dao
public abstract class AppConfigDao extends BaseDataDao<BaseConfig> {

    @Override
    @Query("SELECT * FROM config")
    public abstract List<BaseConfig> getData();

    @Query("SELECT * FROM config")
    public abstract LiveData<List<BaseConfig>> getLiveAppConfig();

    /**
     * Matches on `key_name`, and LIMIT 1 keeps only the first match. The three typed lookups run
     * the same query and differ only in the type the row is mapped to.
     */
    @Query("SELECT * FROM config WHERE `key_name` = :key LIMIT 1")
    public abstract LiveData<AppIntConfig> getIntConfig(String key);

    @Query("SELECT * FROM config WHERE `key_name` = :key LIMIT 1")
    public abstract LiveData<AppBooleanConfig> getBoolConfig(String key);

    @Query("SELECT * FROM config WHERE `key_name` = :key LIMIT 1")
    public abstract LiveData<AppStringConfig> getStringConfig(String key);
}
