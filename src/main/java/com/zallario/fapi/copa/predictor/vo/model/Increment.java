/*
 * Room entity mapping a string key to an int value in the increments table, plus a saved_value
 * column. equals looks at name only, while isEqualTo also compares value but not saved_value.
 */
package com.zallario.fapi.copa.predictor.vo.model;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

import com.zallario.fapi.copa.predictor.util.Objects;

@Entity(tableName = "increments")
public class Increment extends BaseModel {
    @NonNull
    @ColumnInfo(name = "str_key")
    @PrimaryKey
    public String name;

    @ColumnInfo(name = "value")
    public int value;

    @ColumnInfo(name = "saved_value")
    public transient int saved_value;

    @Ignore
    public transient int season_id;

    @Ignore
    public transient int week;

    @Override
    public String toString() {
        return name + "=" + value + "; saved_value=" + saved_value;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) return true;
        if (!(obj instanceof Increment)) return false;
        Increment i = (Increment) obj;
        return Objects.equals(name, i.name);
    }

    @Override
    public boolean isEqualTo(BaseModel model) {
        if (model == this) return true;
        if (!(model instanceof Increment)) return false;
        Increment i = (Increment) model;
        return value == i.value && Objects.equals(name, i.name);
    }
}
