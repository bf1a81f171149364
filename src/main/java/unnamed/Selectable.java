package unnamed;

/**
 * Type that HotSearchCallback, ResultItem2 name (as a field, parameter or cast); no member of it is called.
 */
public interface Selectable {
}
