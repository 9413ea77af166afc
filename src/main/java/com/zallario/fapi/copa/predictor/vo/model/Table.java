/*
 * Room entity for a standings table; each table belongs to one group and is deleted with it
 * through the cascading foreign key. Calculator refers to tables through TableRow.table_id,
 * treating id 4 as the table of third-placed teams. equals compares id only, while isEqualTo also
 * compares group_id.
 */
package com.zallario.fapi.copa.predictor.vo.model;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.ForeignKey;
import androidx.room.Index;
import androidx.room.PrimaryKey;

import static androidx.room.ForeignKey.CASCADE;

@Entity(tableName = "tables",
        foreignKeys = @ForeignKey(
                entity = Group.class,
                parentColumns = "id",
                childColumns = "group_id",
                onDelete = CASCADE),
        indices = {@Index(value = {"group_id"})})
public class Table extends BaseModel {
    @ColumnInfo(name = "id")
    @PrimaryKey
    public int id;

    @ColumnInfo(name = "group_id")
    public int group_id;

    @Override
    public String toString() {
        return "id=" + id;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) return true;
        if (!(obj instanceof Table)) return false;
        Table table = (Table) obj;
        return id == table.id;
    }

    @Override
    public boolean isEqualTo(BaseModel model) {
        if (model == this) return true;
        if (!(model instanceof Table)) return false;
        Table table = (Table) model;
        return id == table.id && group_id== table.group_id;
    }
}
