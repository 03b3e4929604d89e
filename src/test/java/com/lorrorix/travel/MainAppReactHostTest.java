/*
 * These tests check the React Native setup that MainApp exposes. MainApp must hand its
 * ReactNativeHost to navigation-hybrid's ReactBridgeManager. The name "BindCardList" must resolve
 * to the native WithdrawAccountFragment. The host's ReactInstanceManager must be built with the
 * expected entry module, bundle file and packages. Private fields and the protected
 * getJSBundleFile are read through Robolectric's ReflectionHelpers.
 */
package com.lorrorix.travel;

import com.facebook.react.ReactInstanceManager;
import com.facebook.react.ReactNativeHost;
import com.facebook.react.ReactPackage;
import com.facebook.react.shell.MainReactPackage;
import com.imagepicker.ImagePickerPackage;
import com.lorrorix.travel.react.DriverReactPackage;
import com.lorrorix.travel.ui.sliding.wallet.withdraw.WithdrawAccountFragment;
import com.microsoft.codepush.react.CodePush;
import com.navigationhybrid.NavigationHybridPackage;
import com.navigationhybrid.ReactBridgeManager;
import com.oblador.vectoricons.VectorIconsPackage;

import fr.bamlab.rnimageresizer.ImageResizerPackage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static com.lorrorix.travel.TestApp.app;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

/** MainApp's React Native part: the host that MainApp gives navigation-hybrid, and the native screen it registers. */
@RunWith(RobolectricTestRunner.class)
public class MainAppReactHostTest {

    @Test
    public void hostsTheTaxiBundleWithTheAppPackages() {
        ReactNativeHost host = app().getReactNativeHost();
        assertSame(host, ReactBridgeManager.instance.getReactNativeHost());
        // Even with null props and options, the registered name must produce the native fragment.
        assertTrue(ReactBridgeManager.instance.createFragment("BindCardList", null, null) instanceof WithdrawAccountFragment);

        // What navigation-hybrid starts React Native with.
        ReactInstanceManager manager = host.getReactInstanceManager();
        assertEquals("index.taxi", ReflectionHelpers.getField(manager, "mJSMainModulePath"));
        // No CodePush update is installed: the bundle shipped in the assets.
        assertEquals("assets://index.android.bundle", ReflectionHelpers.callInstanceMethod(host, "getJSBundleFile"));
        // The packages are reduced to their classes, so containsAll checks only which kinds are
        // present. Order, instances and any extra packages do not matter.
        List<ReactPackage> packages = ReflectionHelpers.getField(manager, "mPackages");
        List<Class<?>> kinds = new ArrayList<>();
        for (ReactPackage reactPackage : packages) {
            kinds.add(reactPackage.getClass());
        }
        assertTrue(kinds.containsAll(Arrays.asList(MainReactPackage.class, ImageResizerPackage.class,
                ImagePickerPackage.class, VectorIconsPackage.class, DriverReactPackage.class,
                NavigationHybridPackage.class, CodePush.class)));
    }
}
