package unnamed;

/**
 * Type that GrowableSlotArray, KeyFieldSet name (as a field, parameter or cast); written from their uses: no member of it is called.
 */
public interface SlotValue {
}
