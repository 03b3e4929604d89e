/*
 * Header of an order row that shows either an info part, with distance and mileage texts, or a
 * status panel. It inflates its layout into itself when constructed. ConfirmOrderAdapter writes
 * the info texts directly and calls setStatus as a grab proceeds. setStatus hides the info part,
 * shows the status panel and styles it for WORKING, FAIL or SUCCESS.
 */
package com.lorrorix.travel.ui.share.neworder;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorrorix.taxi.driver.R;

public class TaxiPickHeaderLinearLayout extends FrameLayout {
    public enum Status {WORKING, FAIL, SUCCESS}

    @BindView(R.id.statusTextView)
    TextView statusTextView;
    @BindView(R.id.statusLayout)
    LinearLayout statusLayout;
    @BindView(R.id.locationTextView)
    TextView locationTextView;
    @BindView(R.id.totalMiles)
    TextView totalMiles;
    @BindView(R.id.statusImageView)
    ImageView statusImageView;
    @BindView(R.id.infoHeader)
    LinearLayout infoHeader;

    private FrameLayout rootLayout;

    public TaxiPickHeaderLinearLayout(Context context) {
        super(context);
        initView(context);
    }

    public TaxiPickHeaderLinearLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    private void initView(Context context) {
        // attachToRoot is false so the inflated FrameLayout can be bound and then added as the
        // only child.
        rootLayout = (FrameLayout) LayoutInflater.from(context).inflate(R.layout.taxi_pick_header, this, false);
        ButterKnife.bind(this, rootLayout);
        addView(rootLayout);
    }

    /**
     * Nothing in this class shows infoHeader again or hides statusLayout, so once a header is
     * switched it keeps the status panel.
     */
    public void setStatus(Status status) {
        infoHeader.setVisibility(GONE);
        statusLayout.setVisibility(VISIBLE);
        switch (status) {
            case WORKING:
                // WORKING leaves the background untouched, so it keeps whatever color the layout
                // or an earlier FAIL or SUCCESS set.
                statusImageView.setVisibility(GONE);
                statusTextView.setText("努力抢单中...");
                break;
            case FAIL:
                // FAIL and SUCCESS each set a fixed background color, show the icon and swap its
                // drawable, so each state fully restyles the panel.
                statusLayout.setBackgroundColor(Color.parseColor("#505864"));
                statusImageView.setVisibility(VISIBLE);
                statusImageView.setImageResource(R.drawable.ic_fail);
                statusTextView.setText("抢单失败");
                break;
            case SUCCESS:
                statusLayout.setBackgroundColor(Color.parseColor("#34BF5C"));
                statusImageView.setVisibility(VISIBLE);
                statusImageView.setImageResource(R.drawable.ic_success);
                statusTextView.setText("抢单成功!");
                break;

        }
    }
}
