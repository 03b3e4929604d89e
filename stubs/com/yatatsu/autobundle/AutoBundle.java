/*
 * Stand-in for the library AutoBundle (com.yatatsu.autobundle), which no package registry serves.
 * It keeps the real names and has only the members that the app calls. Its annotation processor
 * is not run: the generated XxxAutoBundle classes are already in the source tree, and bind hands
 * the target on to the one beside its class.
 */
package com.yatatsu.autobundle;

import android.app.Activity;
import android.content.Intent;

import java.lang.reflect.InvocationTargetException;

public final class AutoBundle {

    private AutoBundle() {
    }

    /**
     * Fills the @AutoBundleField fields of an activity from its intent's extras through the
     * generated TargetAutoBundle.bind(target, intent).
     */
    public static void bind(Object target) {
        Intent intent = ((Activity) target).getIntent();
        Class<?> targetClass = target.getClass();
        try {
            Class<?> binder = Class.forName(targetClass.getName() + "AutoBundle", true,
                    targetClass.getClassLoader());
            binder.getMethod("bind", targetClass, Intent.class).invoke(null, target, intent);
        } catch (InvocationTargetException e) {
            Throwable cause = e.getCause();
            if (cause instanceof RuntimeException) {
                throw (RuntimeException) cause;
            }
            throw new IllegalStateException(cause);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("No AutoBundle binder for " + targetClass.getName(), e);
        }
    }
}
