/*
 * Butter Knife binding for ReassignActivity. It looks up each required view by id in a source view
 * and assigns it to the activity's fields. It also wires the home view's clicks to cancel. unbind
 * reverses this by nulling the fields and removing the click listener. A binding may be unbound
 * once, and later calls throw.
 */
package com.lorrorix.travel.ui.share.reassign;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorrorix.taxi.driver.R;
import com.lorrorix.travel.ui.view.SingleSelectListView;

public class ReassignActivity_ViewBinding implements Unbinder {
    private ReassignActivity target;
    private View cancelView;

    @UiThread
    public ReassignActivity_ViewBinding(ReassignActivity target) {
        // With no source given, views are looked up in the window's decor view, which holds the
        // whole content.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ReassignActivity_ViewBinding(ReassignActivity target, View source) {
        this.target = target;
        // findRequiredView and findRequiredViewAsType fail when the id is absent, naming the field
        // in their message, so a layout missing any of these ids stops binding here.
        target.loadFailView = Utils.findRequiredViewAsType(source, R.id.load_fail_view, "field 'loadFailView'", RelativeLayout.class);
        target.reasonLayout = Utils.findRequiredView(source, R.id.reason_layout, "field 'reasonLayout'");
        target.reassignReasonSelector = Utils.findRequiredViewAsType(source, R.id.reassign_reason_selector, "field 'reassignReasonSelector'", SingleSelectListView.class);
        target.reassignOk = Utils.findRequiredViewAsType(source, R.id.reassign_ok, "field 'reassignOk'", RelativeLayout.class);
        target.loadFailIcon = Utils.findRequiredViewAsType(source, R.id.load_fail_icon, "field 'loadFailIcon'", ImageView.class);
        // The view is kept in cancelView so that unbind can remove its listener.
        View view = Utils.findRequiredView(source, android.R.id.home, "method 'cancel'");
        this.cancelView = view;
        // DebouncingOnClickListener drops clicks that arrive before the previous click has been
        // handled, so a double tap calls cancel once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View view) {
                target.cancel();
            }
        });
    }

    @Override
    @CallSuper
    public final void unbind() {
        ReassignActivity target = this.target;
        // Clearing target first marks the binding as used, so a second unbind reaches the
        // exception below.
        if (target != null) {
            this.target = null;
            target.loadFailView = null;
            target.reasonLayout = null;
            target.reassignReasonSelector = null;
            target.reassignOk = null;
            target.loadFailIcon = null;
            this.cancelView.setOnClickListener(null);
            this.cancelView = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
