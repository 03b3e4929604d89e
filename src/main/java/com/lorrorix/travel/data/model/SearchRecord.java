/*
 * Cached reassign reasons stored in an encrypted SQLCipher database through SqlDelight statements.
 * The factory's creator builds CancelReassignRecord values, and the row mapper taken from it
 * converts cursor rows back into them. Deleting, inserting and querying each run their statements
 * immediately on the database passed in.
 */
package com.lorrorix.travel.data.model;

import android.database.Cursor;
import android.support.annotation.NonNull;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.lorrorix.travel.database.ReassignReasonModel;

import java.util.ArrayList;
import java.util.List;

import net.sqlcipher.database.SQLiteDatabase;

@AutoValue
public abstract class SearchRecord implements ReassignReasonModel {
    /**
     * Rows mapped through MAPPER are always built by this creator, as CancelReassignRecord.
     */
    public static final Marshal<SearchRecord> FACTORY = new Marshal<>(new ReassignReasonModel.Creator<SearchRecord>() {
        @Override
        public SearchRecord create(long reasonId, @NonNull String reason, @NonNull String canceledType, String name) {
            return new CancelReassignRecord(reasonId, reason, canceledType, name);
        }
    });

    public static final com.squareup.sqldelight.RowMapper<SearchRecord> MAPPER = FACTORY.mapper();

    public static TypeAdapter<SearchRecord> typeAdapter(Gson gson) {
        return new CancelReassignRecord.CancelReassignTypeAdapter(gson);
    }

    /**
     * Builds the delete statement from the keyword and executes it at once.
     */
    public static void deleteWhere(String keyword, SQLiteDatabase database) {
        com.squareup.sqldelight.SqlDelightStatement delete = Marshal.deleteByType(keyword);
        database.execSQL(delete.statement, delete.args);
    }

    /**
     * Executes one insert per list element, in order, storing each record's reassign type; an
     * empty list does nothing.
     */
    public static void insertAll(@NonNull List<SearchRecord> list, SQLiteDatabase database) {
        for (SearchRecord reason : list) {
            com.squareup.sqldelight.SqlDelightStatement insert = Marshal.insert(reason.reasonId(), reason.reason(), reason.reassignType(), reason.createdAt());
            database.execSQL(insert.statement, insert.args);
        }
    }

    public static List<SearchRecord> queryWhere(String where, SQLiteDatabase database) {
        com.squareup.sqldelight.SqlDelightStatement select = Marshal.selectByType(where);
        // Kept outside the try so the finally block can close it, and null if rawQuery throws
        // before assignment.
        Cursor cursor = null;
        List<SearchRecord> result = new ArrayList<>();
        try {
            cursor = database.rawQuery(select.statement, select.args);
            // Reads until moveToNext returns false; no matching rows gives an empty list.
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
