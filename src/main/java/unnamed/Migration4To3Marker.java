package unnamed;

/** Picks the AppDatabaseMigration constructor of the migration from version 4 to 3; it carries nothing. */
public final class Migration4To3Marker {
}
