/*
 * Contract for moving state between an implementation and a HashMap through load, save and
 * restore, which may fail with IOException, plus setup calls that report WrappedIOException.
 */
package unnamed;

import android.util.SparseArray;

import java.io.IOException;
import java.util.HashMap;

public interface StateSerializer2 {
    boolean hasPendingWork() throws WrappedIOException;

    void load(HashMap map) throws IOException;

    void prepare() throws WrappedIOException;

    /**
     * Restore also takes a SparseArray alongside the map.
     */
    void restore(HashMap map, SparseArray sparseArray) throws IOException;

    void save(HashMap map) throws IOException;

    void setListener(CachedContent cachedContent);

    void setPosition(long position);

    void attach(CachedContent cachedContent, boolean flag);
}
