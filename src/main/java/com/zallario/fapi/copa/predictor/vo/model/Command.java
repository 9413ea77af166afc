/*
 * Room entity for a team in the commands table, linked to a group whose deletion deletes the team.
 * Equality uses only id. getName turns iso_code into a country name in the default locale's
 * language, and string resources override the result for five codes.
 */
package com.zallario.fapi.copa.predictor.vo.model;

import android.content.Context;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.ForeignKey;
import androidx.room.Index;
import androidx.room.PrimaryKey;

import com.zallario.fapi.copa.predictor.R;

import java.util.Locale;

import static androidx.room.ForeignKey.CASCADE;

/**
 * onDelete CASCADE removes a group's commands along with it; group_id is indexed for that foreign
 * key.
 */
@Entity(tableName = "commands",
    foreignKeys = @ForeignKey(
        entity = Group.class,
        parentColumns = "id",
        childColumns = "group_id",
        onDelete = CASCADE),
    indices = {@Index(value = {"group_id"})})
public class Command extends BaseModel {
    @ColumnInfo(name = "id")
    @PrimaryKey
    public int id;

    @ColumnInfo(name = "iso_code")
    public String iso_code;

    @ColumnInfo(name = "group_id")
    public int group_id;

    @Override
    public String toString() {
        return "id=" + id;
    }

    @Override
    public boolean equals(Object obj) {
        // Two commands are equal when their ids match, whatever their iso_code or group.
        if (obj == this) return true;
        if (!(obj instanceof Command)) return false;
        Command c = (Command) obj;
        return id == c.id;
    }

    @Override
    public boolean isEqualTo(BaseModel model) {
        if (model == this) return true;
        if (!(model instanceof Command)) return false;
        Command c = (Command) model;
        return id == c.id;
    }

    // Scans every ISO country code for one equal to iso_code and takes its display name in the
    // default locale; with no match the name stays empty.
    public String getName(Context context){
        Locale loc = Locale.getDefault(); //get current locale
        String name = "";
        for (String countryISO : Locale.getISOCountries()) {
            Locale l = new Locale("", countryISO);
            if (l.getCountry().equals(iso_code)) {
                name = l.getDisplayCountry(loc);
                break;
            }
        }

        // These checks run after the scan and replace any name it found; iso_code must be
        // non-null, as equals is called on it.
        if (iso_code.equals("XW")) {
            name = context.getResources().getString(R.string.COUNTRY_XW);
        }

        if (iso_code.equals("XE")) {
            name = context.getResources().getString(R.string.COUNTRY_XE);
        }

        if (iso_code.equals("XS")) {
            name = context.getResources().getString(R.string.COUNTRY_XS);
        }

        if (iso_code.equals("XI")) {
            name = context.getResources().getString(R.string.COUNTRY_XI);
        }

        if (iso_code.equals("XK")) {
            name = context.getResources().getString(R.string.COUNTRY_XK);
        }

        return name;
    }
}
