/*
 * Room entity for the ads table, one row per ad keyed by id. It keeps two kinds of equality:
 * equals matches rows by id alone, while isEqualTo also compares lang, priority, adPackage and
 * imgUrl. Callers can use the first to find the same ad and the second to tell whether its content
 * changed.
 */
package com.zallario.fapi.copa.predictor.vo.model.ad;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import com.zallario.fapi.copa.predictor.util.Objects;
import com.zallario.fapi.copa.predictor.vo.model.BaseModel;

@Entity(tableName = "ads")
public class Ad extends BaseModel {

    @PrimaryKey
    @ColumnInfo(name = "id")
    public int id;

    @ColumnInfo(name = "lang")
    public String lang;

    @ColumnInfo(name = "priority")
    public int priority;

    @ColumnInfo(name = "adPackage")
    public String adPackage;

    @ColumnInfo(name = "imgUrl")
    public String imgUrl;

    @Override
    public String toString() {
        return "id=" + id + ", adPackage=" + adPackage;
    }

    @Override
    public boolean equals(Object model) {
        if (model == this) return true;
        if (!(model instanceof Ad)) return false;

        Ad adModel = (Ad) model;
        // Only the id decides, so an ad whose other columns changed still equals its old copy.
        return id == adModel.id;
    }

    @Override
    public boolean isEqualTo(BaseModel model) {
        if (model == this) return true;
        if (!(model instanceof Ad)) return false;

        Ad ad = (Ad) model;
        return id == ad.id
                && Objects.equals(ad.lang, lang)
                && priority == ad.priority
                && Objects.equals(ad.adPackage, adPackage)
                && Objects.equals(ad.imgUrl, imgUrl);
    }
}
