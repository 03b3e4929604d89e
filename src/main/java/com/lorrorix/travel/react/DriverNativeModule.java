/*
 * Exposes native data and actions to JavaScript as the React Native module named BridgeManager.
 * The constructor asks the app component to inject the store, token, account and upload fields,
 * and the bridge methods other than toMainPage depend on that injection having run first. Reads
 * answer through a Promise: config and phone come from the user store, the token from the token
 * manager, and uploads hand the Promise on to the uploader. logout and toMainPage return nothing
 * and switch screens directly.
 */
package com.lorrorix.travel.react;

import android.content.Intent;
import android.net.Uri;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.WritableMap;
import com.lorrorix.travel.MainApp;
import com.lorrorix.travel.data.api.OssUploader;
import com.lorrorix.travel.data.api.TokenManager;
import com.lorrorix.travel.data.api.UserRepository;
import com.lorrorix.travel.data.state.UserDataStore;
import com.lorrorix.travel.ui.main.MainActivity;
import com.lorrorix.travel.ui.user.login.LoginActivity;
import com.lorrorix.travel.util.ActivityUtils;

public class DriverNativeModule extends ReactContextBaseJavaModule {

    UserDataStore userStore;
    TokenManager tokenManager;
    UserRepository accountManager;

    public DriverNativeModule(ReactApplicationContext reactContext) {
        super(reactContext);
        // Fills userStore, tokenManager, accountManager and ossManager, which the methods below
        // dereference, so this call has to stay in the constructor.
        MainApp.getInstance2().getAppComponent().inject(this);
    }

    @Override
    public String getName() {
        // JavaScript looks the module up by this name, so changing it breaks callers on the script
        // side.
        return "BridgeManager";
    }

    @ReactMethod
    public void getConfig(Promise promise) {

        WritableMap configMap = Arguments.createMap();

        // The app type, debug flag and flavor are fixed; only driverId depends on the logged-in
        // user.
        configMap.putString("appType", "taxi");
        configMap.putInt("driverId", (int) userStore.getUserData().getId());
        configMap.putBoolean("isDebug", false);
        configMap.putString("flavor", "production");
        promise.resolve(configMap);
    }

    @ReactMethod
    public void getToken(Promise promise) {

        String token = tokenManager.getToken();

        // A null token rejects with code "1", so script callers see a failure rather than a null
        // result.
        if (token == null) {
            promise.reject("1", "get token failed");
        } else {
            promise.resolve(token);
        }
    }

    @ReactMethod
    public void logout() {
        accountManager.logout();
        ActivityUtils.goToLogin(LoginActivity.class);
    }

    @ReactMethod
    public void toMainPage() {
        ActivityUtils.startActivityClearTop(MainApp.getInstance(), new Intent(MainApp.getInstance(), MainActivity.class));
    }

    @ReactMethod
    public void uploadFile(String fileUri, Promise promise) {

        Uri uri = Uri.parse(fileUri);
        if (uri == null) {
            promise.reject(new IllegalArgumentException("非法的 uri"));
            return;
        }
        // The Promise is handed to the uploader, which settles it; this method never resolves it
        // itself.
        ossManager.uploadImage(uri, promise);
    }

    @ReactMethod
    public void getUserPhone(Promise promise) {
        promise.resolve(userStore.getUserData().getPhoneNumber());
    }

    OssUploader ossManager;
}
