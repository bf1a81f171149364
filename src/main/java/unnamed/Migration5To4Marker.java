package unnamed;

/** Picks the AppDatabaseMigration constructor of the migration from version 5 to 4; it carries nothing. */
public final class Migration5To4Marker {
}
