// Stand-in for the device maker's framework extension HiEventEx (com.hihonor.android.*, on the device only), which no registry serves: a device diagnostics (HiView) event with typed fields; it only holds them.
package com.hihonor.android.app;

import java.util.HashMap;
import java.util.Map;

public class HiEventEx {
    private final int eventId;
    private final Map<String, Object> fields = new HashMap<>();

    public HiEventEx(int eventId) {
        this.eventId = eventId;
    }

    public int getEventId() {
        return eventId;
    }

    public HiEventEx putInt(String key, int value) {
        fields.put(key, value);
        return this;
    }

    public HiEventEx putLong(String key, long value) {
        fields.put(key, value);
        return this;
    }

    public HiEventEx putString(String key, String value) {
        fields.put(key, value);
        return this;
    }
}
