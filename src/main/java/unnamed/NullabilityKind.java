package unnamed;

/**
 * Type that NullabilityQualifierWithMigration names (as a field, parameter or cast); no member of it is called.
 */
public interface NullabilityKind {
}
