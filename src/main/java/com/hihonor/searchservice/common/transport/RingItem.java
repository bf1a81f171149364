/*
 * Defines an alarm record whose values live in the key/value store inherited from CommonSchema,
 * read through typed getAsString/getAsInteger/getAsLong calls and written through put. The string
 * constants are the keys shared by the accessors and by getRingSchema, so a value written by a
 * setter is found by the getter and indexed under the same field name. getRingSchema lists every
 * one of the thirteen keys as a sorted field and then appends the common fields. Setters return
 * this so a record can be filled in one chain, and the static block wires the class into GsonEx
 * when it is first loaded.
 */
package com.hihonor.searchservice.common.transport;

import com.hihonor.smartsearch.dev.index.IndexData;
import com.hihonor.smartsearch.dev.index.IndexForm;
import com.hihonor.smartsearch.dev.index.SortedFieldForm;
import com.hihonor.smartsearch.dev.util.json.GsonEx;

import java.util.ArrayList;
import java.util.List;

/**
 * Typed view over one alarm entry; it keeps no fields of its own, so every value lives in the
 * inherited key/value data and adding a property needs a key constant, an accessor pair and a
 * schema entry.
 */
public class RingItem extends CommonSchema<RingItem> {

    private static final long serialVersionUID = 0L;

    public static final String ALARM_TYPE = "alarmType";

    public static final String ALERT_SWITCH = "alertSwitch";

    public static final String DAYS_OF_WEEK = "daysOfWeek";

    public static final String DAYS_OF_WEEK_SHOW = "daysOfWeekShow";

    public static final String DAYS_OF_WEEK_TYPE = "daysOfWeekType";

    public static final String IS_WAKE_ALARM = "isWakeAlarm";

    public static final String RING_DURATION = "ringDuration";

    public static final String RING_NAME = "ringName";

    public static final String RING_TIME = "ringTime";

    public static final String SNOOZE_DURATION = "snoozeDuration";

    public static final String SNOOZE_TIMES = "snoozeTimes";

    public static final String VIBRATE_ENABLED = "vibrateEnabled";

    public static final String WAKE_DAY_OF_WEEK = "wakeDayOfWeek";

    static {
        // Runs once, when the class is loaded, so GsonEx uses IndexData.D_SERIALIZER for RingItem
        // before any instance is serialized.
        GsonEx.registerTypeAdapter(RingItem.class, IndexData.D_SERIALIZER);
    }

    public RingItem() {

    }

    /**
     * Builds the record over an existing IndexData through the superclass, so values already
     * present in data are visible through the getters below.
     */
    public RingItem(IndexData data) {
        super(data);
    }

    /**
     * 闹钟
     *
     * @return 表单模型
     */
    public static List<IndexForm> getRingSchema() {
        List<IndexForm> result = new ArrayList<>();

        // Each key here gets a sorted field form; a key left out of this list can still be stored
        // and read back through its accessors, but it gets no field form of its own in this
        // schema.
        result.add(new SortedFieldForm(RING_TIME));

        result.add(new SortedFieldForm(DAYS_OF_WEEK));

        result.add(new SortedFieldForm(ALERT_SWITCH));

        result.add(new SortedFieldForm(VIBRATE_ENABLED));

        result.add(new SortedFieldForm(RING_NAME));

        result.add(new SortedFieldForm(DAYS_OF_WEEK_TYPE));

        result.add(new SortedFieldForm(DAYS_OF_WEEK_SHOW));

        result.add(new SortedFieldForm(ALARM_TYPE));

        result.add(new SortedFieldForm(RING_DURATION));

        result.add(new SortedFieldForm(SNOOZE_DURATION));

        result.add(new SortedFieldForm(SNOOZE_TIMES));

        result.add(new SortedFieldForm(IS_WAKE_ALARM));

        result.add(new SortedFieldForm(WAKE_DAY_OF_WEEK));

        // Common fields are appended last, so the thirteen alarm fields come first in the returned
        // list.
        result.addAll(CommonItem.getCommonSchema());

        return result;
    }

    @Override
    public RingItem self() {
        return this;
    }

    public String getAlarmType() {
        return super.getAsString(ALARM_TYPE);
    }

    public String getAlertSwitch() {
        return super.getAsString(ALERT_SWITCH);
    }

    /**
     * The getter type must match what the setter stored: daysOfWeek and snoozeTimes are read as
     * Integer, while ringDuration, ringTime, snoozeDuration and wakeDayOfWeek are read as Long.
     */
    public Integer getDaysOfWeek() {
        return super.getAsInteger(DAYS_OF_WEEK);
    }

    public String getDaysOfWeekShow() {
        return super.getAsString(DAYS_OF_WEEK_SHOW);
    }

    public String getDaysOfWeekType() {
        return super.getAsString(DAYS_OF_WEEK_TYPE);
    }

    public String getIsWakeAlarm() {
        return super.getAsString(IS_WAKE_ALARM);
    }

    public Long getRingDuration() {
        return super.getAsLong(RING_DURATION);
    }

    public String getRingName() {
        return super.getAsString(RING_NAME);
    }

    public Long getRingTime() {
        return super.getAsLong(RING_TIME);
    }

    public Long getSnoozeDuration() {
        return super.getAsLong(SNOOZE_DURATION);
    }

    public Integer getSnoozeTimes() {
        return super.getAsInteger(SNOOZE_TIMES);
    }

    public String getVibrateEnabled() {
        return super.getAsString(VIBRATE_ENABLED);
    }

    public Long getWakeDayOfWeek() {
        return super.getAsLong(WAKE_DAY_OF_WEEK);
    }

    public RingItem setAlarmType(String alarmType) {
        super.put(ALARM_TYPE, alarmType);
        return this;
    }

    public RingItem setAlertSwitch(String alertSwitch) {
        super.put(ALERT_SWITCH, alertSwitch);
        return this;
    }

    public RingItem setDaysOfWeek(Integer daysOfWeek) {
        super.put(DAYS_OF_WEEK, daysOfWeek);
        return this;
    }

    public RingItem setDaysOfWeekShow(String daysOfWeekShow) {
        super.put(DAYS_OF_WEEK_SHOW, daysOfWeekShow);
        return this;
    }

    public RingItem setDaysOfWeekType(String daysOfWeekType) {
        super.put(DAYS_OF_WEEK_TYPE, daysOfWeekType);
        return this;
    }

    public RingItem setIsWakeAlarm(String isWakeAlarm) {
        super.put(IS_WAKE_ALARM, isWakeAlarm);
        return this;
    }

    /**
     * Takes a primitive long, so unlike setRingTime(Long) this setter cannot be given null.
     */
    public RingItem setRingDuration(long ringDuration) {
        super.put(RING_DURATION, ringDuration);
        return this;
    }

    public RingItem setRingName(String ringName) {
        super.put(RING_NAME, ringName);
        return this;
    }

    public RingItem setRingTime(Long ringTime) {
        super.put(RING_TIME, ringTime);
        return this;
    }

    public RingItem setSnoozeDuration(long snoozeDuration) {
        super.put(SNOOZE_DURATION, snoozeDuration);
        return this;
    }

    /**
     * Stores an int value, which pairs with getSnoozeTimes reading the key as an Integer.
     */
    public RingItem setSnoozeTimes(int snoozeTimes) {
        super.put(SNOOZE_TIMES, snoozeTimes);
        return this;
    }

    public RingItem setVibrateEnabled(String vibrateEnabled) {
        super.put(VIBRATE_ENABLED, vibrateEnabled);
        return this;
    }

    /**
     * Stores a long, so getWakeDayOfWeek reads it back as a Long, whereas daysOfWeek is stored and
     * read as an Integer.
     */
    public RingItem setWakeDayOfWeek(long wakeDayOfWeek) {
        super.put(WAKE_DAY_OF_WEEK, wakeDayOfWeek);
        return this;
    }
}
