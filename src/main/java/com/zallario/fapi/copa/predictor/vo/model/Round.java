/*
 * Room entity for a round in the rounds table, with a flag for the current round. getRoundName
 * looks up a string resource named liga plus the id, e.g. liga3 for id 3. equals uses id only,
 * while isEqualTo also compares isCurrent.
 */
package com.zallario.fapi.copa.predictor.vo.model;

import android.content.Context;
import android.content.res.Resources;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity(tableName = "rounds")
public class Round extends BaseModel {
    @ColumnInfo(name = "id")
    @PrimaryKey
    public int id;

    @ColumnInfo(name = "isCurrent")
    public boolean isCurrent;

    @Override
    public String toString() {
        return "id=" + id;
    }

    public String getRoundName (Context context) {
        try {
            Resources res = context.getResources();
            // getIdentifier returns 0 for an unknown name, and getString(0) throws
            // Resources.NotFoundException, which the catch turns into an empty string.
            return res.getString(res.getIdentifier("liga" + id, "string", context.getPackageName()));
        } catch (Resources.NotFoundException e) {
            return "";
        }
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) return true;
        if (!(obj instanceof Round)) return false;
        Round c = (Round) obj;
        return id == c.id;
    }

    @Override
    public boolean isEqualTo(BaseModel model) {
        if (model == this) return true;
        if (!(model instanceof Round)) return false;
        Round c = (Round) model;
        return id == c.id && isCurrent == c.isCurrent;
    }
}
