/*
 * Bottom sheet dialog showing an account text with two actions, unbind and cancel. The constructor
 * inflates the layout, looks up the three text views and registers itself as the click handler for
 * the two action views. A click on either action reports the matching Action to the listener, if
 * one is set, and then closes the sheet.
 */
package com.lorrorix.travel.ui.view.dialog;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.design.widget.BottomSheetDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.lorrorix.res.ResIds;

public final class AccountBottomSheet extends BottomSheetDialog implements View.OnClickListener {
    TextView accountView;
    TextView unbindView;
    TextView cancelView;
    ActionListener actionListener;


    public AccountBottomSheet(@NonNull Context context) {
        super(context);
        setContentView(
                LayoutInflater.from(context).inflate(ResIds.Layout.dialog_account_bottom_sheet, null));
        accountView = (TextView) findViewById(ResIds.Id.account);
        unbindView = (TextView) findViewById(ResIds.Id.unbind);
        cancelView = (TextView) findViewById(ResIds.Id.cancel);
        unbindView.setOnClickListener(this);
        cancelView.setOnClickListener(this);
    }

    public void setActionListener(
            ActionListener actionListener) {
        this.actionListener = actionListener;
    }

    public void setAccountText(String text) {
        accountView.setText(text);
    }

    /**
     * Only the unbind and cancel views are registered, so the account view never reaches here; the
     * sheet is dismissed whether or not a listener is set.
     */
    @Override public void onClick(View v) {
        if (actionListener != null) {
            int id = v.getId();
            if (id == ResIds.Id.unbind) {
                actionListener.onAction(ActionListener.Action.UNBIND);
            } else if (id == ResIds.Id.cancel) {
                actionListener.onAction(ActionListener.Action.CANCEL);
            }
        }
        dismiss();
    }


    public interface ActionListener {
        enum Action {UNBIND, CANCEL}

        void onAction(Action action);
    }
}
