/*
 * Non-cancelable dialog telling the user their account was signed in on another device. Its
 * button, wired through KickoutDialogClickListener, stores false under the kickout preference,
 * opens the login screen on a cleared task and dismisses the dialog.
 */
package com.lorrorix.travel.ui.view;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorrorix.taxi.driver.R;
import com.lorrorix.travel.ui.user.login.LoginActivity;
import com.lorrorix.travel.util.ActivityUtils;
import com.lorrorix.travel.util.PrefsUtils;

public class KickoutDialog extends Dialog {
    private Context context;

    @BindView(R.id.goto_login_button) Button gotoLoginButton;
    @BindView(R.id.device_textview) TextView deviceTextview;

    public KickoutDialog(@NonNull Context context) {
        super(context);
        this.context = context;
        initView();
    }

    /**
     * Sets up the non-cancelable dialog and binds its views.
     */
    private void initView() {
        // This must come before setContentView, because Android refuses window features once
        // content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_kickout);
        // Fills the @BindView fields from the dialog's window, so the button listener below can
        // only be attached after this call.
        ButterKnife.bind(this);
        setCancelable(false);
        gotoLoginButton.setOnClickListener(new KickoutDialogClickListener(this));
    }

    /**
     * jump to login activity.
     */
    final void gotoLogin() {
        PrefsUtils.saveBoolean("kickout", false);
        Intent intent = new Intent(context, LoginActivity.class);
        // The dialog is dismissed only after the login activity has been started with its task
        // cleared.
        ActivityUtils.startActivityClearTask(context, intent);
        dismiss();
    }

    /**
     * Shows the name of the device the account was logged in on.
     */
    public final void setDeviceName(String name) {
        // Puts the device name into a fixed message asking the user to log in again.
        deviceTextview.setText(String.format("您的账号已在%s上登录,请重新登录!", name));
    }
}
