/*
 * Mutable holder for a single dispatcher reference, which stays null until it is assigned.
 */
package unnamed;

public final class JobHolder {
    public TypedDispatcher job;
}
