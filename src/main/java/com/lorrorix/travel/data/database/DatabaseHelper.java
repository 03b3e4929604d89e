package com.lorrorix.travel.data.database;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import com.lorrorix.travel.ui.base.BaseApplication;

import java.security.SecureRandom;

import javax.inject.Inject;
import javax.inject.Singleton;

import net.sqlcipher.database.SQLiteDatabase;
import net.sqlcipher.database.SQLiteOpenHelper;

/**
 * Opens the app's encrypted database and creates the tables that the stores and the reason
 * caches read and write (t_token, user_data, account, t_audit, t_cancel_reason,
 * t_reasign_reason). Column order follows the SqlDelight statements in the database package,
 * whose mappers read "SELECT *" rows by index.
 */
@Singleton
public class DatabaseHelper extends SQLiteOpenHelper {

    public static final String DATABASE_NAME = "taxi_driver.db";

    private static final int DATABASE_VERSION = 1;

    private static final String PREFS_NAME = "database";

    private static final String KEY_PASSWORD = "password";

    static final String CREATE_TOKEN = ""
            + "CREATE TABLE t_token (\n"
            + "  access_token TEXT,\n"
            + "  refresh_token TEXT,\n"
            + "  expires_in INTEGER NOT NULL,\n"
            + "  created_at INTEGER NOT NULL\n"
            + ")";

    static final String CREATE_USER_DATA = ""
            + "CREATE TABLE user_data (\n"
            + "  id INTEGER NOT NULL,\n"
            + "  username TEXT,\n"
            + "  phone_number TEXT,\n"
            + "  avatar TEXT\n"
            + ")";

    // account is written without a column list: accountId, userName, avatarUrl, accountType.
    static final String CREATE_ACCOUNT = ""
            + "CREATE TABLE account (\n"
            + "  accountId INTEGER NOT NULL PRIMARY KEY,\n"
            + "  userName TEXT,\n"
            + "  avatarUrl TEXT,\n"
            + "  accountType TEXT\n"
            + ")";

    // t_audit is written without a column list: auditStatus, auditRemark.
    static final String CREATE_AUDIT = ""
            + "CREATE TABLE t_audit (\n"
            + "  auditStatus TEXT,\n"
            + "  auditRemark TEXT\n"
            + ")";

    static final String CREATE_CANCEL_REASON = ""
            + "CREATE TABLE t_cancel_reason (\n"
            + "  id INTEGER NOT NULL PRIMARY KEY,\n"
            + "  reason TEXT NOT NULL,\n"
            + "  cancel_type TEXT NOT NULL,\n"
            + "  created_at TEXT NOT NULL\n"
            + ")";

    static final String CREATE_REASSIGN_REASON = ""
            + "CREATE TABLE t_reasign_reason (\n"
            + "  id INTEGER NOT NULL PRIMARY KEY,\n"
            + "  reason TEXT NOT NULL,\n"
            + "  reassign_type TEXT NOT NULL,\n"
            + "  created_at TEXT NOT NULL\n"
            + ")";

    private static final String[] TABLES = {
            "t_token", "user_data", "account", "t_audit", "t_cancel_reason", "t_reasign_reason"
    };

    /**
     * Built once by the app component; the database itself opens on the first query.
     */
    @Inject
    public DatabaseHelper() {
        this(BaseApplication.getInstance());
    }

    /**
     * The passphrase of this install's database.
     */
    private final String password;

    private DatabaseHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
        SQLiteDatabase.loadLibs(context);
        password = loadPassword(context);
    }

    /**
     * Each install draws its own random passphrase and keeps it in the app's private preferences.
     * A database made before there was one cannot be opened with it, so, as on an upgrade, the
     * cache starts over.
     */
    private static String loadPassword(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        String password = prefs.getString(KEY_PASSWORD, null);
        if (password == null) {
            byte[] bytes = new byte[32];
            new SecureRandom().nextBytes(bytes);
            password = Base64.encodeToString(bytes, Base64.NO_WRAP);
            context.deleteDatabase(DATABASE_NAME);
            prefs.edit().putString(KEY_PASSWORD, password).commit();
        }
        return password;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL(CREATE_TOKEN);
        db.execSQL(CREATE_USER_DATA);
        db.execSQL(CREATE_ACCOUNT);
        db.execSQL(CREATE_AUDIT);
        db.execSQL(CREATE_CANCEL_REASON);
        db.execSQL(CREATE_REASSIGN_REASON);
    }

    /**
     * Every table only caches what the server or the last login gave, so an upgrade starts over.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        for (String table : TABLES) {
            db.execSQL("DROP TABLE IF EXISTS " + table);
        }
        onCreate(db);
    }

    /**
     * The database for queries.
     */
    public SQLiteDatabase getDatabase() {
        return getReadableDatabase(password);
    }

    /**
     * The database for inserts and deletes.
     */
    public SQLiteDatabase getDatabaseInstance() {
        return getWritableDatabase(password);
    }
}
