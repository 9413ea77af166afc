/*
 * Shared columns for a name row keyed by language code; concrete Room entities add their own owner
 * key. equals matches on iso_code only, isEqualTo on iso_code and name.
 */
package com.zallario.fapi.copa.predictor.vo.model.names;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;

import com.zallario.fapi.copa.predictor.util.Objects;
import com.zallario.fapi.copa.predictor.vo.model.BaseModel;

public abstract class BaseNames extends BaseModel {

    /**
     * Language code of the name; AdUI compares it against the current locale and "en".
     */
    @ColumnInfo(name = "iso_code")
    @NonNull
    public String iso_code;

    @ColumnInfo(name = "name")
    public String name;

    @Override
    public boolean equals(Object model) {
        if (model == this) return true;
        if (!(model instanceof BaseNames)) return false;

        BaseNames baseNames = (BaseNames) model;
        // The name text is ignored, so a renamed entry still equals its old copy.
        return Objects.equals(iso_code, baseNames.iso_code);
    }

    @Override
    public boolean isEqualTo(BaseModel model) {
        if (model == this) return true;
        if (!(model instanceof BaseNames)) return false;

        BaseNames names = (BaseNames) model;

        return Objects.equals(iso_code, names.iso_code)
                && Objects.equals(name, names.name);
    }

    @Override
    public String toString() {
        return iso_code + "=" + name;
    }
}
