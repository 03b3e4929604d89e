/*
 * Profile values come from a SQLDelight query helper and are exposed as a row mapper, with the
 * avatar column converted to and from JSON by a Gson-backed column adapter. Gson conversion of a
 * whole Profile goes through UserProfile's type adapter. getDefault lazily creates one shared
 * placeholder profile.
 */
package com.lorrorix.travel.data.model;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.lorrorix.travel.MainApp;
import com.lorrorix.travel.database.UserInfo;

@AutoValue
public abstract class Profile implements UserInfo {

    /**
     * Set when the Profile class is first initialized, which reads Gson from the app component at
     * that moment, so the app instance and its component must already exist. The row mapper on the
     * next line depends on this field, and it works because static initializers run in textual
     * order.
     */
    public static final UserInfo.UserQueries<Profile> creator = new UserInfo.UserQueries<>(Profile::build, Profile.createAvatarAdapter(MainApp.getInstance2().getAppComponent().getGson()));

    public static final com.squareup.sqldelight.RowMapper<Profile> parcelCreator = creator.rowMapper();

    public static TypeAdapter<Profile> typeAdapter(Gson gson) {
        return new UserProfile.UserProfileTypeAdapter(gson);
    }

    // Stores the avatar column as JSON text
    private static com.squareup.sqldelight.ColumnAdapter<Avatar2, String> createAvatarAdapter(Gson gson) {
        return new com.squareup.sqldelight.ColumnAdapter<Avatar2, String>() {

            @Override
            public String encode(@NonNull Avatar2 avatar) {
                return gson.toJson(avatar);
            }

            @NonNull
            @Override
            public Avatar2 decode(String s) {
                // Parses into Avatar, which is returned as the Avatar2 the column type declares.
                return gson.fromJson(s, Avatar.class);
            }
        };
    }

    private static volatile Profile instance;

    /**
     * Double-checked locking: the volatile field makes a fully built instance visible to other
     * threads, and the second null check inside the lock stops two racing callers from each
     * creating one.
     */
    public static Profile getDefault() {
        if (instance == null) {
            synchronized (Profile.class) {
                if (instance == null) instance = new UserProfile(0, "", "", Avatar.empty());
            }
        }
        return instance;
    }

    /**
     * Factory handed to UserQueries by method reference. It passes all four values, nulls
     * included, straight into UserProfile.
     */
    private static Profile build(long id, @Nullable String username, @Nullable String phone, @Nullable Avatar2 avatar) {
        return new UserProfile(id, username, phone, avatar);
    }
}
