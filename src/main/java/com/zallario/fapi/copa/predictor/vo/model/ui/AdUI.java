/*
 * Room result that joins one ad with all its AdName rows and picks the display name for the
 * current locale.
 */
package com.zallario.fapi.copa.predictor.vo.model.ui;

import androidx.room.Embedded;
import androidx.room.Relation;

import com.zallario.fapi.copa.predictor.Config;
import com.zallario.fapi.copa.predictor.vo.model.BaseModel;
import com.zallario.fapi.copa.predictor.vo.model.ad.Ad;
import com.zallario.fapi.copa.predictor.vo.model.names.AdName;

import java.util.List;

public class AdUI extends BaseModel {

    @Embedded
    public Ad ad;

    @Relation(parentColumn = "id",
            entityColumn = "adId")
    public List<AdName> adNames;

    /**
     * Returns the name whose iso_code equals Config.getCurrentLocale(), else the first "en" name,
     * else an empty string. With rows en=Sale and fr=Solde and a current locale of fr, the loop
     * sets Sale and then stops at Solde.
     */
    public String getName() {
        String name = "";
        for (AdName adName : adNames) {
            if (adName.iso_code.equals(Config.getCurrentLocale())) {
                name = adName.name;
                break;
            } else if (name.isEmpty() && adName.iso_code.equals("en"))
                name = adName.name;
        }
        return name;
    }

    @Override
    public boolean equals(Object model) {
        if (model != this) {
            if (model instanceof AdUI) {
                AdUI adUI = (AdUI) model;
                // Names are compared only by count, not by content.
                return ad.equals(adUI.ad)
                        && adNames.size() == adUI.adNames.size();
            }
            return false;
        }
        return true;
    }

    @Override
    public boolean isEqualTo(BaseModel model) {
        // Compares the ad's content and the name resolved for the current locale.
        return model == this
                || model instanceof AdUI
                && ad.isEqualTo(((AdUI) model).ad)
                && getName().equals(((AdUI) model).getName());
    }
}
