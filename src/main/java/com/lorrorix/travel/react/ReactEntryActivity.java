/*
 * Hybrid screen that reports Home as its module name and inherits portrait lock and kick-out
 * handling from KickOutHybridActivity.
 */
package com.lorrorix.travel.react;

import android.os.Bundle;

import com.lorrorix.travel.react.hybrid.KickOutHybridActivity;

public class ReactEntryActivity extends KickOutHybridActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Override
    protected final String getModuleName() {
        return "Home";
    }
}
