package app.sqlite;

import androidx.sqlite.db.SupportSQLiteDatabase;

public final class SupportSqliteDefaults {
    /**
     * Always throws. Check isExecPerConnectionSQLSupported first.
     */
    public static void execPerConnectionSQL(SupportSQLiteDatabase supportSQLiteDatabase, String str, Object[] objArr) {
        throw new UnsupportedOperationException();
    }

    /**
     * Always false here, which tells callers not to use execPerConnectionSQL.
     */
    public static boolean isExecPerConnectionSQLSupported(SupportSQLiteDatabase supportSQLiteDatabase) {
        return false;
    }
}
