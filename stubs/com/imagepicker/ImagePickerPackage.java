/*
 * Stand-in for react-native-image-picker 0.26.10 (com.imagepicker), a source-only npm package whose
 * OnImagePickerPermissionsCallback has a method that the app's KickOutHybridActivity does not
 * implement. It keeps the real names and has only the members that the app calls. The package adds
 * no native module here, since there is no JavaScript runtime to call it.
 */
package com.imagepicker;

import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.uimanager.ViewManager;

import java.util.Collections;
import java.util.List;

public class ImagePickerPackage implements ReactPackage {

    @Override
    public List<NativeModule> createNativeModules(ReactApplicationContext reactContext) {
        return Collections.emptyList();
    }

    @Override
    public List<ViewManager> createViewManagers(ReactApplicationContext reactContext) {
        return Collections.emptyList();
    }
}
