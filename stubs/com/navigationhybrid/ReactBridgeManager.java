/*
 * Stand-in for the library react-native-navigation-hybrid (com.navigationhybrid), which no package
 * registry serves for React Native 0.55 (npm has only versions that need React Native 0.60 and
 * AndroidX). It keeps the real names and has only the members that the app calls. There is no
 * JavaScript runtime here: screens registered as native modules are shown as their fragments, and
 * every other module name is shown as a plain empty screen.
 */
package com.navigationhybrid;

import android.os.Bundle;

import com.facebook.react.ReactNativeHost;

import java.util.HashMap;

public class ReactBridgeManager {

    public static final ReactBridgeManager instance = new ReactBridgeManager();

    private final HashMap<String, Class<? extends HybridFragment>> nativeModules = new HashMap<>();
    private ReactNativeHost reactNativeHost;

    // Keeps the host; the React instance is never started, as there is no JavaScript runtime.
    public void install(ReactNativeHost reactNativeHost) {
        this.reactNativeHost = reactNativeHost;
    }

    public ReactNativeHost getReactNativeHost() {
        return reactNativeHost;
    }

    // Registers a native screen under the module name that the JavaScript side pushes.
    public void registerNativeModule(String moduleName, Class<? extends HybridFragment> clazz) {
        nativeModules.put(moduleName, clazz);
    }

    public boolean hasNativeModule(String moduleName) {
        return nativeModules.containsKey(moduleName);
    }

    // Builds the screen for a module name: the registered fragment class, else a plain HybridFragment.
    // Props and options travel in the fragment's arguments.
    public HybridFragment createFragment(String moduleName, Bundle props, Bundle options) {
        HybridFragment fragment;
        Class<? extends HybridFragment> clazz = nativeModules.get(moduleName);
        if (clazz != null) {
            try {
                fragment = clazz.getConstructor().newInstance();
            } catch (Exception e) {
                throw new IllegalStateException("Can't create the native module " + moduleName, e);
            }
        } else {
            fragment = new HybridFragment();
        }
        Bundle args = new Bundle();
        args.putString(HybridFragment.ARGS_MODULE_NAME, moduleName);
        args.putBundle(HybridFragment.ARGS_PROPS, props);
        args.putBundle(HybridFragment.ARGS_OPTIONS, options);
        fragment.setArguments(args);
        return fragment;
    }
}
