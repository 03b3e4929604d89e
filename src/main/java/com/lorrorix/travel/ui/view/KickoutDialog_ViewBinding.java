/*
 * ButterKnife binding for KickoutDialog: it looks up the button and the device text view by id and
 * assigns them to the dialog's fields, and unbind sets those fields back to null.
 */
package com.lorrorix.travel.ui.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorrorix.taxi.driver.R;

public class KickoutDialog_ViewBinding implements Unbinder {
    private KickoutDialog target;

    @UiThread
    public KickoutDialog_ViewBinding(KickoutDialog target) {
        // The window's decor view is the search root, so this must run after setContentView.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public KickoutDialog_ViewBinding(KickoutDialog target, View source) {
        this.target = target;

        // Throws if a required id is missing or its view has another type.
        target.gotoLoginButton = Utils.findRequiredViewAsType(source, R.id.goto_login_button, "field 'gotoLoginButton'", Button.class);
        target.deviceTextview = Utils.findRequiredViewAsType(source, R.id.device_textview, "field 'deviceTextview'", TextView.class);
    }

    @Override
    @CallSuper
    public final void unbind() {
        KickoutDialog target = this.target;
        // A second unbind throws, because the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.gotoLoginButton = null;
        target.deviceTextview = null;
    }
}
