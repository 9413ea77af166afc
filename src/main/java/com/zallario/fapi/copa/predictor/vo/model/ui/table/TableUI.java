/*
 * Combines a stored table with its rows and its group, which Room loads by table id and group_id.
 * getTableName formats the first group's name into the Group string resource.
 * getDescriptionByPosition labels positions 1 and 2 as promotion. Equality defers to the embedded
 * table.
 */
package com.zallario.fapi.copa.predictor.vo.model.ui.table;

import android.content.Context;

import androidx.room.Embedded;
import androidx.room.Relation;

import com.zallario.fapi.copa.predictor.R;
import com.zallario.fapi.copa.predictor.vo.model.BaseModel;
import com.zallario.fapi.copa.predictor.vo.model.Group;
import com.zallario.fapi.copa.predictor.vo.model.Table;
import com.zallario.fapi.copa.predictor.vo.model.TableRow;

import java.util.List;

public class TableUI extends BaseModel {

    @Embedded
    public Table table;
    @Relation(entity = TableRow.class, parentColumn = "id", entityColumn = "table_id")
    public List<TableRowUI> rows;
    @Relation(entity = Group.class, parentColumn = "group_id", entityColumn = "id")
    public List<Group> group;

    public String getTableName(Context context)
    {
        // Gives an empty name when the group list is null or empty; only the first group is used.
        return group !=null && group.size()>0 ? String.format(context.getResources().getString(R.string.Group),group.get(0).name):"";
    }
    public String getDescriptionByPosition(Context context, int position){
        // Only positions 1 and 2 get text, so 0, negatives and 3 or above give an empty string.
        return position > 0 && position < 3 ? context.getResources().getString(R.string.PROMOTION) : "";
    }


    @Override
    public boolean equals(Object obj) {
        return obj == this
                || (obj instanceof TableUI
                && table.equals(((TableUI) obj).table));
    }

    @Override
    public boolean isEqualTo(BaseModel item) {
        return item == this
                || (item instanceof TableUI
                && table.isEqualTo(((TableUI) item).table));
    }
}
