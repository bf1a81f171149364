/*
 * Collects named elapsed-time entries into one ordered list and logs them as a single summary
 * line. Callers time work through either recordMillis overload, and each call appends one Record
 * in wall-clock milliseconds. printLog then writes every entry plus their sum, and reset empties
 * the list so the recorder can be reused.
 */
package com.hihonor.smartsearch.dev.util;

import java.util.List;
import java.util.function.Supplier;

import unnamed.AppLog2;
import unnamed.StringFormat;
import unnamed.TagLogger;

/*
 * 耗时记录器
 */
public class TimeRecorder {
    private final String tag;
    /**
     * Entries are kept in call order; getRecords hands out this same list, so holders of it see
     * later additions and reset.
     */
    private final List<Record> records = StringFormat.newArrayList();


    public TimeRecorder() {
        this(null);
    }

    public void recordMillis(TimeTracker.Tracker tracker, String name) {
        long dTime = TimeTracker.ofMillis(tracker);
        records.add(new Record(name, dTime));
    }

    public TimeRecorder(String tag) {
        this.tag = tag;
    }

    /**
     * Returns the supplier's result after adding its Record; if the supplier throws, no Record is
     * added and the exception propagates.
     */
    public <T> T recordMillis(Supplier<T> tracker, String name) {
        long st = System.currentTimeMillis();
        T ret = tracker.get();
        records.add(new Record(name, System.currentTimeMillis() - st));
        return ret;
    }

    public List<Record> getRecords() {
        return records;
    }

    public void printLog() {
        StringBuilder sb = new StringBuilder();
        sb.append("cost: ");
        long sum = 0;
        for (Record record : records) {
            sb.append(record.name)
                    .append(":")
                    .append(record.cost)
                    .append("; ");
            sum += record.cost;
        }
        sb.append("total: ").append(sum);
        // Records a=12 and b=30 give "cost: a:12; b:30; total: 42". An empty tag, as left by the
        // no-arg constructor, sends the line to TagLogger.logInfo; otherwise AppLog2.logDebug
        // writes it under the tag.
        if (TextUtils.isEmpty(tag)) {
            String message = sb.toString();
            boolean debugEnabled = AppLog2.debugEnabled;
            TagLogger.logInfo(message, new Object[0]);
        } else {
            AppLog2.logDebug(tag, sb.toString());
        }
    }

    public void reset() {
        records.clear();
    }

    public static class Record {
        private final String name;
        private final long cost;

        public Record(String name, long cost) {
            this.name = name;
            this.cost = cost;
        }

        public long getCost() {
            return cost;
        }

        public String getName() {
            return name;
        }
    }
}
