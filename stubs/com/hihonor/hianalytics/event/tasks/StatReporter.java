package com.hihonor.hianalytics.event.tasks;

import java.util.LinkedHashMap;

/**
 * Stand-in for the hianalytics SDK's statistics reporter {@code StatReporter} (com.hihonor.hianalytics.event.tasks;
 * the maker's outside analytics SDK, which no registry serves). Analytics is a plain stand-in here: nothing is sent.
 */
public final class StatReporter {
    private static final StatReporter INSTANCE = new StatReporter();

    private StatReporter() {
    }

    public static StatReporter getInstance() {
        return INSTANCE;
    }

    public void reportEvent(String eventId, LinkedHashMap<String, String> data) {
    }
}
