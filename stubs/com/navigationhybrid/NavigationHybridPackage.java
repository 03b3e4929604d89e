/*
 * Stand-in for the library react-native-navigation-hybrid (com.navigationhybrid), which no package
 * registry serves for React Native 0.55. Its package adds no native modules or views here, since
 * there is no JavaScript runtime to call them.
 */
package com.navigationhybrid;

import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.uimanager.ViewManager;

import java.util.Collections;
import java.util.List;

public class NavigationHybridPackage implements ReactPackage {

    @Override
    public List<NativeModule> createNativeModules(ReactApplicationContext reactContext) {
        return Collections.emptyList();
    }

    @Override
    public List<ViewManager> createViewManagers(ReactApplicationContext reactContext) {
        return Collections.emptyList();
    }
}
