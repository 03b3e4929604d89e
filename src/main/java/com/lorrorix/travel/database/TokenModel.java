/*
 * Statements and row mapping for stored tokens in t_token: access token, refresh token, expiry and
 * creation time. The interface declares no accessors of its own. Marshal holds the Creator and
 * builds a plain insert and a select of all rows. Mapper reads columns 0 to 3 of a row and passes
 * them to the Creator in that order.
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

/**
 * 缓存的token
 */
public interface TokenModel {

    final class Marshal<T extends TokenModel> {

        public Marshal(Creator<T> creator) {
            this.creator = creator;
        }

        public final Creator<T> creator;

        @Deprecated
        public static SqlDelightStatement insert(
                @Nullable String accessToken,
                @Nullable String refreshToken,
                long expiresIn,
                long createdAt
        ) {
            // A null token becomes the literal null and takes no placeholder number. For example,
            // access "a", refresh null, expiresIn 7200 and createdAt 100 give VALUES (?1, null,
            // 7200, 100) with args ["a"].
            List<String> args = new ArrayList<String>();
            StringBuilder _sql = new StringBuilder();
            // A plain INSERT, not OR REPLACE, so each call adds a new row unless a table
            // constraint rejects it. selectAll can therefore return more than one token row.
            _sql.append("INSERT INTO t_token (access_token, refresh_token, expires_in, created_at)\n")
                    .append("VALUES (");
            if (accessToken == null) {
                _sql.append("null");
            } else {
                _sql.append('?').append(args.size() + 1);
                args.add(String.valueOf(accessToken));
            }
            _sql.append(", ");
            if (refreshToken == null) {
                _sql.append("null");
            } else {
                _sql.append('?').append(args.size() + 1);
                args.add(String.valueOf(refreshToken));
            }
            // Both longs are written into the text as literals, so only the token strings are ever
            // bound.
            _sql.append(", ").append(expiresIn)
                    .append(", ").append(createdAt)
                    .append(")");
            return new SqlDelightStatement(_sql.toString(), args.toArray(new String[args.size()]), Collections
                    .singleton("t_token"));
        }

        /**
         * Returns every row with no ordering, and takes no arguments.
         */
        public static SqlDelightStatement selectAll() {
            return new SqlDelightStatement("SELECT *\nFROM t_token", new String[0], Collections
                    .singleton("t_token"));
        }

        public final Mapper<T> mapper() {
            return new Mapper<T>(this);
        }
    }

    final class Mapper<T extends TokenModel> implements RowMapper<T> {
        private final Marshal<T> marshal;

        public Mapper(Marshal<T> marshal) {
            this.marshal = marshal;
        }

        @Override
        public final T map(@NonNull Cursor cursor) {
            // The token columns may hold NULL and become Java null. The two long columns are read
            // without a null check.
            return marshal.creator.create(
                    cursor.isNull(0) ? null : cursor.getString(0),
                    cursor.isNull(1) ? null : cursor.getString(1),
                    cursor.getLong(2),
                    cursor.getLong(3)
            );
        }
    }

    /**
     * Receives the two tokens, the expiry and the creation time in column order, and returns the
     * concrete model.
     */
    interface Creator<T extends TokenModel> {
        T create(
                @Nullable String accessToken,
                @Nullable String refreshToken,
                long expiresIn,
                long createdAt
        );
    }
}
