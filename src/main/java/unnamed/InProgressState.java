/*
 * Marker subclass of HashCombiner whose only behavior is to print as "IN_PROGRESS".
 */
package unnamed;

public final class InProgressState extends HashCombiner {
    @Override
    public final String toString() {
        return "IN_PROGRESS";
    }
}
