// Stand-in for the device maker's device search service client IndexData (com.hihonor.nb.searchmanager), which no registry serves: one indexed document: its fields by name.
package com.hihonor.nb.searchmanager.client.model;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class IndexData {
    private final Map<String, Object> values = new HashMap<>();

    public void put(String key, Object value) {
        values.put(key, value);
    }

    public String getAsString(String key) {
        Object value = values.get(key);
        return value == null ? null : String.valueOf(value);
    }

    public Set<String> keySet() {
        return values.keySet();
    }
}
