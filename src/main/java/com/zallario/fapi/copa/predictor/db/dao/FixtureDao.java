package com.zallario.fapi.copa.predictor.db.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Query;
import androidx.room.Transaction;

import com.zallario.fapi.copa.predictor.vo.model.Fixture;
import com.zallario.fapi.copa.predictor.vo.model.ui.match.MatchRowUI;

import java.util.List;

@Dao
public abstract class FixtureDao extends BaseDao<Fixture> {

    /**
     * Group-stage fixtures: every round below the given one.
     */
    @Query("SELECT * FROM fixtures WHERE `round` < :round")
    public abstract List<Fixture> getFixturesToCalculate(int round);

    /**
     * Ordered by id, so a feeder fixture comes before the fixtures it feeds.
     */
    @Query("SELECT * FROM fixtures WHERE `round` >= :round ORDER BY `id`")
    public abstract List<Fixture> getFixturesToPredict(int round);

    /**
     * Every side named by a def name goes back to the placeholder command 9999.
     */
    @Query("UPDATE fixtures SET "
            + "`local_command` = "
            + "CASE WHEN `lc_def_name` IS NULL THEN `local_command` ELSE 9999 END, "
            + "`visitor_command` = "
            + "CASE WHEN `vc_def_name` IS NULL THEN `visitor_command` ELSE 9999 END "
            + "WHERE `lc_def_name` IS NOT NULL OR `vc_def_name` IS NOT NULL")
    public abstract void resetPredictedCommands();

    /**
     * Puts the command on every side whose def name is defName, e.g. "1A" or "3BC".
     */
    @Query("UPDATE fixtures SET "
            + "`local_command` = "
            + "CASE WHEN `lc_def_name` = :defName THEN :commandId ELSE `local_command` END, "
            + "`visitor_command` = "
            + "CASE WHEN `vc_def_name` = :defName THEN :commandId ELSE `visitor_command` END "
            + "WHERE `lc_def_name` = :defName OR `vc_def_name` = :defName")
    public abstract void setCalculatedCommands(String defName, int commandId);

    @Query("UPDATE fixtures SET `local_score` = :home, `visitor_score` = :away, `lc_p` = :penHome, "
            + "`vc_p` = :penAway WHERE `id` = :id")
    public abstract void setNewScoresForMatch(int id, int home, int away, int penHome, int penAway);

    @Query("UPDATE fixtures SET `local_score` = -1, `visitor_score` = -1, `lc_p` = 0, `vc_p` = 0")
    public abstract void resetScores();

    @Transaction
    @Query("SELECT * FROM fixtures WHERE `round` = :round ORDER BY `start_date`, `id`")
    public abstract LiveData<List<MatchRowUI>> getMatches(int round);

    @Transaction
    @Query("SELECT * FROM fixtures ORDER BY `start_date`, `id`")
    public abstract LiveData<List<MatchRowUI>> getAllMatches();
}
