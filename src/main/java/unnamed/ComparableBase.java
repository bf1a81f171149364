/*
 * Abstract base that only declares Comparable and adds no members.
 */
package unnamed;

public abstract class ComparableBase implements Comparable {
}
