/*
 * Room entity for the config table, holding one text value per key, with typed subclasses that
 * convert that text. equals matches by key only, isEqualTo by key and value.
 */
package com.zallario.fapi.copa.predictor.vo.model.config;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Index;
import androidx.room.PrimaryKey;

import com.zallario.fapi.copa.predictor.util.Objects;
import com.zallario.fapi.copa.predictor.vo.model.BaseModel;

/**
 * key_name is both the primary key and a unique index, so saving a second row with the same key
 * conflicts with the first.
 */
@Entity(tableName = "config", indices = @Index(name = "key_name", value = "key_name", unique = true))
public class BaseConfig extends BaseModel {

    /**
     * Defaults to an empty string so the NonNull primary key is never null on a new instance.
     */
    @ColumnInfo(name = "key_name")
    @PrimaryKey
    @NonNull
    public String key_name = "";

    @ColumnInfo(name = "value")
    public String value;

    public String getKey() {
        return key_name;
    }

    public void setKey(String key) {
        this.key_name = key;
    }

    @Override
    public String toString() {
        return key_name + "=" + value;
    }

    @Override
    public boolean equals(Object model) {
        if (model == this) return true;
        if (!(model instanceof BaseConfig)) return false;

        BaseConfig baseConfig = (BaseConfig) model;
        return Objects.equals(key_name, baseConfig.key_name);
    }

    @Override
    public boolean isEqualTo(BaseModel model) {
        if (model == this) return true;
        if (!(model instanceof BaseConfig)) return false;

        BaseConfig config = (BaseConfig) model;
        return Objects.equals(value, config.value) && Objects.equals(key_name, config.key_name);
    }
}
