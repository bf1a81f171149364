package unnamed;

/**
 * Type that Marker2, ModelListener, ProtoListUtil name (as a field, parameter or cast); no member of it is called.
 */
public interface IndexableList {
}
