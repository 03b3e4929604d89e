/*
 * Stand-in for RxPermissions 2, a library that no package registry serves. It has only the members
 * that MainActivity calls: the constructor and `request(String...)`. It asks through Android's own permission
 * calls (ActivityCompat.requestPermissions / checkSelfPermission) and emits true only if every
 * permission asked for is granted.
 */
package com.tbruyelle.rxpermissions2;

import android.app.Activity;
import android.app.Application;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class RxPermissions {
    private static final int REQUEST_CODE = 42;

    /**
     * Sets waiting for an answer, oldest first. Only the oldest one is asked at a time, as Android
     * shows one permission request at a time. Touched on the main thread only.
     */
    private static final ArrayDeque<Request> pending = new ArrayDeque<>();
    private static Application watched;

    private final Activity activity;

    public RxPermissions(Activity activity) {
        this.activity = activity;
    }

    /**
     * request(String...): emits once, true if all the permissions are granted, then completes.
     * Granted permissions answer at once; otherwise the system asks the user, and the answer is
     * read when the activity comes back from the request (paused, then resumed).
     */
    public Observable<Boolean> request(final String... permissions) {
        return Observable.create(emitter -> {
            if (allGranted(activity, permissions)) {
                emitter.onNext(true);
                emitter.onComplete();
                return;
            }
            final Request request = new Request(activity, permissions, emitter);
            // A set that has not been asked yet is dropped when its subscriber goes away.
            emitter.setCancellable(() -> {
                if (!request.asked) {
                    pending.remove(request);
                }
            });
            watch(activity.getApplication());
            pending.add(request);
            if (pending.peek() == request) {
                askOldest();
            }
        });
    }

    private static boolean allGranted(Activity activity, String[] permissions) {
        for (String permission : permissions) {
            if (ActivityCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * Asks for the oldest waiting set. Sets granted in the meantime are answered without asking.
     */
    private static void askOldest() {
        Request oldest;
        while ((oldest = pending.peek()) != null) {
            if (!allGranted(oldest.activity, oldest.permissions)) {
                oldest.asked = true;
                ActivityCompat.requestPermissions(oldest.activity, oldest.permissions, REQUEST_CODE);
                return;
            }
            pending.poll();
            oldest.answer(true);
        }
    }

    private static void watch(Application application) {
        if (watched != application) {
            application.registerActivityLifecycleCallbacks(LIFECYCLE);
            watched = application;
        }
    }

    private static final Application.ActivityLifecycleCallbacks LIFECYCLE = new Application.ActivityLifecycleCallbacks() {
        @Override
        public void onActivityPaused(Activity activity) {
            // The system's permission screen covers the activity while it asks.
            Request oldest = pending.peek();
            if (oldest != null && oldest.activity == activity && oldest.asked) {
                oldest.paused = true;
            }
        }

        @Override
        public void onActivityResumed(Activity activity) {
            // Back from the permission screen: the user has answered.
            Request oldest = pending.peek();
            if (oldest != null && oldest.activity == activity && oldest.paused) {
                pending.poll();
                oldest.answer(allGranted(activity, oldest.permissions));
                askOldest();
            }
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
            // The sets of a destroyed activity end without an answer.
            boolean wasOldest = pending.peek() != null && pending.peek().activity == activity;
            List<Request> ended = new ArrayList<>();
            for (Iterator<Request> it = pending.iterator(); it.hasNext(); ) {
                Request request = it.next();
                if (request.activity == activity) {
                    it.remove();
                    ended.add(request);
                }
            }
            for (Request request : ended) {
                request.emitter.onComplete();
            }
            if (wasOldest) {
                askOldest();
            }
        }

        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        }

        @Override
        public void onActivityStarted(Activity activity) {
        }

        @Override
        public void onActivityStopped(Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }
    };

    private static final class Request {
        final Activity activity;
        final String[] permissions;
        final ObservableEmitter<Boolean> emitter;
        boolean asked;
        boolean paused;

        Request(Activity activity, String[] permissions, ObservableEmitter<Boolean> emitter) {
            this.activity = activity;
            this.permissions = permissions;
            this.emitter = emitter;
        }

        void answer(boolean granted) {
            emitter.onNext(granted);
            emitter.onComplete();
        }
    }
}
