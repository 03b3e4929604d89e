/*
 * Opens the shared hybrid screen for the module named "Wallet"; onCreate adds nothing beyond the
 * base activity's own setup.
 */
package com.lorrorix.travel.ui.sliding.wallet;

import android.os.Bundle;

import com.lorrorix.travel.react.hybrid.KickOutHybridActivity;

public class MyWalletActivity extends KickOutHybridActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected final String getModuleName() {
        return "Wallet";
    }
}
