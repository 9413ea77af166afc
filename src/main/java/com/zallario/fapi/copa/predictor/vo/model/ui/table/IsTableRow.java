/*
 * Tags table list entries as name, header or row kinds through getType.
 */
package com.zallario.fapi.copa.predictor.vo.model.ui.table;

public interface IsTableRow {
    int NAME = 0;
    int TH = 1;
    int ROW = 2;
    int getType();
}
