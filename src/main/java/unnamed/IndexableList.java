package unnamed;

/**
 * Type that Marker2, ModelListener, ProtoListUtil name (as a field, parameter or cast); written from their uses: no member of it is called.
 */
public interface IndexableList {
}
