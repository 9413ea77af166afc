package com.zallario.fapi.copa.predictor.db.dao;

import androidx.room.Dao;
import androidx.room.Query;

@Dao
public abstract class CommandDao {

    /**
     * Name of the command's group, e.g. "B"; null when the command or its group is missing.
     */
    @Query("SELECT groups.`name` FROM commands "
            + "INNER JOIN groups ON commands.`group_id` = groups.`id` "
            + "WHERE commands.`id` = :commandId")
    public abstract String getGroupName(int commandId);
}
