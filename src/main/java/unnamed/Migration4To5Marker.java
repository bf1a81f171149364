package unnamed;

/** Picks the AppDatabaseMigration constructor of the migration from version 4 to 5; it carries nothing. */
public final class Migration4To5Marker {
}
