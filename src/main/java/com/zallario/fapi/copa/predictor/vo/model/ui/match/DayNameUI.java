/*
 * Header row in a match list that shows the weekday, day, month and year of baseDate, or an empty
 * string when baseDate is null.
 */
package com.zallario.fapi.copa.predictor.vo.model.ui.match;

import com.zallario.fapi.copa.predictor.vo.model.converters.BaseDate;

public class DayNameUI implements IsMatchRow {
    public BaseDate baseDate;

    public String getDayName() {
        return baseDate != null ? baseDate.getDayString() : "";
    }

    @Override
    public int getType() {
        return DAY;
    }
}
