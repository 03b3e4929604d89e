/*
 * Compound view that shows an upload placeholder, the uploaded image, and an overlay for the
 * uploading and reload states. Its fields are filled by the generated binder. setImage(String)
 * loads a rounded image and marks the upload finished. The click wrapper reads uploadState, so
 * clicks are dropped while the state is 0 (uploading).
 */
package com.lorrorix.travel.ui.view.uploadview;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;

import com.lorrorix.taxi.driver.R;
import com.lorrorix.travel.util.CircleImageUtils;

public class UploadView extends FrameLayout {
    @BindView(R.id.reload_icon)
    ImageView reloadIcon;
    @BindView(R.id.un_upload_view)
    LinearLayout unUploadView;
    @BindView(R.id.upload_text)
    TextView uploadText;
    @BindView(R.id.description)
    TextView description;
    @BindView(R.id.uploaded_image)
    ImageView uploadedImage;
    @BindView(R.id.uploading_area)
    LinearLayout uploadingArea;
    @BindView(R.id.clip)
    View clip;
    @BindView(R.id.upload_progress)
    ProgressBar uploadProgress;

    private int imageRadius;
    private  boolean imageSet;

    /**
     * Holds the last value passed to setUploadSuccess. It starts at 0, so clicks are ignored until
     * the state changes.
     */
    private int uploadState;
    private OnReloadListener reloadListener;

    protected UploadView() {
        super(null);
    }

    /**
     * Shows a local bitmap in place of the placeholder without changing uploadState or imageSet.
     */
    public void setImage(Bitmap bitmap)
    {
       CircleImageUtils.setRoundedBitmap(uploadedImage, bitmap,imageRadius);
        unUploadView.setVisibility(GONE);
        uploadedImage.setVisibility(VISIBLE);
    }
    // 0: uploading, 1: reload, 2: upload finished
    private void setUploadSuccess(int i)
    {
        // Stored before the switch so the click filter sees the new state. Values other than 0 to
        // 2 only update the state and change no views.
        uploadState=i;
        switch (i)
        {
            case 0:
                clip.setVisibility(VISIBLE);
                uploadingArea.setVisibility(VISIBLE);
                uploadProgress.setVisibility(VISIBLE);
                reloadIcon.setVisibility(GONE);
                uploadText.setText(R.string.uploading);
                break;
            case 1:
                clip.setVisibility(VISIBLE);
                uploadingArea.setVisibility(VISIBLE);
                uploadProgress.setVisibility(GONE);
                reloadIcon.setVisibility(VISIBLE);
                uploadText.setText(R.string.reload);
                break;
            case 2:
                // In the finished state the overlay and status area are hidden, and the progress
                // bar and reload icon are left as they were.
                clip.setVisibility(GONE);
                uploadingArea.setVisibility(GONE);
                break;
        }
    }
    /**
     * Unlike the Bitmap overload, this one also sets state 2, so clicks pass through afterwards,
     * and it records that an image is set.
     */
    public void setImage(String url)
    {
        CircleImageUtils.loadRoundedImage(uploadedImage,url,imageRadius);
        unUploadView.setVisibility(GONE);
        uploadedImage.setVisibility(VISIBLE);
        setUploadSuccess(2);
        imageSet=true;

    }

    @Override
    public void setOnClickListener(View.OnClickListener listener)
    {
        // clicks are ignored while uploading
        super.setOnClickListener(v -> {
            // Checked on each click rather than at registration, so later state changes take
            // effect.
            if(uploadState!=0) {
                listener.onClick(v);
            }
        });
    }

    public void setOnReloadListener(OnReloadListener listener)
    {
        this.reloadListener=listener;
    }

}
