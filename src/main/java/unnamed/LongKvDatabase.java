/*
 * Key-value database subclass whose stored values are of type Long.
 */
package unnamed;

import com.hihonor.android.kvdb.KvDatabase;

public final class LongKvDatabase extends KvDatabase {
    public LongKvDatabase(String name) {
        super(name, Long.class);
    }
}
