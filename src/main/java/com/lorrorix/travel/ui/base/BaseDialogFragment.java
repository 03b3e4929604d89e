/*
 * Base dialog fragment that gives each instance a saved id, a dependency component cached per id
 * across configuration changes, and a single progress HUD. onCreate takes the id from saved state
 * or from the counter, builds a parent component only if the static map has none for that id, and
 * creates the fragment subcomponent from it. onSaveInstanceState writes the id back. onDestroyView
 * notifies Watcher and hides the HUD, and onDestroy drops the cache entry unless the host activity
 * is changing configuration.
 */
package com.lorrorix.travel.ui.base;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;

import com.kaopiz.kprogresshud.KProgressHUD;
import com.lorrorix.travel.MainApp;
import com.lorrorix.travel.injection.component2.ComponentFactory;
import com.lorrorix.travel.injection.component2.DaggerAppComponent2;
import com.lorrorix.travel.injection.component2.FragmentInjector;
import com.lorrorix.travel.injection.module.FragmentModule;
import com.lorrorix.travel.util.UiUtils;
import com.watchkit.core.Watcher;

import logging.core.Logger;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;

/**
 * 用于封装对话框类的基本属性
 */

public class BaseDialogFragment extends DialogFragment {

    /**
     * The counter belongs to this class alone, so ids are unique among dialog fragments but can
     * match ids in BaseFragment or BaseActivity, which keep their own maps.
     */
    private static final AtomicLong nextId = new AtomicLong(0);

    private static final Map<Long, ComponentFactory> componentsById = new HashMap<>();

    private FragmentInjector fragmentComponent;

    private long fragmentId;

    private KProgressHUD progressHud;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
// Create the FragmentComponent and reuses cached ConfigPersistentComponent if this is
// being called after a configuration change.
        fragmentId = savedInstanceState != null ? savedInstanceState.getLong(
                "KEY_Fragment_ID") : nextId.getAndIncrement();
        // Keep new ids above any restored id, since the counter restarts in a new process.
        long next;
        // Example: a restored id of 2 with the counter at 0 sets the counter to 3; if the counter
        // is already at 5 it is left alone, because the loop condition fails at once.
        while ((next = nextId.get()) <= fragmentId && !nextId.compareAndSet(next, fragmentId + 1)) {
            // retry until the counter is past the restored id
        }
        ComponentFactory configPersistentComponent;
        if (!componentsById.containsKey(fragmentId)) {
            Logger.debug("Creating new ConfigPersistentComponent id=%d", fragmentId);
            configPersistentComponent = DaggerAppComponent2.newBuilder()
                    .initialize(MainApp.getInstance2().getAppComponent())
                    .build();
            componentsById.put(fragmentId, configPersistentComponent);
        } else {
            Logger.debug("Reusing ConfigPersistentComponent id=%d", fragmentId);
            configPersistentComponent = componentsById.get(fragmentId);
        }
// Create the FragmentComponent Subcomponent
        fragmentComponent = configPersistentComponent.createSubcomponent(new FragmentModule(this));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        Watcher.onViewDestroyed();
        hideProgress();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putLong("KEY_Fragment_ID", fragmentId);
    }

    @Override
    public void onDestroy() {
        // During rotation the entry stays for the recreated dialog to reuse; otherwise it is
        // removed so the map does not keep finished components.
        if (!getActivity().isChangingConfigurations()) {
            Logger.debug("Clearing ConfigPersistentComponent id=%d", fragmentId);
            componentsById.remove(fragmentId);
        }
        super.onDestroy();
    }

    public final FragmentInjector getFragmentComponent() {
        return fragmentComponent;
    }

    public final void showProgress() {
        if (progressHud == null) {
            progressHud = UiUtils.createProgressHud(getActivity());
            progressHud.show();
        }
    }

    public final void hideProgress() {
        if (progressHud != null) {
            progressHud.dismiss();
            progressHud = null;
        }
    }
}
