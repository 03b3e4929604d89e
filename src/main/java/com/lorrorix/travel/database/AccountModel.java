/*
 * Statements and row mapping for the single-table account store: id, user name, avatar URL and a
 * driver detail kept as text. Marshal holds the Creator and a ColumnAdapter that turns the driver
 * detail into a JSON string and back, and builds raw insert and select statements. Mapper turns a
 * cursor row back into a model through that Creator. insert writes, and map reads, accountId,
 * userName, avatarUrl and accountType at positions 0 to 3 in that order.
 */
package com.lorrorix.travel.database;

import android.database.Cursor;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.lorrorix.travel.data.model.Driver;
import com.db.adapter.ColumnAdapter;
import com.squareup.sqldelight.RowMapper;
import com.squareup.sqldelight.SqlDelightStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 缓存的账号状态
 */
public interface AccountModel {
    public abstract long accountId();

    @Nullable
    public abstract String userName();

    @Nullable
    public abstract String avatarUrl();

    @Nullable
    public abstract Driver.TaxiDriverDetail accountType();

    final class Marshal<T extends AccountModel> {

        public Marshal(Creator<T> creator, ColumnAdapter<Driver.TaxiDriverDetail, String> typeConverter) {
            this.creator = creator;
            this.typeConverter = typeConverter;
        }

        public final Creator<T> creator;
        /**
         * Used by insert through toJson and by Mapper.map through fromJson, so both directions
         * must agree on the stored format.
         */
        public final ColumnAdapter<Driver.TaxiDriverDetail, String> typeConverter;

        @Deprecated
        public final SqlDelightStatement insert(
                long accountId,
                @Nullable String userName,
                @Nullable String avatarUrl,
                @Nullable Driver.TaxiDriverDetail accountType
        ) {
            // The statement text is built by hand. A null value is written as the literal null and
            // takes no argument, while a non-null value gets the next numbered placeholder, so the
            // numbers stay dense. For example, id 7, userName null, avatarUrl "a.png" and a
            // non-null detail give VALUES(7,null,?1,?2) with args ["a.png", its JSON].
            List<String> args = new ArrayList<String>();
            StringBuilder _sql = new StringBuilder();
            // OR IGNORE means that a row breaking a table constraint is skipped, with no error and
            // no update to the row already stored.
            _sql.append("INSERT OR IGNORE INTO account VALUES(");
            // The id is a long appended directly as a literal, not bound as an argument.
            _sql.append(accountId).append(",");
            if (userName == null) {
                _sql.append("null");
            } else {
                _sql.append('?').append(args.size() + 1);
                args.add(String.valueOf(userName));
            }
            _sql.append(",");
            if (avatarUrl == null) {
                _sql.append("null");
            } else {
                _sql.append('?').append(args.size() + 1);
                args.add(String.valueOf(avatarUrl));
            }
            _sql.append(",");
            if (accountType == null) {
                _sql.append("null");
            } else {
                _sql.append('?').append(args.size() + 1);
                args.add(typeConverter.toJson(accountType));
            }
            _sql.append(")");
            // The singleton set names the one table the statement touches.
            return new SqlDelightStatement(_sql.toString(), args.toArray(new String[args.size()]), Collections
                    .singleton("account"));
        }

        /**
         * Static and without arguments. The column order of SELECT * must match the indexes
         * Mapper.map reads.
         */
        public static SqlDelightStatement selectAll() {
            return new SqlDelightStatement("SELECT * FROM account", new String[0], Collections
                    .singleton("account"));
        }

        public final Mapper<T> mapper() {
            return new Mapper<T>(this);
        }
    }

    final class Mapper<T extends AccountModel> implements RowMapper<T> {
        private final Marshal<T> marshal;

        public Mapper(Marshal<T> marshal) {
            this.marshal = marshal;
        }

        /**
         * Reads columns by index 0 to 3. Each nullable column is checked with isNull first, so a
         * SQL NULL becomes Java null and a NULL detail never reaches the adapter.
         */
        @Override
        public final T map(@NonNull Cursor cursor) {
            return marshal.creator.create(
                    cursor.getLong(0),
                    cursor.isNull(1) ? null : cursor.getString(1),
                    cursor.isNull(2) ? null : cursor.getString(2),
                    cursor.isNull(3) ? null : marshal.typeConverter.fromJson(cursor.getString(3))
            );
        }
    }

    /**
     * Supplied by the caller to build the concrete model type. It receives the values in column
     * order.
     */
    interface Creator<T extends AccountModel> {
        T create(
                long accountId,
                @Nullable String userName,
                @Nullable String avatarUrl,
                @Nullable Driver.TaxiDriverDetail accountType
        );
    }
}
