/*
 * Room converters that store a BaseDate as its epoch-millisecond time and rebuild it from that
 * number, with null mapped to null both ways.
 */
package com.zallario.fapi.copa.predictor.vo.model.converters;

import androidx.room.TypeConverter;

public class DateTypeConverter {
    @TypeConverter
    public static BaseDate toDate(Long timestamp) {
        return timestamp == null ? null : new BaseDate(timestamp);
    }

    @TypeConverter
    public static Long toLong(BaseDate date) {
        return date == null ? null : date.getTime();
    }
}
