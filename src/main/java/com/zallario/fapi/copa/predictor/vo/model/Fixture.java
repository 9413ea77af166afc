/*
 * Room entity for one match in the fixtures table, tied to its two teams and its round by
 * cascading foreign keys. Scores and penalty counts are plain ints, and Calculator treats a
 * fixture whose scores are negative as not yet played. lc_def_name and vc_def_name hold the slot
 * names that Calculator parses to find feeder fixtures. equals compares only id, while isEqualTo
 * compares the stored content to tell whether a fixture changed.
 */
package com.zallario.fapi.copa.predictor.vo.model;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.ForeignKey;
import androidx.room.Ignore;
import androidx.room.Index;
import androidx.room.PrimaryKey;

import com.zallario.fapi.copa.predictor.util.Objects;
import com.zallario.fapi.copa.predictor.vo.model.converters.BaseDate;

import static androidx.room.ForeignKey.CASCADE;

@Entity(tableName = "fixtures",
        foreignKeys = {
                @ForeignKey(
                        entity = Command.class,
                        parentColumns = "id",
                        childColumns = "local_command",
                        onDelete = CASCADE),
                @ForeignKey(
                        entity = Command.class,
                        parentColumns = "id",
                        childColumns = "visitor_command",
                        onDelete = CASCADE),
                @ForeignKey(
                        entity = Round.class,
                        parentColumns = "id",
                        childColumns = "round",
                        onDelete = CASCADE)
            },
        indices = {
                @Index(value = {"local_command"}),
                @Index(value = {"visitor_command"}),
                @Index(value = {"round"})
            })
public class Fixture extends BaseModel {

    @ColumnInfo(name = "id")
    @PrimaryKey
    public int id;

    // Round id, also a foreign key to rounds; Calculator compares it with its round constants.
    @ColumnInfo(name = "round")
    public int round;

    @ColumnInfo(name = "start_date")
    public BaseDate start_date;

    // Not stored by Room, so it is zero on every loaded fixture until code sets it.
    @Ignore
    public long start_time;

    @ColumnInfo(name = "stadium")
    public String stadium;

    // Team ids; Calculator overwrites them for later rounds with the teams it predicts.
    @ColumnInfo(name = "local_command")
    public int local_command;

    @ColumnInfo(name = "visitor_command")
    public int visitor_command;

    // Calculator counts a fixture in the table only when both scores are zero or more.
    @ColumnInfo(name = "local_score")
    public int local_score;

    @ColumnInfo(name = "visitor_score")
    public int visitor_score;

    // For knockout fixtures Calculator strips the W or L prefix and parses the rest as a fixture
    // id.
    @ColumnInfo(name = "lc_def_name")
    public String lc_def_name;

    @ColumnInfo(name = "vc_def_name")
    public String vc_def_name;

    // Penalty counts, read by Calculator only when the regular scores are level.
    @ColumnInfo(name = "lc_p")
    public int lc_p;

    @ColumnInfo(name = "vc_p")
    public int vc_p;

    @Override
    public String toString() {
        return "id=" + id;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) return true;
        if (!(obj instanceof Fixture)) return false;
        Fixture c = (Fixture) obj;
        return id == c.id;
    }

    @Override
    public boolean isEqualTo(BaseModel model) {
        if (model == this) return true;
        if (!(model instanceof Fixture)) return false;
        Fixture f = (Fixture) model;
        // start_time is left out as it is not stored; start_date must be non-null on both sides,
        // since getTime is called on each.
        return  id == f.id &&
                (local_command == f.local_command) &&
                (visitor_command == f.visitor_command) &&
                (local_score == f.local_score) &&
                (visitor_score == f.visitor_score) &&
                (lc_p == f.lc_p) &&
                (vc_p == f.vc_p) &&
                (round == f.round) &&
                Objects.equals(stadium, f.stadium) &&
                (start_date.getTime() == f.start_date.getTime());
    }
}
