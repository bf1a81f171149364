/*
 * Reusable SQL statement whose write methods record bind arguments into arrays, one array per
 * value type. apply then replays those arguments onto a SupportSQLiteProgram. Released instances
 * go into a static pool keyed by capacity, and release adds to it while holding a lock on the
 * pool. apply binds indices 1 through lastIndex, so lastIndex must equal the highest written index
 * before apply runs.
 */
package unnamed;

import androidx.sqlite.db.SupportSQLiteProgram;

import java.util.Iterator;
import java.util.TreeMap;
import kotlin.jvm.internal.Intrinsics;

public final class RoomSqlQuery implements SqlQuery, ValueWriter {

    /**
     * Maps a capacity to a released query. There is one entry per capacity, so releasing a second
     * query with the same capacity replaces the first.
     */
    public static final TreeMap statementPool = new TreeMap();

    /**
     * Type code for each bind index: 1 is null, 2 long, 3 double, 4 string and 5 blob. The initial
     * value 0 binds nothing.
     */
    public final int[] bindTypes;

    public final long[] longValues;

    public final String[] stringValues;

    public final byte[][] blobValues;

    public final double[] doubleValues;

    public int lastIndex;
    public volatile String sql;

    public final int capacity;

    public RoomSqlQuery(int capacity) {
        this.capacity = capacity;
        // SQLite bind indices start at 1, so each array gets one extra slot and index 0 is never
        // used. A capacity of 3 gives arrays of length 4.
        int i = capacity + 1;
        this.bindTypes = new int[i];
        this.longValues = new long[i];
        this.doubleValues = new double[i];
        this.stringValues = new String[i];
        this.blobValues = new byte[i][];
    }

    @Override
    public String getKey() {
        String sql = this.sql;
        if (sql == null) {
            throw new IllegalStateException("Required value was null.");
        }
        return sql;
    }

    @Override
    public void apply(SupportSQLiteProgram statement) {

        int i = lastIndex;
        if (1 <= i) {
            int index = 1;
            while (true) {
                // Each index reads from the array that its type code names. For example,
                // writeLong(2, 7) sets type 2 and longValues[2] = 7, and this switch then binds it
                // as bindLong(2, 7).
                switch (bindTypes[index]) {
                    case 1:
                        statement.bindNull(index);
                        break;
                    case 2:
                        statement.bindLong(index, longValues[index]);
                        break;
                    case 3:
                        statement.bindDouble(index, doubleValues[index]);
                        break;
                    case 4: {
                        String value = stringValues[index];
                        if (value == null) {
                            throw new IllegalArgumentException("Required value was null.");
                        }
                        statement.bindString(index, value);
                        break;
                    }
                    case 5: {
                        // writeBytes accepts null, so a null blob is only detected here, when the
                        // statement is bound.
                        byte[] value = blobValues[index];
                        if (value == null) {
                            throw new IllegalArgumentException("Required value was null.");
                        }
                        statement.bindBlob(index, value);
                        break;
                    }
                }

                if (index == i) {
                    break;
                }
                index++;
            }
        }
    }

    @Override
    public void close() {
    }

    @Override
    public void writeNull(int index) {
        bindTypes[index] = 1;
    }

    @Override
    public void writeDouble(int index, double value) {
        bindTypes[index] = 3;
        doubleValues[index] = value;
    }

    @Override
    public void writeLong(int index, long value) {
        bindTypes[index] = 2;
        longValues[index] = value;
    }

    @Override
    public void writeString(int index, String value) {
        Intrinsics.checkNotNullParameter(value, "value");
        bindTypes[index] = 4;
        stringValues[index] = value;
    }

    @Override
    public void writeBytes(int index, byte[] value) {
        bindTypes[index] = 5;
        blobValues[index] = value;
    }

    public void copyFrom(RoomSqlQuery value) {
        Intrinsics.checkNotNullParameter(value, "other");
        // Copies entries 0 through other.lastIndex of every value array. This query's lastIndex
        // and sql stay as they are, and if the source lastIndex is beyond this query's capacity,
        // arraycopy throws.
        int size = value.lastIndex + 1;

        System.arraycopy(value.bindTypes, 0, bindTypes, 0, size);

        System.arraycopy(value.longValues, 0, longValues, 0, size);

        System.arraycopy(value.stringValues, 0, stringValues, 0, size);

        System.arraycopy(value.blobValues, 0, blobValues, 0, size);

        System.arraycopy(value.doubleValues, 0, doubleValues, 0, size);
    }

    public void release() {
        TreeMap value = RoomSqlQuery.statementPool;
        synchronized (value) {
            value.put(capacity, this);

            // Trim the pool down to 10 entries once it grows past 15, dropping the largest ones
            if (value.size() > 15) {
                // With 16 entries the difference is 6, so the six largest capacities are removed
                // from the top of the descending key set, leaving 10.
                int diff = value.size() - 10;

                Iterator iterator = value.descendingKeySet().iterator();
                Intrinsics.checkNotNullExpressionValue(iterator, "queryPool.descendingKeySet().iterator()");
                while (true) {
                    int remaining = diff;
                    diff = diff - 1;
                    if (remaining <= 0) {
                        break;
                    }
                    iterator.next();
                    iterator.remove();
                }
            }
        }
    }
}
