// Stand-in for the device maker's network framework common library class LinkedHashMapPack, which no registry serves: a report field map that skips null values.
package com.hihonor.framework.common.hianalytics;

import java.util.LinkedHashMap;

public class LinkedHashMapPack {
    private final LinkedHashMap<String, String> map = new LinkedHashMap<>();

    public LinkedHashMapPack put(String key, Object value) {
        if (key != null && value != null) {
            map.put(key, String.valueOf(value));
        }
        return this;
    }

    public LinkedHashMap<String, String> getAll() {
        return map;
    }
}
