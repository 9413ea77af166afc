/*
 * Header entry that carries no data and always reports type TH.
 */
package com.zallario.fapi.copa.predictor.vo.model.ui.table;

public class TableHeaderUI implements IsTableRow {

    @Override
    public int getType() {
        return TH;
    }
}
