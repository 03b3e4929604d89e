package com.lorrorix.travel;

import android.os.Process;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowProcess;

import java.io.IOException;

/**
 * Android names an app's main process after its package. This plays that part: myPid() is the pid of a
 * small process whose /proc/<pid>/cmdline reads "com.lorrorix.taxi.driver", started once.
 */
@Implements(Process.class)
public class ShadowMainProcess extends ShadowProcess {

    private static int pid;

    @Implementation
    protected static synchronized int myPid() {
        if (pid == 0) {
            try {
                java.lang.Process named = new ProcessBuilder("bash", "-c", "exec -a com.lorrorix.taxi.driver cat").start();
                pid = (int) named.pid();
                Runtime.getRuntime().addShutdownHook(new Thread(named::destroy));
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }
        return pid;
    }
}
