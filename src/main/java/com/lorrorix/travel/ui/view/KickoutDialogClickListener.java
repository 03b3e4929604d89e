/*
 * Forwards clicks on the kickout dialog's login button to the package-private
 * KickoutDialog.gotoLogin.
 */
package com.lorrorix.travel.ui.view;

import android.view.View;

final class KickoutDialogClickListener implements View.OnClickListener {
    private final KickoutDialog dialog;

    KickoutDialogClickListener(KickoutDialog dialog) {
        this.dialog = dialog;
    }

    @Override public final void onClick(View v) {
        dialog.gotoLogin();
    }
}
