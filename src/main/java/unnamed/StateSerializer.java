/*
 * Contract for persisting and restoring state through HashMaps, with hooks for items being added
 * and selected, a reset, a restored check and a delay setting. Save and restore may throw
 * IOException; reset and isRestored may throw StateException.
 */
package unnamed;

import android.util.SparseArray;

import java.io.IOException;
import java.util.HashMap;

public interface StateSerializer {
    void saveStates(HashMap state, SparseArray tunnelObjForSelected) throws IOException;

    void restoreState(HashMap map) throws IOException;

    void saveState(HashMap map) throws IOException;

    void onAdd(StateItem item);

    void onSelect(StateItem item, boolean value);

    void reset() throws StateException;

    boolean isRestored() throws StateException;

    void setDelay(long delay);
}
