/*
 * Registers the bridge with React Native: createNativeModules supplies a DriverNativeModule for
 * the given React context, and createViewManagers returns no custom views.
 */
package com.lorrorix.travel.react;

import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.uimanager.ViewManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 1. 继承ReactPackage，并实现必要的方法
 * 2. 创建一个Java类并继承ReactContextBaseJavaModule
 * 3. 通过@ReactMethod注解导出这个方法
 */

public final class DriverReactPackage implements ReactPackage {
    @Override
    public final List<NativeModule> createNativeModules(ReactApplicationContext reactContext) {

        List<NativeModule> modules = new ArrayList<>();
        // A new module is built on every call, so each React context gets its own instance with
        // its own injected fields.
        modules.add(new DriverNativeModule(reactContext));
        return modules;
    }

    @Override
    public final List<ViewManager> createViewManagers(ReactApplicationContext reactContext) {
        return Collections.emptyList();
    }
}
