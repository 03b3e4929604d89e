/*
 * Cached cancel reasons stored in an encrypted SQLCipher database through SqlDelight statements.
 * The SqlDelight factory builds rows into CancelReasonRecord, and the row mapper derived from it
 * turns cursor rows back into the same type. Callers delete, insert or query by type, each call
 * running its statements at once on the given database.
 */
package com.lorrorix.travel.data.model;

import android.database.Cursor;
import android.support.annotation.NonNull;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.lorrorix.travel.database.CancelReasonModel;

import java.util.ArrayList;
import java.util.List;

import net.sqlcipher.database.SQLiteDatabase;

@AutoValue
public abstract class CachedRecord implements CancelReasonModel {
    /**
     * Every row read back goes through this creator, so the mapped objects are always
     * CancelReasonRecord instances.
     */
    public static final Marshal<CachedRecord> FACTORY = new CancelReasonModel.Marshal<>(new CancelReasonModel.Creator<CachedRecord>() {
        @Override
        public CachedRecord create(long reasonId, @NonNull String reason, @NonNull String canceledType, String name) {
            return new CancelReasonRecord(reasonId, reason, canceledType, name);
        }
    });

    public static final com.squareup.sqldelight.RowMapper<CachedRecord> MAPPER = FACTORY.mapper();

    public static TypeAdapter<CachedRecord> typeAdapter(Gson gson) {
        return new CancelReasonRecord.CancelReasonTypeAdapter(gson);
    }

    /**
     * Builds the delete statement from the reason and executes it immediately.
     */
    public static void deleteWhere(@NonNull String reason, SQLiteDatabase database) {
        com.squareup.sqldelight.SqlDelightStatement delete = Marshal.deleteByType(reason);
        database.execSQL(delete.statement, delete.args);
    }

    /**
     * Runs one insert per element in list order; an empty list runs nothing. If a statement
     * throws, rows already inserted stay unless the caller holds a transaction.
     */
    public static void insertAll(List<CachedRecord> list, SQLiteDatabase database) {
        for (CachedRecord reason : list) {
            com.squareup.sqldelight.SqlDelightStatement insert = Marshal.insert(reason.reasonId(), reason.reason(), reason.cancelType(), reason.createdAt());
            database.execSQL(insert.statement, insert.args);
        }
    }

    public static List<CachedRecord> queryWhere(String where, SQLiteDatabase database) {
        com.squareup.sqldelight.SqlDelightStatement select = Marshal.selectByType(where);
        // Declared before the try so the finally block can close it; it stays null when rawQuery
        // throws, hence the null check.
        Cursor cursor = null;
        List<CachedRecord> result = new ArrayList<>();
        try {
            cursor = database.rawQuery(select.statement, select.args);
            // Maps each row in cursor order; a query with no rows returns an empty list.
            while (cursor.moveToNext()) {
                result.add(MAPPER.map(cursor));
            }
        } finally {
            if (cursor != null)
                cursor.close();
        }
        return result;
    }
}
