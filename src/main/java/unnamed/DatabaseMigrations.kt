package unnamed

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

/**
 * The schema steps of the business tracking database ("business.db") as Room migrations:
 * AppDatabaseMigration's "busdb" bodies 20 to 25 and its last one, each for its version pair
 * (1 to 2 creates the four business tables; the others only log).
 */
object DatabaseMigrations {
    @JvmField val migration_1: Migration = room(AppDatabaseMigration(1, 2, 20))
    @JvmField val migration_2: Migration = room(AppDatabaseMigration(2, 3, 21))
    @JvmField val migration_3: Migration = room(AppDatabaseMigration(3, 2, 22))
    @JvmField val migration_4: Migration = room(AppDatabaseMigration(3, 4, 23))
    @JvmField val migration_5: Migration = room(AppDatabaseMigration(4, 3, 24))
    @JvmField val migration_6: Migration = room(AppDatabaseMigration(4, 5, 25))
    @JvmField val migration_7: Migration = room(AppDatabaseMigration(5, 4, 26))

    private fun room(step: DatabaseMigration): Migration =
        object : Migration(step.startVersion, step.endVersion) {
            override fun migrate(db: SupportSQLiteDatabase) {
                step.migrate(db)
            }
        }
}
