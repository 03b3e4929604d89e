/*
 * Statements and row mapping for cancel reasons in t_cancel_reason: id, reason text, cancel type
 * and creation time. Marshal holds the Creator and offers static statements that insert or replace
 * one reason, select every reason of one cancel type, and delete every reason of one type. Mapper
 * reads columns 0 to 3 of a result row and passes them to the Creator in that order.
 */
package com.lorrorix.travel.database;

import android.database.Cursor;
import android.support.annotation.NonNull;

import com.squareup.sqldelight.RowMapper;
import com.squareup.sqldelight.SqlDelightStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public interface CancelReasonModel {

    public abstract long reasonId();

    @NonNull
    public abstract String reason();

    @NonNull
    public abstract String cancelType();

    @NonNull
    public abstract String createdAt();

    final class Marshal<T extends CancelReasonModel> {

        public Marshal(Creator<T> creator) {
            this.creator = creator;
        }

        public final Creator<T> creator;

        @Deprecated
        public static SqlDelightStatement insert(long id, @NonNull String reason, @NonNull String cancelType, @NonNull String createdAt) {
            // The id goes into the text as a literal, and the three strings are always bound, so
            // the placeholders are fixed. For example, insert(3, "r", "t", "c") gives VALUES (3,
            // ?1, ?2, ?3) with args ["r", "t", "c"].
            List<String> args = new ArrayList<String>();
            StringBuilder _sql = new StringBuilder();
            // The column list is named explicitly, so the values map to id, reason, cancel_type
            // and created_at whatever order the table declares them in.
            _sql.append("INSERT OR REPLACE INTO t_cancel_reason (id, reason, cancel_type, created_at)\n")
                    .append("VALUES (").append(id).append(", ")
                    .append('?').append(args.size() + 1);
            args.add(reason);
            _sql.append(", ").append('?').append(args.size() + 1);
            args.add(cancelType);
            _sql.append(", ").append('?').append(args.size() + 1);
            args.add(createdAt);
            _sql.append(")");
            return new SqlDelightStatement(_sql.toString(), args.toArray(new String[args.size()]), Collections
                    .singleton("t_cancel_reason"));
        }

        /**
         * The type is bound as ?1 and matched with equality, so only rows whose cancel_type equals
         * it exactly come back, and none if no row matches.
         */
        public static SqlDelightStatement selectByType(@NonNull String cancelType) {
            List<String> args = new ArrayList<String>();
            StringBuilder _sql = new StringBuilder();
            _sql.append("SELECT *\n")
                    .append("FROM t_cancel_reason\n")
                    .append("WHERE cancel_type = ").append('?').append(args.size() + 1);
            args.add(cancelType);
            return new SqlDelightStatement(_sql.toString(), args.toArray(new String[args.size()]), Collections
                    .singleton("t_cancel_reason"));
        }

        @Deprecated
        public static SqlDelightStatement deleteByType(@NonNull String cancelType) {
            List<String> args = new ArrayList<String>();
            StringBuilder _sql = new StringBuilder();
            // Removes every row of that cancel type in one statement. A type with no rows deletes
            // nothing.
            _sql.append("DELETE FROM t_cancel_reason WHERE cancel_type = ");
            _sql.append('?').append(args.size() + 1);
            args.add(cancelType);
            return new SqlDelightStatement(_sql.toString(), args.toArray(new String[args.size()]), Collections
                    .singleton("t_cancel_reason"));
        }

        /**
         * Returns a new Mapper tied to this Marshal's Creator on each call.
         */
        public final Mapper<T> mapper() {
            return new Mapper<T>(this);
        }
    }

    final class Mapper<T extends CancelReasonModel> implements RowMapper<T> {
        private final Marshal<T> marshal;

        public Mapper(Marshal<T> marshal) {
            this.marshal = marshal;
        }

        @Override
        public final T map(@NonNull Cursor cursor) {
            // No isNull checks: every column is read directly, in keeping with the NonNull
            // declarations on the accessors.
            return marshal.creator.create(
                    cursor.getLong(0),
                    cursor.getString(1),
                    cursor.getString(2),
                    cursor.getString(3)
            );
        }
    }

    /**
     * Builds the concrete model from id, reason, type and creation time, in column order.
     */
    interface Creator<T extends CancelReasonModel> {
        T create(
                long id,
                @NonNull String reason,
                @NonNull String cancelType,
                @NonNull String createdAt
        );
    }
}
