/*
 * Checks that the main drawer's wallet item starts MyWalletActivity. The test then builds that
 * activity from the same intent and finds its hybrid fragment under the tag "Wallet", whose module
 * name is also "Wallet".
 */
package com.lorrorix.travel.ui.sliding.wallet;

import android.Manifest;
import android.content.Intent;

import com.lorrorix.taxi.driver.R;
import com.lorrorix.travel.ui.main.MainActivity;
import com.navigationhybrid.HybridFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import static com.lorrorix.travel.TestApp.app;
import static com.lorrorix.travel.TestApp.loginDriver;
import static org.junit.Assert.assertEquals;

/** The drawer's wallet item opens the RN module "Wallet". */
@RunWith(RobolectricTestRunner.class)
public class MyWalletActivityTest {

    @Test
    public void drawerOpensTheWallet() {
        loginDriver("13800004001", true);
        // The same permission set the history test grants before MainActivity is built.
        Shadows.shadowOf(app()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.my_wallet).performClick();
        Intent wallet = Shadows.shadowOf(main).getNextStartedActivity();
        assertEquals(MyWalletActivity.class.getName(), wallet.getComponent().getClassName());

        MyWalletActivity activity = Robolectric.buildActivity(MyWalletActivity.class, wallet).setup().get();
        // The fragment's tag and its module name are both "Wallet"; a null here would fail with a
        // cast or null error instead of the assertion.
        HybridFragment screen = (HybridFragment) activity.getSupportFragmentManager().findFragmentByTag("Wallet");
        assertEquals("Wallet", screen.getModuleName());
    }
}
