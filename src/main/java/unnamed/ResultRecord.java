/*
 * Pairs a ResultRequest with an int index; COMPARATOR is one shared SortComparator2 created with
 * argument 6.
 */
package unnamed;

public final class ResultRecord {
    public static final SortComparator2 COMPARATOR = new SortComparator2(6);
    public final ResultRequest request;
    public final int index;

    public ResultRecord(ResultRequest resultRequest, int i) {
        this.request = resultRequest;
        this.index = i;
    }
}
