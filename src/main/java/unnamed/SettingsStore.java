/*
 * Named settings record with four key sets (disabled, enabled, hidden, required); each getter
 * returns a Set and each setter takes a HashSet.
 */
package unnamed;

import java.util.HashSet;
import java.util.Set;

public interface SettingsStore {
    Set getDisabledKeys();

    String getName();

    Set getEnabledKeys();

    Set getHiddenKeys();

    Set getRequiredKeys();

    void setDisabledKeys(HashSet keys);

    void setEnabledKeys(HashSet keys);

    void setHiddenKeys(HashSet keys);

    void setName(String name);

    void setRequiredKeys(HashSet keys);
}
