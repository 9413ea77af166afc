/*
 * Room entity for the groups table, keyed by id, with name as its only other column.
 */
package com.zallario.fapi.copa.predictor.vo.model;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import com.zallario.fapi.copa.predictor.util.Objects;

@Entity(tableName = "groups")
public class Group extends BaseModel {
    @PrimaryKey
    @ColumnInfo(name = "id")
    public int id;

    @ColumnInfo(name = "name")
    public String name;

    @Override
    public String toString() {
        return "id=" + id + ", name=" + name;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) return true;
        if (!(obj instanceof Group)) return false;
        Group group = (Group) obj;
        // Equality is by id alone, so the list helpers in Functions match a stored group to an
        // incoming one even when its name changed; isEqualTo is where that change shows.
        return id == group.id;
    }

    @Override
    public boolean isEqualTo(BaseModel model) {
        if (model == this) return true;
        if (!(model instanceof Group)) return false;
        Group group = (Group) model;
        // Also compares name, which equals ignores.
        return id == group.id && Objects.equals(name, group.name);
    }
}
