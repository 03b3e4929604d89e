/*
 * Butter Knife binder for UploadView. The constructor looks up each annotated view under source
 * and assigns it to the target's field, and unbind clears those fields again. A required view that
 * is missing or of the wrong type makes the lookup throw, with the field name in the message.
 */
package com.lorrorix.travel.ui.view.uploadview;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;

import com.lorrorix.taxi.driver.R;

public class UploadView_ViewBinding implements Unbinder {
  private UploadView target;

  @UiThread
  public UploadView_ViewBinding(UploadView target) {
    // Uses the view itself as the root to search.
    this(target, target);
  }

  @UiThread
  public UploadView_ViewBinding(UploadView target, View source) {
    this.target = target;

    target.reloadIcon = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.reload_icon, "field 'reloadIcon'", ImageView.class);
    target.unUploadView = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.un_upload_view, "field 'unUploadView'", LinearLayout.class);
    target.uploadText = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.upload_text, "field 'uploadText'", TextView.class);
    target.description = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.description, "field 'description'", TextView.class);
    target.uploadedImage = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.uploaded_image, "field 'uploadedImage'", ImageView.class);
    target.uploadingArea = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.uploading_area, "field 'uploadingArea'", LinearLayout.class);
    // clip is declared as a plain View, so no cast to a subtype is requested.
    target.clip = butterknife.internal.Utils.findRequiredView(source, R.id.clip, "field 'clip'");
    target.uploadProgress = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.upload_progress, "field 'uploadProgress'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public final void unbind() {
    UploadView target = this.target;
    // unbind may run only once; a second call finds target cleared and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so the binder no longer holds the view.
    this.target = null;

    target.reloadIcon = null;
    target.unUploadView = null;
    target.uploadText = null;
    target.description = null;
    target.uploadedImage = null;
    target.uploadingArea = null;
    target.clip = null;
    target.uploadProgress = null;
  }
}
