/*
 * Reports per-connection SQL as unavailable: the check returns false and the execute method
 * throws.
 */
package app.sqlite;

import androidx.sqlite.db.SupportSQLiteDatabase;

public final class SupportSqliteDefaults {
    public static void execPerConnectionSQL(SupportSQLiteDatabase database, String sql, Object[] bindArgs) {
        // Throws on every call, whatever the arguments, which matches the false returned by the
        // check below.
        throw new UnsupportedOperationException();
    }

    public static boolean isExecPerConnectionSQLSupported(SupportSQLiteDatabase database) {
        return false;
    }
}
