/*
 * Binds QueueFragment's eight view fields from an inflated layout and clears them again. The
 * constructor looks up each id with findRequiredViewAsType, which fails if a view is missing or
 * has the wrong type. unbind drops the target and nulls each of those fields. QueueFragment keeps
 * this object as its Unbinder and calls unbind in onDestroyView.
 */
package com.lorrorix.travel.ui.main.queue;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorrorix.taxi.driver.R;

public class QueueFragment_ViewBinding implements Unbinder {
    /**
     * Non-null while bound; unbind sets it to null so that a second unbind can be detected.
     */
    private QueueFragment target;

    @UiThread
    public QueueFragment_ViewBinding(QueueFragment target, View source) {
        this.target = target;
        target.taxiSwitch = Utils.findRequiredViewAsType(source, R.id.taxi_switch, "field 'taxiSwitch'", Switch.class);
        target.offlinePanel = Utils.findRequiredViewAsType(source, R.id.offline_panel, "field 'offlinePanel'", RelativeLayout.class);
        target.notifyImageView = Utils.findRequiredViewAsType(source, R.id.notify_image_view,
                "field 'notifyImageView'", ImageView.class);
        target.listenPanel = Utils.findRequiredViewAsType(source, R.id.listen_panel, "field 'listenPanel'", RelativeLayout.class);
        target.notifyListenImageView = Utils.findRequiredViewAsType(source, R.id.notify_listen_image_view,
                "field 'notifyListenImageView'", ImageView.class);
        target.notifyTextview = Utils.findRequiredViewAsType(source, R.id.notify_textview, "field 'notifyTextview'", TextView.class);
        target.notifyListenTextview = Utils.findRequiredViewAsType(source, R.id.notify_listen_textview,
                "field 'notifyListenTextview'", TextView.class);
        target.listenerExpressLayout = Utils.findRequiredViewAsType(source, R.id.listener_taxi_layout,
                "field 'listenerExpressLayout'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        QueueFragment target = this.target;
        // Calling unbind twice throws instead of silently succeeding.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target reference is dropped before the fields are cleared, so the binding no longer
        // holds the fragment.
        this.target = null;
        target.taxiSwitch = null;
        target.offlinePanel = null;
        target.notifyImageView = null;
        target.listenPanel = null;
        target.notifyListenImageView = null;
        target.notifyTextview = null;
        target.notifyListenTextview = null;
        target.listenerExpressLayout = null;
    }
}
