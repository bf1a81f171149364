package unnamed;

/**
 * Type that MostSpecificSelector, NonStaticMemberFilter name (as a field, parameter or cast); no member of it is called.
 */
public interface CallableMember {
}
