package unnamed;

/**
 * Type that MostSpecificSelector, NonStaticMemberFilter name (as a field, parameter or cast); written from their uses: no member of it is called.
 */
public interface CallableMember {
}
