/*
 * Immutable profile value made of a long id plus non-null username, phone number and avatar, read
 * through Profile's final getters with value-based equals and hashCode.
 */
package com.lorrorix.travel.data.model;

import android.support.annotation.NonNull;

abstract class User extends Profile {
    private final long id;
    private final String username;
    private final String phone_number;
    private final Avatar2 avatar;

    /**
     * Each reference is checked in turn. The first null throws NullPointerException naming that
     * field, and no later field is assigned.
     */
    User(long id, String username, String phone_number, Avatar2 avatar) {
        this.id = id;
        if (username == null) {
            throw new NullPointerException("Null username");
        }
        this.username = username;
        if (phone_number == null) {
            throw new NullPointerException("Null phone_number");
        }
        this.phone_number = phone_number;
        if (avatar == null) {
            throw new NullPointerException("Null avatar");
        }
        this.avatar = avatar;
    }

    @Override
    public final long getId() {
        return id;
    }

    @Override
    @NonNull
    public final String getUsername() {
        return username;
    }

    @Override
    @NonNull
    public final String getPhoneNumber() {
        return phone_number;
    }

    @Override
    @NonNull
    public final Avatar2 getAvatar() {
        return avatar;
    }

    @Override
    public String toString() {
        return "User{id=" + id + ", username=" + username + ", phone_number=" + phone_number
                + ", avatar=" + avatar + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Any Profile with matching getter values is equal, whatever its concrete class.
        if (o instanceof Profile) {
            Profile that = (Profile) o;
            // The avatar comparison uses Avatar2.equals, so nested avatars compare by value.
            return id == that.getId() && username.equals(that.getUsername())
                    && phone_number.equals(that.getPhoneNumber()) && avatar.equals(that.getAvatar());
        }
        return false;
    }

    @Override
    public int hashCode() {
        // The long id is folded to 32 bits by xoring its two halves. For id 5 the high half is 0,
        // so the first term is 5 ^ 1000003 = 1000006, which is then multiplied by 1000003 before
        // the username hash is mixed in.
        return (((int) (0xf4243L ^ (id >>> 32 ^ id)) * 1000003 ^ username.hashCode()) * 1000003
                ^ phone_number.hashCode()) * 1000003 ^ avatar.hashCode();
    }
}
