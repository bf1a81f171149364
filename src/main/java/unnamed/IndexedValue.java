/*
 * Immutable pairing of an int index with any value, exposed as ReportInfo.
 */
package unnamed;

public final class IndexedValue implements ReportInfo {

    public final int index;
    public final Object value;

    public IndexedValue(Object obj, int i) {
        this.index = i;
        this.value = obj;
    }
}
