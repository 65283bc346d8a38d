/*
 * Static no-op version of AutoMigrationSpec's post-migration hook; it touches neither the spec nor
 * the database.
 */
package app.room.migration;

import androidx.room.migration.AutoMigrationSpec;
import androidx.sqlite.db.SupportSQLiteDatabase;

public final class AutoMigrationSpecDefaults {
    public static void onPostMigrate(AutoMigrationSpec autoMigrationSpec, SupportSQLiteDatabase supportSQLiteDatabase) {
    }
}
