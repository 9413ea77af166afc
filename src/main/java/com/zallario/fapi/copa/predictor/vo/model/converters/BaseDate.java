/*
 * Wraps an epoch-millisecond time with its Date and the start of its local day. The day start
 * comes from formatting the time as weekday, day, month name and year in the default zone, then
 * parsing that text back, which drops the clock part; a failed parse keeps the raw time.
 */
package com.zallario.fapi.copa.predictor.vo.model.converters;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class BaseDate {
    private long time;
    private Date eventTime;
    private long dayTime;

    public BaseDate(long time) {
        this.time = time;
        this.eventTime = new Date(time);
        // A time of 15:30 gives a dayTime of 00:00 on the same local day.
        Date date = getDayDate();
        if (date != null)
            this.dayTime = date.getTime();
        else
            this.dayTime = time;
    }

    public long getDayTime() {
        return dayTime;
    }

    public Date getDateTime() {
        return eventTime;
    }

    public long getTime() {
        return time;
    }

    /**
     * Repeats the constructor's steps so time, eventTime and dayTime stay in sync.
     */
    public void setTime(long time) {
        this.time = time;
        this.eventTime = new Date(time);
        Date date = getDayDate();
        this.dayTime = date != null ? date.getTime() : time;
    }

    public String getDayString(String format) {
        SimpleDateFormat dateFormat = new SimpleDateFormat(format, Locale.getDefault());
        dateFormat.setTimeZone(TimeZone.getDefault());
        return dateFormat.format(eventTime);
    }

    public String getDayString() {
        return getDayString("EEEE d MMMM yyyy");
    }

    private Date getDayDate() {
        try {
            SimpleDateFormat dateFormat = new SimpleDateFormat("EEEE d MMMM yyyy");
            dateFormat.setTimeZone(TimeZone.getDefault());
            return dateFormat.parse(getDayString());
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    public String toString() {
        return getDayString();
    }
}
