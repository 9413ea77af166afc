/*
 * Tags rows of a mixed list as either a match or a day header.
 */
package com.zallario.fapi.copa.predictor.vo.model.ui.match;

public interface IsMatchRow {
    int MATCH = 0;
    int DAY = 1;

    int getType();
}
