/*
 * Statements and row mapping for the audit state in t_audit, with two nullable text columns:
 * status and remark. Marshal holds the Creator and offers static statements to insert or replace a
 * row and to select all rows. Mapper reads columns 0 and 1 of a cursor row and passes them to the
 * Creator in that order.
 */
package com.lorrorix.travel.database;

import android.database.Cursor;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.squareup.sqldelight.RowMapper;
import com.squareup.sqldelight.SqlDelightStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public interface AuditModel {

    @Nullable
    public abstract String auditStatus();

    @Nullable
    public abstract String auditRemark();

    final class Marshal<T extends AuditModel> {

        public Marshal(Creator<T> creator) {
            this.creator = creator;
        }

        public final Creator<T> creator;

        @Deprecated
        public static SqlDelightStatement insert(
                @Nullable String auditStatus,
                @Nullable String auditRemark
        ) {
            // A null value becomes the literal null and consumes no placeholder number. For
            // example, status null and remark "ok" give VALUES(null,?1) with args ["ok"]. Both
            // null gives VALUES(null,null) with no args.
            List<String> args = new ArrayList<String>();
            StringBuilder _sql = new StringBuilder();
            // OR REPLACE means that a row conflicting with a table constraint is deleted and
            // replaced by this one, instead of failing.
            _sql.append("INSERT OR REPLACE INTO t_audit VALUES(");
            if (auditStatus == null) {
                _sql.append("null");
            } else {
                _sql.append('?').append(args.size() + 1);
                args.add(String.valueOf(auditStatus));
            }
            _sql.append(",");
            if (auditRemark == null) {
                _sql.append("null");
            } else {
                _sql.append('?').append(args.size() + 1);
                args.add(String.valueOf(auditRemark));
            }
            _sql.append(")");
            return new SqlDelightStatement(_sql.toString(), args.toArray(new String[args.size()]), Collections
                    .singleton("t_audit"));
        }

        /**
         * Takes no arguments. It may return several rows, and Mapper.map handles one row at a
         * time.
         */
        public static SqlDelightStatement selectAll() {
            return new SqlDelightStatement("SELECT * FROM t_audit", new String[0], Collections
                    .singleton("t_audit"));
        }

        public final Mapper<T> mapper() {
            return new Mapper<T>(this);
        }
    }

    final class Mapper<T extends AuditModel> implements RowMapper<T> {
        private final Marshal<T> marshal;

        public Mapper(Marshal<T> marshal) {
            this.marshal = marshal;
        }

        @Override
        public final T map(@NonNull Cursor cursor) {
            // Both columns are checked with isNull first, so a SQL NULL reaches the Creator as
            // Java null.
            return marshal.creator.create(
                    cursor.isNull(0) ? null : cursor.getString(0),
                    cursor.isNull(1) ? null : cursor.getString(1)
            );
        }
    }

    /**
     * Builds the concrete model from status and remark, in column order.
     */
    interface Creator<T extends AuditModel> {
        T create(
                @Nullable String auditStatus,
                @Nullable String auditRemark
        );
    }
}
