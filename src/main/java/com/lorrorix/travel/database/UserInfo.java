/*
 * Maps rows of the user_data table to objects of a caller-chosen type T. UserQueries holds a
 * UserCreator, which builds T from four column values, and a ColumnAdapter that turns an Avatar2
 * into a String and back. insert and selectAll return SqlDelightStatements that name user_data as
 * the affected table. rowMapper returns a UserRowMapper that shares the same creator and adapter,
 * so avatars are decoded by the adapter that encoded them.
 */
package com.lorrorix.travel.database;

import android.database.Cursor;
import android.support.annotation.NonNull;

import com.lorrorix.travel.data.model.Avatar2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public interface UserInfo {
    long getId();

    @NonNull
    String getUsername();

    @NonNull
    String getPhoneNumber();

    @NonNull
    Avatar2 getAvatar();

    final class UserQueries<T extends UserInfo> {

        public final UserCreator<T> creator;
        public final com.squareup.sqldelight.ColumnAdapter<Avatar2, String> avatarAdapter;

        public UserQueries(UserCreator<T> creator, com.squareup.sqldelight.ColumnAdapter<Avatar2, String> avatarAdapter) {
            this.creator = creator;
            this.avatarAdapter = avatarAdapter;
        }

        public final UserRowMapper<T> rowMapper() {
            return new UserRowMapper<>(this);
        }

        @Deprecated public final com.squareup.sqldelight.SqlDelightStatement insert(
                long id, @NonNull String username, @NonNull String phoneNumber, @NonNull Avatar2 avatar) {
            List<String> args = new ArrayList<>();
            StringBuilder query = new StringBuilder();
            query.append("INSERT INTO user_data (id, username, phone_number,avatar)\n");
            // The id goes into the SQL text as a literal, while the three strings are bound as ?1
            // to ?3, with args filled in the same order. For insert(7, "u", "555", a) the text
            // ends with "VALUES (7, ?1, ?2,?3)" and args are ["u", "555",
            // avatarAdapter.encode(a)].
            query.append("VALUES (").append(id);
            query.append(", ").append('?').append(1); args.add(username);
            query.append(", ").append('?').append(2); args.add(phoneNumber);
            query.append(",").append('?').append(3); args.add(avatarAdapter.encode(avatar));
            query.append(")");
            return new com.squareup.sqldelight.SqlDelightStatement(query.toString(), args.toArray(new String[args.size()]), Collections.singleton("user_data"));
        }


        public static com.squareup.sqldelight.SqlDelightStatement selectAll() {
            return new com.squareup.sqldelight.SqlDelightStatement(""
                    + "SELECT *\n"
                    + "FROM user_data", new String[0], Collections.singleton("user_data"));
        }
    }

    final class UserRowMapper<T extends UserInfo> implements com.squareup.sqldelight.RowMapper {

        private final UserQueries<T> factory;

        public UserRowMapper(UserQueries<T> factory) {
            this.factory = factory;
        }

        @Override
        public final Object map(@NonNull Cursor cursor) {
            return mapRow(cursor);
        }

        /**
         * Reads columns by position, so it expects them in the order id, username, phone_number,
         * avatar, as in insert's column list. A result with another column order would pass values
         * to the wrong creator arguments.
         */
        private T mapRow(@NonNull Cursor cursor) {
            return factory.creator.create(
                    cursor.getLong(0),
                    cursor.getString(1),
                    cursor.getString(2),
                    factory.avatarAdapter.decode(cursor.getString(3)));
        }
    }

    interface UserCreator<T extends UserInfo> {
        T create(long id, @NonNull String username, @NonNull String phoneNumber,
                 @NonNull Avatar2 avatar);
    }
}
