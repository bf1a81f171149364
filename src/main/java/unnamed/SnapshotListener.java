package unnamed;

/**
 * Type that BaseListener2 and its subclasses are handed on as; it declares no members.
 */
public interface SnapshotListener {
}
