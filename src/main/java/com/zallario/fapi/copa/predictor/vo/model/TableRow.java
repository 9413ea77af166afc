/*
 * Room entity for one team's line in a standings table, holding match, win, draw, loss, goal and
 * point counts plus position, color and metric. Calculator recomputes the counts, orders rows with
 * CommandsComparator and saves them back. position_name exists only in memory for that
 * calculation. Rows are deleted when their table or team is deleted; equals compares id only,
 * while isEqualTo compares every stored field to detect changes.
 */
package com.zallario.fapi.copa.predictor.vo.model;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.ForeignKey;
import androidx.room.Ignore;
import androidx.room.Index;

import com.zallario.fapi.copa.predictor.util.Objects;

import static androidx.room.ForeignKey.CASCADE;

/**
 * id is made the primary key through primaryKeys here rather than on the field.
 */
@Entity(tableName = "tables_rows",
        foreignKeys = {
                @ForeignKey(
                entity = Table.class,
                parentColumns = "id",
                childColumns = "table_id",
                onDelete = CASCADE),
                @ForeignKey(
                        entity = Command.class,
                        parentColumns = "id",
                        childColumns = "command_id",
                        onDelete = CASCADE),
        },
        indices = {
                @Index(value = {"id"}),
                @Index(value = {"command_id"}),
                @Index(value = {"table_id"})
        },
        primaryKeys = "id")
public class TableRow extends BaseModel {
    @ColumnInfo(name = "id")
    public int id;

    @ColumnInfo(name = "table_id")
    public int table_id;

    @ColumnInfo(name = "command_id")
    public int command_id;

    // Rank within the table, counted from 1; Calculator treats values below 1 as unranked and
    // leaves third-places rows at their stored positions.
    @ColumnInfo(name = "position")
    public int position;

    // @Ignore means Room never stores it; it starts empty on every loaded row until Calculator
    // sets it to position plus group name.
    @Ignore
    public String position_name = "";

    @ColumnInfo(name = "matches_played")
    public int matches_played;

    @ColumnInfo(name = "wins")
    public int wins;

    @ColumnInfo(name = "draws")
    public int draws;

    @ColumnInfo(name = "losts")
    public int losts;

    @ColumnInfo(name = "goals_for")
    public int goals_for;

    @ColumnInfo(name = "goals_against")
    public int goals_against;

    // wins times 3 plus draws for group rows; third-places rows copy it from the group row.
    @ColumnInfo(name = "points")
    public int points;

    @ColumnInfo(name = "color")
    public String color;

    // Last tie-breaker in CommandsComparator before stored position, where the lower value ranks
    // first.
    @ColumnInfo(name = "metric")
    public int metric;

    public int getGoalDifference() {
        // e.g. 5 scored and 2 conceded gives 3; negative when more are conceded than scored.
        return goals_for - goals_against;
    }

    @NonNull
    @Override
    public String toString() {
        return "TableRow:" + command_id + "; TableId=" + table_id + "; Position=" + position + "; Points=" + points + "\n";
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) return true;
        if (!(obj instanceof TableRow)) return false;
        TableRow c = (TableRow) obj;
        return id == c.id;
    }

    @Override
    public boolean isEqualTo(BaseModel model) {
        if (model == this) return true;
        if (!(model instanceof TableRow)) return false;
        TableRow c = (TableRow) model;
        // position_name is left out, as it is never stored.
        return id == c.id &&
                command_id == c.command_id &&
                table_id == c.table_id &&
                position == c.position &&
                matches_played == c.matches_played &&
                wins == c.wins &&
                draws == c.draws &&
                losts == c.losts &&
                goals_for == c.goals_for &&
                goals_against == c.goals_against &&
                points == c.points &&
                metric == c.metric &&
                Objects.equals(color, c.color);
    }
}
