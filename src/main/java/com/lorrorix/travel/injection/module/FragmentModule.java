/*
 * Keeps the Fragment handed in at construction in a private field.
 */
package com.lorrorix.travel.injection.module;

import android.support.v4.app.Fragment;

public final class FragmentModule {

    private Fragment fragment;

    public FragmentModule(Fragment fragment) {
        this.fragment = fragment;
    }

}
