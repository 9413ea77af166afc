/*
 * Name entry whose public name starts empty and reports type NAME.
 */
package com.zallario.fapi.copa.predictor.vo.model.ui.table;

public class TableNameUI implements IsTableRow {
    public String name = "";
    @Override
    public int getType() {
        return NAME;
    }
}
