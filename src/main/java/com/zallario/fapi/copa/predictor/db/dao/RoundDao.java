package com.zallario.fapi.copa.predictor.db.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Query;

import com.zallario.fapi.copa.predictor.vo.model.Round;

import java.util.List;

@Dao
public abstract class RoundDao {

    @Query("SELECT * FROM rounds ORDER BY `id`")
    public abstract LiveData<List<Round>> getRounds();

    /**
     * One statement, so the given round is the only current one afterwards.
     */
    @Query("UPDATE rounds SET `isCurrent` = CASE WHEN `id` = :id THEN 1 ELSE 0 END")
    public abstract void setNewCurrentRound(int id);
}
