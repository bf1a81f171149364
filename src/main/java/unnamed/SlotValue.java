package unnamed;

/**
 * Type that GrowableSlotArray, KeyFieldSet name (as a field, parameter or cast); no member of it is called.
 */
public interface SlotValue {
}
