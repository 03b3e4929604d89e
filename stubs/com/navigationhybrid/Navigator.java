/*
 * Stand-in for the library react-native-navigation-hybrid (com.navigationhybrid), which no package
 * registry serves for React Native 0.55. Pushes screens over a screen in the same container and pops
 * them, handing the popped screen's result to the screen that pushed it.
 */
package com.navigationhybrid;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

public class Navigator {

    private final HybridFragment fragment;
    private int resultCode = Activity.RESULT_CANCELED;
    private Bundle resultData;

    Navigator(HybridFragment fragment) {
        this.fragment = fragment;
    }

    public void push(String moduleName) {
        push(moduleName, null, null, true);
    }

    // Shows the module over this screen, which stays hidden beneath it until the pushed one pops.
    public void push(String moduleName, Bundle props, Bundle options, boolean animated) {
        HybridFragment next = ReactBridgeManager.instance.createFragment(moduleName, props, options);
        next.setTargetFragment(fragment, 0);
        fragment.requireFragmentManager().beginTransaction()
                .hide(fragment)
                .add(fragment.getId(), next, moduleName)
                .addToBackStack(moduleName)
                .commit();
    }

    // Kept until this screen pops, then handed to the screen that pushed it.
    public void setResult(int resultCode, Bundle data) {
        this.resultCode = resultCode;
        this.resultData = data;
    }

    // Closes the top screen; the first screen of the activity stays.
    public void pop() {
        FragmentManager manager = fragment.requireFragmentManager();
        if (manager.getBackStackEntryCount() == 0) {
            return;
        }
        manager.popBackStack();
        Fragment target = fragment.getTargetFragment();
        if (target instanceof HybridFragment) {
            ((HybridFragment) target).onActivityResult(fragment.getTargetRequestCode(), resultCode, resultData);
        }
    }
}
