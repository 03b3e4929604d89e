/*
 * Click listener for the logout dialog's uncompleted-order button: it holds the dialog and
 * dismisses it through BaseNavigationActivity.closeDialog.
 */
package com.lorrorix.travel.ui.base.navigation;

import android.app.Dialog;
import android.view.View;

final class DismissDialogListener implements View.OnClickListener {
    private final Dialog dialog;

    DismissDialogListener(Dialog dialog) {
        super();
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        BaseNavigationActivity.closeDialog(this.dialog);
    }
}
