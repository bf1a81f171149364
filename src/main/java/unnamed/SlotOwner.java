package unnamed;

/**
 * Type that ItemSource names (as a field, parameter or cast); no member of it is called.
 */
public interface SlotOwner {
}
