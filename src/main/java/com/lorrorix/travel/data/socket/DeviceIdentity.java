package com.lorrorix.travel.data.socket;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

/**
 * A stable id for this install. The first instance reads it from prefs, or makes a random UUID and
 * keeps it there; getDeviceId then returns it for the life of the process.
 */
public final class DeviceIdentity {
    private static final String PREFS_NAME = "device_identity";
    private static final String KEY_DEVICE_ID = "device_id";

    private static volatile UUID deviceId;

    public DeviceIdentity(Context context) {
        if (deviceId == null) {
            synchronized (DeviceIdentity.class) {
                if (deviceId == null) {
                    SharedPreferences prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
                    String stored = prefs.getString(KEY_DEVICE_ID, null);
                    if (stored != null) {
                        deviceId = UUID.fromString(stored);
                    } else {
                        UUID id = UUID.randomUUID();
                        // commit, so the id is on disk before it is sent to the server.
                        prefs.edit().putString(KEY_DEVICE_ID, id.toString()).commit();
                        deviceId = id;
                    }
                }
            }
        }
    }

    /**
     * Null until the first DeviceIdentity is built.
     */
    public static UUID getDeviceId() {
        return deviceId;
    }
}
