/*
 * Holds one statistics record: tag, event, optional dimension and object, plus either a COUNT of 1
 * or a SUM of a given value, stamped with its creation time. The factories fill these fields, and
 * isSame decides whether two records share the same identifying fields.
 */
package com.hihonor.hm.common.report.db.entity;

import androidx.annotation.Keep;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Objects;

import unnamed.Aggregation2;

@Keep
public class StatInfo {
    public Long id;

    public Date date = new Date();

    public String serviceTag;

    public String eventId;

    public String dimension;

    public String statObj;

    public Aggregation2 statMethod;

    public Long statValue;

    public StatInfo(String serviceTag, String eventId) {
        this.serviceTag = serviceTag;
        this.eventId = eventId;
    }

    /**
     * Short form that passes a null dimension to the full factory below.
     */
    public static StatInfo newCount(String serviceTag, String eventId, String statObj) {
        return newCount(serviceTag, eventId, null, statObj);
    }

    public static StatInfo newSum(String serviceTag, String eventId, String statObj, long value) {
        return newSum(serviceTag, eventId, null, statObj, value);
    }

    public static StatInfo newCount(String serviceTag, String eventId, String dimension, String statObj) {
        StatInfo info = new StatInfo(serviceTag, eventId);
        info.dimension = dimension;
        info.statObj = statObj;
        info.statMethod = Aggregation2.COUNT;
        info.statValue = 1L;
        return info;
    }

    public static StatInfo newSum(String serviceTag, String eventId, String dimension, String statObj, long value) {
        StatInfo info = new StatInfo(serviceTag, eventId);
        info.dimension = dimension;
        info.statObj = statObj;
        info.statMethod = Aggregation2.SUM;
        info.statValue = value;
        return info;
    }

    public String getDateStr() {
        // A fresh formatter per call avoids sharing SimpleDateFormat, which is not thread-safe;
        // the default time zone decides which day is shown.
        return new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(date);
    }

    /**
     * Compares only the four identifying fields and ignores id, date, statMethod and statValue;
     * nulls match nulls, but o itself must not be null.
     */
    public boolean isSame(StatInfo o) {
        return Objects.equals(serviceTag, o.serviceTag) && Objects.equals(eventId, o.eventId) && Objects.equals(dimension, o.dimension) && Objects.equals(statObj, o.statObj);
    }

}
