/*
 * A stand-in for SQLCipher's native database, handing on to android.database.sqlite, no
 * encryption. SQLCipher has no native library for Linux, so this wraps the framework's SQLite
 * database and keeps only the members that the app calls.
 */
package net.sqlcipher.database;

import android.content.Context;
import android.database.Cursor;

public class SQLiteDatabase {

    private final android.database.sqlite.SQLiteDatabase database;

    SQLiteDatabase(android.database.sqlite.SQLiteDatabase database) {
        this.database = database;
    }

    /**
     * SQLCipher loads its native libraries here; the framework's SQLite needs none.
     */
    public static void loadLibs(Context context) {
    }

    public void execSQL(String sql) {
        database.execSQL(sql);
    }

    public void execSQL(String sql, Object[] bindArgs) {
        database.execSQL(sql, bindArgs);
    }

    public Cursor rawQuery(String sql, String[] selectionArgs) {
        return database.rawQuery(sql, selectionArgs);
    }

    /**
     * Wraps the framework database only while it is the one this wrapper holds.
     */
    final boolean wraps(android.database.sqlite.SQLiteDatabase other) {
        return database == other;
    }

    /**
     * Only passed as null to SQLiteOpenHelper.
     */
    public interface CursorFactory {
    }
}
