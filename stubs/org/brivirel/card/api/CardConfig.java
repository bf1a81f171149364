// Stand-in for the card engine SDK's engine settings (org.brivirel.card), which no registry serves. The card engine itself (a separate host app that the SDK client in the tree reaches by reflection) is not present here, so nothing calls into these from the engine side.
package org.brivirel.card.api;

import java.util.HashMap;
import java.util.Map;

/** Engine settings by key; the client copies mConfigs to the engine by reflection. */
public class CardConfig {
    private final Map<String, Object> mConfigs = new HashMap<>();

    public void set(String key, Object value) {
        mConfigs.put(key, value);
    }
}
