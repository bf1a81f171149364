/*
 * Marker type: a CoroutineJob that adds no members of its own.
 */
package unnamed;

public interface MarkerInterface2 extends CoroutineJob {
}
