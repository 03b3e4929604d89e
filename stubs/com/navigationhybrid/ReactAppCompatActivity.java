/*
 * Stand-in for the library react-native-navigation-hybrid (com.navigationhybrid), which no package
 * registry serves for React Native 0.55. The activity hosts the module named by getModuleName() as
 * its first screen, in one plain container; pushed screens stack up in the same container.
 */
package com.navigationhybrid;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.FrameLayout;

import com.facebook.react.modules.core.PermissionListener;

public class ReactAppCompatActivity extends AppCompatActivity {

    // A fixed framework id, so that screens restored after a configuration change find their container.
    private static final int CONTAINER_ID = android.R.id.widget_frame;

    // Gets the permission results until it answers that it is done.
    private PermissionListener permissionListener;

    // The module shown first; subclasses name it.
    protected String getModuleName() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout container = new FrameLayout(this);
        container.setId(CONTAINER_ID);
        setContentView(container);
        String moduleName = getModuleName();
        // After a configuration change the fragment manager puts the screens back by itself.
        if (savedInstanceState == null && moduleName != null) {
            HybridFragment fragment = ReactBridgeManager.instance.createFragment(moduleName, null, null);
            getSupportFragmentManager().beginTransaction()
                    .add(CONTAINER_ID, fragment, moduleName)
                    .commit();
        }
    }

    // react-native-image-picker's OnImagePickerPermissionsCallback, for subclasses that declare it.
    public void setPermissionListener(PermissionListener listener) {
        permissionListener = listener;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (permissionListener != null
                && permissionListener.onRequestPermissionsResult(requestCode, permissions, grantResults)) {
            permissionListener = null;
        }
    }
}
