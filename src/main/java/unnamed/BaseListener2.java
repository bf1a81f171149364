/*
 * Abstract base for SnapshotListener implementations that adds no members or behaviour of its own.
 */
package unnamed;

public abstract class BaseListener2 implements SnapshotListener {}
