package com.lorrorix.travel;

import android.content.Context;
import android.content.pm.ApplicationInfo;

import com.facebook.soloader.SoLoader;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.io.File;
import java.io.IOException;

/**
 * Android gives every installed app a native library folder; Robolectric leaves
 * ApplicationInfo.nativeLibraryDir null, where SoLoader.init needs it. This gives it one, then runs
 * SoLoader's own init.
 */
@Implements(SoLoader.class)
public class ShadowSoLoader {

    @Implementation
    protected static void init(Context context, boolean nativeExopackage) throws IOException {
        ApplicationInfo info = context.getApplicationInfo();
        if (info.nativeLibraryDir == null) {
            info.nativeLibraryDir = new File(info.dataDir, "lib").getPath();
        }
        SoLoader.init(context, nativeExopackage ? SoLoader.SOLOADER_ENABLE_EXOPACKAGE : 0);
    }
}
