package unnamed;

/**
 * Type that CardItemList names (as a field, parameter or cast); no member of it is called.
 */
public interface CardItemListener {
}
