/*
 * Keeps the Activity handed in at construction in a private field.
 */
package com.lorrorix.travel.injection.module;

import android.app.Activity;

public final class ActivityModule {

    private Activity activity;

    public ActivityModule(Activity activity) {
        this.activity = activity;
    }


}
