/*
 * Statements and row mapping for reassign reasons in t_reasign_reason: id, reason text, reassign
 * type and creation time. Marshal holds the Creator and offers static statements that insert or
 * replace a reason, select all reasons of one reassign type, and delete all reasons of one type.
 * Mapper turns the first four columns of a cursor row into a model through the Creator, in the
 * same order.
 */
package com.lorrorix.travel.database;

import android.database.Cursor;
import android.support.annotation.NonNull;

import com.squareup.sqldelight.RowMapper;
import com.squareup.sqldelight.SqlDelightStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public interface ReassignReasonModel {

    public abstract long reasonId();

    @NonNull
    public abstract String reason();

    @NonNull
    public abstract String reassignType();

    @NonNull
    public abstract String createdAt();

    final class Marshal<T extends ReassignReasonModel> {

        public Marshal(Creator<T> creator) {
            this.creator = creator;
        }

        public final Creator<T> creator;

        @Deprecated
        public static SqlDelightStatement insert(long id, @NonNull String reason, @NonNull String reassignType, @NonNull String createdAt) {
            // Only the id is written as a literal. The reason, type and time are always bound. For
            // example, insert(5, "late", "x", "now") gives VALUES (5, ?1, ?2, ?3) with args
            // ["late", "x", "now"].
            List<String> args = new ArrayList<String>();
            StringBuilder _sql = new StringBuilder();
            // OR REPLACE means that an insert conflicting with a constraint, such as one on the
            // id, replaces the earlier row instead of failing.
            _sql.append("INSERT OR REPLACE INTO t_reasign_reason (id, reason, reassign_type, created_at)\n")
                    .append("VALUES (").append(id).append(", ")
                    .append('?').append(args.size() + 1);
            args.add(reason);
            _sql.append(", ").append('?').append(args.size() + 1);
            args.add(reassignType);
            _sql.append(", ").append('?').append(args.size() + 1);
            args.add(createdAt);
            _sql.append(")");
            return new SqlDelightStatement(_sql.toString(), args.toArray(new String[args.size()]), Collections
                    .singleton("t_reasign_reason"));
        }

        /**
         * Binds the type as ?1. Only rows whose reassign_type equals it exactly are returned, and
         * the result is empty when there are none.
         */
        public static SqlDelightStatement selectByType(@NonNull String reassignType) {
            List<String> args = new ArrayList<String>();
            StringBuilder _sql = new StringBuilder();
            _sql.append("SELECT *\n")
                    .append("FROM t_reasign_reason\n")
                    .append("WHERE reassign_type = ").append('?').append(args.size() + 1);
            args.add(reassignType);
            return new SqlDelightStatement(_sql.toString(), args.toArray(new String[args.size()]), Collections
                    .singleton("t_reasign_reason"));
        }

        @Deprecated
        public static SqlDelightStatement deleteByType(@NonNull String reassignType) {
            List<String> args = new ArrayList<String>();
            StringBuilder _sql = new StringBuilder();
            // Deletes every row with that reassign type. When no row matches, the statement simply
            // changes nothing.
            _sql.append("DELETE FROM t_reasign_reason WHERE reassign_type = ");
            _sql.append('?').append(args.size() + 1);
            args.add(reassignType);
            return new SqlDelightStatement(_sql.toString(), args.toArray(new String[args.size()]), Collections
                    .singleton("t_reasign_reason"));
        }

        /**
         * A new Mapper is created on each call, sharing this Marshal's Creator.
         */
        public final Mapper<T> mapper() {
            return new Mapper<T>(this);
        }
    }

    final class Mapper<T extends ReassignReasonModel> implements RowMapper<T> {
        private final Marshal<T> marshal;

        public Mapper(Marshal<T> marshal) {
            this.marshal = marshal;
        }

        @Override
        public final T map(@NonNull Cursor cursor) {
            // Reads all four columns without null checks, so a NULL stored in a text column is not
            // guarded against here.
            return marshal.creator.create(
                    cursor.getLong(0),
                    cursor.getString(1),
                    cursor.getString(2),
                    cursor.getString(3)
            );
        }
    }

    /**
     * Receives id, reason, type and creation time in column order and returns the concrete model.
     */
    interface Creator<T extends ReassignReasonModel> {
        T create(
                long id,
                @NonNull String reason,
                @NonNull String reassignType,
                @NonNull String createdAt
        );
    }
}
