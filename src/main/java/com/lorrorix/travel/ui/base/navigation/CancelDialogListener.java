/*
 * Click listener for the logout dialog's cancel button: it holds the dialog and dismisses it
 * through BaseNavigationActivity.dismissDialog.
 */
package com.lorrorix.travel.ui.base.navigation;

import android.app.Dialog;
import android.view.View;

final class CancelDialogListener implements View.OnClickListener {
    private final Dialog dialog;

    CancelDialogListener(Dialog dialog) {
        super();
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        BaseNavigationActivity.dismissDialog(this.dialog);
    }
}
