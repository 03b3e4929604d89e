/*
 * Click listener for the logout dialog's ok button: it calls logoutConfirmed on the activity it
 * holds, which signs the user out.
 */
package com.lorrorix.travel.ui.base.navigation;

import android.view.View;

final class LogoutClickListener implements View.OnClickListener {
    private final BaseNavigationActivity activity;

    LogoutClickListener(BaseNavigationActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.logoutConfirmed();
    }
}
