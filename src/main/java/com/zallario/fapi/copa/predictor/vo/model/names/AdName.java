/*
 * Room entity for the names of an ad in ad_names, each row tied to an ad by adId and keyed by a
 * language code. equals matches on language code and ad, while isEqualTo also compares the name
 * text.
 */
package com.zallario.fapi.copa.predictor.vo.model.names;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.ForeignKey;
import androidx.room.Index;

import com.zallario.fapi.copa.predictor.util.Objects;
import com.zallario.fapi.copa.predictor.vo.model.BaseModel;
import com.zallario.fapi.copa.predictor.vo.model.ad.Ad;

/**
 * adId plus iso_code form the key, so an ad holds at most one name per language; deleting an ad
 * deletes its names.
 */
@Entity(tableName = "ad_names",
        primaryKeys = {"adId", "iso_code"},
        indices = {
                @Index("adId"),
                @Index("iso_code")
        },
        foreignKeys = @ForeignKey(entity = Ad.class,
                parentColumns = "id",
                childColumns = "adId",
                onDelete = ForeignKey.CASCADE))
public class AdName extends BaseNames {
    @ColumnInfo(name = "adId")
    public int adId;

    @Override
    public boolean equals(Object model) {
        if (model == this) return true;
        if (!(model instanceof AdName)) return false;

        AdName adName = (AdName) model;

        // super.equals compares iso_code, so two names match when both language and ad agree.
        return super.equals(adName) && adId == adName.adId;
    }

    @Override
    public boolean isEqualTo(BaseModel model) {
        if (model == this) return true;
        if (!(model instanceof AdName)) return false;

        AdName name = (AdName) model;

        return Objects.equals(iso_code, name.iso_code)
                && Objects.equals(this.name, name.name)
                && adId == name.adId;
    }

    @Override
    public String toString() {
        return iso_code + "=" + name;
    }
}
