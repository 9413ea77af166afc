/*
 * Wraps a stored table row and the commands Room loads by its command_id, as a ROW entry.
 * getCommandName resolves the matching command to localized text, and getColor picks a colour from
 * the row's position and table id. equals compares the embedded rows with equals, and isEqualTo
 * compares them with isEqualTo.
 */
package com.zallario.fapi.copa.predictor.vo.model.ui.table;

import android.content.Context;
import android.graphics.Color;

import androidx.room.Embedded;
import androidx.room.Ignore;
import androidx.room.Relation;

import com.zallario.fapi.copa.predictor.vo.model.BaseModel;
import com.zallario.fapi.copa.predictor.vo.model.Command;
import com.zallario.fapi.copa.predictor.vo.model.TableRow;

import java.util.List;

public class TableRowUI extends BaseModel implements IsTableRow {

    public @Embedded
    TableRow row;
    public @Ignore
    String description = "";

    public @Relation(entity = Command.class, parentColumn = "command_id", entityColumn = "id")
    List<Command> commandSelectList;

    /**
     * Returns the first command whose id matches the row's command_id, or null if none matches, so
     * getCommandName falls back to an empty string.
     */
    public Command getCommand() {
        Command command = null;
        for (Command element : commandSelectList) {
            if (element.id == row.command_id) {
                command = element;
                break;
            }
        }
        return command;
    }

    public String getCommandName(Context context) {
        Command command = getCommand();
        return command != null ? command.getName(context) : "";
    }

    public int getColor() {
        int color = Color.parseColor("#757575"); // 757575 gray
        // Position 3 is blue except in table 4, positions below 3 are green, and all others stay
        // gray; for example, position 3 in table 4 stays gray.
        if (row.position == 3 && row.table_id != 4) {
            color = Color.parseColor("#039BE5"); // 039be5 blue
        }
        else if (row.position < 3) {
            color = Color.parseColor("#43A047"); // 43a047 green
        }
        return color;
    }

    @Override
    public boolean equals(Object obj) {
        return obj == this
                || (obj instanceof TableRowUI
                && row.equals(((TableRowUI) obj).row));
    }

    @Override
    public boolean isEqualTo(BaseModel item) {
        return item == this
                || (item instanceof TableRowUI
                && row.isEqualTo(((TableRowUI) item).row));
    }

    @Override
    public int getType() {return IsTableRow.ROW;}
}
